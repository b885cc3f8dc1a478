package com.lanvetor.live.page

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvetor.live.R
import com.lanvetor.live.ui.common.PageRoute
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.page

/** F16: room-management pages CommonActivity hosts, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class RoomManagementJobTest : PageTest() {

    @Test
    fun chooseARoomBackground() { // F16
        val a = open(PageRoute.RoomBgPage, "roomId" to "8001", "roomType" to 1, "bgImg" to "") // as room settings' background row opens it
        driver.waitFor("backgrounds") { frame(); shownText("海滩") != null }
        var item: View = shownText("海滩")!!
        while (item.id != R.id.itemRoot) item = item.parent as View
        item.performClick() // the preview of that background
        driver.waitFor("preview") { driver.latestDialog()?.window?.decorView?.findViewById<View>(R.id.btnClose) != null }
        view<View>(R.id.btnClose).performClick() // use it
        driver.waitFor("chosen") { server.page.managedRooms.single()["backImgId"] == "bg2" }
        driver.waitFor("closed") { a.isFinishing }
    }

    private fun shownText(text: String, v: View = driver.top.window.decorView): View? =
        if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownText(text, g.getChildAt(it)) } }
}
