package com.app.realSimForWA

import android.os.Parcel
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.model.NumberModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home hands its numbers and countries to the next screens as parcels. */
@RunWith(RobolectricTestRunner::class)
class ModelTest {

    @Test
    fun aNumberAndItsCountryComeBackFromAParcelFieldForField() {
        val country = CountryModel().apply {
            name = "France"; twoLetterCode = "FR"; twoCodeFlag = "fr"; dialCode = "33"; flagLink = "flag"; sampleNumber = "+33 6"
        }
        val number = NumberModel("5550001", "33", "FR", "approved", "Code 12", "12", "100", country)
        val parcel = Parcel.obtain()
        number.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = NumberModel.createFromParcel(parcel)
        assertEquals(number.copy(country = null), back.copy(country = null))
        val c = back.country!!
        assertEquals(listOf("France", "FR", "fr", "33", "flag", "+33 6"),
            listOf(c.name, c.twoLetterCode, c.twoCodeFlag, c.dialCode, c.flagLink, c.sampleNumber))
    }
}
