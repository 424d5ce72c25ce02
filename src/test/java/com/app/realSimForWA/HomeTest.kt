/*
 * Tests Home's number list against the running server. The tests cover row texts and status
 * colours, the empty and error states, pull-to-refresh and the poll timer that reloads waiting
 * numbers. They also cover copying to the clipboard and deleting a number with a confirmation
 * dialog. Server state is set up first through operator calls, then Home is opened and its rows
 * are laid out and read. Several tests also change server state while Home is open, to check what
 * a poll or a confirmed action does with a list that moved under it.
 */
package com.app.realSimForWA

import android.content.ClipboardManager
import android.content.Context
import android.graphics.BlendModeColorFilter
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.realSimForWA.screens.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {

    private fun list(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.rv_Number_List)

    /**
     * Returns a row's four labels in a fixed order; a label that is not VISIBLE reads as "", so
     * hidden fields compare as empty.
     */
    private fun texts(row: View) = listOf(R.id.number, R.id.status, R.id.verify_code, R.id.verify_code_value)
        .map { row.findViewById<TextView>(it).let { v -> if (v.visibility == View.VISIBLE) v.text.toString() else "" } }

    /**
     * No swipe gesture is simulated: the listener is read from SwipeRefreshLayout's private field
     * and called directly, as a finished pull would call it.
     */
    private fun pullToRefresh(home: HomeActivity) {
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.tl_swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** An approved, a waiting and a timed-out number; their numbers are 5550001 to 5550003. */
    private fun threeNumbers() {
        // The server numbers assignments in order. FR gets 5550001 and times out before the others
        // exist, US gets 5550002 and stays waiting, and DE gets 5550003 and receives the SMS.
        assignNumber("FR")
        timeOutWaitingNumbers()
        assignNumber("US")
        assignNumber("DE")
        sendSms("5550003", "Your code is 482-913")
    }

    @Test
    fun rowsShowEachNumberWithItsStatus() {
        threeNumbers()
        val home = openHome()
        // Rows follow assignment order. The SMS "Your code is 482-913" shows as "Code: 482913",
        // with the dash dropped.
        assertEquals(
            listOf(
                listOf("+33 5550001", "Timeout", "No SMS arrived in time", ""),
                listOf("+1 5550002", "waiting", "Waiting for the SMS…", ""),
                listOf("+49 5550003", "Success", "Your code", "Code: 482913"),
            ),
            rows(list(home)).map { texts(it) })
        // Each label keeps the colour of its status once the rows are laid out.
        assertEquals(
            listOf(R.color.red, R.color.yellow, R.color.green).map { home.getColor(it) },
            rows(list(home)).map {
                (it.findViewById<View>(R.id.status).background.colorFilter as? BlendModeColorFilter)?.color
            })
        // A timed-out number offers a free one.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.take_free).visibility)
        // Home enables adding a number once the list has loaded successfully.
        assertEquals(true, home.findViewById<View>(R.id.btnAdd).isEnabled)
    }

    @Test
    fun noNumbersShowsTheEmptyState() {
        val home = openHome()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.no_record).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tl_swipe_refresh).visibility)
    }

    @Test
    fun refusedListShowsTheSnackbarAndTheServersMessage() {
        // Set before Home is built, so every request goes to a path the server does not know. Its
        // "Not found" message appears as a toast beside the snackbar.
        System.setProperty("api.base_url", server.url() + "missing/")
        val home = openHome()
        waitFor { snackbarText(home) != null }
        assertEquals("Failed purchasing number", snackbarText(home))
        assertEquals("Not found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.no_record).visibility)
        // A failed load leaves the add button disabled.
        assertFalse(home.findViewById<View>(R.id.btnAdd).isEnabled)
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        val home = openHome()
        assignNumber("US")
        // The number is assigned after the first load showed an empty list, so only the refresh
        // can make it appear.
        pullToRefresh(home)
        waitFor { list(home).adapter?.itemCount == 1 }
        assertFalse(home.findViewById<SwipeRefreshLayout>(R.id.tl_swipe_refresh).isRefreshing)
    }

    @Test
    fun aWaitingNumberIsPolledAndReloadedWhenItsSmsArrives() {
        assignNumber("US")
        val home = openHome()
        // An unchanged list re-arms the timer, which shows as a task scheduled ahead on the main looper.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() }
        sendSms("5550001", "Code 7731")
        // Nine seconds into the new timer it has not fired, so the row still reads waiting despite
        // the SMS.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertEquals("waiting", texts(rows(list(home))[0])[1])
        // The tenth second fires the poll; the reload then shows Success and the code 7731.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { rows(list(home)).firstOrNull()?.let { texts(it)[1] } == "Success" }
        assertEquals("Code: 7731", texts(rows(list(home))[0])[3])
    }

    @Test
    fun aStoppedHomeNoLongerPollsAfterARefresh() {
        assignNumber("US")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = openHome(controller.get())
        // A refresh while the first timer is pending arms the timer again.
        pullToRefresh(home)
        openHome(home)
        controller.pause().stop()
        // Records a query from another device. If the stopped Home still polled, its own /list
        // query would replace this as the last one.
        serverGet("list?device_id=other")
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // Gives any request that a leftover timer started time to reach the server before
        // lastQuery is read.
        Thread.sleep(1000)
        assertEquals("device_id=other", server.lastQuery("/list"))
    }

    @Test
    fun copyCodeAndCopyNumberFillTheClipboard() {
        threeNumbers()
        val home = openHome()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        rows(list(home))[2].findViewById<View>(R.id.btnCopyCode).performClick()
        // Row 2 is the approved DE number; copying it puts its code's digits on the clipboard.
        assertEquals("482913", clipboard.primaryClip!!.getItemAt(0).text)
        waitFor { snackbarText(home) == "Code copied" }
        // Only a waiting number offers to copy the number itself.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), rows(list(home)).map { it.findViewById<View>(R.id.btnCopy).visibility })
        rows(list(home))[1].findViewById<View>(R.id.btnCopy).performClick()
        // The number is copied without the country prefix the row displays.
        assertEquals("5550002", clipboard.primaryClip!!.getItemAt(0).text)
        waitFor { snackbarText(home) == "Number copied" }
    }

    @Test
    fun deletingAnApprovedNumberRemovesItsRow() {
        threeNumbers()
        val home = openHome()
        rows(list(home))[2].findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { list(home).adapter?.itemCount == 2 }
        assertEquals(listOf("+33 5550001", "+1 5550002"), rows(list(home)).map { texts(it)[0] })
        // The row is gone and the server has also removed the number.
        assertFalse(serverGet("list?device_id=$DEVICE").contains("5550003"))
    }

    @Test
    fun aDeleteConfirmedAfterAPollReloadRemovesTheChosenNumber() {
        threeNumbers()
        val home = openHome()
        rows(list(home))[2].findViewById<View>(R.id.btnDelete).performClick()
        // While the dialog is open the timed-out number is deleted elsewhere and a poll reloads the list.
        serverGet("delete-number?device_id=$DEVICE&number=5550001")
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor { list(home).adapter?.itemCount == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { list(home).adapter?.itemCount == 1 }
        // Only 5550002 remains, which shows that the delete used the number chosen in the dialog
        // rather than its old row position.
        assertEquals(listOf("+1 5550002"), rows(list(home)).map { texts(it)[0] })
    }

    @Test
    fun aRefusedDeleteKeepsTheRow() {
        assignNumber("US")
        sendSms("5550001", "Code 1")
        val home = openHome()
        // The number is deleted on the server first, so Home's still-shown row asks to delete a
        // number the server no longer has.
        serverGet("delete-number?device_id=$DEVICE&number=5550001")
        rows(list(home))[0].findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This device has no such number", ShadowToast.getTextOfLatestToast())
        // A refused delete leaves the row count at 1.
        assertEquals(1, list(home).adapter?.itemCount)
    }
}
