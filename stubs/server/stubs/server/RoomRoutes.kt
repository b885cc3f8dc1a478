// Backend stand-in: the endpoints of the voice room (E). Rooms are seeded from data/room.json; entering,
// seats (applications, invitations, locks, mics), roles, charm and countdowns are kept in memory. As the real
// server does, every seat change is written to the room's IM chat-room entry "microphone_seat_info_<order>"
// (through the IM stand-in), which the app's KV listener turns into seat updates.
package stubs.server

import app.chat.message.WorldMessageModel
import com.lanvetor.live.app.utils.room.event.WorldMessage
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.WeakHashMap

/** One seat: its occupant (blank when free), lock and mic state. */
internal class RoomSeat(val order: Int, var userId: String = "", var locked: Boolean = false, var micClosed: Boolean = false)

/** One room's state. */
internal class RoomState(val info: MutableMap<String, JsonElement>, seatCount: Int) {
    val id get() = (info["roomId"] as JsonPrimitive).content
    val password get() = (info["password"] as? JsonPrimitive)?.content.orEmpty()
    val owner get() = (info["ownerId"] as? JsonPrimitive)?.content.orEmpty()
    val seats = List(seatCount) { RoomSeat(it) }
    val online = LinkedHashSet<String>()
    val roles = HashMap<String, Int>()
    /** Seat applications: user id to the order asked for, in order of arrival. */
    val applications = LinkedHashMap<String, Int>()
    /** Invitations by the host: user id to the order offered. */
    val invitations = HashMap<String, Int>()
    val countdowns = HashMap<String, Int>()
    var charm = 0
    fun role(userId: String) = if (userId == owner) 0 else roles[userId] ?: 3
    fun seatOf(userId: String) = seats.firstOrNull { it.userId == userId }
}

private val roomStates = WeakHashMap<BackendServer, MutableMap<String, RoomState>>()

/** The rooms of this server, seeded on first use. */
internal val BackendServer.rooms: MutableMap<String, RoomState>
    get() = synchronized(roomStates) {
        roomStates.getOrPut(this) {
            val seed = data("room")
            val count = (seed["seatCount"] as? JsonPrimitive)?.int ?: 10
            val map = LinkedHashMap<String, RoomState>()
            seed["rooms"]?.jsonArray?.forEach { r -> RoomState(r.jsonObject.toMutableMap(), (r.jsonObject["seatCount"] as? JsonPrimitive)?.int ?: count).let { map[it.id] = it } }
            seed["seats"]?.jsonObject?.forEach { (roomId, s) -> s.jsonObject.forEach { (o, u) -> map[roomId]?.seats?.get(o.toInt())?.userId = u.jsonPrimitive.content } }
            map
        }
    }

private val configStates = WeakHashMap<BackendServer, MutableMap<String, JsonObject>>()

/** The config groups (ConfigGroupModel fields by group name) of this server, seeded on first use. */
internal val BackendServer.configGroups: MutableMap<String, JsonObject>
    get() = synchronized(configStates) {
        configStates.getOrPut(this) { data("room")["configGroups"]?.jsonObject?.mapValuesTo(LinkedHashMap()) { it.value.jsonObject } ?: LinkedHashMap() }
    }

internal fun BackendServer.room(c: BackendServer.Call): RoomState =
    rooms[c.params["roomId"].orEmpty()] ?: throw BackendServer.ApiError("100404", "房间不存在")

/** The user as the room shows them (RoomUserInfoModel). */
internal fun BackendServer.roomUser(room: RoomState, userId: String): JsonObject {
    val u = users[userId] ?: return JsonObject(emptyMap())
    val seat = room.seatOf(userId)
    return buildJsonObject {
        put("userId", userId); put("userNo", u.str("userNo").toIntOrNull() ?: 0)
        put("nickname", u.str("nickname")); put("avatar", u.str("avatar"))
        put("sex", u.str("sex").toIntOrNull() ?: 0); put("age", u.str("age").toIntOrNull() ?: 0)
        put("userRole", room.role(userId)); put("order", seat?.order ?: -1)
        put("positionStatus", when { seat != null -> "1"; userId in room.applications -> "0"; userId in room.invitations -> "3"; else -> "-1" })
        put("isFollow", 0); put("isAllowHost", if (room.role(userId) <= 2) 1 else 0); put("isHost", if (seat?.order == 0) 1 else 0)
        put("isChoose", if (heartChoice(room.id, userId).isEmpty()) 0 else 1)
    }
}

