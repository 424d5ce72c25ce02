/*
 * Launches the app from SplashActivity with one GB number already assigned to the device. It
 * follows the activity the splash starts to Home and waits for Home's list to load. It then prints
 * each row's number, status and code text, and expects exactly one row.
 */
package com.app.realSimForWA

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.screens.HomeActivity
import com.app.realSimForWA.screens.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start: launches the app from SplashActivity against the numbers server stand-in, follows the
 * activity it starts and prints what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppTestBase() {

    @Test
    fun start() {
        assignNumber("GB")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 1.5 seconds, so the splash's scheduled start of the
        // next screen runs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        // openHome waits until the progress bar is gone, so the rows below come from the loaded
        // list.
        val home = openHome(Robolectric.buildActivity(HomeActivity::class.java, next).setup().get())
        val list = home.findViewById<RecyclerView>(R.id.rv_Number_List)
        val rows = rows(list)
        println("Home shows ${list.adapter?.itemCount ?: 0} number(s):")
        for (row in rows) {
            println("  " + row.findViewById<TextView>(R.id.number).text + "  [" +
                row.findViewById<TextView>(R.id.status).text + "]  " + row.findViewById<TextView>(R.id.verify_code).text)
        }
        // One assigned number should give exactly one row.
        assertEquals(1, rows.size)
    }
}
