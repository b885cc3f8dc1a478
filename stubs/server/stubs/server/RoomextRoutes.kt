// Backend stand-in: the endpoints of the voice room's gifts, games, menus and side views.
// State: diamonds and charm in the users' wallet accounts (WalletRoutes), the bag (gift id -> count) on the stored users.
package stubs.server

import com.lanvetor.live.app.utils.room.event.RoomModeSwitchEventMsg
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The diamond balance of [userId] (the wallet's). */
fun BackendServer.diamonds(userId: String): Long = walletOf(userId).diamond

/** The charm [userId] has received (the wallet's). */
fun BackendServer.charm(userId: String): Long = walletOf(userId).charm

/** How many of gift [giftId] [userId] holds in the bag. */
fun BackendServer.bagCount(userId: String, giftId: String): Int =
    (users[userId]?.get("bag") as? JsonObject)?.get(giftId)?.jsonPrimitive?.content?.toInt() ?: 0

/** Room-side state of a server: per room, what its host did (cleared chat, reset seats, the announcement...). */
class RoomextState {
    val rooms = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Gifts given in rooms: roomId, from, to, value (diamonds), at (ms). */
    val gifts = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()
    val voiceOrders = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()
    val redPackets = java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, Any>>()
    /** PKs: id, roomId, toRoomId (blank in one room), duration (minutes), start and end (ms; blank while an invitation waits). */
    val pks = java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, String>>()
    /** Time let pass on the PK clock beyond the real one ([passTime]: a test's fake looper time does not move System.currentTimeMillis). */
    @Volatile var clockShift = 0L
    fun now() = System.currentTimeMillis() + clockShift
    fun room(id: String): MutableMap<String, String> = rooms.getOrPut(id) { java.util.concurrent.ConcurrentHashMap() }
}

private val states = java.util.WeakHashMap<BackendServer, RoomextState>()

/** This server's room-side state. */
val BackendServer.roomext: RoomextState get() = synchronized(states) { states.getOrPut(this) { RoomextState() } }

/** A list of ids sent as a JSON array, or as a form value "[a, b]". */
private fun BackendServer.ids(c: BackendServer.Call, key: String): List<String> =
    ((c.json as? JsonObject)?.get(key) as? JsonArray)?.map { it.jsonPrimitive.content }
        ?: c.params[key]?.trim('[', ']')?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() && it != "null" }.orEmpty()

/** Adds [delta] to [userId]'s wallet "diamond" or "charm". */
private fun BackendServer.add(userId: String, key: String, delta: Long) {
    if (users[userId] == null) throw BackendServer.ApiError("10012", "用户不存在")
    synchronized(wallet) { walletOf(userId).apply { if (key == "diamond") diamond += delta else charm += delta } }
}

