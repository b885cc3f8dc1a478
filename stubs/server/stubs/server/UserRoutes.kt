// Backend stand-in: the endpoints of users, skills and orders (C). State (skills,
// evaluations, coupons, orders, follows, blocks, visits) is seeded from data/user.json and changed by
// the requests (diamonds are the wallet area's balances): an order takes diamonds from the buyer and shows in both users' records; accept,
// start, finish and refund move it through its states.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Collections
import java.util.WeakHashMap

internal typealias Row = MutableMap<String, JsonElement>

internal class UserAreaState(val seed: JsonObject) {
    val skills = rows("skills"); val evaluations = rows("evaluations"); val coupons = rows("coupons"); val orders = rows("orders")
    val follows = HashSet<Pair<String, String>>()
    val blacks = HashSet<Pair<String, String>>()
    val unliked = HashSet<String>()
    val visits = mutableListOf<Triple<String, String, Int>>()
    val images = HashMap<String, MutableList<Row>>()
    var nextId = 100

    private fun rows(k: String): MutableList<Row> = (seed[k] as? JsonArray).orEmpty().map { it.jsonObject.toMutableMap() }.toMutableList()
    fun byUser(k: String, uid: String): JsonElement = (seed[k] as? JsonObject)?.get(uid) ?: JsonArray(emptyList())
    fun imagesOf(uid: String) = images.getOrPut(uid) { (byUser("images", uid) as JsonArray).map { it.jsonObject.toMutableMap() }.toMutableList() }
}

private val userStates: MutableMap<BackendServer, UserAreaState> = Collections.synchronizedMap(WeakHashMap())

internal val BackendServer.userArea: UserAreaState get() = userStates.getOrPut(this) { UserAreaState(data("user")) }

private fun Map<String, JsonElement>.v(k: String): String = (this[k] as? JsonPrimitive)?.content.orEmpty()
private fun Map<String, JsonElement>.i(k: String): Int = v(k).toDoubleOrNull()?.toInt() ?: 0
private fun p(x: Any?): JsonElement = when (x) { null -> JsonNull; is Number -> JsonPrimitive(x); is Boolean -> JsonPrimitive(x); else -> JsonPrimitive(x.toString()) }

/** The diamond balance of [userId] (the wallet's account). */
internal fun BackendServer.diamondsOf(userId: String): Long = walletOf(userId).diamond

/** The order [id] as stored (receiveStatus, refundInfo, ...). */
internal fun BackendServer.order(id: String): Map<String, JsonElement> = synchronized(userArea) { userArea.orders.first { it.v("id") == id }.toMap() }

/** The skill [id] as stored (applyStatus 0 while under review, as the certification pages read it; 1 passed, 2 refused). */
internal fun BackendServer.skill(id: String): Map<String, JsonElement> = synchronized(userArea) { userArea.skills.first { it.v("id") == id }.toMap() }

/** All orders, oldest first. */
internal fun BackendServer.orders(): List<Map<String, JsonElement>> = synchronized(userArea) { userArea.orders.map { it.toMap() } }

/** Whether [userId] follows [targetId]. */
internal fun BackendServer.follows(userId: String, targetId: String): Boolean = synchronized(userArea) { (userId to targetId) in userArea.follows }

/** Whether [userId] blocked [targetId]; whether evaluation [id] was hidden. */
internal fun BackendServer.blocked(userId: String, targetId: String): Boolean = synchronized(userArea) { (userId to targetId) in userArea.blacks }
internal fun BackendServer.unliked(id: String): Boolean = synchronized(userArea) { id in userArea.unliked }

/** A page of [rows] by the request's pageNum/pageSize, as BaseList {total, rows}. */
private fun pageOf(c: BackendServer.Call, rows: List<JsonElement>): JsonObject {
    val num = c.params["pageNum"]?.toIntOrNull() ?: 1
    val size = c.params["pageSize"]?.toIntOrNull() ?: 10
    return buildJsonObject { put("total", rows.size); put("rows", JsonArray(rows.drop((num - 1) * size).take(size))) }
}

