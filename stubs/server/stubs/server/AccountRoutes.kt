// Backend stand-in: the endpoints of the new-user wizard, settings, account and help,
// with their state in memory per server (seeded from data/account.json).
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

internal class AccountState(val seed: JsonObject) {
    /** "<settings name>/<user id>" -> the saved values of one settings page. */
    val settings = HashMap<String, MutableMap<String, JsonElement>>()
    /** user id -> blocked user ids. */
    val blacks = HashMap<String, MutableList<String>>()
    /** Feedback sent, newest last. */
    val feedback = mutableListOf<JsonObject>()
}

private val accountStates: MutableMap<BackendServer, AccountState> = Collections.synchronizedMap(WeakHashMap())
internal val BackendServer.accountArea: AccountState get() = accountStates.getOrPut(this) { AccountState(data("account")) }

/** The saved values of settings page [name] ("privacy", "privilege") for [userId]. */
fun BackendServer.settingsOf(name: String, userId: String): Map<String, JsonElement> =
    synchronized(accountArea) { accountArea.settings["$name/$userId"].orEmpty().toMap() }

/** The feedback [userId] sent. */
fun BackendServer.feedbackOf(userId: String): List<JsonObject> = synchronized(accountArea) { accountArea.feedback.filter { it.str("userId") == userId } }

/** Whom [userId] has blocked. */
fun BackendServer.blacklistOf(userId: String): List<String> = synchronized(accountArea) { accountArea.blacks[userId].orEmpty().toList() }

