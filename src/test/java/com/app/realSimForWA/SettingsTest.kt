package com.app.realSimForWA

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.app.realSimForWA.screens.HomeActivity
import com.app.realSimForWA.screens.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings panel and what it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {

    private fun panelShown(home: HomeActivity): Boolean {
        val shown = home.findViewById<View>(R.id.bottomView).visibility == View.VISIBLE
        assertEquals(shown, home.findViewById<View>(R.id.home).visibility == View.GONE)
        return shown
    }

    @Test
    fun thePanelOpensAndClosesByItsIconItsArrowAndTheBackKey() {
        val home = openHome()
        home.findViewById<View>(R.id.setting).performClick()
        assertTrue(panelShown(home))
        home.findViewById<View>(R.id.setting).performClick()
        assertFalse(panelShown(home))
        home.findViewById<View>(R.id.setting).performClick()
        home.findViewById<View>(R.id.setting_layout).findViewById<View>(R.id.back).performClick()
        assertFalse(panelShown(home))
        home.findViewById<View>(R.id.setting).performClick()
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(panelShown(home))
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun helpPagesOpenInTheWebScreenWithJavaScript() {
        val home = openHome()
        val pages = listOf(R.id.how_to_use to "https://api.app.example/how-to-use", R.id.user_agreement to "https://api.app.example/user-agreement")
        for ((button, url) in pages) {
            home.findViewById<View>(button).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            assertEquals(url, intent.getStringExtra("url"))
        }
        val web = Robolectric.buildActivity(WebActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "https://api.app.example/how-to-use")).setup().get()
        val view = web.findViewById<WebView>(R.id.web_view)
        assertEquals("https://api.app.example/how-to-use", shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
    }

    @Test
    fun contactSendsAMailWithTheDeviceIdOrSaysThereIsNoMailApp() {
        val home = openHome()
        home.findViewById<View>(R.id.contact).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data!!.scheme)
        assertEquals("My device ID: $DEVICE", intent.data!!.getQueryParameter("subject"))
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        home.findViewById<View>(R.id.contact).performClick()
        assertEquals("No email apps installed", ShadowToast.getTextOfLatestToast())
    }
}