/** A seat as the app reads it (SeatInfo). */
internal fun BackendServer.seatJson(room: RoomState, s: RoomSeat): JsonObject = buildJsonObject {
    put("id", "${room.id}-${s.order}"); put("order", s.order); put("userId", s.userId)
    put("status", when { s.userId.isNotBlank() && s.micClosed -> "3"; s.userId.isNotBlank() -> "1"; s.locked -> "2"; else -> "0" })
    put("type", when (s.order) { 0 -> "0"; 9 -> "2"; else -> "1" })
    put("validTime", room.countdowns[s.userId]?.toString().orEmpty())
    if (s.userId.isNotBlank()) put("userInfo", roomUser(room, s.userId))
}

/** Writes the seat's chat-room entry, as the real server does after each seat change. */
internal fun BackendServer.publishSeat(room: RoomState, s: RoomSeat) =
    RongCoreClient.setChatRoomEntry(room.id, "microphone_seat_info_${s.order}", seatJson(room, s).toString(), null)

private fun BackendServer.takeSeat(room: RoomState, userId: String, order: Int) {
    val seat = room.seats.getOrNull(order) ?: throw BackendServer.ApiError("10007", "麦位不存在")
    if (seat.userId == userId) return
    if (seat.userId.isNotBlank() || seat.locked) throw BackendServer.ApiError("10007", "该麦位已有人或已上锁")
    room.seatOf(userId)?.let { old -> old.userId = ""; old.micClosed = false; publishSeat(room, old) }
    room.applications.remove(userId); room.invitations.remove(userId)
    seat.userId = userId
    publishSeat(room, seat)
}

private fun BackendServer.manager(room: RoomState, c: BackendServer.Call) {
    if (room.role(me(c).str("id")) > 2) throw BackendServer.ApiError("10008", "没有权限")
}

private fun ok(): JsonElement = JsonPrimitive("")

