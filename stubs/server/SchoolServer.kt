/*
 * Stand-in for the school's server (the real REST service can't be had here). A small HTTP server on
 * the JDK's com.sun.net.httpserver that answers every request the app makes: the REST paths of
 * api/IxnoLorApi.kt under <domain>/api/v1/, the domain map, the attachment upload, the SSO page and
 * the unit content the downloader fetches. Its state is held in memory, seeded from seed.json beside
 * this file (SchoolData.kt holds the rules). The school domain comes from the request's Host, so the
 * app reaches it through a plain HTTP proxy setting (see route()).
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

class SchoolServer @JvmOverloads constructor(seedJson: String = defaultSeed()) {
    val data = SchoolData(JSON.fromJson(seedJson) as Map<*, *>)
    private var http: HttpServer? = null

    /** Port the server listens on, 0 before start. */
    val port: Int get() = http?.address?.port ?: 0

    /** Starts on the loopback address; port 0 takes a free port. Returns the port. */
    fun start(port: Int): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "school-server").apply { isDaemon = true } }
        server.start()
        http = server
        return this.port
    }

    /** Stops the server and takes back what route() set. */
    fun stop() {
        http?.stop(0)
        http = null
        if (System.getProperty("http.proxyPort") == routedPort) {
            listOf("ixnolor.scheme", "http.proxyHost", "http.proxyPort").forEach { System.clearProperty(it) }
        }
    }

    private var routedPort: String? = null

    /**
     * Points this JVM's HTTP traffic for the school's domains at this server: plain http scheme in
     * the app's config (AppConfigImpl reads ixnolor.scheme) and this server as the HTTP proxy, so
     * the Host of each request still names the school domain and branch.
     */
    fun route() {
        System.setProperty("ixnolor.scheme", "http://")
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("http.proxyPort", port.toString())
        routedPort = port.toString()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val host = exchange.requestHeaders.getFirst("Host") ?: uri.authority ?: ""
            val body = exchange.requestBody.readBytes()
            val query = (uri.rawQuery ?: "").split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val request = SchoolRequest(
                exchange.requestMethod, host, uri.rawPath ?: "/", query,
                exchange.requestHeaders.getFirst("Authorization"), cookie(exchange, "PHPSESSID"),
                exchange.requestHeaders.getFirst("Content-Type"), body,
                exchange.requestHeaders.getFirst("User-Agent"),
            )
            synchronized(data) { data.answer(request) }
        } catch (e: ApiError) {
            Reply.error(e.status, e.category, e.message)
        } catch (e: Exception) {
            Reply.error(400, "invalid_request_error", e.toString())
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = reply.body
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun cookie(exchange: HttpExchange, name: String): String? =
        exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    companion object {
        val JSON = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

        @JvmStatic
        fun defaultSeed(): String =
            SchoolServer::class.java.getResourceAsStream("seed.json")!!.use { String(it.readBytes(), Charsets.UTF_8) }

        /** Runs the server alone: `server.SchoolServer [port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SchoolServer()
            val port = server.start(args.firstOrNull()?.toInt() ?: 8080)
            println("School server stand-in on http://127.0.0.1:$port (use it as the HTTP proxy for *.portal.example)")
            Thread.currentThread().join()
        }
    }
}

class SchoolRequest(
    val method: String,
    /** Host header as sent, with the port if any. */
    val hostHeader: String,
    val path: String,
    val query: Map<String, String>,
    val authorization: String?,
    val sessionCookie: String?,
    val contentType: String?,
    val body: ByteArray,
    /** The client's User-Agent; an app names its version in it as `IxnoLor/<version>`. */
    val userAgent: String? = null,
) {
    val host: String get() = hostHeader.substringBefore(':').lowercase()

    fun json(): Any? = if (body.isEmpty()) null else SchoolServer.JSON.fromJson(String(body, Charsets.UTF_8))

    /** user and password of a Basic Authorization header, null for any other. */
    fun basic(): Pair<String, String>? {
        val value = authorization ?: return null
        if (!value.startsWith("Basic ")) return null
        val decoded = String(Base64.getDecoder().decode(value.removePrefix("Basic ").trim()), Charsets.UTF_8)
        return decoded.substringBefore(':') to decoded.substringAfter(':', "")
    }

    /** The parts of a multipart/form-data body: field name to (file name, bytes). */
    fun parts(): Map<String, Pair<String, ByteArray>> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            name to (file to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String) {
    val headers = mutableListOf<Pair<String, String>>()

    companion object {
        fun json(value: Any?, status: Int = 200) =
            Reply(status, SchoolServer.JSON.toJson(value).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

        fun error(status: Int, category: String, message: String?) =
            json(mapOf("error" to mapOf("category" to category, "message" to message)), status)

        fun bytes(bytes: ByteArray, contentType: String) = Reply(200, bytes, contentType)

        fun html(text: String) = Reply(200, text.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
    }
}

class ApiError(val status: Int, val category: String, message: String) : Exception(message)

/** Writes a small zip archive from name/content pairs. */
fun zipOf(entries: List<Pair<String, ByteArray>>): ByteArray {
    val out = ByteArrayOutputStream()
    java.util.zip.ZipOutputStream(out).use { zip ->
        entries.forEach { (name, bytes) ->
            zip.putNextEntry(java.util.zip.ZipEntry(name))
            zip.write(bytes)
            zip.closeEntry()
        }
    }
    return out.toByteArray()
}
