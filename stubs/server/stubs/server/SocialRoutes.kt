// Backend stand-in: the endpoints of ranks, search, categories, messages and chat (D).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.WeakHashMap

/** The area's state: seeded from data/social.json, changed by the requests. */
internal class SocialState(private val seed: JsonObject) {
    private fun list(key: String) = seed[key]?.jsonArray.orEmpty().map { it.jsonObject.toMutableMap() }.toMutableList()
    val players = list("players")
    val messages = list("messages")
    val love = list("love")
    val labels = seed["labels"] ?: JsonObject(emptyMap())
    val rules = seed["rules"]?.jsonObject.orEmpty()
    /** board ("wealth", "charm", "gift") -> period ("1", "2", "last") -> userId -> value */
    val rank: MutableMap<String, MutableMap<String, MutableMap<String, Int>>> = seed["rank"]?.jsonObject.orEmpty().mapValues { (_, b) ->
        b.jsonObject.mapValues { (_, p) -> p.jsonObject.mapValues { it.value.jsonPrimitive.intOrNull ?: 0 }.toMutableMap() }.toMutableMap()
    }.toMutableMap()
    /** Message types marked read, in order. */
    val readTypes = mutableListOf<String>()
}

private val socialStates = WeakHashMap<BackendServer, SocialState>()

internal val BackendServer.social: SocialState get() = synchronized(socialStates) { socialStates.getOrPut(this) { SocialState(data("social")) } }

/** The stored message [id] (tests read what the requests changed). */
fun BackendServer.socialMessage(id: String): JsonObject = JsonObject(social.messages.first { it.str("id") == id })

/** The message types marked read so far. */
fun BackendServer.readMessageTypes(): List<String> = social.readTypes.toList()

private fun BackendServer.name(id: String) = users[id]?.str("nickname").orEmpty()
private fun BackendServer.avatar(id: String) = users[id]?.str("avatar").orEmpty()

private fun Map<String, JsonElement>.int(key: String) = (this[key] as? JsonPrimitive)?.intOrNull ?: 0

/** [rows] paged by the request's pageNum/pageSize, as the app's BaseList {total, rows}. */
private fun page(c: BackendServer.Call, rows: List<JsonElement>): JsonObject {
    val size = c.params["pageSize"]?.toIntOrNull() ?: 20
    val num = c.params["pageNum"]?.toIntOrNull() ?: 1
    return buildJsonObject { put("total", rows.size); put("rows", JsonArray(rows.drop((num - 1) * size).take(size))) }
}

/** A player as LabelPlayerListModel: the user's public fields with the player's. */
private fun BackendServer.playerJson(p: Map<String, JsonElement>): JsonObject {
    val u = users[p.str("id")].orEmpty()
    return JsonObject(u.filterKeys { it in setOf("id", "nickname", "avatar", "sex", "age", "city", "userNo", "personalSignature") } +
        p.filterKeys { it != "labelIds" && it != "levelId" })
}

/** A board's period as ranked rows (highest first): rank, total, the gap to the row above. */
private fun BackendServer.ranked(values: Map<String, Int>?): List<JsonObject> =
    values.orEmpty().entries.sortedByDescending { it.value }.mapIndexed { i, (id, v) ->
        buildJsonObject {
            put("userId", id); put("userName", name(id)); put("userAvatar", avatar(id))
            put("rank", i + 1); put("total", v)
            put("diff", if (i == 0) 0 else values!!.values.sortedDescending()[i - 1] - v)
        }
    }

private fun BackendServer.rankInfo(c: BackendServer.Call, board: String, period: String, listKey: String, mineKey: String?): JsonObject {
    val periods = social.rank[board].orEmpty()
    val rows = ranked(periods[period])
    val meId = me(c).str("id")
    return buildJsonObject {
        put(listKey, JsonArray(rows))
        put("lastWeekRanks", JsonArray(ranked(periods["last"]).take(3)))
        if (mineKey != null) put(mineKey, rows.firstOrNull { it.str("userId") == meId }
            ?: buildJsonObject { put("userId", meId); put("userName", name(meId)); put("rank", 0) })
    }
}

