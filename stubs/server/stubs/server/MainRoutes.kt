// Backend stand-in: the endpoints of main screen and its tabs.
// Seeded from data/main.json (players, rooms, categories, banners, activities, follows); follows and
// room collections live in memory per server and change with the requests.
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
import java.util.Collections
import java.util.WeakHashMap

internal class MainState(val seed: JsonObject) {
    fun list(k: String): List<JsonObject> = (seed[k] as? JsonArray).orEmpty().map { it.jsonObject }
    /** userId -> the users they follow. */
    val follows = HashMap<String, MutableSet<String>>().apply {
        (seed["follows"] as? JsonObject)?.forEach { (k, v) -> put(k, v.jsonArray.map { it.jsonPrimitive.content }.toMutableSet()) }
    }
    /** userId -> the rooms they collected. */
    val collections = HashMap<String, MutableSet<String>>().apply {
        (seed["collections"] as? JsonObject)?.forEach { (k, v) -> put(k, v.jsonArray.map { it.jsonPrimitive.content }.toMutableSet()) }
    }
}

private val mainStates: MutableMap<BackendServer, MainState> = Collections.synchronizedMap(WeakHashMap())

internal val BackendServer.mainState: MainState get() = mainStates.getOrPut(this) { MainState(data("main")) }

/** The users [userId] follows. */
internal fun BackendServer.followsOf(userId: String): Set<String> = synchronized(mainState) { mainState.follows[userId].orEmpty().toSet() }

private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.content.orEmpty()

/** A page of [rows] by the request's pageNum/pageSize, as {total, rows, records}. */
private fun pageOf(c: BackendServer.Call, rows: List<JsonElement>): JsonObject {
    val num = c.params["pageNum"]?.toIntOrNull() ?: 1
    val size = c.params["pageSize"]?.toIntOrNull() ?: 20
    val part = JsonArray(rows.drop((num - 1) * size).take(size))
    return buildJsonObject { put("total", rows.size); put("rows", part); put("records", part) }
}

internal fun BackendServer.mainRoutes() {
    // the seed's extra users (players, room owners) join the stored users
    mainState.list("users").forEach { u -> users.putIfAbsent(u.s("id"), u.toMutableMap()) }
    fun r(path: String, h: (BackendServer.Call) -> JsonElement) = route(path) { c -> synchronized(mainState) { h(c) } }
    fun players() = mainState.list("players").map { p -> JsonObject(publicUser(users[p.s("id")].orEmpty()) + p) }
    fun rooms() = mainState.list("rooms")

    // ---- recommend feed ----
    r("api/v2/skill/hotLabelList") { _ -> JsonArray(mainState.list("hotLabels")) }
    r("api/v2/recommend/getIndex") { _ -> mainState.seed["index"] ?: JsonObject(emptyMap()) }
    r("api/v2/recommend/newRoom") { _ -> buildJsonObject { put("list", JsonArray(rooms().sortedByDescending { it.s("createTime") }.take(3))) } }
    r("api/v2/recommend/hotPlayer") { _ -> buildJsonObject { put("list", JsonArray(players().sortedByDescending { it.s("hot").toIntOrNull() ?: 0 })) } }
    r("api/v1/palyer/labelPlayerList") { c ->
        val type = c.params["type"]
        pageOf(c, players().filter { type.isNullOrEmpty() || it.s("discountType") == type }.sortedByDescending { it.s("hot").toIntOrNull() ?: 0 })
    }
    r("api/v2/room/randomRoom") { c ->
        // type: the room's kind (RoomType: 2 心动派对, 4 点唱, 6 游戏接单), as the room area holds it; not a category
        val room = this.rooms.values.filter { (it.info["roomType"] as? JsonPrimitive)?.content == c.params["type"] }.randomOrNull()
        buildJsonObject { put("roomId", (room?.info?.get("roomId") as? JsonPrimitive)?.content.orEmpty()); put("isEnter", if (room == null) 0 else 1) }
    }
    // ---- activities, discount, gift star ----
    r("api/v2/activity/list") { _ -> buildJsonObject { put("allActivityInfoList", JsonArray(mainState.list("activities"))) } }
    r("api/v1/discount/config") { _ -> JsonArray(mainState.list("discountConfig")) }
    r("api/v1/userAttest/userAttest/getDiscountInfo") { _ -> buildJsonObject { put("discountExplain", mainState.seed["discountExplain"] ?: JsonPrimitive("")) } }
    r("api/v2/rank/giftStar") { _ ->
        val u = users[mainState.seed["giftStar"]?.jsonPrimitive?.content.orEmpty()].orEmpty()
        buildJsonObject { put("userId", u.str("id")); put("userNo", u.str("userNo")); put("avatar", u.str("avatar")); put("nickname", u.str("nickname")) }
    }
    // ---- room tab ----
    r("api/v1/room/reclassifyMobileList") { _ -> JsonArray(mainState.list("categories")) }
    r("api/v2/room/broadcast") { _ -> JsonArray(mainState.list("broadcasts")) }
    r("api/v1/room/roomList") { c ->
        val type = c.params["type"].orEmpty()
        val mine = c.userId?.let { mainState.collections[it] }.orEmpty()
        pageOf(c, when (type) {
            "hot" -> rooms().sortedByDescending { it.s("hotNum").toIntOrNull() ?: 0 }
            "collection" -> rooms().filter { it.s("id") in mine }
            else -> rooms().filter { it.s("type") == type }
        })
    }
    // ---- follow list ----
    r("api/v2/user/selectUser") { c ->
        val meId = me(c).str("id")
        val mine = mainState.follows[meId].orEmpty()
        val fans = mainState.follows.filterValues { meId in it }.keys
        val key = c.params["searchKeyWord"].orEmpty()
        val online = players().associate { it.s("id") to it.s("onlineStatus") }
        val ids = if (c.params["selectType"] == "2") fans else mine
        pageOf(c, ids.mapNotNull { users[it] }.filter { u ->
            (key.isEmpty() || u.str("nickname").contains(key) || u.str("userNo") == key) &&
                (c.params["isOnline"] != "1" || (online[u.str("id")] ?: "0") != "0")
        }.map { u ->
            val id = u.str("id")
            JsonObject(publicUser(u) + mapOf(
                "userId" to JsonPrimitive(id), "onlineStatus" to JsonPrimitive(online[id]?.toIntOrNull() ?: 0),
                "flowStatus" to JsonPrimitive(if (id in mine) (if (id in fans) 3 else 2) else 1),
            ))
        })
    }
    r("api/v2/user/follow") { c ->
        val set = mainState.follows.getOrPut(me(c).str("id")) { mutableSetOf() }
        val ids = ((c.json as? JsonObject)?.get("targetUserIds") as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        if (c.params["status"] == "1") set += ids else set -= ids.toSet()
        JsonPrimitive("")
    }
    // ---- mine page ----
    r("api/v2/banner/getBanner") { c -> JsonArray(mainState.list("banners").filter { it.s("displayPageType") == c.params["displayPageType"] }) }
    r("api/v2/user/getUserNumber") { c ->
        val meId = me(c).str("id")
        buildJsonObject {
            // as the page shows them: 关注 = followNum, 粉丝 = fansNum
            put("followNum", mainState.follows[meId].orEmpty().size)
            put("fansNum", mainState.follows.count { (_, v) -> meId in v })
        }
    }
}
