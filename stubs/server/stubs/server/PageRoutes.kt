// Backend stand-in: the endpoints of profile, social, companion, guild and room-management pages.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** The pages' in-memory state (per server). */
internal class PageState(seed: JsonObject) {
    val coupons = seed["coupons"]?.jsonArray.orEmpty().map { it.jsonObject }
    val uploads = mutableListOf<String>()
    val userImgs = HashMap<String, MutableList<String>>()
    val reports = mutableListOf<Map<String, String>>()
    val roomFoots = seed["roomFoots"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    val userFoots = seed["userFoots"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    val guildApplies = mutableListOf<Pair<String, String>>()
    val cancelledApplies = mutableListOf<String>()
    val quitApplies = mutableListOf<String>()
    /** Applications to found a guild (fields as posted, applyStatus "0" while pending review). */
    val guildFoundings = mutableListOf<MutableMap<String, String>>()
    /** Forced-quit orders (orderNo, userId, guildId, payType, quitFee, handFee, status "unpaid"/"paid"). */
    val forceQuitOrders = mutableListOf<MutableMap<String, String>>()
    /** Users whose forced quit was paid: they are no longer members. */
    val leftGuild = mutableSetOf<String>()
    /** A companion's discount activities: user id to (buy-give participates, one-price participates). */
    val discounts = HashMap<String, Pair<Int, Int>>()
    val rooms = mutableListOf<Map<String, String>>()
    val managedRooms = seed["managedRooms"]?.jsonArray.orEmpty().map { r -> r.jsonObject.mapValues { it.value.jsonPrimitive.content }.toMutableMap() }
    val follows = seed["follows"]?.jsonArray.orEmpty().map { it.jsonArray.let { f -> f[0].jsonPrimitive.content to f[1].jsonPrimitive.content } }.toMutableSet()
}

private val states = java.util.WeakHashMap<BackendServer, PageState>()
internal val BackendServer.page: PageState get() = synchronized(states) { states.getOrPut(this) { PageState(data("page")) } }

/** The payment provider's notification that the forced-quit order [orderNo] was paid: its user leaves the guild. */
internal fun BackendServer.forceQuitPaid(orderNo: String) = synchronized(page) {
    val o = page.forceQuitOrders.first { it["orderNo"] == orderNo }
    o["status"] = "paid"; page.leftGuild += o["userId"]!!
}

private fun obj(m: Map<String, JsonElement>) = JsonObject(m)
private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.content.orEmpty()
private fun JsonObject.l(k: String) = s(k).toLongOrNull() ?: 0L

/** One page of [rows] in BaseList form ({total, rows}) for the request's pageNum/pageSize. */
private fun pageOf(c: BackendServer.Call, rows: List<JsonElement>): JsonObject {
    val num = (c.params["pageNum"] ?: c.params["page"] ?: c.params["current"] ?: "1").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = (c.params["pageSize"] ?: c.params["size"] ?: "20").toIntOrNull()?.coerceAtLeast(1) ?: 20
    return buildJsonObject { put("total", rows.size); put("rows", JsonArray(rows.drop((num - 1) * size).take(size))) }
}

/** A PNG drawing [text]'s bytes as black/white cells (what getShare returns as the invite QR). */
private fun pngOf(text: String): String {
    val bits = text.toByteArray().flatMap { b -> (0 until 8).map { (b.toInt() shr it) and 1 } }
    val side = Math.ceil(Math.sqrt(bits.size.toDouble())).toInt()
    val img = BufferedImage(side * 4, side * 4, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until side * 4) for (x in 0 until side * 4) {
        val i = (y / 4) * side + x / 4
        img.setRGB(x, y, if (bits.getOrElse(i) { 0 } == 1) 0 else 0xFFFFFF)
    }
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray())
}

internal fun BackendServer.pageRoutes() {
    // an endpoint another area answers already stays theirs
    fun route(path: String, h: (BackendServer.Call) -> JsonElement) { if (!hasRoute(path)) this.route(path) { c -> synchronized(page) { h(c) } } }
    val seed = data("page")
    val levels = seed["wealthLevels"]?.jsonArray.orEmpty().map { it.jsonObject }
    val privileges = seed["privileges"]?.jsonArray.orEmpty().map { it.jsonObject }
    fun diamonds(uid: String) = seed["wealthDiamonds"]?.jsonObject?.get(uid)?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
    fun levelOf(uid: String) = levels.lastOrNull { it.l("limit") <= diamonds(uid) } ?: levels.first()

    // ---- profile: uploads and photo wall ----
    route("api/v1/common/fileUploadAli") { _ ->
        val url = "https://oss.example/upload/${page.uploads.size + 1}.jpg"
        page.uploads += url
        buildJsonObject { put("url", url) }
    }
    // ---- invite ----
    route("api/v1/user/getShare") { c -> JsonPrimitive(pngOf("https://app.example/invite?userNo=" + me(c).str("userNo"))) }
    // ---- wealth ----
    route("api/v2/wealth/Level/progress") { c ->
        val uid = me(c).str("id")
        val cur = levelOf(uid)
        val next = levels.getOrNull(levels.indexOf(cur) + 1) ?: cur
        buildJsonObject {
            put("currentInfo", cur); put("nextClassInfo", next); put("totalDiamond", diamonds(uid))
            put("nextDiamond", next.l("limit")); put("diffDiamond", (next.l("limit") - diamonds(uid)).coerceAtLeast(0))
        }
    }
    route("api/v2/wealth/Level/listByOne") { _ -> buildJsonObject { put("infos", JsonArray(levels)) } }
    route("api/v2/wealth/Level/listByGrade") { c ->
        val mine = levelOf(me(c).str("id")).l("level")
        val rows = levels.map { obj(it + ("isUnlock" to JsonPrimitive(if (it.l("level") <= mine) 1 else 0))) }
        buildJsonObject { put("total", rows.size); put("rows", JsonArray(rows)) }
    }
    route("api/v2/wealth/Level/listByPrivilege") { c ->
        val lv = levels.firstOrNull { it.s("wealthLevelId") == c.params["wealthLevelId"] } ?: levels.first()
        val mine = levelOf(me(c).str("id")).l("level")
        val list = privileges.filter { it.l("level") <= lv.l("level") }.map {
            obj(it + mapOf("levelId" to JsonPrimitive(lv.s("wealthLevelId")), "isUnlock" to JsonPrimitive(if (it.l("level") <= mine) 1 else 0)))
        }
        buildJsonObject { put("unLockNum", list.count { it.s("isUnlock") == "1" }); put("privilegeVoList", JsonArray(list)) }
    }
    // ---- coupons ----
    route("api/v2/coupon/user/list") { c -> JsonArray(page.coupons.filter { it.s("userId") == me(c).str("id") }) }
    // ---- gift and medal wall: the user area's gifts and medals (UserRoutes counts them, the profile shows them) ----
    route("api/v1/palyer/playerGiftWallList") { c ->
        val uid = c.params["targetUserId"].orEmpty()
        pageOf(c, if (c.params["type"] == "1") synchronized(userArea) { userArea.byUser("medals", uid) }.jsonArray.map {
            buildJsonObject { put("giftName", it.jsonObject.s("name")); put("giftLogo", it.jsonObject.s("logo")); put("giftNumber", 1) }
        } else synchronized(userArea) { userArea.byUser("gifts", uid) }.jsonArray)
    }
    // ---- footprints ----
    route("api/v1/userFootPrint/roomFoot") { c -> pageOf(c, page.roomFoots.filter { it.s("userId") == me(c).str("id") }) }
    route("api/v1/userFootPrint/userFoot") { c -> pageOf(c, page.userFoots.filter { it.s("userId") == me(c).str("id") }) }
    route("api/v1/userFootPrint/cleanRoomFoot") { c -> val id = me(c).str("id"); page.roomFoots.removeAll { it.s("userId") == id }; JsonPrimitive("") }
    route("api/v1/userFootPrint/cleanUserFoot") { c -> val id = me(c).str("id"); page.userFoots.removeAll { it.s("userId") == id }; JsonPrimitive("") }
    // ---- visitors and fans ----
    route("api/v1/visitor/userVisitor/list") { c ->
        val id = me(c).str("id")
        pageOf(c, seed["visitors"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { it.s("userId") == id }.mapNotNull { v ->
            users[v.s("visitorId")]?.let { u -> obj(publicUser(u) + mapOf("userId" to JsonPrimitive(u.str("id")), "createTime" to v["createTime"]!!)) }
        })
    }
    route("api/v2/user/selectUser") { c ->
        val id = me(c).str("id")
        // selectType 1: whom I follow, 2: my fans
        val ids = if (c.params["selectType"] == "2") page.follows.filter { it.second == id }.map { it.first } else page.follows.filter { it.first == id }.map { it.second }
        pageOf(c, ids.mapNotNull { users[it] }.map { u -> obj(publicUser(u) + ("userId" to JsonPrimitive(u.str("id")))) }
            .filter { c.params["isOnline"] != "1" || it.s("onlineStatus") == "1" }
            .filter { it.s("nickname").contains(c.params["searchKeyWord"].orEmpty()) })
    }
    // ---- report and complaint ----
    route("api/v2/report/listReason") { _ -> buildJsonObject { put("reasonList", seed["reportReasons"] ?: JsonArray(emptyList())) } }
    route("api/v2/report/report") { c ->
        if (c.params["reason"].isNullOrBlank() || c.params["targetId"].isNullOrBlank()) throw BackendServer.ApiError("10020", "举报信息不完整")
        page.reports += c.params + ("from" to me(c).str("id")); JsonPrimitive("")
    }
    route("api/v2/order/complaintSave") { c ->
        if (c.params["orderId"].isNullOrBlank()) throw BackendServer.ApiError("10020", "订单不存在")
        page.reports += c.params + ("from" to me(c).str("id")); JsonPrimitive("")
    }
    // ---- companion skills ----
    // the skills are the user area's (UserRoutes answers selectUserSkill)
    route("api/v2/god/manager/selectUserSkillRevenue") { c -> val id = me(c).str("id")
        synchronized(userArea) { JsonArray(userArea.skills.filter { it.str("userId") == id }.map { buildJsonObject { put("skillTagId", it["labelId"]!!); put("revenueSum", 0) } }) } }
    // a skill's revenue for one month: its orders completed in yearMonth (diamonds paid), rated by its evaluations
    route("api/v2/god/manager/getSkillStreamInfo") { c ->
        val id = me(c).str("id"); val month = c.params["yearMonth"].orEmpty()
        synchronized(userArea) {
            val skill = userArea.skills.firstOrNull { it.str("userId") == id && it.str("id") == c.params["skillTagId"] } ?: throw BackendServer.ApiError("10030", "技能不存在")
            val done = userArea.orders.filter { it.str("skillId") == skill.str("id") && it.str("receiveStatus") == "3" && it.str("completeTime").startsWith(month) }
            var after = 0L
            val bills = done.sortedBy { it.str("completeTime") }.map { o -> after += o.str("paymentAmount").toLong()
                buildJsonObject { put("createTime", o.str("completeTime")); put("orderNo", o.str("orderNo")); put("billType", 1); put("sign", "+")
                    put("typeDesc", "陪玩收入"); put("changeGold", o.str("paymentAmount").toLong()); put("afterGold", after) } }.reversed()
            val scores = userArea.evaluations.filter { it.str("skillId") == skill.str("id") }.map { it.str("score").toDouble() }
            buildJsonObject {
                put("skillName", skill.str("skillName")); put("orderSumNum", done.size); put("scoreAvg", if (scores.isEmpty()) 0.0 else scores.average())
                put("revenueSum", after); put("bills", pageOf(c, bills))
            }
        }
    }
    // discount activities (choose one of two): the main area's getDiscountInfo gives the explanation, the terms come from
    // its discount config and the caller's choices from discountAppSet, whose buyFreeType/priceType 0 join and 1 leave
    val mainDiscountInfo = routeOf("api/v1/userAttest/userAttest/getDiscountInfo")
    fun discountConfig(name: String) = data("main")["discountConfig"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.s("configName") == name }?.s("configValue").orEmpty()
    this.route("api/v1/userAttest/userAttest/getDiscountInfo") { c ->
        val base = mainDiscountInfo?.invoke(c)?.jsonObject.orEmpty()
        val (buyXy, onePrice) = synchronized(page) { page.discounts[me(c).str("id")] ?: (0 to 0) }
        obj(base + mapOf("buyXy" to JsonPrimitive(discountConfig("buyGive")), "buyXyParticipate" to JsonPrimitive(buyXy),
            "onePrice" to JsonPrimitive(discountConfig("onePrice")), "onePriceParticipate" to JsonPrimitive(onePrice)))
    }
    route("api/v1/userAttest/userAttest/discountAppSet") { c ->
        fun joins(k: String) = when (c.params[k]) { "0" -> 1; "1" -> 0; else -> throw BackendServer.ApiError("10044", "参数错误") }
        page.discounts[me(c).str("id")] = joins("buyFreeType") to joins("priceType"); JsonPrimitive("")
    }
    route("api/v1/userAttest/userAttest/editOneOnOff") { c ->
        val id = me(c).str("id")
        synchronized(userArea) {
            val skill = userArea.skills.firstOrNull { it.str("userId") == id && it.str("labelId") == c.params["labelId"] }
                ?: throw BackendServer.ApiError("10030", "技能不存在")
            skill["onOffState"] = JsonPrimitive(c.params["type"]?.toIntOrNull() ?: throw BackendServer.ApiError("10044", "参数错误"))
        }
        JsonPrimitive("")
    }
    // ---- guilds ----
    val guilds = seed["guilds"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v1/guild/guild/queryRecommendInfo") { c ->
        pageOf(c, guilds.filter { c.params["inviteCode"].isNullOrBlank() || it.s("inviteCode").equals(c.params["inviteCode"], true) })
    }
    route("api/v1/guild/guildUserApply/add") { c ->
        val id = me(c).str("id")
        val g = guilds.firstOrNull { it.s("id") == c.params["guildId"] } ?: throw BackendServer.ApiError("10050", "公会不存在")
        if (page.guildApplies.any { it.first == id }) throw BackendServer.ApiError("10051", "已有进行中的申请")
        page.guildApplies += id to g.s("id"); JsonPrimitive("")
    }
    // the guilds the user has signed with, named from the guild list
    val guildMembers = seed["guildMembers"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v1/guild/guildUser/queryByUserId") { c ->
        val uid = c.params["userId"] ?: me(c).str("id")
        JsonArray(guildMembers.filter { it.s("userId") == uid && uid !in page.leftGuild }.mapNotNull { m ->
            guilds.firstOrNull { it.s("id") == m.s("guildId") }?.let { g -> obj(m + mapOf("guildName" to g["guildName"]!!, "ownerUserId" to g["ownerUserId"]!!)) }
        })
    }
    // quitting a guild: a member of 45 days or more may apply; the contract's manager must approve (isNormalQuit 0)
    fun membership(c: BackendServer.Call) = guildMembers.firstOrNull { it.s("userId") == me(c).str("id") && it.s("userId") !in page.leftGuild } ?: throw BackendServer.ApiError("10054", "未加入公会")
    route("api/v1/guild/guildUserQuit/getQuitOptionAndExplain") { c ->
        val m = membership(c)
        val days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(m.s("signDateStart")), java.time.LocalDate.now())
        buildJsonObject {
            put("isFullFortyFiveDays", if (days >= 45) 1 else 0); put("isNormalQuit", 0)
            put("quitExplain", "<p>合约期内退会需公会管理者审核</p>")
        }
    }
    route("api/v1/guild/guildUserQuit/nicelyQuit") { c ->
        val uid = membership(c).s("userId")
        if (uid in page.quitApplies) throw BackendServer.ApiError("10055", "已提交退会申请")
        page.quitApplies += uid; JsonPrimitive("")
    }
    // forced quit: the fee is 150% of the member's income of the last 30 days (the companion orders completed), at least 500,
    // plus 10% handling; paying creates an order that stays unpaid until the provider's notification (forceQuitPaid)
    fun quitFees(uid: String): Pair<Double, Double> {
        val since = java.time.LocalDateTime.now().minusDays(30).toString().replace('T', ' ')
        val income = synchronized(userArea) {
            val skills = userArea.skills.filter { it.str("userId") == uid }.map { it.str("id") }
            userArea.orders.filter { it.str("skillId") in skills && it.str("receiveStatus") == "3" && it.str("completeTime") >= since }.sumOf { it.str("paymentAmount").toDoubleOrNull() ?: 0.0 }
        }
        val fee = maxOf(500.0, income * 1.5)
        return fee to fee / 10
    }
    route("api/v1/guild/guildUserQuit/forceQuitFee") { c ->
        val (fee, hand) = quitFees(membership(c).s("userId"))
        buildJsonObject { put("quitFee", fee); put("handFee", hand) }
    }
    route("api/v1/guild/guildUserQuit/forceQuit") { c ->
        val m = membership(c)
        val (fee, hand) = quitFees(m.s("userId"))
        if (c.params["quitFee"]?.toDoubleOrNull() != fee || c.params["handFee"]?.toDoubleOrNull() != hand) throw BackendServer.ApiError("10056", "退会费用有误")
        val payType = when (c.params["payType"]) { "0" -> "wx"; "1" -> "ali"; else -> throw BackendServer.ApiError("10044", "参数错误") }
        val orderNo = "Q" + System.currentTimeMillis() + page.forceQuitOrders.size
        page.forceQuitOrders += mutableMapOf("orderNo" to orderNo, "userId" to m.s("userId"), "guildId" to m.s("guildId"), "payType" to payType,
            "quitFee" to fee.toString(), "handFee" to hand.toString(), "status" to "unpaid")
        val pay = buildJsonObject { put("orderNo", orderNo); put("orderId", orderNo); put("payMoney", (fee + hand).toString())
            if (payType == "wx") put("result", buildJsonObject { put("prepayid", orderNo); put("package", "Sign=WXPay"); put("noncestr", orderNo) })
            else put("result", "out_trade_no=$orderNo&total_amount=${fee + hand}") }
        buildJsonObject { put(if (payType == "wx") "wxPayResult" else "aliPayResult", pay) }
    }
    // founding a guild: the application keeps its four images (uploaded first) and stays pending (applyStatus 0) for review;
    // edit replaces the caller's application, which is pending again
    fun founding(c: BackendServer.Call): MutableMap<String, String> {
        val images = listOf("license", "streamImg", "wxGroupImg", "collectionImg")
        if (listOf("guildName", "mobile", "wxNumber", "applyLabelIds").any { c.params[it].isNullOrBlank() } || images.any { c.params[it] !in page.uploads })
            throw BackendServer.ApiError("10057", "入驻资料不完整")
        return (c.params + mapOf("userId" to me(c).str("id"), "applyStatus" to "0")).toMutableMap()
    }
    route("api/v1/guild/guild/add") { c ->
        if (page.guildFoundings.any { it["userId"] == me(c).str("id") }) throw BackendServer.ApiError("10058", "已提交入驻申请")
        page.guildFoundings += founding(c).apply { put("id", "gf${page.guildFoundings.size + 1}") }; JsonPrimitive("")
    }
    route("api/v1/guild/guild/edit") { c ->
        val i = page.guildFoundings.indexOfFirst { it["userId"] == me(c).str("id") }
        if (i < 0) throw BackendServer.ApiError("10059", "入驻申请不存在")
        page.guildFoundings[i] = founding(c).apply { put("id", page.guildFoundings[i]["id"]!!) }; JsonPrimitive("")
    }
    route("api/v1/guild/guild/queryByUserId") { c ->
        val f = page.guildFoundings.firstOrNull { it["userId"] == (c.params["userId"] ?: me(c).str("id")) }
        buildJsonObject {
            if (f == null) put("applyStatus", -1)
            else { f.forEach { (k, v) -> if (k !in setOf("guildName", "applyStatus", "isCompany")) put(k, v) }
                put("name", f["guildName"]); put("isCompany", f["isCompany"]?.toIntOrNull() ?: 0); put("applyStatus", f["applyStatus"]!!.toInt()) }
        }
    }
    // withdraws the caller's application (getApplyInfo, in UserRoutes, shows it from the user seed's guildApply)
    route("api/v1/guild/guildUserApply/cancelApply") { c ->
        val apply = data("user")["guildApply"]?.jsonObject?.get(me(c).str("id"))?.jsonObject
        val id = c.params["guildApplyId"]
        if (apply == null || apply.s("id") != id || id in page.cancelledApplies) throw BackendServer.ApiError("10053", "申请不存在")
        page.cancelledApplies += id!!; JsonPrimitive("")
    }
    // ---- room management ----
    route("api/v2/room/manager/saveGangUpRoom") { c ->
        val name = c.params["name"].orEmpty()
        if (name.isBlank() || (c.params["password"]?.length ?: 0) < 4) throw BackendServer.ApiError("10060", "房间信息不完整")
        page.rooms += mapOf("id" to "gr${page.rooms.size + 1}", "roomNo" to "${9001 + page.rooms.size}", "name" to name, "password" to c.params["password"]!!, "isEnable" to c.params["isEnable"].orEmpty(), "ownerId" to me(c).str("id"))
        JsonPrimitive("")
    }
    val operationLogs = seed["operationLogs"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v2/room/manager/operationLog") { c ->
        if (c.params["roomId"].isNullOrBlank()) throw BackendServer.ApiError("10061", "房间不存在")
        pageOf(c, operationLogs.filter { it.s("roomId") == c.params["roomId"] }.sortedByDescending { it.s("createTime") })
    }
    // room settings: the owner changes the name (with the logo) or the password of a room
    route("api/v2/room/manager/roomInfoModify") { c ->
        val room = page.managedRooms.firstOrNull { it["roomId"] == c.params["roomId"] } ?: throw BackendServer.ApiError("10061", "房间不存在")
        if (room["ownerId"] != me(c).str("id")) throw BackendServer.ApiError("10062", "无权修改")
        listOf("name", "logo", "password", "backImgId").forEach { k -> c.params[k]?.let { room[k] = it } }
        JsonPrimitive("")
    }
    route("api/v2/room/manager/getRooms") { c ->
        val id = me(c).str("id")
        buildJsonObject {
            put("chats", JsonArray(page.managedRooms.filter { it["ownerId"] == id }.map { r -> buildJsonObject { // the party rooms the caller owns
                listOf("roomId", "name", "logo").forEach { put(it, r[it]) }; listOf("roomNo", "roomType", "roomParentType").forEach { put(it, r[it]?.toIntOrNull()) }; put("userRole", 0)
            } }))
            put("games", JsonArray(page.rooms.filter { it["ownerId"] == id }.map { r -> buildJsonObject { put("roomId", r["id"]); put("roomNo", r["roomNo"]?.toIntOrNull()); put("name", r["name"]); put("userRole", 0) } }))
        }
    }
    // room backgrounds: one category (type) of backgrounds a page at a time; choosing one goes through roomInfoModify's backImgId
    val roomBgs = seed["roomBgs"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v2/room/manager/roomBg") { c -> pageOf(c, roomBgs.filter { it.s("type") == c.params["type"] }) }
    // the mute lengths a manager picks from (configValue: days)
    val muteDays = seed["muteDays"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v1/roomOpenBlack/muteDays") { c -> JsonArray(muteDays.filter { it.s("configGroup") == c.params["configGroup"] }) }
}