internal fun BackendServer.roomextRoutes() {
    val seed = data("roomext")
    seed["bag"]?.jsonObject?.forEach { (id, v) ->
        users[id]?.put("bag", JsonObject(v.jsonArray.associate { it.jsonObject.let { g -> g.str("giftId") to g.getValue("num") } }))
    }
    seed["roomGifts"]?.jsonArray?.forEach { g ->
        val o = g.jsonObject
        roomext.gifts += listOf("roomId", "from", "to", "value").associateWith { o.str(it) } +
            ("at" to (System.currentTimeMillis() - o.str("daysAgo").toLong() * 86_400_000L).toString())
    }
    val gifts = seed["gifts"]?.jsonArray.orEmpty().map { it.jsonObject }
    fun gift(id: String) = gifts.firstOrNull { it.str("giftId") == id } ?: throw BackendServer.ApiError("10101", "礼物不存在")

    route("api/v2/gift/getGiftByType") { c ->
        val type = c.params["type"].orEmpty(); val sub = c.params["subType"].orEmpty()
        buildJsonObject {
            put("type", type.toIntOrNull() ?: 0); put("subType", sub.toIntOrNull() ?: 0)
            put("giftList", JsonArray(gifts.filter { it.str("type") == type && it.str("subType") == sub }))
        }
    }
    route("api/v2/gift/listBackpackGift") { c ->
        val bag = me(c)["bag"] as? JsonObject ?: JsonObject(emptyMap())
        JsonArray(bag.filter { it.value.jsonPrimitive.content.toInt() > 0 }.map { (id, n) -> JsonObject(gift(id) + ("num" to n)) })
    }
    // A gift takes price x count x recipients from the sender's diamonds (from the bag for
    // operateType 2) and adds its charm to each recipient.
    route("api/v2/gift/sendGift") { c ->
        val u = me(c); val me = u.str("id")
        val g = gift(c.params["giftId"].orEmpty())
        val num = c.params["num"]?.toIntOrNull() ?: 0
        val to = ids(c, "userIds")
        if (num <= 0 || to.isEmpty()) throw BackendServer.ApiError("10102", "请选择赠送对象")
        if (c.params["operateType"] == "2") {
            val left = bagCount(me, g.str("giftId")) - num * to.size
            if (left < 0) throw BackendServer.ApiError("10103", "背包礼物不足")
            u["bag"] = JsonObject((u["bag"] as JsonObject) + (g.str("giftId") to JsonPrimitive(left)))
        } else {
            val cost = g.str("price").toLong() * num * to.size
            if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
            add(me, "diamond", -cost)
        }
        to.forEach {
            add(it, "charm", g.str("charmValue").toLong() * num)
            roomext.gifts += mapOf("roomId" to c.params["roomId"].orEmpty(), "from" to me, "to" to it,
                "value" to (g.str("price").toLong() * num).toString(), "at" to System.currentTimeMillis().toString())
        }
        buildJsonObject { put("isFullScreen", 0); put("isFullRoom", 0); put("diamondAmount", diamonds(me)) }
    }
    // The gift dialog's fun tab: the room's fun games; a red packet (type 2) carries the gift it is sent with.
    val funGames = seed["funGames"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v2/funGame/list") { c ->
        room(c)
        JsonArray(funGames.map { f -> JsonObject(f - "giftId" + (f["giftId"]?.let { mapOf("giftInfo" to gift(it.jsonPrimitive.content)) } ?: emptyMap())) })
    }
    // Room ranks (listUser types 5 wealth / 6 charm; dateType 1 day, 2 week, else all) come from the
    // gifts given in the room; the other list types stay with the room's own endpoint.
    val listUser = routeOf("api/v2/room/listUser")
    route("api/v2/room/listUser") { c ->
        val type = c.params["type"]
        if (type != "5" && type != "6") return@route listUser?.invoke(c) ?: throw BackendServer.ApiError("404", "no stand-in for listUser")
        val since = System.currentTimeMillis() - when (c.params["dateType"]) { "1" -> 86_400_000L; "2" -> 7 * 86_400_000L; else -> Long.MAX_VALUE / 2 }
        val by = if (type == "5") "from" else "to"
        val ranked = roomext.gifts.filter { it["roomId"] == c.params["roomId"] && it.getValue("at").toLong() >= since }
            .groupBy { it.getValue(by) }.mapValues { (_, l) -> l.sumOf { it.getValue("value").toLong() } }.entries.sortedByDescending { it.value }
        val page = c.params["pageNum"]?.toIntOrNull() ?: 1; val size = c.params["pageSize"]?.toIntOrNull() ?: 20
        buildJsonObject {
            put("total", ranked.size)
            put("rows", JsonArray(ranked.drop((page - 1) * size).take(size).map { (id, v) ->
                val u = users.getValue(id)
                buildJsonObject { put("userId", id); put("userNickname", u.str("nickname")); put("avatar", u.str("avatar")); put("rankScore", v) }
            }))
        }
    }

    val boxes = seed["boxes"]?.jsonArray.orEmpty().map { it.jsonObject }
    route("api/v2/blindBox/list") { _ -> JsonArray(boxes.map { JsonObject(it - "prizes") }) }
    // A room's blind box switches (buy: the room's box entry; give: the gift dialog's box tab): the
    // seed's, each replaced by the room's own where its state sets one.
    val boxConfig = seed["boxConfig"]?.jsonObject.orEmpty()
    route("api/v2/blindBox/config") { c ->
        val own = roomext.room(room(c).id)
        JsonObject(boxConfig.mapValues { (k, v) -> own[k]?.let(::JsonPrimitive) ?: v })
    }
    // Opening takes price x count x recipients; each box gives one prize, in turn from its list:
    // to the opener's bag (type 1) or as charm to the recipients (type 2).
    route("api/v2/blindBox/open") { c ->
        val u = me(c); val me = u.str("id")
        val box = boxes.firstOrNull { it.str("id") == c.params["blindBoxId"] } ?: throw BackendServer.ApiError("10201", "盲盒不存在")
        val num = c.params["num"]?.toIntOrNull() ?: 0
        val to = ids(c, "userIds").ifEmpty { listOf(me) }
        val cost = box.str("price").toLong() * num * to.size
        if (num <= 0) throw BackendServer.ApiError("10202", "请输入数量")
        if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
        add(me, "diamond", -cost)
        val prizes = box.getValue("prizes").jsonArray.map { gift(it.jsonPrimitive.content) }
        val won = (0 until num).map { prizes[it % prizes.size] }.groupBy { it.str("giftId") }
        JsonObject(mapOf(
            "boxProp" to JsonObject(box.filterKeys { it in setOf("id", "name", "effectUrl") } + ("logo" to box.getValue("imgUrl"))),
            "userGifts" to JsonArray(to.map { id ->
                won.forEach { (gid, list) ->
                    if (c.params["type"] == "1") {
                        val bag = (users.getValue(id)["bag"] as? JsonObject).orEmpty()
                        users.getValue(id)["bag"] = JsonObject(bag + (gid to JsonPrimitive(bagCount(id, gid) + list.size)))
                    } else add(id, "charm", list[0].str("charmValue").toLong() * list.size)
                }
                buildJsonObject {
                    put("userId", id); put("nickname", users.getValue(id).str("nickname"))
                    put("gifts", JsonArray(won.values.map { l ->
                        buildJsonObject { put("giftId", l[0].str("giftId")); put("giftName", l[0].str("giftName")); put("price", l[0].str("price").toInt()); put("number", l.size) }
                    }))
                }
            })
        ))
    }

    // A red packet takes the gift (price x num) and its amount from the sender; whoever grabs it
    // (after its countdown) gets an equal share of the amount until the shares run out.
    route("api/v2/funGame/redPacket/send") { c ->
        val u = me(c); val me = u.str("id")
        val g = gift(c.params["giftId"].orEmpty())
        val num = c.params["num"]?.toIntOrNull() ?: 1
        val amount = c.params["amount"]?.toIntOrNull() ?: 0
        val shares = c.params["redPacketNum"]?.toIntOrNull() ?: 0
        if (amount <= 0 || shares <= 0 || shares > amount) throw BackendServer.ApiError("10301", "红包金额或数量错误")
        val cost = g.str("price").toLong() * num * ids(c, "targetUserIds").size + amount
        if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
        add(me, "diamond", -cost)
        ids(c, "targetUserIds").forEach { add(it, "charm", g.str("charmValue").toLong() * num) }
        val at = System.currentTimeMillis() + (c.params["countDown"]?.toLongOrNull() ?: 0) * 1000
        roomext.redPackets += mutableMapOf("id" to "rp${roomext.redPackets.size + 1}", "roomId" to c.params["roomId"].orEmpty(), "userId" to me,
            "word" to c.params["word"].orEmpty(), "amount" to amount, "left" to amount, "shares" to shares, "at" to at, "grabbed" to mutableListOf<String>())
        buildJsonObject { put("isFullScreen", 0); put("isFullRoom", 0); put("diamondAmount", diamonds(me)) }
    }
    route("api/v2/funGame/redPacket/list") { c ->
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
        buildJsonObject {
            put("list", JsonArray(roomext.redPackets.filter { it["roomId"] == c.params["roomId"] && (it["left"] as Int) > 0 }.map { p ->
                val sender = users.getValue(p["userId"] as String)
                buildJsonObject {
                    put("id", p["id"] as String); put("word", p["word"] as String); put("amount", (p["amount"] as Int).toString())
                    put("countDownTime", fmt.format(java.util.Date(p["at"] as Long)))
                    put("openStatus", if (System.currentTimeMillis() >= p["at"] as Long) 1 else 0)
                    put("userInfo", buildJsonObject { put("id", sender.str("id")); put("nickname", sender.str("nickname")); put("avatar", sender.str("avatar")) })
                }
            }))
        }
    }
    route("api/v2/funGame/redPacket/open") { c ->
        val me = me(c).str("id")
        val p = roomext.redPackets.firstOrNull { it["id"] == c.params["id"] } ?: throw BackendServer.ApiError("10302", "红包不存在")
        @Suppress("UNCHECKED_CAST") val grabbed = p["grabbed"] as MutableList<String>
        if (System.currentTimeMillis() < p["at"] as Long) throw BackendServer.ApiError("10303", "红包未开启")
        val share = if (me in grabbed || grabbed.size >= p["shares"] as Int) 0
        else if (grabbed.size == (p["shares"] as Int) - 1) p["left"] as Int else (p["amount"] as Int) / (p["shares"] as Int)
        if (share > 0) { grabbed += me; p["left"] = (p["left"] as Int) - share; add(me, "diamond", share.toLong()) }
        buildJsonObject { put("openAmount", share); put("isSuccess", if (share > 0) 1 else 0); put("totalAmount", p["amount"] as Int) }
    }

    // Tarot: an order holds the gifts its sender put on one of three cards; the target opens a card
    // (isRapport when it is the sender's) and, when its dialog closes, the gifts' charm is given.
    val tarots = seed["tarotOrders"]?.jsonArray.orEmpty().mapTo(java.util.concurrent.CopyOnWriteArrayList()) { it.jsonObject.toMutableMap() }
    fun tarot(c: BackendServer.Call): MutableMap<String, JsonElement> {
        val me = me(c).str("id")
        return tarots.firstOrNull { it.str("orderNo") == c.params["orderNo"] && it.str("to") == me } ?: throw BackendServer.ApiError("10310", "订单不存在")
    }
    fun tarotGifts(o: Map<String, JsonElement>) = o.getValue("gifts").jsonArray.map { it.jsonObject.let { g -> gift(g.str("giftId")) to g.str("num").toInt() } }
    /** The rapport (默契) an order's match is worth: the price of the sender's gifts on the card. */
    fun rapportValue(o: Map<String, JsonElement>) = tarotGifts(o).sumOf { (g, n) -> g.str("price").toInt() * n }
    // Sending a tarot: the gifts offered, the three cards checked (each needs tarotCardMinPrice; the dearest
    // card is the sender's, its isRapport), then the send charges all three and makes the target's order.
    route("api/v2/funGame/tarot/gift/list") { c ->
        room(c)
        JsonArray(gifts.distinctBy { it.str("giftId") }.map { g ->
            buildJsonObject { put("id", g.str("giftId")); put("name", g.str("giftName")); put("shortName", g.str("giftName")); put("price", g.str("price")); put("imgUrl", g.str("giftImgUrl")); put("isRare", "0") }
        })
    }
    val cardMin = seed["tarotCardMinPrice"]?.jsonPrimitive?.content?.toLong() ?: 0L
    fun cards(c: BackendServer.Call): List<List<Pair<JsonObject, Int>>> = (c.json as? JsonObject)?.get("tarotInfo")?.jsonArray.orEmpty().map { card ->
        card.jsonObject["tarotGiftInfoReqList"]?.jsonArray.orEmpty().map { it.jsonObject.let { r -> gift(r.str("giftId")) to r.str("num").toInt() } }
    }
    fun total(card: List<Pair<JsonObject, Int>>) = card.sumOf { (g, n) -> g.str("price").toLong() * n }
    route("api/v2/funGame/tarot/addGifts/verify") { c ->
        me(c)
        val cards = cards(c).take(3)
        val rapport = cards.indices.maxByOrNull { total(cards[it]) } ?: -1
        buildJsonObject {
            put("isSend", if (cards.size == 3 && cards.all { it.isNotEmpty() && total(it) >= cardMin }) 1 else 0)
            put("totalCardPrice", cards.sumOf { total(it) })
            put("tarotDataInfos", JsonArray(cards.mapIndexed { i, card ->
                buildJsonObject {
                    put("totalPrice", total(card).toString()); put("diffValue", (cardMin - total(card)).coerceAtLeast(0).toString()); put("isRapport", if (i == rapport) 1 else 0)
                    put("tarotDataList", JsonArray(card.map { (g, _) -> buildJsonObject { put("giftId", g.str("giftId")); put("name", g.str("giftName")); put("price", g.str("price").toInt()) } }))
                }
            }))
        }
    }
    route("api/v2/funGame/tarot/send") { c ->
        val me = me(c).str("id")
        val to = c.params["toUserId"].orEmpty()
        val cards = cards(c)
        if (cards.size != 3 || cards.any { it.isEmpty() || total(it) < cardMin }) throw BackendServer.ApiError("10314", "没有达到赠送条件")
        val cost = cards.sumOf { total(it) }
        if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
        add(me, "diamond", -cost)
        val card = ((c.json as JsonObject).getValue("tarotInfo").jsonArray.indexOfFirst { it.jsonObject.str("isRapport") == "1" }).coerceAtLeast(0)
        val order = "t${tarots.size + 1}"
        synchronized(tarots) {
            tarots += mutableMapOf<String, JsonElement>("orderNo" to JsonPrimitive(order), "roomId" to JsonPrimitive(c.params["roomId"].orEmpty()),
                "from" to JsonPrimitive(me), "to" to JsonPrimitive(to), "card" to JsonPrimitive(card + 1),
                "gifts" to JsonArray(cards[card].map { (g, n) -> buildJsonObject { put("giftId", g.str("giftId")); put("num", n) } }))
        }
        buildJsonObject { put("orderNo", order) }
    }
    route("api/v2/funGame/tarot/open") { c ->
        val o = synchronized(tarots) { tarot(c).also {
            if (it.containsKey("opened")) throw BackendServer.ApiError("10311", "已开启")
            it["opened"] = JsonPrimitive(c.params["cardNum"]?.toIntOrNull()?.takeIf { n -> n in 1..3 } ?: throw BackendServer.ApiError("10312", "请选择卡牌"))
            it["openedAt"] = JsonPrimitive(System.currentTimeMillis())
        } }
        val rapport = o.str("opened") == o.str("card")
        val gifts = tarotGifts(o)
        buildJsonObject {
            put("id", o.str("orderNo")); put("cardNum", o.str("opened").toInt()); put("isRapport", if (rapport) 1 else 0)
            put("rapportValue", (if (rapport) rapportValue(o) else 0).toString())
            put("tarotGiftInfoList", JsonArray(gifts.map { (g, n) ->
                buildJsonObject { put("id", g.str("giftId")); put("name", g.str("giftName")); put("price", g.str("price").toInt()); put("num", n) }
            }))
        }
    }
    route("api/v2/funGame/tarot/sendGift") { c ->
        val o = synchronized(tarots) { tarot(c).also {
            if (!it.containsKey("opened") || it.containsKey("sent")) throw BackendServer.ApiError("10313", "订单状态错误")
            it["sent"] = JsonPrimitive(1)
        } }
        tarotGifts(o).forEach { (g, n) -> add(o.str("to"), "charm", g.str("charmValue").toLong() * n) }
        JsonPrimitive("")
    }

    // Tarot ranks and records, from the opened orders that matched (the target opened the sender's card):
    // each match is worth its rapportValue to both of them. Heartbeat: pairs by the rapport between them
    // (CP值; the pair's first sender on the left); rapport: people by all their rapport (默契总值); each
    // with the caller's own place (isRank 0 when off the chart; diff: what it lacks of the place above).
    fun matches() = tarots.filter { it.containsKey("opened") && it.str("opened") == it.str("card") }
    val chartSize = 50
    /** A chart entry's person: [pre] "" for the user (userId, userNo, nickname …), "user2" for the pair's other. */
    fun person(id: String, pre: String = ""): Map<String, JsonElement> = users[id].orEmpty().let { u ->
        val no = if (pre.isEmpty()) JsonPrimitive(u.str("userNo")) else JsonPrimitive(u.str("userNo").toIntOrNull() ?: 0)
        mapOf("${pre.ifEmpty { "user" }}Id" to JsonPrimitive(id), "${pre.ifEmpty { "user" }}No" to no, "${pre}nickname" to JsonPrimitive(u.str("nickname")),
            "${pre}avatar" to JsonPrimitive(u.str("avatar")), "${pre}sex" to JsonPrimitive(u.str("sex").toIntOrNull() ?: 0))
    }
    /** {list, myRankInfo} of [all] (key, value) by value; [row] makes an entry of a key (null: the caller off the chart), value, rank, diff. */
    fun <T> ranked(all: List<Pair<T, Int>>, mine: (T) -> Boolean, row: (T?, Int, Int, Int) -> JsonObject): JsonObject {
        val sorted = all.sortedByDescending { it.second }
        fun diff(i: Int) = if (i == 0) 0 else sorted[i - 1].second - sorted[i].second
        val at = sorted.indexOfFirst { mine(it.first) }.takeIf { it in 0 until chartSize }
        return buildJsonObject {
            put("list", JsonArray(sorted.take(chartSize).mapIndexed { i, (k, v) -> row(k, v, i + 1, diff(i)) }))
            put("myRankInfo", if (at != null) row(sorted[at].first, sorted[at].second, at + 1, diff(at))
                else (sorted.firstOrNull { mine(it.first) }?.second ?: 0).let { own -> row(null, own, 0, if (sorted.size < chartSize) 1 else sorted[chartSize - 1].second - own + 1) })
        }
    }
    route("api/v2/funGame/tarot/heartbeat/chart") { c ->
        val me = me(c).str("id")
        val pairs = LinkedHashMap<Set<String>, Pair<List<String>, Int>>()
        matches().forEach { o ->
            val key = setOf(o.str("from"), o.str("to"))
            pairs[key] = (pairs[key]?.first ?: listOf(o.str("from"), o.str("to"))) to (pairs[key]?.second ?: 0) + rapportValue(o)
        }
        ranked(pairs.values.toList(), { me in it }) { pair, v, rank, diff ->
            JsonObject((pair?.let { person(it[0]) + person(it[1], "user2") } ?: person(me)) + mapOf("rapportValue" to JsonPrimitive(v),
                "rank" to JsonPrimitive(rank.toString()), "isRank" to JsonPrimitive(if (pair != null) 1 else 0), "diff" to JsonPrimitive(diff)))
        }
    }
    route("api/v2/funGame/tarot/rapport/chart") { c ->
        val me = me(c).str("id")
        val scores = LinkedHashMap<String, Int>()
        matches().forEach { o -> listOf(o.str("from"), o.str("to")).distinct().forEach { scores[it] = (scores[it] ?: 0) + rapportValue(o) } }
        ranked(scores.toList(), { it == me }) { id, v, rank, diff ->
            JsonObject(person(id ?: me) + mapOf("score" to JsonPrimitive(v.toString()), "rank" to JsonPrimitive(rank),
                "isRank" to JsonPrimitive(if (id != null) "1" else "0"), "diff" to JsonPrimitive(diff)))
        }
    }

    // A user's rapport records between startTime and endTime (days, yyyy-MM-dd, both included), newest
    // first, a page by pageNum/pageSize: each match with the other of the two as the target; ext.summary
    // is the rapport of the whole range.
    route("api/v2/funGame/tarot/rapport/detail") { c ->
        val caller = me(c).str("id")
        val who = c.params["userId"]?.takeIf { it.isNotBlank() } ?: caller
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
        val from = c.params["startTime"]?.let { runCatching { day.parse(it).time }.getOrNull() } ?: 0L
        val until = c.params["endTime"]?.let { runCatching { day.parse(it).time + 86_400_000L }.getOrNull() } ?: Long.MAX_VALUE
        val mine = matches().filter { (it.str("from") == who || it.str("to") == who) && (it.str("openedAt").toLongOrNull() ?: 0L) in from until until }
            .sortedByDescending { it.str("openedAt").toLongOrNull() ?: 0L }
        val page = c.params["pageNum"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1; val size = c.params["pageSize"]?.toIntOrNull() ?: 20
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
        buildJsonObject {
            put("total", mine.size)
            put("rows", JsonArray(mine.drop((page - 1) * size).take(size).map { o ->
                val other = if (o.str("from") == who) o.str("to") else o.str("from")
                val u = users[who].orEmpty(); val t = users[other].orEmpty()
                buildJsonObject {
                    put("userId", who); put("userNo", u.str("userNo")); put("nickname", u.str("nickname")); put("avatar", u.str("avatar"))
                    put("targetUserId", other); put("targetUserNo", t.str("userNo")); put("targetNickname", t.str("nickname")); put("targetUserAvatar", t.str("avatar"))
                    put("rapportValue", rapportValue(o)); put("createTime", time.format(java.util.Date(o.str("openedAt").toLong())))
                }
            }))
            put("ext", buildJsonObject { put("summary", mine.sumOf { rapportValue(it) }) })
        }
    }

    // The host's menus: clear the chat, reset the seats, save the announcement; admin actions on a
    // user: kick out of the room, mute (operateType 1) or unmute (2).
    route("api/v2/room/clearMsg") { c -> room(c); roomext.room(room(c).id)["clearedBy"] = me(c).str("id"); JsonPrimitive("") }
    route("api/v2/room/resetMicrophone") { c ->
        val room = room(c)
        room.seats.filter { it.userId.isNotBlank() }.forEach { it.userId = ""; it.micClosed = false; publishSeat(room, it) }
        roomext.room(room.id)["resetBy"] = me(c).str("id")
        JsonPrimitive("")
    }
    route("api/v2/room/saveAnnouncement") { c ->
        val room = room(c)
        if (room.role(me(c).str("id")) > 1) throw BackendServer.ApiError("10008", "没有权限")
        val text = c.params["announcement"].orEmpty()
        if (text.length > 400) throw BackendServer.ApiError("10401", "公告过长")
        room.info["announcement"] = JsonPrimitive(text)
        JsonPrimitive("")
    }
    route("api/v2/room/kickUser") { c ->
        val room = room(c); val me = me(c).str("id"); val target = c.params["targetUserId"].orEmpty()
        if (room.role(me) > 2 || room.role(me) >= room.role(target)) throw BackendServer.ApiError("10008", "没有权限")
        room.online.remove(target)
        room.seatOf(target)?.let { it.userId = ""; publishSeat(room, it) }
        roomext.room(room.id)["kicked:$target"] = me
        JsonPrimitive("")
    }
    route("api/v2/room/mute") { c ->
        val room = room(c); me(c)
        val key = "muted:" + c.params["targetUserId"].orEmpty()
        if (c.params["operateType"] == "2") roomext.room(room.id).remove(key) else roomext.room(room.id)[key] = c.params["muteLength"].orEmpty()
        JsonPrimitive("")
    }
    // The user card asks for users by a JSON list of ids ("userIds"); other forms stay with the room's endpoint.
    val listRoomUser = routeOf("api/v2/user/listRoomUser")
    route("api/v2/user/listRoomUser") { c ->
        val asked = ids(c, "userIds")
        if (asked.isEmpty()) return@route listRoomUser?.invoke(c) ?: throw BackendServer.ApiError("404", "no stand-in for listRoomUser")
        val room = room(c)
        buildJsonObject { put("userList", JsonArray(asked.filter { users.containsKey(it) }.map { roomUser(room, it) })) }
    }
    route("api/v2/music/listMusic") { c -> me(c); seed["music"] ?: JsonArray(emptyList()) }

    // Voice orders: an audition (voiceId) costs "audition" per voice actor, a song (songId)
    // "chooseSong" per singer plus the site fee for the host.
    val voice = seed["voice"]?.jsonObject ?: JsonObject(emptyMap())
    route("api/v2/voice/getConfig") { c -> me(c); voice }
    route("api/v2/voice/order") { c ->
        val me = me(c).str("id")
        val to = ids(c, "targetUserId")
        if (to.isEmpty()) throw BackendServer.ApiError("10501", "请选择赠送对象")
        val song = c.params["songId"] != null
        // a song or package pays the host (on the host seat) a site fee, unless the host orders it
        val host = rooms[c.params["roomId"].orEmpty()]?.seats?.get(0)?.userId.orEmpty()
        if (song && host.isBlank()) throw BackendServer.ApiError("10503", "没有主持不能下单")
        val fee = if (host == me) 0 else voice.str("sitePrice").toLong()
        val cost = to.size * (if (song) voice.str("chooseSong").toLong() + fee else voice.str("audition").toLong())
        if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
        add(me, "diamond", -cost)
        to.forEach { roomext.voiceOrders += mapOf("roomId" to c.params["roomId"].orEmpty(), "userId" to me, "targetUserId" to it, "kind" to if (song) "song" else "audition") }
        JsonPrimitive("")
    }

    // Party orders (dating rooms): the exclusive audition card (type 0, "voicePrice") or talent card
    // (type 1, "talentPrice"), one per person chosen, recorded with the voice orders.
    val partyCards = seed["heartPartyCards"]?.jsonObject ?: JsonObject(emptyMap())
    route("api/v2/heartParty/getCards") { c -> me(c); partyCards }
    route("api/v2/heartParty/order") { c ->
        val me = me(c).str("id")
        val to = ids(c, "targetUserId")
        if (to.isEmpty()) throw BackendServer.ApiError("10501", "请选择赠送对象")
        val kind = when (c.params["type"]) { "0" -> "voice"; "1" -> "talent"; else -> throw BackendServer.ApiError("10502", "卡片类型错误") }
        val cost = to.size * partyCards.str(kind + "Price").toLong()
        if (diamonds(me) < cost) throw BackendServer.ApiError("10104", "钻石不足")
        add(me, "diamond", -cost)
        to.forEach { roomext.voiceOrders += mapOf("roomId" to c.params["roomId"].orEmpty(), "userId" to me, "targetUserId" to it, "kind" to "party-$kind") }
        JsonPrimitive("")
    }

    // The free gift: claimable once per interval; a claim puts it in the bag.
    val free = seed["freeGift"]?.jsonObject
    route("api/v2/freeGift/get") { c ->
        val u = me(c); val me = u.str("id")
        if (free == null) return@route buildJsonObject { put("isOpen", 0) }
        val next = u.str("freeGiftAt").toLongOrNull() ?: 0
        if (c.params["isGet"] == "1") {
            if (System.currentTimeMillis() < next) throw BackendServer.ApiError("10601", "还不能领取")
            val gid = free.str("giftId")
            u["bag"] = JsonObject((u["bag"] as? JsonObject).orEmpty() + (gid to JsonPrimitive(bagCount(me, gid) + 1)))
            u["freeGiftAt"] = JsonPrimitive(System.currentTimeMillis() + free.str("intervalMinutes").toLong() * 60_000)
        }
        val at = u.str("freeGiftAt").toLongOrNull() ?: 0
        buildJsonObject {
            put("isOpen", 1); put("giftId", free.str("giftId")); put("giftUrl", gift(free.str("giftId")).str("giftImgUrl"))
            put("remainTime", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date(at)))
        }
    }

    // A manager switches the room's mode (0 voice chat, 1 room PK, 2 cross-room PK, 3 heart guests, 4 game);
    // the room is told through its chat room, as the real server does.
    route("api/v2/roomMode/modeSwitch") { c ->
        val room = room(c); val me = me(c).str("id")
        if (room.role(me) > 2) throw BackendServer.ApiError("10008", "没有权限")
        val mode = c.params["modeType"]?.toIntOrNull()?.takeIf { it in 0..4 } ?: throw BackendServer.ApiError("10701", "模式错误")
        room.info["modeType"] = JsonPrimitive(mode)
        room.info["gameId"] = JsonPrimitive(c.params["gameId"] ?: "0")
        room.info["roundStatus"] = JsonPrimitive(0) // a heart round ends with its mode
        val json = buildJsonObject { put("gameId", c.params["gameId"] ?: "0"); put("modeType", mode); put("roomId", room.id) }.toString()
        RongCoreClient.insertIncomingMessage(Conversation.ConversationType.CHATROOM, room.id, me, RoomModeSwitchEventMsg(json), System.currentTimeMillis(), null)
        JsonPrimitive("")
    }

    // Game mode: the games a room may play, the SudMGP login code, a game's start and end.
    route("api/v2/roomMode/listGames") { c -> room(c); seed["games"] ?: JsonArray(emptyList()) }
    route("api/v2/sud/getCode") { c -> buildJsonObject { put("code", "sud-" + me(c).str("id")); put("expireDate", System.currentTimeMillis() + 3_600_000) } }
    route("api/v2/roomMode/startGame") { c -> roomext.room(room(c).id)["gameStartedBy"] = me(c).str("id"); JsonPrimitive("") }
    route("api/v2/roomMode/endGame") { c -> roomext.room(room(c).id).remove("gameStartedBy"); me(c); JsonPrimitive("") }
    roomPkRoutes()
    heartRoutes()
}