internal fun BackendServer.userRoutes() {
    val st = userArea
    fun route2(path: String, h: (BackendServer.Call) -> JsonElement) = route(path) { c -> synchronized(st) { h(c) } }
    fun user(id: String) = users[id] ?: throw BackendServer.ApiError("10012", "用户不存在")
    fun skillsOf(uid: String) = st.skills.filter { it.v("userId") == uid }
    fun newId(prefix: String) = prefix + (st.nextId++)
    fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

    // the user's own info carries their photo wall (imgs), which the edit pages reload after an upload or delete
    val queryUser = routeOf("api/v1/user/queryUser")!!
    route2("api/v1/user/queryUser") { c -> JsonObject(queryUser(c).jsonObject + ("imgs" to JsonArray(st.imagesOf(me(c).v("id")).map { JsonObject(it) }))) }

    // ---- profile ----
    route2("api/v1/user/personMainPageInfo") { c ->
        val u = user(c.params["otherUserId"].orEmpty())
        val uid = u.v("id")
        val me = c.userId.orEmpty()
        val skills = skillsOf(uid).filter { it.i("applyStatus") == 1 && it.i("onOffState") == 0 }
        JsonObject(publicUser(u) + mapOf(
            "isFollow" to p(if ((me to uid) in st.follows) 1 else 0),
            "isSelf" to p(if (me == uid) 1 else 0),
            "isBlack" to p(if ((me to uid) in st.blacks) 1 else 0),
            "isPlayer" to p(if (skills.isEmpty()) 0 else 1),
            "fansNum" to p(st.follows.count { it.second == uid }),
            "imgList" to JsonArray(st.imagesOf(uid).map { JsonObject(it) }),
            "userSkillVos" to JsonArray(skills.map { s ->
                buildJsonObject {
                    put("skillId", s.v("id")); put("price", s.i("price")); put("unit", s.v("unit")); put("skillName", s.v("skillName"))
                    put("skillLogo", s.v("skillLogo")); put("skillLevel", s.v("skillLevel")); put("districtName", s.v("districtName")); put("ordersRemark", s.v("ordersRemark"))
                }
            }),
            "giftWallVos" to st.byUser("gifts", uid),
            "userMedalVos" to st.byUser("medals", uid),
        ))
    }
    route2("api/v1/palyer/playerGiftAndMedalNum") { c ->
        val uid = c.params["targetUserId"].orEmpty()
        buildJsonObject {
            put("giftNum", (st.byUser("gifts", uid) as JsonArray).sumOf { it.jsonObject.i("giftNumber") })
            put("medalNum", (st.byUser("medals", uid) as JsonArray).size)
        }
    }
    route2("api/v2/user/visit") { c ->
        st.visits += Triple(me(c).v("id"), c.params["targetUserId"].orEmpty(), c.params["footprintType"]?.toIntOrNull() ?: 0)
        JsonPrimitive("")
    }
    route2("api/v1/entity/follow/followUser") { c ->
        val me = me(c).v("id")
        c.params["followUserIds"].orEmpty().split(',').filter { it.isNotBlank() }.forEach { user(it); st.follows += me to it }
        JsonPrimitive("")
    }
    route2("api/v1/entity/follow/stopFollowUser") { c ->
        st.follows -= me(c).v("id") to c.params["followUserId"].orEmpty()
        JsonPrimitive("")
    }

    // ---- skill detail ----
    route2("api/v1/palyer/playerSkillInfo") { c ->
        val s = st.skills.firstOrNull { it.v("id") == c.params["skillId"] && it.v("userId") == c.params["targetUserId"] }
            ?: throw BackendServer.ApiError("10030", "技能不存在")
        JsonObject(s + mapOf("orderTakeNum" to p(st.orders.count { it.v("skillId") == s.v("id") && it.i("receiveStatus") == 3 })))
    }
    route2("api/v1/palyer/playerEvaluationList") { c ->
        val me = c.userId.orEmpty()
        val list = st.evaluations.filter {
            it.v("skillId") == c.params["skillId"] && it.v("id") !in st.unliked && (me to it.v("commentUserId")) !in st.blacks
        }
        val page = pageOf(c, list.map { JsonObject(it) })
        buildJsonObject {
            put("evaluationNum", list.size.toString())
            put("evaluationScore", if (list.isEmpty()) "0" else "%.1f".format(list.map { it.i("score") }.average()))
            put("goodEvaluationPercent", if (list.isEmpty()) "0%" else "${list.count { it.i("score") >= 4 } * 100 / list.size}%")
            put("evaluationVoList", page["rows"]!!)
        }
    }
    route2("api/v1/entity/follow/addBlack") { c ->
        st.blacks += me(c).v("id") to user(c.params["blackUserId"].orEmpty()).v("id")
        JsonPrimitive("")
    }
    route2("api/v2/userinfo/unLikeComment") { c ->
        val id = c.params["id"].orEmpty()
        if (st.evaluations.none { it.v("id") == id }) throw BackendServer.ApiError("10031", "评论不存在")
        st.unliked += id
        JsonPrimitive("")
    }

    // ---- place an order ----
    /** The skill's price x count, less the coupon when one applies (discountType 2); the coupon used. */
    fun quote(c: BackendServer.Call): Triple<Row, Double, Row?> {
        val otherId = c.params["otherUserId"] ?: c.params["orderTakerId"].orEmpty()
        val skill = skillsOf(otherId).firstOrNull { it.v("id") == c.params["skillTagId"] } ?: throw BackendServer.ApiError("10030", "技能不存在")
        val number = c.params["number"]?.toIntOrNull() ?: 1
        if (number < 1) throw BackendServer.ApiError("10032", "数量错误")
        val couponId = c.params["userCouponId"].orEmpty().takeIf { it != "null" }.orEmpty()
        val coupon = st.coupons.firstOrNull { it.v("id") == couponId && it.v("userId") == c.userId && it.i("isUse") == 0 }
        if (couponId.isNotBlank() && coupon == null) throw BackendServer.ApiError("10033", "优惠券不可用")
        val sum = skill.i("price").toDouble() * number
        return Triple(skill, (sum - (coupon?.v("discount")?.toDoubleOrNull() ?: 0.0)).coerceAtLeast(0.0), coupon)
    }
    route2("api/v2/dispatch/getSkills") { c ->
        val me = me(c).v("id")
        val other = user(c.params["otherUserId"].orEmpty())
        val (_, total, _) = quote(c)
        buildJsonObject {
            put("userId", other.v("id")); put("nickname", other.v("nickname")); put("avatar", other.v("avatar"))
            put("balance", walletOf(me).diamond); put("discountSum", total); put("sum", c.params["number"]?.toIntOrNull() ?: 1)
            put("infos", JsonArray(skillsOf(other.v("id")).filter { it.i("applyStatus") == 1 }.map { s ->
                buildJsonObject { put("id", s.v("id")); put("name", s.v("skillName")); put("price", s.i("price")); put("priceUnit", s.v("unit")); put("priceId", s.v("priceId")) }
            }))
            put("couponInfos", JsonArray(st.coupons.filter { it.v("userId") == me && it.i("isUse") == 0 }.map { JsonObject(it) }))
        }
    }
    route2("api/v2/dispatch/buy") { c ->
        val me = me(c).v("id")
        val taker = c.params["orderTakerId"].orEmpty()
        if (taker == me) throw BackendServer.ApiError("10034", "不能给自己下单")
        val (skill, total, coupon) = quote(c)
        val cost = Math.ceil(total).toLong()
        val balance = walletOf(me).diamond
        if (balance < cost) throw BackendServer.ApiError("10035", "钻石余额不足")
        walletOf(me).diamond = balance - cost
        coupon?.set("isUse", p(1))
        val number = c.params["number"]?.toIntOrNull() ?: 1
        st.orders += mutableMapOf(
            "id" to p(newId("o")), "orderNo" to p("D" + System.currentTimeMillis()), "userId" to p(me), "orderTakerId" to p(taker),
            "skillId" to p(skill.v("id")), "number" to p(number), "price" to p(skill.i("price").toString()),
            "paymentAmount" to p(cost.toString()), "totalPrice" to p(cost.toString()),
            "discountPrice" to p((skill.i("price") * number - cost).toString()), "receiveStatus" to p(0),
            "remark" to p(c.params["remark"].orEmpty()), "createTime" to p(now()),
        )
        JsonPrimitive("")
    }

    // ---- order records ----
    fun orderView(o: Row, buyerView: Boolean): JsonObject {
        val other = users[if (buyerView) o.v("orderTakerId") else o.v("userId")].orEmpty()
        val skill = st.skills.firstOrNull { it.v("id") == o.v("skillId") }.orEmpty()
        val status = o.i("receiveStatus")
        val refund = (o["refundInfo"] as? JsonObject).orEmpty()
        val refunding = refund.v("id").isNotBlank() && refund.i("refundState") in 1..2
        return JsonObject(o + mapOf(
            "nickname" to p(other.v("nickname")), "avatar" to p(other.v("avatar")), "orderPersonId" to p(o.v("userId")),
            "labelName" to p(skill.v("skillName")), "labelLogo" to p(skill.v("skillLogo")), "priceUnit" to p(skill.v("unit")),
            "orderTime" to p(o.v("createTime")), "isAllowContactService" to p(1),
            "isAllowRefund" to p(if (status in 1..2 && !refunding) 1 else 0),
            "isAllowCancelRefund" to p(if (refunding && refund.i("userState") == 0) 1 else 0),
            "isAllowContactPlatform" to p(if (refund.v("id").isNotBlank() && refund.i("userState") == 3) 1 else 0), // the taker refused: the buyer may turn to the platform
            "isCompleteBtn" to p(if (status == 2 && !refunding) 1 else 0),
        ))
    }
    route2("api/v2/order/orderRecordList") { c ->
        val me = me(c).v("id")
        val taken = c.params["orderType"] == "1"
        pageOf(c, st.orders.filter { it.v(if (taken) "orderTakerId" else "userId") == me }.reversed().map { orderView(it, !taken) })
    }
    route2("api/v2/order/propOrderList") { c -> pageOf(c, (st.byUser("propOrders", me(c).v("id")) as JsonArray).toList()) }
    fun myOrder(c: BackendServer.Call) = st.orders.firstOrNull { it.v("id") == c.params["orderId"] } ?: throw BackendServer.ApiError("10040", "订单不存在")
    fun refundBuyer(o: Row) { walletOf(o.v("userId")).diamond += o.v("paymentAmount").toLong() }
    route2("api/v2/order/changeOrderType") { c ->
        val me = me(c).v("id")
        val o = myOrder(c)
        val from = o.i("receiveStatus")
        val to = c.params["receiveStatus"]?.toIntOrNull() ?: -1
        // 0 待接单 -> 1 接单 / 6 拒单 (taker), 5 取消 (buyer); 1 -> 2 开始服务 (taker); 2 -> 3 完成服务 (buyer)
        val byTaker = me == o.v("orderTakerId")
        val ok = when (to) {
            1, 6 -> byTaker && from == 0
            2 -> byTaker && from == 1
            3 -> me == o.v("userId") && from == 2
            5 -> me == o.v("userId") && from == 0
            else -> false
        }
        if (!ok) throw BackendServer.ApiError("10041", "订单状态已变更")
        o["receiveStatus"] = p(to)
        if (to == 5 || to == 6) refundBuyer(o)
        if (to == 3) { o["completeTime"] = p(now()); walletOf(o.v("orderTakerId")).diamond += o.v("paymentAmount").toLong() }
        JsonPrimitive("")
    }
    route2("api/v2/order/refund") { c ->
        val me = me(c).v("id")
        val o = myOrder(c)
        val refund = (o["refundInfo"] as? JsonObject).orEmpty().toMutableMap()
        val state = refund.i("refundState")
        val active = refund.v("id").isNotBlank() && state in 1..2
        // userState: 0 the buyer applies, 1 the buyer withdraws, 2 the taker agrees, 3 the taker refuses, 4 the buyer turns to the platform with proof
        when (c.params["userState"]?.toIntOrNull()) {
            0 -> {
                if (me != o.v("userId") || active || o.i("receiveStatus") !in 1..2) throw BackendServer.ApiError("10042", "订单不可退款")
                refund.putAll(mapOf("id" to p(newId("r")), "orderId" to p(o.v("id")), "refundState" to p(1), "userState" to p(0),
                    "refundStateDesc" to p("退款中"), "userApplyReason" to p(c.params["reason"].orEmpty()), "userApplyDesc" to p(c.params["desc"].orEmpty())))
            }
            1 -> {
                if (me != o.v("userId") || !active) throw BackendServer.ApiError("10043", "没有进行中的退款")
                refund.clear()
            }
            2 -> {
                if (me != o.v("orderTakerId") || !active) throw BackendServer.ApiError("10043", "没有进行中的退款")
                refund.putAll(mapOf("refundState" to p(3), "userState" to p(2), "refundStateDesc" to p("已退款")))
                o["receiveStatus"] = p(4)
                refundBuyer(o)
            }
            3 -> {
                if (me != o.v("orderTakerId") || !active) throw BackendServer.ApiError("10043", "没有进行中的退款")
                refund.putAll(mapOf("refundState" to p(0), "userState" to p(3), "refundStateDesc" to p("大神拒绝退款"),
                    "takerRejectReason" to p(c.params["reason"].orEmpty()), "takerRejectDesc" to p(c.params["desc"].orEmpty())))
            }
            4 -> {
                if (me != o.v("userId") || refund.v("id").isBlank() || refund.i("userState") != 3) throw BackendServer.ApiError("10046", "大神未拒绝退款")
                if (c.params["userPlatformVoucher"].isNullOrBlank()) throw BackendServer.ApiError("10047", "请上传凭证")
                refund.putAll(mapOf("refundState" to p(2), "userState" to p(4), "refundStateDesc" to p("平台介入中"), "applyPlatformTime" to p(now()),
                    "userPlatformReason" to p(c.params["reason"].orEmpty()), "userPlatformDesc" to p(c.params["desc"].orEmpty()),
                    "userPlatformVoucher" to p(c.params["userPlatformVoucher"])))
            }
            else -> throw BackendServer.ApiError("10044", "参数错误")
        }
        o["refundInfo"] = JsonObject(refund)
        JsonPrimitive("")
    }

    route2("api/v1/config/queryConfig") { c ->
        val value = (st.seed["configs"] as? JsonObject)?.get("${c.params["configGroup"]}/${c.params["configName"]}") ?: throw BackendServer.ApiError("10045", "配置不存在")
        buildJsonObject { put("configGroup", c.params["configGroup"]); put("configName", c.params["configName"]); put("configValue", value) }
    }

    // ---- skill centre ----
    route2("api/v2/god/manager/getIncomeInfo") { c -> (st.seed["income"] as? JsonObject)?.get(me(c).v("id")) ?: JsonObject(emptyMap()) }
    route2("api/v1/guild/guildUserApply/getApplyInfo") { c ->
        (st.seed["guildApply"] as? JsonObject)?.get(c.params["userId"] ?: me(c).v("id")) ?: buildJsonObject { put("applyStatus", -1) }
    }
    route2("api/v1/userAttest/userAttest/selectUserSkill") { c -> JsonArray(skillsOf(me(c).v("id")).map { JsonObject(it - "unit") }) } // the model's unit is a number

    // ---- become a companion ----
    route2("api/v2/skill/skillLabels") { _ -> st.seed["labels"] ?: JsonObject(emptyMap()) }
    route2("api/v1/userAttest/userAttest/getOptions") { _ -> st.seed["options"] ?: JsonObject(emptyMap()) }
    route2("api/v1/userAttest/userAttest/editUserSkill") { c ->
        val me = me(c).v("id")
        val labelId = c.params["labelId"].orEmpty()
        val labels = st.seed["labels"]!!.jsonObject
        val game = (labels["gameLabels"] as JsonArray).firstOrNull { it.jsonObject.v("id") == labelId }
        val label = (game ?: (labels["amusementLabels"] as JsonArray).firstOrNull { it.jsonObject.v("id") == labelId }
            ?: throw BackendServer.ApiError("10050", "技能不存在")).jsonObject
        val price = (st.seed["options"]!!.jsonObject["priceInfoVoList"] as JsonArray).firstOrNull { it.jsonObject.v("priceId") == c.params["priceId"] }
            ?: throw BackendServer.ApiError("10051", "请选择您的接单单价")
        val s = st.skills.firstOrNull { it.v("userId") == me && it.v("labelId") == labelId }
            ?: mutableMapOf<String, JsonElement>("id" to p(newId("s")), "userId" to p(me)).also { st.skills += it }
        val level = (st.seed["options"]!!.jsonObject["levelVoList"] as JsonArray).firstOrNull { it.jsonObject.v("levelId") == c.params["levelId"] }
        s.putAll(c.params.filterKeys { it != "userId" && it != "id" }.mapValues { p(it.value) })
        s.putAll(mapOf("skillTagId" to p(labelId), "labelName" to p(label.v("name")), "skillName" to p(label.v("name")), "labelLogo" to p(label.v("logo")),
            "skillLogo" to p(label.v("logo")), "price" to p(price.jsonObject.v("priceText").takeWhile { it.isDigit() }.toIntOrNull() ?: 0),
            "levelName" to p(level?.jsonObject?.v("levelText")), "skillLevel" to p(level?.jsonObject?.v("levelText")),
            "type" to p(if (game != null) 1 else 2), "gameType" to p(if (game != null) 1 else 2), "applyStatus" to p(0), "onOffState" to p(0)))
        JsonPrimitive("")
    }
    route2("api/v1/userAttest/userAttest/userSkills") { c ->
        val me = me(c).v("id")
        if (st.skills.none { it.v("userId") == me }) throw BackendServer.ApiError("10052", "请先认证技能")
        JsonPrimitive("")
    }
    route2("api/v1/userImg/userImg/add") { c ->
        val me = me(c).v("id")
        c.params["imgPath"].orEmpty().trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            st.imagesOf(me) += mutableMapOf("id" to p(newId("img")), "userId" to p(me), "img" to p(it), "auditStatus" to p(0))
        }
        JsonPrimitive("")
    }
    route2("api/v1/userImg/userImg/delete") { c ->
        // deleted by the photo's image id
        st.imagesOf(me(c).v("id")).removeAll { it.v("id") == c.params["id"] }
        JsonPrimitive("")
    }
}
