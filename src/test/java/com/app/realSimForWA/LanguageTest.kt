package com.app.realSimForWA

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.app.realSimForWA.screens.CountriesActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest : AppTestBase() {

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE)

    private fun openSheet(): BottomSheetDialog {
        openHome().findViewById<View>(R.id.language).performClick()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun checked(sheet: BottomSheetDialog): Int = sheet.findViewById<RadioGroup>(R.id.radio_group)!!.checkedRadioButtonId

    @Test
    fun theSheetChecksTheSavedLanguageOrTheDevicesOrEnglish() {
        Locale.setDefault(Locale.FRENCH)
        assertEquals(R.id.rb_fr, checked(openSheet()))
        prefs().edit().putString("name", "tw").commit()
        assertEquals(R.id.rb_tw, checked(openSheet()))
        prefs().edit().putString("name", "xx").commit()
        assertEquals(R.id.rb_en, checked(openSheet()))
    }

    @Test
    fun aChoiceIsSavedAppliedAndSentWithTheNextList() {
        val sheet = openSheet()
        sheet.findViewById<RadioButton>(R.id.rb_de)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals("de", prefs().getString("name", null))
        assertEquals("de", Locale.getDefault().language)
        val again = openHome()
        assertTrue(server.lastQuery("/list")!!.endsWith("&locale=de"))
        again.findViewById<View>(R.id.btnAdd).performClick()
        val countries = Robolectric.buildActivity(CountriesActivity::class.java,
            shadowOf(again).nextStartedActivity).setup().get()
        assertEquals("Länder", countries.findViewById<TextView>(R.id.title).text.toString())
    }
}
