/*
 * Models a phone number record with its status, SMS text, code, creation time and country, and
 * lets it pass between Android components as a Parcelable. The parcel constructor reads the fields
 * in the same order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.app.realSimForWA.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

data class NumberModel(
    val number: String?,
    val country_code: String?,
    val country_two_letter: String?,
    val status: String?,
    val sms: String?,
    val code: String?,
    val created_at: String?,
    val country: CountryModel?
) : Parcelable {
    /**
     * Reads must match writeToParcel's order field for field; swapping two string reads would
     * silently mix up their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(
            CountryModel::class.java.classLoader,
            CountryModel::class.java
        ) else parcel.readParcelable(CountryModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(country_code)
        parcel.writeString(country_two_letter)
        parcel.writeString(status)
        parcel.writeString(sms)
        parcel.writeString(code)
        parcel.writeString(created_at)
        parcel.writeParcelable(country, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberModel> {
        override fun createFromParcel(parcel: Parcel): NumberModel {
            return NumberModel(parcel)
        }

        override fun newArray(size: Int): Array<NumberModel?> {
            return arrayOfNulls(size)
        }
    }
}
