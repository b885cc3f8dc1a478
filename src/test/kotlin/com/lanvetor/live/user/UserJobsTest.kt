package com.lanvetor.live.user

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.lanvetor.live.AppDriver
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.user.center.SkillCenterActivity
import com.lanvetor.live.ui.user.god.BecomeGodActivity
import com.lanvetor.live.ui.user.god.InputMaterialFragment
import com.lanvetor.live.ui.user.god.SkillCertificationFragment
import com.lanvetor.live.ui.user.log.OrderLogActivity
import com.lanvetor.live.ui.user.order.UserOrderActivity
import com.lanvetor.live.ui.user.skill.SkillInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import stubs.server.diamondsOf
import stubs.server.follows
import stubs.server.order
import stubs.server.orders
import stubs.server.page
import stubs.server.skill
import stubs.server.userArea
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A user's profile, skill detail, placing an order, order records, the skill centre, the become-a-companion wizard. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val server = BackendServer()

    @After
    fun tearDown() { AppDriver.closeAll(); server.stop() }

    private fun start(userId: String): AppDriver {
        System.setProperty("app.baseUrl", server.start())
        return AppDriver().boot().signIn(server, userId)
    }

    /** waitFor, given up to a minute in all: on a loaded machine a screen's requests take longer than its 15 s. */
    private fun AppDriver.await(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) try { return waitFor(what, cond) } catch (e: IllegalStateException) { if (System.currentTimeMillis() > end) throw e }
    }

    private fun AppDriver.tap(text: String) = await("tap $text") { tapText(top, text) }

    private fun AppDriver.shows(text: String) = await("shows $text") { text in screenTexts() }

    /** The profile of another user loads; following records the follow and the button turns to 已关注. */
    @Test
    fun profileFollow() {
        val d = start("10001")
        d.launch(Intent(d.app, UserInfoActivity::class.java).putExtra("userId", "10002"))
        d.shows("陪玩小雨")
        d.tap("关注")
        d.await("follow recorded") { server.follows("10001", "10002") }
        d.shows("已关注")
    }

    /** The skill detail shows the skill's evaluations; 立即下单 opens the order screen for that skill. */
    @Config(qualifiers = "h1600dp") // the evaluations come after the skill's details in one list
    @Test
    fun skillDetailOrder() {
        val d = start("10001")
        val a = d.launch(Intent(d.app, SkillInfoActivity::class.java).putExtra("userId", "10002").putExtra("skillId", "s1"))
        d.shows("技术很好，很耐心")
        d.tap("立即下单")
        val next = shadowOf(a).peekNextStartedActivity()
        assertEquals(UserOrderActivity::class.java.name, next.component?.className)
        assertEquals("s1", next.getStringExtra("skillId"))
    }

    /** Paying an order from the wallet takes the diamonds (less the coupon) and records the order. */
    @Test
    fun placeOrderPaysFromWallet() {
        val d = start("10001")
        val a = d.launch(Intent(d.app, UserOrderActivity::class.java).putExtra("userId", "10002").putExtra("skillId", "s1")) as UserOrderActivity
        d.await("balance shown") { a.binding.tvBalance.text.toString() == "500钻" }
        d.await("total less the coupon it selected") { a.binding.tvCoupon.text.toString() == "新人满减券：-5钻" && a.binding.tvAllPrice.text.toString() == "15" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        a.binding.tvOrder.performClick()
        d.idle()
        val confirm = d.latestDialog()!!.window!!.decorView
        assertNotNull(findTextView(confirm, "你的陪玩订单需要支付15钻石\n是否确认支付?"))
        findTextView(confirm, "确认")!!.performClick()
        d.await("order placed") { server.orders().size == 3 }
        assertEquals(485L, server.diamondsOf("10001"))
        assertEquals("10002", server.orders().last()["orderTakerId"].toString().trim('"'))
    }

    /** The companion accepts a waiting order from 接单记录; the order moves on and the row offers 开始服务. */
    @Test
    fun orderRecordsAccept() {
        val d = start("10002")
        d.launch(Intent(d.app, OrderLogActivity::class.java).putExtra("page", 1))
        d.shows("待接单")
        d.tap("接单")
        d.await("order accepted") { server.order("o1")["receiveStatus"].toString() == "1" }
        d.shows("开始服务")
    }

    /** The buyer applies for a refund of an order in service from 下单记录, with a reason and a description. */
    @Test
    fun orderRecordsRefund() {
        val d = start("10001")
        d.launch(Intent(d.app, OrderLogActivity::class.java).putExtra("page", 0))
        d.tap("申请退款")
        d.follow()
        d.tap("服务态度差")
        typeInto(d.top, "迟到半小时")
        d.idle()
        d.tap("提交")
        d.await("refund applied") { (server.order("o2")["refundInfo"] as? JsonObject)?.get("refundState")?.toString() == "1" }
        assertEquals("\"迟到半小时\"", (server.order("o2")["refundInfo"] as JsonObject)["userApplyDesc"].toString())
    }

    /** A tab with no orders shows its empty state once loaded, not loading rows. */
    @Test
    fun orderRecordsEmpty() {
        val d = start("10002") // has placed no orders
        d.launch(Intent(d.app, OrderLogActivity::class.java).putExtra("page", 0))
        d.shows("空空如也~")
        d.await("no loading rows") { d.screenTexts().none { it == "订单号：" || it == "未知状态" } }
    }

    /** The skill centre shows the guild and the open skills; 游戏技能 opens the skill settings page. */
    @Test
    fun skillCentre() {
        val d = start("10002")
        val a = d.launch(Intent(d.app, SkillCenterActivity::class.java))
        d.shows("星光公会")
        d.shows("1个技能已开启")
        d.tap("游戏技能")
        assertEquals(CommonActivity::class.java.name, shadowOf(a).peekNextStartedActivity()?.component?.className)
    }

    /**
     * Editing an entertainment skill from 我的娱乐资质: the wizard is the entertainment one; the screenshot is
     * chosen in the gallery and the voice recorded, both uploaded; new notes, agreement ticked; the server gets the
     * skill for review.
     */
    @Test
    fun becomeCompanionSubmitsSkill() {
        val d = start("10002")
        d.launch(Intent(d.app, SkillCenterActivity::class.java))
        d.shows("星光公会")
        d.tap("娱乐技能")
        d.follow()
        d.shows("唱歌")
        d.tap("修改资料")
        val a = d.follow() as BecomeGodActivity
        d.shows("娱乐类技能")
        fun <T> page(c: Class<T>) = a.supportFragmentManager.fragments.filterIsInstance(c).first()
        d.await("certification step") { a.binding.pager.currentItem == 1 }
        val cert = page(SkillCertificationFragment::class.java).binding
        shadowOf(d.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO")
        cert.roundImage.performClick()
        d.await("gallery") { shadowOf(d.app).nextStartedActivity?.component?.className == PictureSelectorSupporterActivity::class.java.name }
        val shot = File(d.app.cacheDir, "rank.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(shot.path, "image/png")))
        d.await("screenshot uploaded") { a.viewModel.skillModel.certificationImg.isNotBlank() }
        fun touch(action: Int) = cert.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        touch(MotionEvent.ACTION_DOWN) // held for 6 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        touch(MotionEvent.ACTION_UP)
        d.await("recorded") { cert.tvStatus.text.toString() == "重录" }
        Thread.sleep(600) // taps are debounced on real time (app.util2.lastClickTime)
        cert.tvNextStep.performClick()
        d.await("material step") { a.binding.pager.currentItem == 2 }
        val input = page(InputMaterialFragment::class.java).binding
        input.editInfo.setText("周末全天接单")
        input.cbXieyi.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(600)
        input.tvNextStep.performClick()
        d.await("skill submitted") { server.skill("s2")["ordersRemark"]?.toString() == "\"周末全天接单\"" }
        assertEquals("0", server.skill("s2")["applyStatus"].toString())
        // the screenshot and the recording, as uploaded
        assertEquals(server.page.uploads, listOf("certificationImg", "voiceFile").map { server.skill("s2")[it]?.toString()?.trim('"') })
    }

    /** C1: a companion with gifts but no skill open: the gift wall header still opens the gift wall. */
    @Test
    fun profileOpensGiftWallWithoutSkills() {
        val d = start("10001")
        synchronized(server.userArea) { server.userArea.skills.forEach { it["onOffState"] = JsonPrimitive(1) } }
        val a = d.launch(Intent(d.app, UserInfoActivity::class.java).putExtra("userId", "10002"))
        d.shows("暂无技能")
        d.tap("礼物墙")
        assertEquals(CommonActivity::class.java.name, shadowOf(a).peekNextStartedActivity()?.component?.className)
    }
}
