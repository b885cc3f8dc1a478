/*
 * Robolectric tests of the category screens against a stub backend. Each test points the app at a
 * freshly started BackendServer, boots and signs in user 10001 through AppDriver, launches a
 * screen and waits for expected texts. The grid test taps a label and checks only the intent that
 * would open the category page. The category test narrows the player list through the gender
 * popup. tapRow is shared by both tests: it finds a list row by its shown text and clicks one of
 * its views.
 */
package com.lanvetor.live.social

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.AppDriver
import com.lanvetor.live.R
import com.lanvetor.live.ui.classification.ClassificationActivity
import com.lanvetor.live.ui.classification.ClassificationDelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** The categories grid; a game label opens its category page. The category's players, filtered by gender. */
@RunWith(RobolectricTestRunner::class)
class ClassificationJobTest {
    private val server = BackendServer()

    /**
     * Runs after every test, pass or fail, closing the driver's activities and then stopping the
     * server.
     */
    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    @Config(qualifiers = "h1600dp") // the grid's four groups on one screen
    @Test
    fun gridOpensCategory() {
        // The address returned by start() is set as a system property before the driver boots.
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val grid = driver.launch(Intent(driver.app, ClassificationActivity::class.java))
        driver.waitFor("labels") { driver.screenTexts().containsAll(listOf("游戏", "和平精英", "交友厅")) }
        // The click goes to the row's itemRootLabel view, not to the text itself, so the row's own
        // click handler runs.
        tapRow(grid.window.decorView, "和平精英", R.id.itemRootLabel)
        // nextStartedActivity takes the recorded intent off the shadow without running the new
        // screen, so only its target and extras can be checked.
        val next = shadowOf(grid).nextStartedActivity
        assertEquals(ClassificationDelActivity::class.java.name, next.component?.className)
        // Comparing pairs checks both extras in one assertion. type is the group the label sits
        // under (游戏), and labelId is the tapped label (L2).
        assertEquals("游戏" to "L2", next.getStringExtra("type") to next.getStringExtra("labelId"))
    }

    @Test
    fun categoryPlayersByGender() {
        System.setProperty("app.baseUrl", server.start())
        val driver = AppDriver().boot().signIn(server, "10001")
        val intent = Intent(driver.app, ClassificationDelActivity::class.java).putExtra("type", "热门").putExtra("labelId", "L1")
        val page = driver.launch(intent)
        driver.waitFor("players of the label") { driver.screenTexts().containsAll(listOf("大神阿杰", "甜甜圈")) }
        page.findViewById<View>(R.id.btnGender).performClick()
        driver.waitFor("gender popup") { "女" in driver.screenTexts() }
        // The popup's rows are in the dialog's own window, so the search starts at that window's
        // decor view, not at the page.
        tapRow(driver.latestDialog()!!.window!!.decorView, "女", R.id.itemRoot)
        // The wait needs the female player present and the other player gone, so a list that only
        // gained rows would not pass.
        driver.waitFor("female players only") { driver.screenTexts().let { "甜甜圈" in it && "大神阿杰" !in it } }
    }
}

/** Clicks [id] in the list row that shows [text]. */
fun tapRow(root: View, text: String, id: Int) {
    // Depth-first search that returns the first TextView whose text matches exactly, trying
    // children in index order.
    fun find(v: View): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Throws with "no <text>" when nothing under root shows the text.
    var row = find(root) ?: error("no $text")
    // Climbs to the ancestor whose parent is the RecyclerView, which is the row. The click then
    // goes to the row's view with the given id, or to the row itself if it has none. If no
    // RecyclerView is above, the cast fails once the parent is no longer a View.
    while (row.parent !is RecyclerView) row = row.parent as View
    (row.findViewById<View>(id) ?: row).performClick()
}