// ---- Heart guests: in heart mode the host runs a round: 1 guests talk, 2 guests choose (seats 1-4 one
// side, 5-8 the other), 3 publish: those who chose each other are matched. Heart values are the gifts given in
// the room during the round. The heart party of a dating room: its host opens (1) and closes (0) it ----

/** The seat side of a guest (1 for seats 1-4, 2 for 5-8, 0 otherwise). */
private fun RoomState.side(userId: String) = when (seatOf(userId)?.order) { in 1..4 -> 1; in 5..8 -> 2; else -> 0 }

/** Whom [userId] chose in [roomId]'s round (blank when none). */
internal fun BackendServer.heartChoice(roomId: String, userId: String) = roomext.room(roomId)["choice:$userId"].orEmpty()

private fun BackendServer.heartRoutes() {
    fun round(room: RoomState) = room.info.str("roundStatus").toIntOrNull() ?: 0
    fun statusJson(room: RoomState, pairs: List<Pair<String, String>> = emptyList()) = buildJsonObject {
        put("status", round(room)); put("heartbeatRoundId", room.info.str("heartbeatRoundId"))
        put("chooseInfos", JsonArray(pairs.map { (a, b) ->
            val ua = users.getValue(a); val ub = users.getValue(b)
            buildJsonObject {
                put("userId", a); put("nickName", ua.str("nickname")); put("avatar", ua.str("avatar"))
                put("chooseUserId", b); put("chooseNickName", ub.str("nickname")); put("chooseAvatar", ub.str("avatar"))
            }
        }))
    }
    // The host moves the round on one step at a time; a new round (1) forgets the last one's choices.
    route("api/v2/heartGuests/update/status") { c ->
        val room = room(c)
        if (room.role(me(c).str("id")) > 2) throw BackendServer.ApiError("10008", "没有权限")
        if (room.info.str("modeType") != "3") throw BackendServer.ApiError("10901", "不在心动嘉宾模式")
        val status = c.params["status"]?.toIntOrNull()
        val from = when (status) { 1 -> listOf(0, 3); 2 -> listOf(1); 3 -> listOf(2); else -> emptyList() }
        if (round(room) !in from) throw BackendServer.ApiError("10902", "环节不可逆")
        val state = roomext.room(room.id)
        if (status == 1) {
            state.keys.removeIf { it.startsWith("choice:") }
            state["roundStart"] = System.currentTimeMillis().toString()
            val n = (state["rounds"]?.toInt() ?: 0) + 1
            state["rounds"] = n.toString(); room.info["heartbeatRoundId"] = JsonPrimitive("hr$n")
        }
        room.info["roundStatus"] = JsonPrimitive(status)
        val pairs = if (status != 3) emptyList() else room.seats.filter { it.order in 1..4 }.map { it.userId }
            .filter { it.isNotBlank() && heartChoice(room.id, heartChoice(room.id, it)) == it }.map { it to heartChoice(room.id, it) }
        statusJson(room, pairs)
    }
    // A guest chooses once, in the choosing step, a guest of the other side.
    route("api/v2/heartGuests/choose") { c ->
        val room = room(c); val me = me(c).str("id")
        val target = c.params["chooseUserId"].orEmpty()
        if (round(room) != 2) throw BackendServer.ApiError("10903", "未到选择心动环节")
        if (room.side(me) == 0 || room.side(target) == 0 || room.side(me) == room.side(target)) throw BackendServer.ApiError("10904", "只能选择对面的嘉宾")
        if (heartChoice(room.id, me).isNotEmpty()) throw BackendServer.ApiError("10905", "已选择心动嘉宾")
        roomext.room(room.id)["choice:$me"] = target
        statusJson(room)
    }
    // Heart values of the round: what each user gave each other in the room, most first.
    route("api/v2/heartGuests/collect") { c ->
        val room = room(c)
        val since = roomext.room(room.id)["roundStart"]?.toLong()
        if (since == null || round(room) == 0) return@route JsonArray(emptyList())
        val given = roomext.gifts.filter { it["roomId"] == room.id && it.getValue("at").toLong() >= since }
            .groupBy { it.getValue("from") to it.getValue("to") }.mapValues { (_, l) -> l.total() }.entries.sortedByDescending { it.value }
        JsonArray(given.map { (k, v) -> buildJsonObject { put("heartbeatValue", v); put("userFullInfo", roomUser(room, k.first)); put("targetUserFullInfo", roomUser(room, k.second)) } })
    }
    // The host opens and closes the party; the boss (seat 10) closes it with a pick.
    route("api/v2/heartParty/updateStatus") { c ->
        val room = room(c); val me = me(c).str("id")
        if (room.role(me) > 2 && !(room.seats.getOrNull(10)?.userId == me && c.params["status"] == "0")) throw BackendServer.ApiError("10008", "没有权限")
        room.info["heartStatus"] = JsonPrimitive(c.params["status"]?.toIntOrNull()?.takeIf { it in 0..1 } ?: throw BackendServer.ApiError("10906", "状态错误"))
        JsonPrimitive("")
    }
}

