package com.app.realSimForWA

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.app.realSimForWA.screens.HomeActivity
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

    private fun openSheet(): Pair<HomeActivity, BottomSheetDialog> {
        val home = openHome()
        home.findViewById<View>(R.id.language).performClick()
        return home to ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun checked(sheet: BottomSheetDialog): Int = sheet.findViewById<RadioGroup>(R.id.radio_group)!!.checkedRadioButtonId

    @Test
    fun theSheetChecksTheSavedLanguageOrTheDevicesOrEnglish() {
        assertEquals(R.id.rb_en, checked(openSheet().second))
        prefs().edit().putString("name", "tw").commit()
        assertEquals(R.id.rb_tw, checked(openSheet().second))
        prefs().edit().putString("name", "xx").commit()
        assertEquals(R.id.rb_en, checked(openSheet().second))
    }

    @Test
    fun aChoiceIsSavedAppliedAndSentWithTheNextList() {
        val sheet = openSheet().second
        sheet.findViewById<RadioButton>(R.id.rb_de)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals("de", prefs().getString("name", null))
        assertEquals("de", Locale.getDefault().language)
        val again = openHome()
        assertTrue(server.lastQuery("/list")!!.endsWith("&locale=de"))
        again.findViewById<View>(R.id.btnAdd).performClick()
        val countries = Robolectric.buildActivity(com.app.realSimForWA.screens.CountriesActivity::class.java,
            shadowOf(again).nextStartedActivity).setup().get()
        assertEquals("Länder", countries.findViewById<TextView>(R.id.title).text.toString())
    }
}
