package com.app.realSimForWA

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.realSimForWA.screens.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {

    private fun rows(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.rv_Number_List)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.number).text.toString() + " | " +
                row.findViewById<TextView>(R.id.status).text + " | " + row.findViewById<TextView>(R.id.verify_code).text
        }
    }

    @Test
    fun homeListsTheDevicesNumbers() {
        assignNumber("US")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.rv_Number_List).visibility == View.VISIBLE }
        assertEquals(listOf("+1 5550001 | waiting | Waiting for the SMS…"), rows(home))
    }
}