// ---- PK: in one room (seats 1-4 against 5-8) or between two rooms; the score is the value of the
// gifts given during it, the result is read at its end time ----

private val pkTime = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)

/** The room's latest started PK (as either side). */
private fun BackendServer.pkOf(roomId: String) =
    roomext.pks.lastOrNull { (it["roomId"] == roomId || it["toRoomId"] == roomId) && it["start"].orEmpty().isNotEmpty() }

private fun BackendServer.pkOver(pk: Map<String, String>) = roomext.now() >= pk.getValue("end").toLong()

/** The gifts of [pk] on each side (left, right): cross-room by room, in one room by the recipient's seat. */
private fun BackendServer.pkSides(pk: Map<String, String>): Pair<List<Map<String, String>>, List<Map<String, String>>> {
    val during = roomext.gifts.filter { it.getValue("at").toLong() in pk.getValue("start").toLong() until pk.getValue("end").toLong() }
    if (pk["toRoomId"].orEmpty().isNotEmpty()) return during.filter { it["roomId"] == pk["roomId"] } to during.filter { it["roomId"] == pk["toRoomId"] }
    val room = rooms.getValue(pk.getValue("roomId"))
    val mine = during.filter { it["roomId"] == room.id }
    return mine.filter { room.seatOf(it.getValue("to"))?.order in 1..4 } to mine.filter { room.seatOf(it.getValue("to"))?.order in 5..8 }
}

