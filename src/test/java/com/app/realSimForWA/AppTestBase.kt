package com.app.realSimForWA

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.provider.Settings
import com.app.realSimForWA.screens.HomeActivity
import com.google.firebase.provider.FirebaseInitProvider
import numbersserver.NumbersServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Starts the numbers server stand-in on this machine, points the app at it, gives the device an
 * id and starts Firebase, as a device does.
 */
abstract class AppTestBase {
    lateinit var server: NumbersServer

    val numberTimeoutMillis = 60_000L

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

    fun sendSms(number: String, text: String) = operator("operator/sms?number=$number&text=" + URLEncoder.encode(text, "UTF-8"))

    /** What the stand-in answers to a GET of the path, as the app would ask it. */
    fun serverGet(path: String): String = URL(server.url() + path).openConnection().let { c ->
        ((c as HttpURLConnection).errorStream ?: c.inputStream).bufferedReader().readText()
    }

    /** Lets every waiting number time out, then sets the timeout back. */
    fun timeOutWaitingNumbers() {
        server.setTimeoutMillis(0)
        serverGet("list?device_id=$DEVICE")
        server.setTimeoutMillis(numberTimeoutMillis)
    }

    /** Runs the main looper until the condition holds, as the app's requests finish off it. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Home, opened as the app opens it, once its list has loaded. */
    fun openHome(home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()): HomeActivity {
        waitFor { home.findViewById<View>(R.id.progress).visibility == View.GONE }
        return home
    }

    fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The list's rows, laid out as on a phone. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        const val DEVICE = "device-1"
    }
}
