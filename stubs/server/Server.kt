// Stand-in for the app's backend (the hosts in api/RetrofitClient.kt): an in-process HTTP server on
// 127.0.0.1. This file holds the core: start, routing, the reply envelope (api/BaseResult), user
// resolution from the token/openId headers, media files, the OSS-style upload and the test hooks.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

/** A refused request: code 511 means "not logged in / token invalid" (BaseResult.isTokenInvalid). */
class ApiError(val code: Int, msg: String, val result: Any? = null) : Exception(msg)

fun fail(msg: String, code: Int = 500, result: Any? = null): Nothing = throw ApiError(code, msg, result)

/** A handler result that also fills the envelope's message and token (visitor uid, logout token, login token). */
class Reply(val result: Any?, val message: String = "操作成功", val token: String = "")

class Call(val method: String, val path: String, val query: Map<String, String>, val raw: ByteArray,
           val contentType: String, private val token: String, private val openId: String) {
    val body: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
    }
    fun q(name: String) = query[name] ?: ""
    /** A parameter from the query, else from the JSON body. */
    fun p(name: String) = q(name).ifEmpty { b(name) }
    fun b(name: String): String = body.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun bi(name: String): Int = b(name).toIntOrNull() ?: 0

    /** The caller: a phone user by token, else the user openId names (visitors carry no token; a phone user without one is logged out). */
    val user: User? get() = with(BackendServer.state) {
        if (token.isNotEmpty()) tokens[token]?.let { users[it] } else users[openId]
    }
    /** Whether the caller is a phone user logged in, i.e. known by its token. */
    val phone: Boolean get() = token.isNotEmpty() && user?.mobile != null
    /** The caller; with range >= 1 (a task's userRange) only a phone user logged in. */
    fun need(range: Int = 0): User = if (range >= 1) phoneUser() else user ?: fail("请先登录", 511)
    fun phoneUser(): User = user?.takeIf { phone } ?: fail("请先登录", 511)
}

typealias Handler = (Call) -> Any?

object BackendServer {
    private val gson = Gson()
    private var server: HttpServer? = null
    private var base = ""
    val state = State()
    val data: Data by lazy { gson.fromJson(File(dir, "dramas.json").readText(), Data::class.java) }
    internal val routes = HashMap<String, Handler>()
    internal val dir: File by lazy {
        File("stubs/server").takeIf { it.isDirectory } ?: File(BackendServer::class.java.protectionDomain.codeSource
            .location.toURI()).parentFile.parentFile.resolve("stubs/server")
    }

    fun url(path: String) = "$base$path"

    @Synchronized
    fun start(): String {
        if (server == null) {
            listOf(Users, Dramas, Coins, Cash, Invites, Vip).forEach { it.register(routes) }
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex -> runCatching { serve(ex) }.onFailure { it.printStackTrace(); ex.close() } }
                executor = Executors.newFixedThreadPool(4)
                start()
            }
            base = "http://127.0.0.1:${server!!.address.port}"
            System.setProperty("app.server.url", base)
            println("[server] backend replacement on $base")
        }
        return base
    }

    // ---- test hooks ----
    /** The only way an order becomes paid: grants the VIP the order bought. */
    @Synchronized fun markOrderPaid(orderNo: String) = Vip.pay(orderNo)
    /** The last SMS code "sent" to this phone (also printed to stdout). */
    @Synchronized fun smsCodeSentTo(phone: String): String? = state.sms[phone]?.code

    private val prefixes = listOf("/backend-vrbt-app/", "/backend-vrbt/", "/ai_vrbt/v4/", "/")

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val raw = ex.requestBody.readBytes()
        when {
            ex.requestMethod == "GET" && path.startsWith("/media/") -> file(ex, File(dir, "media/" + path.substringAfterLast('/')))
            ex.requestMethod == "GET" && path.startsWith("/oss/") -> file(ex, state.uploads[path.removePrefix("/oss/")])
            ex.requestMethod == "POST" && path == "/oss" -> {
                val ok = synchronized(this) { Users.upload(ex.requestHeaders.getFirst("Content-Type") ?: "", raw) }
                send(ex, if (ok) 200 else 403, ByteArray(0), "text/plain")
            }
            else -> api(ex, path, raw)
        }
    }

    private fun api(ex: HttpExchange, path: String, raw: ByteArray) {
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val rel = prefixes.first { path.startsWith(it) }.let { path.removePrefix(it) }
        val key = "${ex.requestMethod} $rel"
        val handler = routes[key] ?: routes["${ex.requestMethod} ${rel.substringBeforeLast('/')}/*"]
        if (handler == null) return send(ex, 404, """{"success":false,"code":404,"message":"no such endpoint"}""".toByteArray(), JSON)
        val h = ex.requestHeaders
        val call = Call(ex.requestMethod, rel, query, raw, h.getFirst("Content-Type") ?: "",
            h.getFirst("token") ?: "", h.getFirst("openId") ?: "")
        val env = synchronized(this) {
            try {
                val r = handler(call)
                if (r is Reply) envelope(true, 200, r.message, r.result, r.token) else envelope(true, 200, "操作成功", r)
            } catch (e: ApiError) {
                envelope(false, e.code, e.message ?: "", e.result)
            }
        }
        send(ex, 200, gson.toJson(env).toByteArray(), JSON)
    }

    private fun envelope(ok: Boolean, code: Int, msg: String, result: Any?, token: String = "") = mapOf(
        "success" to ok, "code" to code, "message" to msg, "result" to result, "token" to token,
        "timestamp" to System.currentTimeMillis(), "status" to code, "ok" to ok)

    private fun file(ex: HttpExchange, f: Any?) {
        val bytes = when (f) { is File -> f.takeIf { it.isFile }?.readBytes(); is ByteArray -> f; else -> null }
            ?: return send(ex, 404, ByteArray(0), "text/plain")
        val name = ex.requestURI.path
        send(ex, 200, bytes, when { name.endsWith(".mp4") -> "video/mp4"; name.endsWith(".png") -> "image/png"; else -> "application/octet-stream" })
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private const val JSON = "application/json; charset=utf-8"
}

/** Each area registers its endpoints (paths relative to the base URL, as in ApiService.kt). */
interface Area { fun register(r: MutableMap<String, Handler>) }

// ---- shared helpers ----
private val DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun today(): LocalDate = LocalDate.now()
fun day(d: LocalDate): String = d.format(DAY)
fun stamp(t: LocalDateTime = LocalDateTime.now()): String = t.format(TIME)
fun page(list: List<Any>, pageNo: Int, size: Int): Map<String, Any> {
    val s = size.coerceAtLeast(1); val p = pageNo.coerceAtLeast(1)
    val items = list.drop((p - 1) * s).take(s)
    return mapOf("id" to "", "name" to "", "records" to items, "subList" to items, "total" to list.size,
        "size" to s, "current" to p, "pages" to (list.size + s - 1) / s)
}