internal fun BackendServer.socialRoutes() {
    // the area's people, beside the common seed users
    data("social")["users"]?.jsonArray?.forEach { u -> val m = u.jsonObject.toMutableMap(); users.putIfAbsent(m.str("id"), m) }

    // ---- ranks ----
    route("api/v2/rank/wealth") { c -> rankInfo(c, "wealth", c.params["dateType"].orEmpty(), "wealthInfoVos", "mineWealthInfo") }
    route("api/v2/rank/charm") { c -> rankInfo(c, "charm", c.params["dateType"].orEmpty(), "charismaInfoVos", "minecharismaInfo") }
    route("api/v2/rank/gift") { c -> rankInfo(c, "gift", c.params["rankType"].orEmpty(), "list", null) }
    route("api/v2/rank/love") { c ->
        me(c)
        JsonArray(social.love.map { r ->
            JsonObject(r + buildJsonObject {
                put("fromUserName", name(r.str("fromUserId"))); put("fromUserAvatar", avatar(r.str("fromUserId")))
                put("toUserName", name(r.str("toUserId"))); put("toUserAvatar", avatar(r.str("toUserId")))
                put("fromSex", users[r.str("fromUserId")]?.str("sex")?.toIntOrNull() ?: 0); put("toSex", users[r.str("toUserId")]?.str("sex")?.toIntOrNull() ?: 0)
            })
        })
    }
    route("api/v1/rules/rankRules") { c -> social.rules[c.params["type"].orEmpty()] ?: throw BackendServer.ApiError("10404", "规则不存在") }

    // ---- search ----
    route("api/v1/search/hotPlayerList") { c ->
        val size = c.params["pageSize"]?.toIntOrNull() ?: 8
        JsonArray(social.players.sortedByDescending { it.str("hot").toIntOrNull() ?: 0 }.take(size).map { playerJson(it) })
    }
    route("api/v1/search/searchRoomList") { c ->
        val key = c.params["key"].orEmpty().trim()
        // the room area's rooms, as the search lists them
        val found = rooms.values.map { it.info }.filter { key.isNotEmpty() && (it.str("roomName").contains(key) || it.str("roomNo") == key) }
        page(c, found.map { r -> buildJsonObject {
            put("id", r.str("roomId")); put("name", r.str("roomName")); put("roomNo", r.str("roomNo").toIntOrNull() ?: 0)
            put("hotNum", r.str("hotNum").toIntOrNull() ?: 0); put("logo", r.str("logo"))
        } })
    }
    route("api/v1/search/searchPlayerList") { c ->
        val key = c.params["key"].orEmpty().trim()
        page(c, social.players.map { playerJson(it) }.filter { key.isNotEmpty() && (it.str("nickname").contains(key) || it.str("userNo") == key) })
    }

    // ---- categories ----
    // the whole label catalog (the user area's labels, with the hot and chat-room groups); the level options are the user area's
    route("api/v2/skill/skillLabels") { _ -> social.labels }
    // the main screen's lists (no labelId: feed, discount tabs, chatting players) stay with the main area's handler
    val otherPlayerList = routeOf("api/v1/palyer/labelPlayerList")
    route("api/v1/palyer/labelPlayerList") { c ->
        val p = c.params
        if ("labelId" !in p && otherPlayerList != null) return@route otherPlayerList(c)
        val myCity = c.userId?.let { users[it]?.str("city") }
        page(c, social.players.filter { pl ->
            val u = users[pl.str("id")].orEmpty()
            (p["labelId"].isNullOrEmpty() || pl["labelIds"]?.jsonArray?.any { it.jsonPrimitive.content == p["labelId"] } == true) &&
                (p["isOnline"] != "1" || pl.int("onlineStatus") != 0) &&
                (p["isSameCity"] != "1" || u.str("city") == myCity) &&
                (p["sex"].isNullOrEmpty() || u.str("sex") == p["sex"]) &&
                (p["levelId"].isNullOrEmpty() || pl.str("levelId") == p["levelId"])
        }.sortedByDescending { it.str("hot").toIntOrNull() ?: 0 }.map { playerJson(it) })
    }

    // ---- messages ----
    route("api/v1/message/queryAllList") { c ->
        val meId = me(c).str("id")
        page(c, social.messages.filter { it.str("userId") == meId && it.str("type") == c.params["type"] }.map { JsonObject(it) })
    }
    route("api/v1/message/readByType") { c ->
        val meId = me(c).str("id")
        val type = c.params["type"].orEmpty()
        social.messages.filter { it.str("userId") == meId && it.str("type") == type }.forEach { it["isRead"] = JsonPrimitive(1) }
        social.readTypes += type
        JsonPrimitive("")
    }
    route("api/v1/guild/guildUser/greatGodRenewal") { c ->
        val meId = me(c).str("id")
        val m = social.messages.firstOrNull { it.str("id") == c.params["messageId"] && it.str("userId") == meId }
            ?: throw BackendServer.ApiError("10404", "消息不存在")
        val ext = (m["extParams"] as? JsonObject).orEmpty()
        if (ext.int("applyStatus") != 0) throw BackendServer.ApiError("10409", "您已进行过操作，请勿重复操作")
        // 1 agreed, 2 refused
        m["extParams"] = JsonObject(ext + ("applyStatus" to JsonPrimitive(if (c.params["type"] == "1") 1 else 2)))
        JsonPrimitive("")
    }

    // ---- chat ----
    route("api/v1/message/mineOrderWithTarget") { c ->
        val meId = me(c).str("id")
        val target = c.params["targetUserId"].orEmpty()
        // the orders placed and taken (the user area's store, which the order actions change)
        val withPeer = orders().filter {
            (it.str("userId") == meId && it.str("orderTakerId") == target) || (it.str("userId") == target && it.str("orderTakerId") == meId)
        }
        fun status(o: Map<String, JsonElement>) = o.int("receiveStatus")
        // the first order still open (0 待接单, 1 待服务, 2 服务中) is the one to act on; else the latest
        // in a state the chat's order card names (3 已完成); none (refused, cancelled, refunded …): no order
        val o = withPeer.firstOrNull { status(it) in 0..2 } ?: withPeer.lastOrNull { status(it) in 0..3 } ?: return@route JsonObject(emptyMap())
        val skill = runCatching { skill(o.str("skillId")) }.getOrNull().orEmpty()
        buildJsonObject {
            put("orderId", o.str("id")); put("orderPersonId", o.str("userId")); put("orderTakerId", o.str("orderTakerId"))
            put("orderReceiveStatus", status(o)); put("receiveStatus", status(o))
            put("labelName", skill.str("skillName")); put("labelLogo", skill.str("skillLogo")); put("priceUnit", skill.str("unit"))
            put("price", o.str("price").toDoubleOrNull()?.toInt() ?: 0); put("number", o.int("number"))
            // rankType 1: the caller takes the order
            put("rankType", if (o.str("orderTakerId") == meId) 1 else 0)
            o["refundInfo"]?.let { put("refundInfo", it) }
        }
    }
}