internal fun BackendServer.roomRoutes() {
    // a user leaves the online list on quitting the room's chat room (RongCloud's status sync tells the server the
    // IM user, whose id the IM stand-in takes from the token "im-<id>" this server gave)
    RongCoreClient.chatRoomQuitSync = java.util.function.BiConsumer { roomId, imUser -> rooms[roomId]?.online?.remove(imUser.removePrefix("im-")) }
    // the settings of one config group (room modes and PK switches, seat recommendation, exchange rates)
    route("api/v1/config/queryByConfigGroup") { c ->
        configGroups[c.params["configGroup"].orEmpty()] ?: throw BackendServer.ApiError("10045", "配置不存在")
    }
    // emoji groups by type (1 = emojis of the chat inputs, 2 = magic emojis); the chat's input may have it already
    if (!hasRoute("api/v2/emote/listEmote")) route("api/v2/emote/listEmote") { c ->
        buildJsonObject { put("list", data("room")["emotes"]?.jsonObject?.get(c.params["type"] ?: "1") ?: JsonArray(emptyList())) }
    }
    route("api/v2/room/enterRoom") { c ->
        val me = me(c).str("id")
        val room = room(c)
        val pw = c.params["password"].orEmpty()
        if (room.password.isNotEmpty() && me != room.owner && pw != room.password)
            throw BackendServer.ApiError("100480", if (pw.isEmpty()) "请输入房间密码" else "房间密码错误")
        room.online += me
        buildJsonObject { put("roomType", room.info["roomType"]!!); put("userRole", room.role(me)) }
    }
    route("api/v2/room/getRoomInfo") { c ->
        val room = room(c)
        val me = me(c).str("id")
        if (me !in room.online) throw BackendServer.ApiError("100481", "请先进入房间")
        JsonObject(room.info.filterKeys { it != "password" && it != "ownerId" } + mapOf(
            "password" to JsonPrimitive(if (room.role(me) <= 2) room.password else ""),
            "userRole" to JsonPrimitive(room.role(me)), "isOpenCharm" to JsonPrimitive(room.charm),
            "hotNum" to JsonPrimitive(room.online.size),
            "isCollect" to JsonPrimitive(if (room.id in synchronized(mainState) { mainState.collections[me].orEmpty().toSet() }) 1 else 0),
        ))
    }
    // status 1 collects the room, 2 stops collecting it (the Room tab's 收藏 list shows the collected)
    route("api/v2/room/collect") { c ->
        val room = room(c)
        synchronized(mainState) {
            val mine = mainState.collections.getOrPut(me(c).str("id")) { mutableSetOf() }
            if (c.params["status"] == "1") mine += room.id else mine -= room.id
        }
        buildJsonObject { put("userList", JsonArray(emptyList())) }
    }
    route("api/v2/room/getRoomToken") { c -> buildJsonObject { put("token", "rtc-${room(c).id}-${me(c).str("id")}") } }
    route("api/v2/room/listPosition") { c ->
        val room = room(c)
        buildJsonObject { put("positionList", JsonArray(room.seats.map { seatJson(room, it) })) }
    }
    route("api/v2/user/listRoomUser") { c ->
        val room = room(c)
        val ids = c.params["userIds"]?.trim('[', ']')?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() && it != "null" }
            ?.takeIf { it.isNotEmpty() } ?: listOf(me(c).str("id"))
        buildJsonObject { put("userList", JsonArray(ids.filter { users.containsKey(it) }.map { roomUser(room, it) })) }
    }
    route("api/v2/room/listUser") { c ->
        val room = room(c)
        val page = c.params["pageNum"]?.toIntOrNull() ?: 1
        val size = c.params["pageSize"]?.toIntOrNull() ?: 20
        val ids = when (c.params["type"]) {
            "3" -> room.applications.keys.toList() // line-up
            "5", "6" -> emptyList() // ranks: nothing given yet
            else -> room.online.toList()
        }
        val rows = ids.drop((page - 1) * size).take(size).map { id ->
            val u = roomUser(room, id)
            buildJsonObject {
                put("userId", id); put("userNo", u["userNo"]!!); put("userNickname", u["nickname"]!!); put("avatar", u["avatar"]!!)
                put("sex", u["sex"]!!); put("userRole", u["userRole"]!!); put("order", room.applications[id] ?: u["order"]!!.jsonPrimitive.int)
            }
        }
        buildJsonObject { put("total", ids.size); put("rows", JsonArray(rows)) }
    }
    route("api/v2/room/upMicrophone") { c ->
        val room = room(c)
        val me = me(c).str("id")
        val order = c.params["order"]?.toIntOrNull() ?: -1
        if (c.params["operateType"] == "2") { // the host invites targetUserId
            manager(room, c)
            room.invitations[c.params["targetUserId"].orEmpty()] = order
        } else if (order == 0 || order == 9 || room.role(me) <= 2) {
            if (order == 0 && room.role(me) > 2) throw BackendServer.ApiError("10008", "主持麦仅房主和管理可上")
            takeSeat(room, me, order)
        } else {
            if (room.seats.getOrNull(order)?.let { it.userId.isNotBlank() || it.locked } != false) throw BackendServer.ApiError("10007", "该麦位已有人或已上锁")
            room.applications[me] = order
        }
        ok()
    }
    route("api/v2/room/cancelUpMicrophone") { c -> room(c).applications.remove(me(c).str("id")); ok() }
    route("api/v2/room/auditMicrophone") { c ->
        val room = room(c)
        manager(room, c)
        val userId = c.params["userId"].orEmpty()
        val asked = room.applications.remove(userId) ?: throw BackendServer.ApiError("10009", "该用户未申请上麦")
        if (c.params["operateType"] == "1") {
            val wanted = c.params["order"]?.toIntOrNull()?.takeIf { it > 0 } ?: asked
            val free = room.seats.firstOrNull { it.order == wanted && it.userId.isBlank() && !it.locked }
                ?: room.seats.firstOrNull { it.order in 1..8 && it.userId.isBlank() && !it.locked } ?: throw BackendServer.ApiError("10007", "麦位已满")
            takeSeat(room, userId, free.order)
        }
        ok()
    }
    route("api/v2/room/confirmUpMicrophone") { c ->
        val room = room(c)
        val me = me(c).str("id")
        val order = room.invitations.remove(me) ?: throw BackendServer.ApiError("10009", "邀请已失效")
        if (c.params["operateType"] == "1") {
            val seat = room.seats.firstOrNull { it.order == order && it.userId.isBlank() && !it.locked }
                ?: room.seats.first { it.order in 1..8 && it.userId.isBlank() && !it.locked }
            takeSeat(room, me, seat.order)
        }
        ok()
    }
    route("api/v2/room/downMicrophone") { c ->
        val room = room(c)
        val seat = room.seats.getOrNull(c.params["order"]?.toIntOrNull() ?: -1) ?: throw BackendServer.ApiError("10007", "麦位不存在")
        if (c.params["operateType"] == "2") manager(room, c)
        else if (seat.userId != me(c).str("id")) throw BackendServer.ApiError("10007", "您不在该麦位")
        room.countdowns.remove(seat.userId)
        seat.userId = ""; seat.micClosed = false
        publishSeat(room, seat)
        ok()
    }
    route("api/v2/room/lockMicrophone") { c ->
        val room = room(c)
        manager(room, c)
        val seat = room.seats.getOrNull(c.params["order"]?.toIntOrNull() ?: -1) ?: throw BackendServer.ApiError("10007", "麦位不存在")
        seat.locked = c.params["status"] == "1"
        publishSeat(room, seat)
        ok()
    }
    route("api/v2/room/changeMicroState") { c ->
        val room = room(c)
        val seat = room.seats.getOrNull(c.params["order"]?.toIntOrNull() ?: -1) ?: throw BackendServer.ApiError("10007", "麦位不存在")
        if (seat.userId != me(c).str("id")) manager(room, c)
        seat.micClosed = c.params["status"] == "2"
        publishSeat(room, seat)
        ok()
    }
    route("api/v2/room/setCountDown") { c ->
        val room = room(c)
        manager(room, c)
        val userId = c.params["userId"].orEmpty()
        room.countdowns[userId] = c.params["time"]?.toIntOrNull() ?: 0
        room.seatOf(userId)?.let { publishSeat(room, it) }
        ok()
    }
    route("api/v2/room/setUserRole") { c ->
        val room = room(c)
        if (room.role(me(c).str("id")) > 1) throw BackendServer.ApiError("10008", "没有权限")
        val target = c.params["targetUserId"].orEmpty()
        if (target == room.owner) throw BackendServer.ApiError("10008", "不能修改房主身份")
        room.roles[target] = c.params["userRole"]?.toIntOrNull() ?: 3
        room.seatOf(target)?.let { publishSeat(room, it) }
        ok()
    }
    // the user with this number, and the roles (1 super admin, 2 admin) the caller may give them in the room
    route("api/v2/room/manager/getUserByUserNo") { c ->
        val room = room(c)
        val mine = room.role(me(c).str("id"))
        val u = users.values.firstOrNull { it.str("userNo") == c.params["userNo"] }
        if (u == null) buildJsonObject { } else buildJsonObject {
            put("userId", u.str("id")); put("userNo", u.str("userNo").toInt()); put("nickname", u.str("nickname")); put("avatar", u.str("avatar"))
            put("allowRole", JsonArray(listOf(1 to "超级管理员", 2 to "管理员").filter { it.first > mine }
                .map { (r, d) -> buildJsonObject { put("userRole", r); put("desc", d) } }))
        }
    }
    // the room's admins (1 super admin, 2 admin), only the one with the searched number when one is given; a page at a time
    route("api/v2/room/manager/selectAdmin") { c ->
        val room = room(c)
        val rows = room.roles.filter { it.value in 1..2 }.mapNotNull { (id, r) -> users[id]?.let { u -> r to u } }
            .filter { (_, u) -> c.params["userNo"].isNullOrEmpty() || u.str("userNo") == c.params["userNo"] }
            .map { (r, u) -> buildJsonObject { put("userId", u.str("id")); put("userNo", u.str("userNo").toInt()); put("nickname", u.str("nickname")); put("avatar", u.str("avatar")); put("userRole", r) } }
        val num = c.params["pageNum"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = c.params["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        buildJsonObject { put("total", rows.size); put("rows", JsonArray(rows.drop((num - 1) * size).take(size))) }
    }
    route("api/v2/room/setCharmSwitch") { c ->
        val room = room(c)
        manager(room, c)
        room.charm = if (c.params["operateType"] == "1") 1 else 0
        ok()
    }
    // room settings of the signed-in user (RoomUserSetModel); 2 = shown
    fun roomUserSet(u: Map<String, JsonElement>) = (u["roomUserSet"] as? JsonObject) ?: buildJsonObject {
        put("userId", u.str("id"))
        listOf("allSpecialEffects", "allSpecialVoice", "allGift", "onlineNotify", "allGfitBanner", "allIn", "allBulletChat", "allRadio", "allBackImg", "allRadioUp", "allBlindBox").forEach { put(it, 2) }
    }
    route("api/v1/room/getRoomUserSet") { c -> roomUserSet(me(c)) }
    route("api/v1/room/setRoomUserSet") { c ->
        val u = me(c)
        val old = roomUserSet(u) // the keys not sent keep their values
        u["roomUserSet"] = JsonObject(old + c.params.filterKeys { it != "roomId" }.mapValues { (_, v) -> v.toIntOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(v) })
        ok()
    }
    // chat: text check, horn prices and purchases (the world horn goes to every room's chat room)
    route("api/v2/room/checkSendMsg") { c -> room(c); buildJsonObject { put("isSensitive", 0); put("content", c.params["content"].orEmpty()) } }
    route("api/v2/hornMessage/getPrice") { _ ->
        buildJsonObject { put("hornCost", 10); put("hornNum", 0); put("isUseHorn", 0); put("barrageCost", 1); put("hornPropId", "horn"); put("barragePropId", "barrage") }
    }
    route("api/v2/hornMessage/buy") { c ->
        val room = room(c)
        val u = me(c)
        val cost = if (c.params["operateType"] == "1") 10 else 1
        val wallet = walletOf(u.str("id")) // diamonds are the wallet's
        if (wallet.diamond < cost) throw BackendServer.ApiError("10020", "钻石不足")
        wallet.diamond -= cost
        if (c.params["operateType"] == "1") {
            val world = WorldMessageModel(content = c.params["content"].orEmpty(), roomId = room.id, roomName = (room.info["roomName"] as JsonPrimitive).content)
            val json = kotlinx.serialization.json.Json.encodeToString(WorldMessageModel.serializer(), world)
                .let { kotlinx.serialization.json.Json.parseToJsonElement(it).jsonObject }
            val withUser = JsonObject(json + ("userInfo" to roomUser(room, u.str("id"))))
            rooms.keys.forEach { RongCoreClient.insertIncomingMessage(Conversation.ConversationType.CHATROOM, it, "system", WorldMessage(withUser.toString()), System.currentTimeMillis(), null) }
        }
        ok()
    }
}

private fun JsonObject?.orEmpty(): JsonObject = this ?: JsonObject(emptyMap())

// ---- for tests: what another user's client does through the endpoints above, and what the server holds ----

/** [userId] takes seat [order] of [roomId] (upMicrophone from their client). */
fun BackendServer.seatAs(roomId: String, userId: String, order: Int) = takeSeat(rooms.getValue(roomId), userId, order)

/** [userId] applies for seat [order] of [roomId] (upMicrophone from their client). */
fun BackendServer.applyAs(roomId: String, userId: String, order: Int) { rooms.getValue(roomId).applications[userId] = order }

/** Who sits on seat [order] of [roomId] (blank when free). */
fun BackendServer.seatUser(roomId: String, order: Int): String = rooms.getValue(roomId).seats[order].userId
