// Stand-in for the app's backend (a test source, not part of the app): a small HTTP server on
// 127.0.0.1 and a free port, with state in memory seeded from stubs/server/data.json. It answers in
// the app's envelope {"code":"1","msg":"","data":...}, checks request signatures (x-request-id /
// x-timestamp) and signs its responses (x-response-id / x-trace-id) with RequestSigner's scheme.
package stubs.server

import io.rong.imlib.RongCoreClient
import com.lanvetor.live.app.utils.RequestSigner
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendServer(private val dataFile: File = File(System.getProperty("user.dir"), "stubs/server/data.json")) {

    /** A failure answered in the envelope with [code]. */
    class ApiError(val code: String, message: String) : Exception(message)

    /** The calling request: its path, form/query/JSON parameters and the signed-in user (if any). */
    class Call(val path: String, val params: Map<String, String>, val json: JsonElement?, val userId: String?)

    private var server: HttpServer? = null
    internal val users = ConcurrentHashMap<String, MutableMap<String, JsonElement>>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val thirdAccounts = ConcurrentHashMap<String, String>()
    private var nextId = 20001
    /** The X-Is-Update header of every answer: 0 = up to date, 1 = an update, 2 = a forced one. */
    var isUpdate = 0
    private val routes = HashMap<String, (Call) -> JsonElement>()
    /** Paths the app sends unsigned (requests tagged TAG_NOT_DECRYPT). */
    private val unsignedPaths = setOf("api/v1/common/fileUploadAli", "api/v1/app/version/queryLastVersion")

    init {
        seed()
        routes()
        // each area's endpoints, in its own file beside this one
        mainRoutes(); accountRoutes(); userRoutes(); socialRoutes(); roomRoutes(); roomextRoutes(); pageRoutes(); walletRoutes()
    }

    /** Starts the server; returns the base URL to give the app (ends with "/"). */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return baseUrl()
    }

    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/app/"

    fun stop() {
        server?.stop(0)
        server = null
        RongCoreClient.clearChatRoomEntries() // the seats this server set in the IM stand-in end with it
    }

    /** The last SMS code sent to [mobile]. */
    fun lastCode(mobile: String): String? = codes[mobile]

    /** The user bound to the third-party account [openId], if any. */
    fun thirdAccount(openId: String): String? = thirdAccounts[openId]

    /** The stored user with [mobile], as JSON text. */
    fun userByMobile(mobile: String): String? = users.values.firstOrNull { it.str("mobile") == mobile }?.let { JsonObject(it).toString() }

    /** A fresh sign-in token for the stored user [userId] (tests sign in with it as the login screen would). */
    fun tokenFor(userId: String): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = userId }

    /** The stored user [userId], as JSON text. */
    fun user(userId: String): String = publicUser(users.getValue(userId)).toString()

    /** Registers an extra endpoint (a path under the base URL, e.g. "api/v2/room/enterRoom"). */
    fun route(path: String, handler: (Call) -> JsonElement) {
        routes[path] = handler
    }

    /** The endpoint registered for [path] so far (an area may answer some cases of another's endpoint). */
    internal fun routeOf(path: String): ((Call) -> JsonElement)? = routes[path]

    /** Whether an endpoint is registered already (areas that share an endpoint keep the first). */
    internal fun hasRoute(path: String) = path in routes

    // ---- data ----

    /** An area's seed data, `stubs/server/data/<name>.json` beside data.json (empty when absent). */
    internal fun data(name: String): JsonObject =
        File(dataFile.parentFile, "data/$name.json").takeIf { it.exists() }?.let { Json.parseToJsonElement(it.readText()).jsonObject } ?: JsonObject(emptyMap())

    private fun seed() {
        if (!dataFile.exists()) return
        val root = Json.parseToJsonElement(dataFile.readText()).jsonObject
        root["users"]?.jsonArray?.forEach { u -> val m = u.jsonObject.toMutableMap(); users[m.str("id")] = m }
        root["thirdAccounts"]?.jsonObject?.forEach { (k, v) -> thirdAccounts[k] = v.jsonPrimitive.content }
    }

    internal fun Map<String, JsonElement>.str(key: String): String = (this[key] as? JsonPrimitive)?.content.orEmpty()

    internal fun publicUser(u: Map<String, JsonElement>): JsonObject =
        JsonObject(u.filterKeys { it != "password" } + ("isSetPassword" to JsonPrimitive(if (u.str("password").isEmpty()) 0 else 1)))

    private fun newUser(mobile: String, password: String): MutableMap<String, JsonElement> {
        val id = (nextId++).toString()
        val u = mutableMapOf<String, JsonElement>(
            "id" to JsonPrimitive(id), "userNo" to JsonPrimitive(id.toInt() * 10), "mobile" to JsonPrimitive(mobile),
            "password" to JsonPrimitive(password), "nickname" to JsonPrimitive("用户$id"), "avatar" to JsonPrimitive(""),
        )
        users[id] = u
        return u
    }

    private fun login(u: Map<String, JsonElement>, isRegister: Int): JsonElement {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.str("id")
        return buildJsonObject {
            put("userVo", publicUser(u))
            put("token", token)
            put("isRegister", isRegister)
            put("isCancelWait", 0)
        }
    }

    internal fun checkCode(mobile: String, captcha: String) {
        if (captcha.isEmpty() || codes[mobile] != captcha) throw ApiError("10010", "验证码错误")
        codes.remove(mobile)
    }

    internal fun me(call: Call): MutableMap<String, JsonElement> =
        call.userId?.let { users[it] } ?: throw ApiError("10000401", "登录状态失效")

    // ---- endpoints ----

    private fun routes() {
        route("api/v1/sms/aliSend") { c ->
            val mobile = c.params["mobile"].orEmpty()
            if (mobile.length < 11) throw ApiError("10011", "手机号格式错误")
            codes[mobile] = (100000 + java.util.Random().nextInt(900000)).toString()
            JsonPrimitive("")
        }
        route("api/v1/user/loginForCaptcha") { c ->
            val mobile = c.params["mobile"].orEmpty()
            checkCode(mobile, c.params["captcha"].orEmpty())
            val existing = users.values.firstOrNull { it.str("mobile") == mobile }
            if (existing != null) login(existing, 0) else login(newUser(mobile, ""), 1)
        }
        route("api/v1/user/login") { c ->
            val u = users.values.firstOrNull { it.str("mobile") == c.params["mobile"] }
                ?: throw ApiError("10012", "账号不存在")
            if (u.str("password").isEmpty() || u.str("password") != c.params["password"]) throw ApiError("10013", "密码错误")
            login(u, 0)
        }
        route("api/v1/user/register") { c ->
            val mobile = c.params["mobile"].orEmpty()
            if (users.values.any { it.str("mobile") == mobile }) throw ApiError("10014", "手机号已注册")
            checkCode(mobile, c.params["captcha"].orEmpty())
            login(newUser(mobile, c.params["password"].orEmpty()), 1)
        }
        route("api/v1/user/forgetPwd") { c ->
            val mobile = c.params["mobile"].orEmpty()
            val u = users.values.firstOrNull { it.str("mobile") == mobile } ?: throw ApiError("10012", "账号不存在")
            checkCode(mobile, c.params["captcha"].orEmpty())
            u["password"] = JsonPrimitive(c.params["password"].orEmpty())
            JsonPrimitive("")
        }
        route("api/v1/user/mobileThirdLogin") { c ->
            val userId = thirdAccounts[c.params["openId"].orEmpty()] ?: throw ApiError("10070", "请绑定手机号")
            login(users.getValue(userId), 0)
        }
        route("api/v1/user/bindOpenId") { c ->
            val mobile = c.params["mobile"].orEmpty()
            checkCode(mobile, c.params["captcha"].orEmpty())
            val existing = users.values.firstOrNull { it.str("mobile") == mobile }
            val u = existing ?: newUser(mobile, "")
            thirdAccounts[c.params["unionId"].orEmpty()] = u.str("id")
            login(u, if (existing == null) 1 else 0)
        }
        route("api/v1/user/queryUser") { c -> publicUser(me(c)) }
        route("api/v1/user/userInfo") { c -> publicUser(me(c)) }
        route("api/v1/user/saveUserInfo") { c ->
            val u = me(c)
            (c.json as? JsonObject)?.forEach { (k, v) -> if (k != "id" && k != "password") u[k] = v }
            c.params.forEach { (k, v) -> if (k != "id" && k != "password") u[k] = JsonPrimitive(v) }
            JsonPrimitive("")
        }
        route("api/v2/user/userInfo") { c ->
            val ids = ((c.json as? JsonObject)?.get("targetUserId") as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            JsonArray(ids.mapNotNull { users[it] }.map { u ->
                buildJsonObject {
                    put("userId", u.str("id")); put("nickname", u.str("nickname")); put("avatar", u.str("avatar"))
                    put("sex", u.str("sex")); put("city", u.str("city")); put("userNo", u.str("userNo"))
                }
            })
        }
        route("api/v1/user/personMainPageInfo") { c ->
            val u = users[c.params["otherUserId"].orEmpty()] ?: throw ApiError("10012", "用户不存在")
            publicUser(u)
        }
        route("api/v1/user/getRongyunToken") { c ->
            val u = me(c)
            buildJsonObject { put("code", 200); put("token", "im-" + u.str("id")); put("userId", u.str("id")) }
        }
    }

    // ---- HTTP ----

    private fun decode(s: String): String = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)

    private fun handle(ex: HttpExchange) {
        try {
            val rawPath = ex.requestURI.rawPath.removePrefix("/app/").removePrefix("/")
            val rawQuery = ex.requestURI.rawQuery.orEmpty()
            val bodyBytes = ex.requestBody.readBytes()
            val bodyText = String(bodyBytes, Charsets.UTF_8)
            val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val isJson = contentType.contains("json")
            if (rawPath !in unsignedPaths) {
                val signedBody = if (isJson) bodyText else decode(bodyText)
                val expected = RequestSigner.computeRequestSign(decode(rawQuery), signedBody, ex.requestHeaders.getFirst("x-timestamp").orEmpty())
                if (ex.requestHeaders.getFirst("x-request-id") != expected) throw ApiError("100001111", "签名错误")
            }
            val params = LinkedHashMap<String, String>()
            fun parseForm(s: String) = s.split('&').filter { it.isNotEmpty() }.forEach { kv ->
                val i = kv.indexOf('=')
                if (i < 0) params[decode(kv)] = "" else params[decode(kv.substring(0, i))] = decode(kv.substring(i + 1))
            }
            parseForm(rawQuery)
            if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(bodyText)
            val json = if (isJson && bodyText.isNotBlank()) Json.parseToJsonElement(bodyText) else null
            if (json is JsonObject) json.forEach { (k, v) -> if (v is JsonPrimitive) params.putIfAbsent(k, v.content) }
            val token = ex.requestHeaders.getFirst("TOKEN")
            val handler = routes[rawPath] ?: throw ApiError("404", "no stand-in for $rawPath")
            val data = handler(Call(rawPath, params, json, token?.let { tokens[it] }))
            trace(ex, "1")
            respond(ex, 200, envelope("1", "", data))
        } catch (e: ApiError) {
            trace(ex, "${e.code} ${e.message}")
            respond(ex, 200, envelope(e.code, e.message.orEmpty(), JsonNull))
        } catch (e: Throwable) {
            trace(ex, e.toString())
            respond(ex, 500, envelope("500", e.toString(), JsonNull))
        }
    }

    /** With SERVER_LOG set in the environment, each request and its answer's code go to standard error. */
    private fun trace(ex: HttpExchange, code: String) {
        if (System.getenv("SERVER_LOG") != null) System.err.println("[server] ${ex.requestURI.rawPath} -> $code")
    }

    private fun envelope(code: String, msg: String, data: JsonElement): String =
        buildJsonObject { put("code", code); put("msg", msg); put("data", data) }.toString()

    private fun respond(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        val traceId = UUID.randomUUID().toString()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.responseHeaders.add("x-trace-id", traceId)
        ex.responseHeaders.add("X-Is-Update", isUpdate.toString())
        ex.responseHeaders.add("x-response-id", RequestSigner.hmac(body, traceId))
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
