package com.app.realSimForWA

import android.os.Looper
import android.provider.Settings
import com.google.firebase.provider.FirebaseInitProvider
import numbersserver.NumbersServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the numbers server stand-in on this machine, points the app at it, gives the device an
 * id and starts Firebase, as a device does.
 */
abstract class AppTestBase {
    lateinit var server: NumbersServer

    open val numberTimeoutMillis = 60_000L

    @Before
    fun startServer() {
        server = NumbersServer(0, numberTimeoutMillis)
        System.setProperty("api.base_url", server.url())
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        // A device creates the manifest's content providers when the process starts; Robolectric
        // creates them only when asked.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.app.realsimwa.firebaseinitprovider")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** An operator call of the stand-in: assign a number, or deliver an SMS. */
    fun operator(path: String): Int {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        return connection.responseCode
    }

    fun assignNumber(country: String = "US") = operator("operator/assign?device_id=$DEVICE&country_code=$country")

    /** Runs the main looper until the condition holds, as the app's requests finish off it. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        const val DEVICE = "device-1"
    }
}
