package com.lanvetor.live.page

import com.lanvetor.live.semanticsNodes
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.kongqw.wechathelper.WeChatClient
import java.io.File
import com.lanvetor.live.R
import com.lanvetor.live.ui.common.PageRoute
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.order
import stubs.server.diamondsOf
import stubs.server.page
import stubs.server.skill
import stubs.server.userArea
import kotlinx.serialization.json.JsonPrimitive

/** Companion, guild and room-management pages CommonActivity hosts, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class CompanionGuildRoomJobTest : PageTest() {

    @Test
    fun companionTakesASkillOffAndOnAgain() {
        driver.signIn(server, "10002")
        fromSkillCentre("游戏技能")
        waitText("王者荣耀")
        clickText("下架") // onOffState 0: offered as 下架 (take off), sent at once
        driver.waitFor("off") { page().jsonPrimitive.content == "1" }
        waitText("上架")
        clickText("上架") // back on: asks first
        clickDialogText("确认")
        driver.waitFor("on") { page().jsonPrimitive.content == "0" }
    }

    private fun page() = server.skill("s1")["onOffState"]!!

    /** The skill centre as the mine page's 大神技能 starts it (its guild shown, so the skill rows open), then its [row] tapped: the page that row opens. */
    private fun fromSkillCentre(row: String): Activity {
        driver.launch(android.content.Intent(driver.app, com.lanvetor.live.ui.user.center.SkillCenterActivity::class.java))
        waitText("星光公会")
        clickText(row)
        return driver.follow()
    }

    @Test
    fun discountActivitiesAreOneOfTwo() {
        driver.signIn(server, "10002")
        fromSkillCentre("活动设置")
        waitText("9钻专区")
        waitText("买3送1")
        clickBefore("关") // the first switch: join the 9-diamond zone
        driver.waitFor("one price") { server.page.discounts["10002"] == (0 to 1) }
        waitText("开")
        clickBefore("关") // the buy-give switch, still off: joining it leaves the zone
        driver.waitFor("buy give") { server.page.discounts["10002"] == (1 to 0) }
    }

    @Test
    fun revenuePageTotalsTheSkillsCompletedOrdersOfTheMonth() {
        synchronized(server.userArea) { // the buyer finished order o2 (20 diamonds) this month
            server.userArea.orders.first { it["id"]!!.jsonPrimitive.content == "o2" }.putAll(mapOf("receiveStatus" to JsonPrimitive(3), "completeTime" to JsonPrimitive("${java.time.YearMonth.now()}-01 21:00:00")))
        }
        driver.signIn(server, "10002")
        fromSkillCentre("游戏技能")
        waitText("王者荣耀")
        clickText("王者荣耀") // a certified skill's card opens its revenue
        driver.follow()
        waitText("王者荣耀流水")
        waitText("陪玩收入")
        assertEquals(true, driver.screenTexts().containsAll(listOf("1", "4.5", "20", "+20")))
    }

    @Test
    fun aRefusedSkillShowsTheReasonAndOffersReEditing() { // certification status
        synchronized(server.userArea) { // the review turned 唱歌 down
            server.userArea.skills.first { it["id"]!!.jsonPrimitive.content == "s2" }.putAll(mapOf("applyStatus" to JsonPrimitive(2), "rejectReason" to JsonPrimitive("试音不清晰")))
        }
        driver.signIn(server, "10002")
        fromSkillCentre("娱乐技能")
        waitText("审核失败")
        clickText("唱歌")
        val a = driver.follow()
        waitText("审核拒绝，拒绝原因：试音不清晰")
        clickText("重新编辑")
        val edit = shadowOf(driver.app).peekNextStartedActivity()
        assertEquals(com.lanvetor.live.ui.user.god.BecomeGodActivity::class.java.name, edit.component?.className)
        assertEquals(true, "\"id\":\"s2\"" in edit.getStringExtra("json").orEmpty())
        driver.waitFor("closed") { a.isFinishing }
    }

    /** Gives order o2 (in service, bought by 10001 from 10002) the refund record [info]. */
    private fun refund(vararg info: Pair<String, Any>) = synchronized(server.userArea) {
        server.userArea.orders.first { it["id"]!!.jsonPrimitive.content == "o2" }["refundInfo"] =
            kotlinx.serialization.json.JsonObject(mapOf("id" to "r1", "orderId" to "o2", *info).mapValues { (_, v) -> if (v is Int) JsonPrimitive(v) else JsonPrimitive(v.toString()) })
    }

    private fun refundInfo(k: String) = synchronized(server.userArea) { server.userArea.orders.first { it["id"]!!.jsonPrimitive.content == "o2" }["refundInfo"] as kotlinx.serialization.json.JsonObject }[k]?.jsonPrimitive?.content

    private fun orderLog(page: Int) = driver.launch(android.content.Intent(driver.app, com.lanvetor.live.ui.user.log.OrderLogActivity::class.java).putExtra("page", page))

    @Test
    fun companionRefusesARefundWithAReason() { // refund rejected
        refund("refundState" to 1, "userState" to 0, "refundStateDesc" to "退款中", "userApplyReason" to "服务态度差", "userApplyDesc" to "迟到半小时") // the buyer applied
        driver.signIn(server, "10002")
        orderLog(1) // 接单记录
        waitText("处理退款")
        clickText("处理退款")
        val a = driver.follow()
        waitText("退款理由：服务态度差")
        waitText("详细描述：迟到半小时")
        clickText("用户描述不属实")
        typeText("已按约定时间开黑")
        clickText("提交")
        driver.waitFor("refused") { refundInfo("userState") == "3" }
        assertEquals(listOf("用户描述不属实", "已按约定时间开黑"), listOf(refundInfo("takerRejectReason"), refundInfo("takerRejectDesc")))
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun companionAgreesToARefund() { // refund agreed, the buyer paid back
        refund("refundState" to 1, "userState" to 0, "refundStateDesc" to "退款中", "userApplyReason" to "服务态度差", "userApplyDesc" to "迟到半小时")
        val paid = server.diamondsOf("10001")
        driver.signIn(server, "10002")
        orderLog(1) // 接单记录
        waitText("同意退款")
        clickText("同意退款")
        driver.waitFor("agree dialog") { driver.latestDialog()?.findViewById<View>(R.id.btnOk) != null }
        assertEquals("退款理由：服务态度差", view<android.widget.TextView>(R.id.tv_reason).text.toString())
        view<View>(R.id.btnOk).performClick()
        driver.waitFor("refunded") { refundInfo("userState") == "2" }
        assertEquals(paid + server.order("o2")["paymentAmount"]!!.jsonPrimitive.content.toLong(), server.diamondsOf("10001"))
        waitText("已退款") // the list reloads
    }

    @Test
    fun buyerTakesARefusedRefundToThePlatformWithAPhoto() { // proof uploaded
        refund("refundState" to 0, "userState" to 3, "refundStateDesc" to "大神拒绝退款", "userApplyReason" to "服务态度差", "takerRejectReason" to "用户描述不属实") // the companion refused
        orderLog(0) // 下单记录 of the buyer 10001
        waitText("大神拒绝退款")
        clickText("联系平台")
        val a = driver.follow()
        waitText("上传凭证")
        clickText("服务态度差")
        typeText("迟到半小时还挂机")
        pickPhoto(a)
        clickText("提交")
        driver.waitFor("appealed") { refundInfo("userState") == "4" }
        assertEquals(listOf(server.page.uploads.single(), "服务态度差"), listOf(refundInfo("userPlatformVoucher"), refundInfo("userPlatformReason")))
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun joinAGuildByInviteCode() {
        val a = open(PageRoute.JoinGuildPage)
        typeText("XG2026")
        clickText("查询")
        waitText("加入公会：星光公会")
        clickBefore("请阅读并同意")
        clickText("申请加入")
        driver.waitFor("applied") { server.page.guildApplies.isNotEmpty() }
        assertEquals("10001" to "gd1", server.page.guildApplies.single())
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun cancelAPendingGuildApplication() {
        driver.signIn(server, "10002") // seeded with an application to 星光公会
        val a = open(PageRoute.CancelJoinGuildPage)
        waitText("星光公会")
        clickText("撤销申请")
        clickDialogText("确认")
        driver.waitFor("cancelled") { server.page.cancelledApplies == listOf("ga1") }
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun myGuildShowsTheContractAndQuitWaitsForTheAgreement() {
        driver.signIn(server, "10002") // signed with 星光公会 for a year
        open(PageRoute.GuildManagePage)
        waitText("星光公会")
        assertEquals(true, driver.screenTexts().containsAll(listOf("大神", "1年", "2026-01-01至2027-01-01")))
        clickText("申请退会")
        assertEquals("请先阅读并同意协议", driver.lastToast())
    }

    @Test
    fun applyToQuitTheGuild() {
        driver.signIn(server, "10002") // signed with 星光公会 since January
        val a = open(PageRoute.ApplyWithdrawalPage) // as my guild opens it once its agreement is ticked
        waitText("星光公会")
        clickText("申请退会")
        clickDialogText("确认")
        driver.waitFor("applied") { server.page.quitApplies == listOf("10002") }
        driver.waitFor("closed") { a.isFinishing }
    }

    @Test
    fun applyToFoundAGuildWithItsFourImages() {
        server.users.getValue("10001")["auditResults"] = JsonPrimitive(2) // real name verified: the entry notice lets the user apply
        driver.signIn(server, "10001")
        open(PageRoute.GuildEntryInstructionsPage) // as the help centre's guild entry opens it
        clickText("申请入驻")
        val a = driver.follow() // no application yet: the founding form
        waitText("公会名称")
        listOf("星河公会", "13800000001", "xinghe01", "某某直播", "十人团队").forEachIndexed { i, t -> typeText(t, i) }
        clickText("娱乐")
        shadowOf(driver.app).grantPermissions(*galleryPermissions)
        repeat(4) { pickImage(it, File.createTempFile("guild$it", ".png").apply { writeBytes(byteArrayOf(it.toByte())); deleteOnExit() }) }
        clickText("申请入驻")
        driver.waitFor("submitted") { a.isFinishing }
        driver.follow()
        waitText("审核中")
        val f = server.page.guildFoundings.single()
        assertEquals(listOf("星河公会", "1", "0"), listOf(f["guildName"], f["applyLabelIds"], f["applyStatus"])) // pending review
        assertEquals(server.page.uploads, listOf("license", "streamImg", "wxGroupImg", "collectionImg").map { f[it] })
    }

    /** Taps the [index]-th image field (the clickables without text) and answers the picker it opens with [file], as the gallery would. */
    private fun pickImage(index: Int, file: File) {
        val nodes = semanticsNodes(driver.top.window.decorView)
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { hasText(it) }
        driver.settle()
        nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }.takeLast(4)[index].config[SemanticsActions.OnClick].action?.invoke()
        answerGallery(file)
    }

    @Test
    fun forcedQuitPageStaysUntilPaid() {
        driver.signIn(server, "10002") // signed with 星光公会, no orders completed in the last 30 days: the least fee, 500 + 10%
        val a = open(PageRoute.ForceOutGuildPage) // as the quit page opens it for a member of 45 days or more
        waitText("我要强制退出星光公会")
        waitText("￥550.0")
        clickText("支付宝支付")
        clickText("支付并退会")
        driver.waitFor("unpaid answer") { driver.lastToast() == "用户取消支付" }
        assertEquals(listOf("ali", "500.0", "unpaid"), server.page.forceQuitOrders.single().let { listOf(it["payType"], it["quitFee"], it["status"]) })
        assertEquals(false, a.isFinishing) // unpaid: the page stays for another try
        WeChatClient.paid = true // paid: the page closes
        try { clickText("微信支付"); clickText("支付并退会"); driver.waitFor("paid") { a.isFinishing } } finally { WeChatClient.paid = false }
        assertEquals("支付成功", driver.lastToast())
        assertEquals("wx", server.page.forceQuitOrders.last()["payType"])
    }

    @Test
    fun createARoomThenListItInMyRooms() {
        val a = open(PageRoute.CreateRoomPage)
        view<EditText>(R.id.etRoomName).setText("周末开黑")
        view<EditText>(R.id.etPassword).setText("1234")
        view<View>(R.id.btnOk).performClick()
        driver.waitFor("saved") { server.page.rooms.isNotEmpty() }
        assertEquals(listOf("周末开黑", "1234", "1"), server.page.rooms.single().let { listOf(it["name"], it["password"], it["isEnable"]) })
        driver.waitFor("closed") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        open(PageRoute.RoomManagementPage) // 我的房间: the new room is among the games rooms, with its number
        waitText("周末开黑")
        waitText("ID：9001")
        assertEquals(false, driver.screenTexts().any { "SmartRefreshLayout" in it }) // no developer warning over the list
    }

    @Test
    fun roomOperationLogListsThatRoomsActions() {
        fromMyRooms(R.id.tvOpList)
        waitText("陪玩小雨将路人甲禁言1天")
        waitText("操作人：房主本人")
        assertEquals(false, driver.screenTexts().any { "踢出房间" in it })
    }

    @Config(qualifiers = "h1600dp") // the category grid's four groups on one screen
    @Test
    fun roomsOfACategoryListOnlyThatCategory() {
        val grid = driver.launch(android.content.Intent(driver.app, com.lanvetor.live.ui.classification.ClassificationActivity::class.java))
        waitText("电台")
        com.lanvetor.live.social.tapRow(grid.window.decorView, "电台", R.id.itemRootLabel) // a chat-room label: its rooms
        driver.follow()
        waitText("游戏开黑")
        waitText("心动嘉宾")
        assertEquals(false, driver.screenTexts().any { "心动派对" in it }) // a c1 room
    }

    @Test
    fun renameARoomFromItsSettings() {
        val a = fromMyRooms(R.id.tvSetting)
        driver.waitFor("shown") { view<EditText>(R.id.tv_room_name).text.toString() == "小雨的房间" }
        view<EditText>(R.id.tv_room_name).setText("小雨的派对")
        view<View>(R.id.rightTitle).performClick()
        driver.waitFor("closed") { a.isFinishing }
        assertEquals("小雨的派对", server.page.managedRooms.single()["name"])
    }

    @Test
    fun aRefundRefusalTakesTheFirstReasonUntilAnotherIsTapped() { // refund rejected, no reason tapped
        refund("refundState" to 1, "userState" to 0, "refundStateDesc" to "退款中", "userApplyReason" to "服务态度差", "userApplyDesc" to "迟到半小时")
        driver.signIn(server, "10002")
        orderLog(1) // 接单记录
        waitText("处理退款")
        clickText("处理退款")
        driver.follow()
        waitText("用户描述不属实") // the reasons are in
        typeText("已按约定时间开黑")
        clickText("提交")
        driver.waitFor("refused") { refundInfo("userState") == "3" }
        assertEquals("已按约定完成服务", refundInfo("takerRejectReason"))
    }
}
