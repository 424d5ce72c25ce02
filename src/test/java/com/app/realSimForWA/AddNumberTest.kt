/*
 * Tests the path from Home's add button to the country list, then to the purchase screen, then
 * back to Home with a new number. Screens are reached as the app reaches them: each test reads the
 * intent the previous activity started and builds the next activity from it. The purchase screen
 * can also be opened directly with a fixed Germany entry. Tests that need a free number first
 * assign one and let it time out on the server, so the app offers a free replacement.
 */
package com.app.realSimForWA

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.screens.CountriesActivity
import com.app.realSimForWA.screens.HomeActivity
import com.app.realSimForWA.screens.PurchaseNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Countries, the purchase screen and taking a free number. */
@RunWith(RobolectricTestRunner::class)
class AddNumberTest : AppTestBase() {

    /**
     * Fails if the last activity started was not of the expected class; otherwise builds and runs
     * that activity through setup with the same intent and extras.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Home, loaded, then its add button. */
    private fun openCountries(): CountriesActivity {
        val home = openHome()
        home.findViewById<View>(R.id.btnAdd).performClick()
        return follow(home, CountriesActivity::class.java)
    }

    /**
     * Reads the name label of each row once the list is laid out, in display order.
     */
    private fun names(countries: CountriesActivity) =
        rows(countries.findViewById(R.id.rv_countries)).map { it.findViewById<TextView>(R.id.name).text.toString() }

    /**
     * Builds the country by hand rather than from the server's list. Its flag URL points at the
     * running server, so the screen's flag load finishes within the test.
     */
    private fun openPurchase(free: Boolean): PurchaseNumberActivity {
        val country = CountryModel().apply {
            name = "Germany"; twoLetterCode = "DE"; dialCode = "49"; sampleNumber = "+49 1512 3456789"
            flagLink = server.url() + "flags/DE.png"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseNumberActivity::class.java).putExtra("country", country)
        // Without this extra the screen offers a paid number; with it, the button reads "Take free
        // number".
        if (free) intent.putExtra("free_number", "yes")
        return Robolectric.buildActivity(PurchaseNumberActivity::class.java, intent).setup().get()
    }

    @Test
    fun countriesShowTheServersTitleAndHintAndFilterByName() {
        val countries = openCountries()
        assertEquals("Countries", countries.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Search", countries.findViewById<EditText>(R.id.searchBox).hint.toString())
        assertEquals(listOf("United States", "United Kingdom", "Germany", "France", "Spain"), names(countries))
        // The filter is a case-insensitive substring match on the name. "IN" matches "United
        // KINGdom" and "SpaIN" but none of the other three, and clearing the box brings all 5
        // back.
        countries.findViewById<EditText>(R.id.searchBox).setText("IN")
        assertEquals(listOf("United Kingdom", "Spain"), names(countries))
        countries.findViewById<EditText>(R.id.searchBox).setText("")
        assertEquals(5, names(countries).size)
    }

    @Test
    fun pickingAFilteredCountryOpensItsPurchase() {
        val countries = openCountries()
        countries.findViewById<EditText>(R.id.searchBox).setText("spa")
        // After filtering on "spa", the only row left is Spain, so row 0 carries code ES.
        rows(countries.findViewById(R.id.rv_countries))[0].performClick()
        val intent = shadowOf(countries).nextStartedActivity
        assertEquals("ES", intent.getParcelableExtra("country", CountryModel::class.java)!!.twoLetterCode)
        assertNull(intent.getStringExtra("free_number"))
    }

    @Test
    fun aTimedOutNumberMakesThePurchaseFree() {
        // The timed-out US number makes the server consider this device eligible for a free
        // number.
        assignNumber("US")
        timeOutWaitingNumbers()
        val countries = openCountries()
        rows(countries.findViewById(R.id.rv_countries))[0].performClick()
        assertEquals("yes", shadowOf(countries).nextStartedActivity.getStringExtra("free_number"))
    }

    @Test
    fun purchaseScreenShowsTheCountryAndFeaturesAndGoesBack() {
        val purchase = openPurchase(free = false)
        assertEquals("+49 1512 3456789", purchase.findViewById<TextView>(R.id.phoneNumber).text.toString())
        val features = rows(purchase.findViewById(R.id.rv_features)).map { it.findViewById<TextView>(R.id.feature).text.toString() }
        assertEquals(6, features.size)
        assertEquals(listOf("Compatible with WhatsApp", "Compatible with WhatsApp Business"), features.take(2))
        assertEquals("Get a number", purchase.findViewById<Button>(R.id.btnPurchase).text.toString())
        // The flag arrives over HTTP from the server, so the test waits for the image instead of
        // asserting it at once.
        waitFor { purchase.findViewById<ImageView>(R.id.flag).drawable != null }
        purchase.findViewById<View>(R.id.back).performClick()
        assertTrue(purchase.isFinishing)
        assertNull(shadowOf(purchase).nextStartedActivity)
    }

    @Test
    fun takingAFreeNumberShowsItOnHome() {
        assignNumber("US")
        timeOutWaitingNumbers()
        // A free purchase needs an earlier timed-out number, so the one assigned above is made to
        // time out first.
        val purchase = openPurchase(free = true)
        assertEquals("Take free number", purchase.findViewById<Button>(R.id.btnPurchase).text.toString())
        purchase.findViewById<View>(R.id.btnPurchase).performClick()
        waitFor { purchase.isFinishing }
        val home = openHome(follow(purchase, HomeActivity::class.java))
        // The timed-out number was the server's first (5550001), so the new German number is
        // 5550002, and it is the only row Home lists.
        assertEquals(listOf("+49 5550002"), rows(home.findViewById<RecyclerView>(R.id.rv_Number_List)).map { it.findViewById<TextView>(R.id.number).text.toString() })
    }

    @Test
    fun aFreeNumberIsRefusedWithoutATimedOutOne() {
        val purchase = openPurchase(free = true)
        purchase.findViewById<View>(R.id.btnPurchase).performClick()
        // With no timed-out number, the server refuses the request. Its message appears as a toast
        // and the screen stays open with the snackbar.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No free number is available to this device", ShadowToast.getTextOfLatestToast())
        assertEquals("Failed purchasing number", snackbarText(purchase))
        assertFalse(purchase.isFinishing)
    }
}
