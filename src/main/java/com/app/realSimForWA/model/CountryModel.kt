package com.app.realSimForWA.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * CountryModel class
 * Country
 * Parcelable methods
 */
class CountryModel() : Parcelable {
    /**
     * Get country name
     *
     * @return country name
     */
    /**
     * Set country name
     *
     * @param name country name
     */
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Get two letter code
     *
     * @return two letter code
     */
    /**
     * Set two letter code
     *
     * @param twoLetterCode two letter code
     */
    @SerializedName("two_letter_code")
    @Expose
    var twoLetterCode: String? = null

    /**
     * Get two letter flag
     *
     * @return two letter flag
     */
    /**
     * Set two letter flag
     *
     * @param twoCodeFlag two letter flag
     */
    @SerializedName("two_code_flag")
    @Expose
    var twoCodeFlag: String? = null


    /**
     * Get dial country code
     *
     * @return dial country code
     */
    /**
     * Set dial country code
     *
     * @param dialCode dial country code
     */
    @SerializedName("dial_code")
    @Expose
    var dialCode: String? = null

    /**
     * Get country flag link
     *
     * @return country flag link
     */
    /**
     * Set country flag link
     *
     * @param flagLink country flag link
     */
    @SerializedName("flag_link")
    @Expose
    var flagLink: String? = null

    /**
     * Get sample number
     *
     * @return sample number
     */
    /**
     * Set sample number
     *
     * @param sampleNumber sample number
     */
    @SerializedName("sample_number")
    @Expose
    var sampleNumber: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only swaps values between fields.
     */
    constructor(`in`: Parcel) : this() {
        name = `in`.readString()
        twoLetterCode = `in`.readString()
        twoCodeFlag = `in`.readString()
        dialCode = `in`.readString()
        flagLink = `in`.readString()
        sampleNumber = `in`.readString()
    }

    /**
     * The order must match the Parcel constructor. All six fields are nullable, and writeString
     * accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(twoLetterCode)
        dest.writeString(twoCodeFlag)
        dest.writeString(dialCode)
        dest.writeString(flagLink)
        dest.writeString(sampleNumber)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as a static field when unparceling.
     * Renaming it breaks reading from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(parcel)
        }

        /**
         * Slots start as null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }

}
