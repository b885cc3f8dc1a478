// Backend stand-in: the endpoints of wallet, withdrawal, recharge, shop and web (G).
// State per user (balances, histories, withdrawal accounts, owned props, recharge orders) is seeded
// from data/wallet.json and changed by the requests; a recharge order is credited only when the
// payment provider's notification arrives (payNotify, a test's own call), never by the app.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.util.Collections
import java.util.WeakHashMap

internal class WalletAccount(private val seed: JsonObject) {
    private fun n(k: String) = (seed[k] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
    var diamond = n("diamond"); var frozenDiamond = n("frozenDiamond"); var totalDiamond = n("totalDiamond")
    var gold = n("gold"); var frozenGold = n("frozenGold"); var totalGold = n("totalGold")
    var charm = n("charm"); var receiveNum = n("receiveNum")
    var bankCardHolder = (seed["bankCardHolder"] as? JsonPrimitive)?.content.orEmpty()
    var isAlipayWithdraw = n("isAlipayWithdraw")
    var bankMobile = ""
    val banks = rows(seed, "banks")
    val diamondLog = rows(seed, "diamondLog"); val goldLog = rows(seed, "goldLog")
    val charmLog = rows(seed, "charmLog"); val giftLog = rows(seed, "giftLog")
    val props = rows(seed, "props")
    val withdrawals = mutableListOf<MutableMap<String, JsonElement>>()

    private fun rows(o: JsonObject, k: String) = (o[k] as? JsonArray).orEmpty().map { r ->
        r.jsonObject.toMutableMap().also { m ->
            // seeded history rows are dated relative to now
            m.remove("daysAgo")?.let { d -> m["createTime"] = JsonPrimitive((System.currentTimeMillis() - d.jsonPrimitive.long * 86_400_000L).toString()) }
        }
    }.toMutableList()
}

internal class WalletState(val seed: JsonObject) {
    val accounts = HashMap<String, WalletAccount>()
    val orders = mutableListOf<MutableMap<String, JsonElement>>()
    var nextId = 1
    fun account(userId: String) = accounts.getOrPut(userId) {
        WalletAccount((seed["accounts"] as? JsonObject)?.get(userId)?.jsonObject ?: JsonObject(emptyMap()))
    }
    fun rate(k: String) = (seed[k] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 1.0
}

private val walletStates: MutableMap<BackendServer, WalletState> = Collections.synchronizedMap(WeakHashMap())

internal val BackendServer.wallet: WalletState get() = walletStates.getOrPut(this) { WalletState(data("wallet")) }

/** The wallet account of [userId] (balances, histories, cards, props). */
internal fun BackendServer.walletOf(userId: String): WalletAccount = synchronized(wallet) { wallet.account(userId) }

/** The recharge orders made so far (orderNo, userId, money, diamonds, payType, status "unpaid"/"paid"). */
internal fun BackendServer.rechargeOrders(): List<Map<String, JsonElement>> = synchronized(wallet) { wallet.orders.toList() }

/** The payment provider's notification that [orderNo] was paid: the order's diamonds are credited. */
internal fun BackendServer.payNotify(orderNo: String) = synchronized(wallet) {
    val o = wallet.orders.first { it.str("orderNo") == orderNo }
    if (o.str("status") != "paid") {
        o["status"] = JsonPrimitive("paid")
        val a = wallet.account(o.str("userId"))
        val d = o.str("diamonds").toLong()
        a.diamond += d; a.totalDiamond += d
        a.diamondLog += logRow(1, "+", "changeCost", d, a.diamond, "充值")
    }
}

private fun logRow(billType: Int, sign: String, field: String, change: Long, after: Long, desc: String) = mutableMapOf<String, JsonElement>(
    "createTime" to JsonPrimitive(System.currentTimeMillis().toString()), "orderNo" to JsonPrimitive("W" + System.nanoTime()),
    "billType" to JsonPrimitive(billType), "sign" to JsonPrimitive(sign), field to JsonPrimitive(change),
    "afterCost" to JsonPrimitive(after), "typeDesc" to JsonPrimitive(desc),
)

/** A page of [rows] (newest first) by the request's pageNum/pageSize, as BaseList {total, rows}. */
private fun page(c: BackendServer.Call, rows: List<Map<String, JsonElement>>): JsonObject {
    val num = c.params["pageNum"]?.toIntOrNull() ?: 1
    val size = c.params["pageSize"]?.toIntOrNull() ?: 20
    return buildJsonObject {
        put("total", rows.size)
        put("rows", JsonArray(rows.drop((num - 1) * size).take(size).map { JsonObject(it) }))
    }
}

/** History rows between the request's beginTime and endTime (whole days), newest first. */
private fun inRange(c: BackendServer.Call, rows: List<Map<String, JsonElement>>): List<Map<String, JsonElement>> {
    val f = java.text.SimpleDateFormat("yyyy-MM-dd")
    val begin = c.params["beginTime"]?.let { f.parse(it).time } ?: Long.MIN_VALUE
    val end = c.params["endTime"]?.let { f.parse(it).time + 86_400_000L } ?: Long.MAX_VALUE
    return rows.filter { (it["createTime"] as? JsonPrimitive)?.content?.toLongOrNull()?.let { t -> t in begin until end } ?: true }
        .sortedByDescending { (it["createTime"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
}

private fun billRows(c: BackendServer.Call, rows: List<Map<String, JsonElement>>): JsonObject {
    val billType = c.params["billType"]?.toIntOrNull() ?: 0
    return page(c, inRange(c, rows).filter { billType == 0 || (it["billType"] as? JsonPrimitive)?.content == billType.toString() })
}

internal fun BackendServer.walletRoutes() {
    fun acc(c: BackendServer.Call) = wallet.account(me(c).str("id"))
    fun amount(c: BackendServer.Call, k: String): Long =
        c.params[k]?.toDoubleOrNull()?.toLong()?.takeIf { it > 0 } ?: throw BackendServer.ApiError("10020", "请输入正确的数量")
    fun checkCode(mobile: String, captcha: String) {
        if (captcha.isEmpty() || lastCode(mobile) != captcha) throw BackendServer.ApiError("10010", "验证码错误")
    }
    fun r(path: String, h: (BackendServer.Call) -> JsonElement) = route(path) { c -> synchronized(wallet) { h(c) } }

    // ---- balances, exchanges, histories ----
    // the user's own info carries the wallet's balances (the mine page shows them from there)
    for (path in listOf("api/v1/user/queryUser", "api/v1/user/userInfo")) {
        val plain = routeOf(path) ?: continue
        r(path) { c -> val a = acc(c); JsonObject(plain(c).jsonObject + mapOf("diamondCost" to JsonPrimitive(a.diamond), "goldNum" to JsonPrimitive(a.gold), "totalCharisma" to JsonPrimitive(a.charm))) }
    }
    r("api/v2/wallet/queryByMyDiamond") { c ->
        val a = acc(c)
        buildJsonObject { put("totalCost", a.totalDiamond); put("diamondCost", a.diamond); put("frozenCost", a.frozenDiamond) }
    }
    r("api/v2/wallet/queryByMyGold") { c ->
        val a = acc(c)
        buildJsonObject { put("number", a.gold); put("freezeNum", a.frozenGold); put("totalGold", a.totalGold) }
    }
    r("api/v2/wallet/queryByMyCharm") { c ->
        val a = acc(c)
        buildJsonObject { put("totalCharm", a.charm); put("usableCharm", a.charm); put("frozenCharm", 0) }
    }
    r("api/v2/giftGive/giftGive/giftInfo") { c ->
        val a = acc(c)
        buildJsonObject { put("receiveNum", a.receiveNum); put("totalCharisma", a.charm) }
    }
    r("api/v2/wallet/exchange") { c ->
        val a = acc(c)
        val golds = amount(c, "golds")
        if (golds % 100 != 0L) throw BackendServer.ApiError("10021", "兑换金币数必须是100的倍数")
        if (golds > a.gold) throw BackendServer.ApiError("10022", "金币不足")
        val diamonds = Math.round(golds * wallet.rate("goldToDiamond"))
        a.gold -= golds; a.diamond += diamonds; a.totalDiamond += diamonds
        a.goldLog += logRow(2, "-", "changeGold", golds, a.gold, "兑换钻石")
        a.diamondLog += logRow(1, "+", "changeCost", diamonds, a.diamond, "金币兑换")
        JsonPrimitive("")
    }
    r("api/v2/giftGive/giftGive/changeGold") { c ->
        val a = acc(c)
        val charm = amount(c, "usableCharm")
        if (charm > a.charm) throw BackendServer.ApiError("10023", "魅力值不足")
        val golds = (charm * wallet.rate("charmToGold")).toLong()
        a.charm -= charm; a.gold += golds; a.totalGold += golds
        a.charmLog += logRow(2, "-", "changeCharm", charm, a.charm, "兑换金币")
        a.goldLog += logRow(1, "+", "changeGold", golds, a.gold, "魅力兑换")
        JsonPrimitive("")
    }
    r("api/v2/wallet/useDiamond") { c -> billRows(c, acc(c).diamondLog) }
    r("api/v2/wallet/useMyGold") { c -> billRows(c, acc(c).goldLog) }
    r("api/v2/wallet/useCharm") { c -> billRows(c, acc(c).charmLog) }
    r("api/v2/giftGive/giftGive/giftSendAndGetList") { c ->
        val type = c.params["type"].orEmpty()
        page(c, inRange(c, acc(c).giftLog).filter { type == "0" || it.str("type") == type })
    }

    // ---- withdrawal accounts and withdrawal ----
    r("api/v2/userinfo/bankList") { c ->
        val a = acc(c)
        buildJsonObject {
            put("bankCardHolder", a.bankCardHolder); put("isAlipayWithdraw", a.isAlipayWithdraw)
            put("banks", JsonArray(a.banks.map { JsonObject(it) }))
        }
    }
    r("api/v2/userinfo/bind") { c ->
        val a = acc(c)
        val no = c.params["bankCardNo"].orEmpty().trim()
        if (no.isEmpty()) throw BackendServer.ApiError("10024", "请输入卡号")
        checkCode(c.params["mobile"].orEmpty(), c.params["captcha"].orEmpty())
        val type = c.params["type"]?.toIntOrNull() ?: 3
        if (a.banks.any { it.str("bankCardNo") == no }) throw BackendServer.ApiError("10025", "该账号已绑定")
        a.banks += mutableMapOf(
            "accountId" to JsonPrimitive("b" + (100 + wallet.nextId++)), "bankName" to JsonPrimitive(if (type == 1) "支付宝" else "银行卡"),
            "bankCardNo" to JsonPrimitive(no), "bankCardNoSecret" to JsonPrimitive("**** " + no.takeLast(4)), "type" to JsonPrimitive(type),
        )
        a.bankMobile = c.params["mobile"].orEmpty()
        JsonPrimitive("")
    }
    r("api/v2/userinfo/unbind") { c ->
        val a = acc(c)
        if (!a.banks.removeIf { it.str("accountId") == c.params["accountId"] }) throw BackendServer.ApiError("10026", "账号不存在")
        JsonPrimitive("")
    }
    r("api/v2/wallet/getBankInfo") { c ->
        val u = me(c); val a = acc(c)
        val maxCash = a.gold / wallet.rate("goldPerYuan").toLong()
        val used = a.withdrawals.sumOf { it.str("money").toLong() }
        buildJsonObject {
            put("bankCardHolder", a.bankCardHolder); put("banks", JsonArray(a.banks.map { JsonObject(it) }))
            put("maxCash", maxCash); put("currentMaxAmount", maxCash.toString())
            put("remainWithdrawAmount", (wallet.rate("monthlyWithdrawLimit").toLong() - used).toString())
            put("userBankMobile", a.bankMobile.ifEmpty { u.str("mobile") }); put("serviceChargeNum", (wallet.seed["serviceCharge"] as JsonPrimitive).content)
        }
    }
    r("api/v2/wallet/applyCash") { c ->
        val a = acc(c)
        val bank = a.banks.firstOrNull { it.str("accountId") == c.params["accountId"] } ?: throw BackendServer.ApiError("10027", "请选择提现账号")
        checkCode(c.params["mobile"].orEmpty(), c.params["captcha"].orEmpty())
        val cash = amount(c, "cash")
        val golds = cash * wallet.rate("goldPerYuan").toLong()
        if (golds > a.gold) throw BackendServer.ApiError("10028", "可提现金额不足")
        a.gold -= golds; a.frozenGold += golds
        a.goldLog += logRow(2, "-", "changeGold", golds, a.gold, "提现")
        a.withdrawals.add(0, mutableMapOf(
            "money" to JsonPrimitive(cash.toString()), "accountNum" to bank.getValue("bankCardNoSecret"),
            "accountName" to JsonPrimitive(a.bankCardHolder), "createTime" to JsonPrimitive(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date())),
            "status" to JsonPrimitive(0), "type" to JsonPrimitive(if (bank.str("type") == "1") 1 else 0),
        ))
        JsonPrimitive("")
    }
    r("api/v2/wallet/history") { c -> page(c, acc(c).withdrawals) }

    // ---- diamond recharge: orders stay unpaid until the provider's notification ----
    r("api/v2/recharge/queryRechargeMenu") { _ -> wallet.seed["rechargeMenu"] ?: JsonArray(emptyList()) }
    for ((path, payType) in listOf("api/v1/recharge/wxPay" to "wx", "api/v1/recharge/aliPay" to "ali")) r(path) { c ->
        val u = me(c)
        val money = amount(c, "money")
        val orderNo = "R" + System.currentTimeMillis() + (wallet.nextId++)
        wallet.orders += mutableMapOf(
            "orderNo" to JsonPrimitive(orderNo), "userId" to JsonPrimitive(u.str("id")), "money" to JsonPrimitive(money.toString()),
            "diamonds" to JsonPrimitive((money * wallet.rate("diamondsPerYuan")).toLong().toString()),
            "payType" to JsonPrimitive(payType), "status" to JsonPrimitive("unpaid"),
        )
        buildJsonObject {
            put("orderNo", orderNo); put("orderId", orderNo); put("payMoney", money.toString())
            if (payType == "wx") put("result", buildJsonObject { put("prepayid", orderNo); put("package", "Sign=WXPay"); put("noncestr", orderNo) })
            else put("result", "out_trade_no=$orderNo&total_amount=$money")
        }
    }

    // ---- prop shop ----
    val shop = (wallet.seed["props"] as? JsonArray).orEmpty().map { it.jsonObject }
    r("api/v2/props/propsInfo/page") { c ->
        val rows = when (c.params["displayType"]) {
            "2" -> shop.filter { it.str("recommend") == "true" }
            "1" -> shop.reversed()
            else -> shop.filter { it.str("type") == c.params["typeId"] && it.str("subtype") == c.params["secondType"] }
        }
        page(c, rows)
    }
    r("api/v2/Props/user/page") { c -> page(c, acc(c).props.filter { it.str("type") == c.params["type"] }) }
    r("api/v2/props/propsInfo/buyProps") { c ->
        val a = acc(c)
        val prop = shop.firstOrNull { it.str("id") == c.params["propsId"] } ?: throw BackendServer.ApiError("10030", "道具不存在")
        val second = prop["propsSecondList"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.str("id") == c.params["secondId"] }
        if (prop.str("isUnlock") != "1" || second == null) throw BackendServer.ApiError("10031", "该道具不可购买")
        val to = if (c.params["isSendOther"] == "1") c.params["sendUserId"].orEmpty().also { if (!users.containsKey(it)) throw BackendServer.ApiError("10012", "用户不存在") } else me(c).str("id")
        val price = second.str("price").toLong()
        if (price > a.diamond) throw BackendServer.ApiError("10032", "余额不足，请先充值")
        a.diamond -= price
        a.diamondLog += logRow(2, "-", "changeCost", price, a.diamond, if (to == me(c).str("id")) "购买道具" else "赠送道具")
        val days = second.str("propsTime").toLong() * when (second.str("propsTimeUnit")) { "0" -> 0; "2" -> 7; "3" -> 30; else -> 1 }
        val owned = wallet.account(to).props
        val held = owned.firstOrNull { it.str("id") == prop.str("id") }
        val base = held?.str("toDate")?.let { runCatching { java.text.SimpleDateFormat("yyyy-MM-dd").parse(it).time }.getOrNull() }
            ?.coerceAtLeast(System.currentTimeMillis()) ?: System.currentTimeMillis()
        val toDate = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(base + days.coerceAtLeast(1) * 86_400_000L))
        if (held != null) held["toDate"] = JsonPrimitive(toDate)
        else owned += prop.filterKeys { it != "propsSecondList" && it != "recommend" }.toMutableMap().apply {
            put("isTimeLimit", JsonPrimitive(1)); put("isDressUp", JsonPrimitive(0)); put("toDate", JsonPrimitive(toDate))
            put("timeText", JsonPrimitive(second.str("propsTime") + when (second.str("propsTimeUnit")) { "0" -> "小时"; "2" -> "周"; "3" -> "月"; else -> "天" }))
        }
        JsonPrimitive("")
    }
    for ((path, dress) in listOf("api/v2/Props/user/dressProps" to 1, "api/v2/Props/user/cancelDressProps" to 0)) r(path) { c ->
        val owned = acc(c).props
        val p = owned.firstOrNull { it.str("id") == c.params["propId"] } ?: throw BackendServer.ApiError("10033", "未拥有该道具")
        // one prop of a kind is worn at a time
        if (dress == 1) owned.filter { it.str("type") == p.str("type") }.forEach { it["isDressUp"] = JsonPrimitive(0) }
        p["isDressUp"] = JsonPrimitive(dress)
        JsonPrimitive("")
    }
}