private fun List<Map<String, String>>.total() = sumOf { it.getValue("value").toLong() }.toInt()

/** A side's senders by what they gave, most first. */
private fun List<Map<String, String>>.senders() = groupBy { it.getValue("from") }.mapValues { (_, l) -> l.total() }.entries.sortedByDescending { it.value }

/** The PK's score (GiftScheduleModel / PkResultModel.result): totals, top three senders and rooms of each side; [costText] for the schedule's text costs. */
private fun BackendServer.pkScore(pk: Map<String, String>, costText: Boolean): JsonObject {
    val (left, right) = pkSides(pk)
    fun roomJson(id: String) = rooms[id]?.let { r ->
        buildJsonObject { put("id", r.id); put("name", r.info.str("roomName")); put("roomNo", r.info.str("roomNo")); put("type", r.info.str("roomType")) }
    } ?: JsonObject(emptyMap())
    return buildJsonObject {
        put("totalCostLeft", left.total()); put("totalCostRight", right.total())
        put("roomLeft", roomJson(pk.getValue("roomId"))); put("roomRight", roomJson(pk["toRoomId"].orEmpty()))
        listOf("Left" to left, "Right" to right).forEach { (side, gifts) ->
            gifts.senders().take(3).forEachIndexed { i, (id, cost) ->
                val u = users.getValue(id)
                put("top${i + 1}User$side", buildJsonObject {
                    put("id", id); put("nickname", u.str("nickname")); put("avatar", u.str("avatar")); put("userNo", u.str("userNo").toIntOrNull() ?: 0)
                    if (costText) put("cost", cost.toString()) else put("cost", cost)
                })
            }
        }
    }
}

