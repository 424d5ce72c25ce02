package com.app.realSimForWA

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.realSimForWA.fcm.MyFirebaseMessagingService
import com.app.realSimForWA.model.CountryModel
import com.app.realSimForWA.screens.PurchaseNumberActivity
import com.google.firebase.messaging.RemoteMessage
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
import org.robolectric.shadows.ShadowLooper

/** Review, billing, the push token and push messages, with no Play Store or Firebase server here. */
@RunWith(RobolectricTestRunner::class)
class PlayAndPushTest : AppTestBase() {

    @Test
    fun anAskedReviewEndsQuietlyWithoutAPlayStore() {
        assignNumber("US")
        sendSms("5550001", "Code 5")
        val home = openHome()
        ShadowLooper.idleMainLooper()
        // The stand-in asked once: the next answer no longer asks.
        assertTrue(serverGet("list?device_id=$DEVICE").contains("\"ask_review\":false"))
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun aPaidPurchaseWithoutAPlayStoreBuysNothing() {
        val country = CountryModel().apply { name = "Spain"; twoLetterCode = "ES"; dialCode = "34"; sampleNumber = "+34 612 34 56 78" }
        val purchase = Robolectric.buildActivity(PurchaseNumberActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PurchaseNumberActivity::class.java).putExtra("country", country)).setup().get()
        purchase.findViewById<View>(R.id.btnPurchase).performClick()
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertNull(server.lastQuery("/take-number"))
        assertNull(shadowOf(purchase).nextStartedActivity)
        assertTrue(serverGet("list?device_id=$DEVICE").contains("\"numbers\":[]"))
    }

    @Test
    fun withoutAPushTokenListsSendAnEmptyOne() {
        openHome()
        assertTrue(server.lastQuery("/list")!!.contains("&push_token=&"))
    }

    private fun notifications(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    @Test
    fun aPushMessageShowsItsTitleAndBodyOrTheDefaults() {
        receive("gcm.n.e" to "1", "gcm.n.title" to "Your number", "gcm.n.body" to "An SMS arrived")
        receive("gcm.n.e" to "1")
        receive("code" to "123")
        assertEquals(
            listOf("Your number" to "An SMS arrived", "New Chat message" to "Vende chat message received."),
            notifications().map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }.sortedBy { it.first }.reversed())
    }
}
