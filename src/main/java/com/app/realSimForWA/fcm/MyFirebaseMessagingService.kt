/*
 * Receives Firebase Cloud Messaging pushes and shows them as local notifications.
 * onMessageReceived acts only on messages that carry a notification payload. It logs the title and
 * body, then hands them to generateNotification, which builds and shows the notification through
 * the Notify library.
 */
package com.app.realSimForWA.fcm

import android.util.Log
import com.app.realSimForWA.R
import com.app.realSimForWA.utility.Utils
import com.application.isradeleon.notify.Notify
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * MyFirebaseMessagingService class
 * Display message for chat when new message is come
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only defers to the parent; the new token is not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification block, such as data-only ones, are dropped here and show
        // nothing.
        if (remoteMessage.notification != null) {
            Log.d(
                "notification_info",
                "Message Notification title: ${remoteMessage.notification!!.title}"
            )
            Log.d(
                "notification_info",
                "Message Notification Body: ${remoteMessage.notification!!.body}"
            )
            // Each field is passed to Utils.checkNull together with its fallback text before the
            // notification is built.
            generateNotification(
                Utils.checkNull(remoteMessage.notification!!.title, "New Chat message"),
                Utils.checkNull(remoteMessage.notification!!.body, "Vende chat message received.")
            )
        }
    }

    private fun generateNotification(title: String, message: String) {
        val notifyBuilder = Notify.build(applicationContext)
            .setTitle(title)
            .setContent(message)
            .setSmallIcon(R.drawable.icon_logo)
            .setColor(R.color.green)
            .largeCircularIcon()
        notifyBuilder.show()
    }

}