/** Tells [roomId]'s chat room of a PK step, as the real server does (RoomPkInviteEventMsg). */
private fun BackendServer.publishPk(roomId: String, model: com.lanvetor.live.app.utils.room.event.RoomPkInviteModel) =
    RongCoreClient.insertIncomingMessage(Conversation.ConversationType.CHATROOM, roomId, "system",
        com.lanvetor.live.app.utils.room.event.RoomPkInviteEventMsg.fromModel(model), System.currentTimeMillis(), null)

private fun BackendServer.roomPkRoutes() {
    fun stage(pk: Map<String, String>) = if (pkOver(pk)) 3 else 2
    fun invite(pk: Map<String, String>, operateType: String) = rooms.getValue(pk.getValue("roomId")).let { from ->
        val to = rooms[pk["toRoomId"].orEmpty()]
        com.lanvetor.live.app.utils.room.event.RoomPkInviteModel(
            roomId = from.id, roomNo = from.info.str("roomNo"), roomName = from.info.str("roomName"),
            modeType = if (to == null) com.lanvetor.live.models.RoomModeType.ROOM_PK else com.lanvetor.live.models.RoomModeType.CROSS_ROOM_PK,
            toRoomId = to?.id.orEmpty(), toRoomName = to?.info?.str("roomName").orEmpty(), toRoomNo = to?.info?.str("roomNo").orEmpty(),
            activityEndTime = pk["end"]?.takeIf { it.isNotEmpty() }?.let { pkTime.format(java.util.Date(it.toLong())) }.orEmpty(),
            duration = pk.getValue("duration"), operateType = operateType, activityMateId = pk.getValue("id"))
    }
    fun start(pk: MutableMap<String, String>) {
        val now = roomext.now()
        pk["start"] = now.toString(); pk["end"] = (now + pk.getValue("duration").toLong() * 60_000).toString()
    }
    // operateType 5 starts a PK in the room; 0 invites another room (in cross-room PK mode), which answers
    // 3 (accept: the PK starts in both) or 2 (decline); 1 takes the invitation back.
    route("api/v2/roomMode/handle") { c ->
        val room = room(c); val me = me(c).str("id")
        if (room.role(me) > 2) throw BackendServer.ApiError("10008", "没有权限")
        val running = pkOf(room.id)?.takeIf { !pkOver(it) }
        val pk: MutableMap<String, String>? = when (c.params["operateType"]) {
            "5", "0" -> {
                if (running != null) throw BackendServer.ApiError("10801", "正在PK中")
                val minutes = c.params["duration"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw BackendServer.ApiError("10802", "请选择本场时长")
                val to = if (c.params["operateType"] == "0") rooms[c.params["toRoomId"].orEmpty()]?.takeIf { it.id != room.id && it.info.str("modeType") == "2" }
                    ?: throw BackendServer.ApiError("10803", "对方房间不在跨房PK模式") else null
                if (to != null && pkOf(to.id)?.let { !pkOver(it) } == true) throw BackendServer.ApiError("10801", "对方正在PK中")
                mutableMapOf("id" to "pk${roomext.pks.size + 1}", "roomId" to room.id, "toRoomId" to to?.id.orEmpty(), "duration" to minutes.toString()).also {
                    roomext.pks += it
                    if (to == null) { start(it); room.info["modeType"] = JsonPrimitive(1) } else publishPk(to.id, invite(it, "0"))
                }
            }
            "1" -> roomext.pks.lastOrNull { it["roomId"] == room.id && it["start"] == null }?.also { roomext.pks.remove(it) }
            "2", "3" -> {
                val asked = roomext.pks.lastOrNull { it["toRoomId"] == room.id && it["start"] == null } ?: throw BackendServer.ApiError("10804", "邀请已失效")
                if (c.params["operateType"] == "2") { roomext.pks.remove(asked); publishPk(asked.getValue("roomId"), invite(asked, "2")) }
                else {
                    start(asked)
                    listOf(asked.getValue("roomId"), room.id).forEach { rooms.getValue(it).info["modeType"] = JsonPrimitive(2); publishPk(it, invite(asked, "3")) }
                }
                asked
            }
            else -> throw BackendServer.ApiError("10805", "操作类型错误")
        }
        buildJsonObject { put("activityEndTime", pk?.get("end")?.let { pkTime.format(java.util.Date(it.toLong())) }.orEmpty()) }
    }
    // Rooms a cross-room PK may invite: the others in cross-room PK mode, by name or number.
    route("api/v2/roomMode/getRooms") { c ->
        val room = room(c); me(c)
        val key = c.params["keyword"].orEmpty()
        val found = rooms.values.filter { it.id != room.id && it.info.str("modeType") == "2" && (key.isEmpty() || key in it.info.str("roomName") || key == it.info.str("roomNo")) }
        val page = c.params["pageNum"]?.toIntOrNull() ?: 1; val size = c.params["pageSize"]?.toIntOrNull() ?: 20
        buildJsonObject {
            put("total", found.size)
            put("rows", JsonArray(found.drop((page - 1) * size).take(size).map { r ->
                buildJsonObject { put("id", r.id); put("name", r.info.str("roomName")); put("roomNo", r.info.str("roomNo")); put("logo", r.info.str("logo")); put("hotNum", r.online.size); put("type", r.info.str("roomType").toIntOrNull() ?: 0) }
            }))
        }
    }
    route("api/v2/roomMode/giftSchedule") { c -> pkOf(room(c).id)?.let { pkScore(it, true) } ?: JsonObject(emptyMap()) }
    // The result: the side with more wins (pkState 1 left, 2 right, 0 a draw or not over yet).
    route("api/v2/roomMode/pkResult") { c ->
        val pk = pkOf(room(c).id) ?: return@route buildJsonObject { put("activityStage", 0) }
        val score = pkScore(pk, false)
        val (l, r) = score.getValue("totalCostLeft").jsonPrimitive.content.toInt() to score.getValue("totalCostRight").jsonPrimitive.content.toInt()
        val left = rooms.getValue(pk.getValue("roomId")); val right = rooms[pk["toRoomId"].orEmpty()]
        buildJsonObject {
            put("activityStage", stage(pk)); put("pkState", if (!pkOver(pk) || l == r) 0 else if (l > r) 1 else 2)
            put("roomId", left.id); put("name", left.info.str("roomName")); put("logo", left.info.str("logo"))
            put("toRoomId", right?.id.orEmpty()); put("toName", right?.info?.str("roomName").orEmpty()); put("toLogo", right?.info?.str("logo").orEmpty())
            put("leftCharm", l); put("rightCharm", r); put("result", score)
        }
    }
    // The two rooms of the room's cross-room PK and the PKs each has won.
    route("api/v2/roomMode/getPkRoomInfo") { c ->
        val pk = pkOf(room(c).id) ?: throw BackendServer.ApiError("10806", "没有PK")
        fun won(id: String) = roomext.pks.filter { it["toRoomId"].orEmpty().isNotEmpty() && it["start"] != null && pkOver(it) && (it["roomId"] == id || it["toRoomId"] == id) }
            .let { all -> all.size to all.count { p -> pkSides(p).let { (l, r) -> if (p["roomId"] == id) l.total() > r.total() else r.total() > l.total() } } }
        buildJsonObject {
            listOf("" to pk.getValue("roomId"), "to" to pk.getValue("toRoomId")).forEach { (pre, id) ->
                val r = rooms.getValue(id); val (total, win) = won(id)
                fun key(k: String) = if (pre.isEmpty()) k else pre + k.replaceFirstChar { it.uppercase() }
                put(key("roomId"), id); put(key("name"), r.info.str("roomName")); put(key("logo"), r.info.str("logo"))
                put(key("totalPkNum"), total); put(key("winPkNum"), win); put(key("probability"), if (total == 0) 0 else win * 100 / total)
            }
        }
    }
    // The room shows its PK (RoomGetModel.roomPk); a gift during a cross-room PK tells both rooms (operateType 6).
    val roomInfo = routeOf("api/v2/room/getRoomInfo")
    route("api/v2/room/getRoomInfo") { c ->
        val info = roomInfo!!(c).jsonObject
        val pk = pkOf(room(c).id) ?: return@route info
        JsonObject(info + ("roomPk" to buildJsonObject {
            put("activityMateId", pk.getValue("id")); put("roomId", pk.getValue("roomId")); put("toRoomId", pk["toRoomId"].orEmpty()); put("activityStage", stage(pk))
            put("activityStartTime", pkTime.format(java.util.Date(pk.getValue("start").toLong()))); put("activityEndTime", pkTime.format(java.util.Date(pk.getValue("end").toLong())))
        }))
    }
    val sendGift = routeOf("api/v2/gift/sendGift")
    route("api/v2/gift/sendGift") { c ->
        sendGift!!(c).also {
            pkOf(c.params["roomId"].orEmpty())?.takeIf { pk -> pk["toRoomId"].orEmpty().isNotEmpty() && !pkOver(pk) }
                ?.let { pk -> listOf(pk.getValue("roomId"), pk.getValue("toRoomId")).forEach { id -> publishPk(id, invite(pk, "6")) } }
        }
    }
}

/** [ms] pass on the server's PK clock (a PK ends when its end time has passed on it). */
fun BackendServer.passTime(ms: Long) { roomext.clockShift += ms }

/** [userId]'s own client calls [path] with [params] (another room's host, e.g. answering a PK invitation). */
fun BackendServer.callAs(userId: String, path: String, vararg params: Pair<String, String>): JsonElement =
    routeOf(path)!!(BackendServer.Call(path, mapOf(*params), null, userId))
