/*
 * The first test gives 10001 100 diamonds, opens the input dialog from the bottom bar and binds
 * its existing view to reach the barrage switch and text field. It sends through the IME send
 * action; the charge follows only after the cost dialog is confirmed. The second test calls
 * fetchRoomMessagePrice directly, with an interceptor that records which thread runs the request.
 */
package com.lanvetor.live.room

import android.view.View
import android.view.inputmethod.EditorInfo
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomInputBinding
import com.lanvetor.live.ui.room.dialog.room.RoomInputDialogFragment
import com.lanvetor.live.ui.room.dialog.room.fetchRoomMessagePrice
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.walletOf

/** A barrage (its cost confirmed first) is paid for and shows in the interaction tab. */
@RunWith(RobolectricTestRunner::class)
class SendBarrageJobTest {
    private val server = BackendServer()

    @After
    fun tearDown() = endRoom(server)

    @Test
    fun paidBarrageShowsInInteractionTab() {
        val (driver, host) = startSignedIn(server)
        // With 100 in and 99 asserted at the end, one barrage costs one diamond, the barrageCost
        // the second test expects.
        server.walletOf("10001").diamond = 100
        val room = driver.enterRoom(host, "8001")
        room.binding.bottomView.findViewById<View>(R.id.btnInput).performClick()
        driver.idle()
        // The idle lets the fragment transaction run, so the dialog can be found by its tag.
        val input = room.supportFragmentManager.findFragmentByTag("RoomInputDialogFragment") as RoomInputDialogFragment
        val b = DialogRoomInputBinding.bind(input.requireView())
        driver.waitFor("barrage offered") { b.ivScrolling.visibility == View.VISIBLE }
        b.ivScrolling.performClick()
        b.edMessage.setText("弹幕来啦")
        // Stands in for the keyboard's send key.
        b.edMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        driver.waitFor("cost asked") { driver.latestDialog()?.findViewById<View>(R.id.tvSure) != null }
        driver.settle() // the confirm tap comes after the debounce of the barrage switch
        driver.latestDialog()!!.findViewById<View>(R.id.tvSure).performClick()
        driver.waitFor("barrage in the interaction tab") { driver.screenTexts(room).any { "弹幕来啦" in it } }
        // Checked only after the barrage shows, so the charge has been made.
        assertEquals(99L, server.walletOf("10001").diamond)
    }

    @Test
    fun messagePriceIsFetchedOffTheMainThread() {
        // Only the signed-in app state is needed; the returned driver and screen are unused.
        startSignedIn(server)
        var callThread: Thread? = null
        val price = runBlocking {
            // runBlocking holds the test thread while the call runs; the interceptor records the
            // thread where the request actually runs.
            fetchRoomMessagePrice("api/v2/hornMessage/getPrice") {
                setClient { addInterceptor { chain -> callThread = Thread.currentThread(); chain.proceed(chain.request()) } }
            }
        }
        assertEquals(1, price.barrageCost)
        // Compares thread identity: the request must not run on the main looper's thread.
        assertNotSame(Looper.getMainLooper().thread, callThread)
    }
}