internal fun BackendServer.accountRoutes() {
    val st = accountArea
    fun r(path: String, h: (BackendServer.Call) -> JsonElement) = route(path) { c -> synchronized(st) { h(c) } }

    // the wizard's tag lists and suggested users (following them: MainRoutes)
    r("api/v1/user/getUserPersonalTag") { _ -> st.seed["personalTags"] ?: JsonArray(emptyList()) }
    r("api/v1/user/getInterestTags") { _ -> st.seed["interestTags"] ?: JsonArray(emptyList()) }
    r("api/v1/user/getUserVoiceTag") { _ -> st.seed["voiceTags"] ?: JsonArray(emptyList()) }
    r("api/v1/palyer/guessLike") { c ->
        val myId = me(c).str("id")
        JsonArray(users.values.filter { it.str("id") != myId }.map { publicUser(it) })
    }

    // the latest version, offered while the server flags an update (X-Is-Update)
    r("api/v1/app/version/queryLastVersion") { _ ->
        val v = st.seed["lastVersion"]?.jsonObject ?: JsonObject(emptyMap())
        if (isUpdate == 0) JsonObject(v + ("url" to JsonPrimitive("")))
        else JsonObject(v + ("url" to JsonPrimitive(baseUrl() + "files/app-${v.str("version")}.apk")) + ("musted" to JsonPrimitive(if (isUpdate == 2) 1 else 0)))
    }

    // teen mode: the first password turns it on, the same password turns it off
    r("api/v1/user/teenMode") { c ->
        val u = me(c)
        val pw = c.params["password"].orEmpty()
        if (u.str("youngMode") == "1") {
            if (pw != u.str("teenPassword")) throw BackendServer.ApiError("10015", "密码错误")
            u["youngMode"] = JsonPrimitive(0)
        } else {
            u["youngMode"] = JsonPrimitive(1); u["teenPassword"] = JsonPrimitive(pw)
        }
        JsonPrimitive("")
    }
    r("api/v1/user/verifyPassword") { c ->
        if (c.params["password"] != me(c).str("teenPassword")) throw BackendServer.ApiError("10015", "密码错误")
        JsonPrimitive("")
    }

    // settings pages: each reads back what its page saved (defaults from the seed)
    fun settings(name: String, get: String, set: String) {
        fun of(c: BackendServer.Call) = st.settings.getOrPut("$name/${me(c).str("id")}") {
            st.seed["settings"]?.jsonObject?.get(name)?.jsonObject.orEmpty().toMutableMap()
        }
        r(get) { c -> JsonObject(of(c)) }
        r(set) { c ->
            val m = of(c)
            c.params.forEach { (k, v) -> m[k] = v.toIntOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(v) }
            JsonPrimitive("")
        }
    }
    settings("privacy", "api/v2/user/getPrivacySetting", "api/v2/user/privacySetting")
    settings("privilege", "api/v2/user/getWealthPrivilege", "api/v2/user/setWealthPrivilege")

    // blacklist: paged, filtered by nickname
    st.seed["blacks"]?.jsonObject?.forEach { (k, v) -> st.blacks[k] = v.jsonArray.map { it.jsonPrimitive.content }.toMutableList() }
    r("api/v1/entity/follow/blackList") { c ->
        val key = c.params["nickname"].orEmpty()
        val list = st.blacks[me(c).str("id")].orEmpty().mapNotNull { users[it] }.filter { key.isEmpty() || it.str("nickname").contains(key) }
        val size = c.params["pageSize"]?.toIntOrNull() ?: 20
        val num = c.params["pageNum"]?.toIntOrNull() ?: 1
        JsonArray(list.drop((num - 1) * size).take(size).map { u ->
            buildJsonObject {
                put("userId", u.str("id")); put("userNo", u.str("userNo")); put("nickname", u.str("nickname"))
                put("avatar", u.str("avatar")); put("sex", u["sex"] ?: JsonPrimitive(0)); put("age", u["age"] ?: JsonPrimitive(0))
            }
        })
    }
    r("api/v1/entity/follow/removeBlack") { c ->
        st.blacks[me(c).str("id")]?.remove(c.params["blackUserId"])
        JsonPrimitive("")
    }

    // account security: change phone (old number's code, then the new one's), real name, cancel the account
    r("api/v1/sms/checkSend") { c ->
        if (c.params["mobile"] != me(c).str("mobile")) throw BackendServer.ApiError("10016", "原手机号不正确")
        checkCode(c.params["mobile"].orEmpty(), c.params["captcha"].orEmpty())
        JsonPrimitive("")
    }
    r("api/v1/user/changeMobile") { c ->
        val mobile = c.params["mobile"].orEmpty()
        if (users.values.any { it.str("mobile") == mobile }) throw BackendServer.ApiError("10014", "手机号已注册")
        checkCode(mobile, c.params["captcha"].orEmpty())
        me(c)["mobile"] = JsonPrimitive(mobile)
        JsonPrimitive("")
    }
    r("api/v2/user/certification") { c ->
        val idCard = c.params["idCard"].orEmpty()
        if (idCard.length != 18) throw BackendServer.ApiError("10017", "身份证号码格式错误")
        val u = me(c)
        u["userName"] = JsonPrimitive(c.params["userName"].orEmpty())
        u["isNormalCertified"] = JsonPrimitive(1); u["isCertification"] = JsonPrimitive(1)
        JsonPrimitive("")
    }
    r("api/v2/userinfo/bankList") { c ->
        buildJsonObject { put("bankCardHolder", me(c).str("userName")); put("isAlipayWithdraw", 0); put("banks", JsonArray(emptyList())) }
    }
    r("api/v2/userinfo/cancelApply") { c ->
        val u = me(c)
        checkCode(u.str("mobile"), c.params["captcha"].orEmpty())
        u["isCancelWait"] = JsonPrimitive(1); u["cancelReason"] = JsonPrimitive(c.params["reason"].orEmpty())
        JsonPrimitive("")
    }

    // help centre: feedback types, sending feedback and its records (paged, newest first)
    r("api/v1/feedback/queryFeedbackType") { _ -> st.seed["feedbackTypes"] ?: JsonArray(emptyList()) }
    r("api/v1/feedback/addFeedback") { c ->
        val u = me(c)
        if (c.params["content"].isNullOrBlank()) throw BackendServer.ApiError("10018", "请输入反馈内容")
        val type = st.seed["feedbackTypes"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.str("value") == c.params["type"] }
            ?: throw BackendServer.ApiError("10019", "反馈类型不存在")
        st.feedback += buildJsonObject {
            put("id", (st.feedback.size + 1).toString()); put("userId", u.str("id")); put("userNo", u.str("userNo"))
            put("nickname", u.str("nickname")); put("avatar", u.str("avatar"))
            listOf("content", "contactWay", "image", "type").forEach { put(it, c.params[it].orEmpty()) }
            put("typeName", type.str("text")); put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            put("handleFlag", "0")
        }
        JsonPrimitive("")
    }
    r("api/v1/feedback/queryFeedbackList") { c ->
        val mine = st.feedback.filter { it.str("userId") == me(c).str("id") }.reversed()
        val size = c.params["pageSize"]?.toIntOrNull() ?: 10
        val num = c.params["pageNum"]?.toIntOrNull() ?: 1
        buildJsonObject { put("total", mine.size); put("rows", JsonArray(mine.drop((num - 1) * size).take(size))) }
    }
    // agreements: the address of the agreement page named configName (the app opens it as a web page); the
    // ones the app shows as text in place (the guild entry notice, HTML) are their text
    r("api/v1/config/getAgreement") { c ->
        val name = c.params["configName"].orEmpty()
        if (name.isBlank()) throw BackendServer.ApiError("10020", "协议不存在")
        (st.seed["agreementTexts"] as? JsonObject)?.get(name) ?: JsonPrimitive(baseUrl() + "h5/agreement?code=" + name)
    }
}
