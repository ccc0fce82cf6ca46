// Stands in for the external identity provider's sign-in page (EXTERNAL_LOGIN_URL), a sign-in service
// that can't be reached here: a plain page served on 127.0.0.1 with a user/password form that, for
// an account it holds, redirects to the given redirect_uri with "#id_token=<the account's token>".
package com.melledor.core.compose.auth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class IdentityProviderStandIn(private val accounts: Map<String, Pair<String, String>>) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/authorize") { ex -> ex.use { authorize(it) } }
        server.createContext("/callback") { ex -> ex.use { send(it, 200, "<html><body>signed in</body></html>") } }
        server.start()
    }

    val base: String get() = "http://127.0.0.1:${server.address.port}"

    /** The sign-in page the app opens, asking for an id token back at /callback. */
    val loginUrl: String get() = "$base/authorize?response_type=id_token&client_id=melledor-app&redirect_uri=$base/callback"

    fun stop() = server.stop(0)

    private fun authorize(ex: HttpExchange) {
        val query = params(ex.requestURI.rawQuery)
        if (ex.requestMethod == "GET") {
            send(ex, 200, """<html><body><form method="post" action="/authorize?${ex.requestURI.rawQuery}">
                <input name="username"/><input name="password" type="password"/><button>Sign in</button>
                </form></body></html>""")
            return
        }
        val form = params(String(ex.requestBody.readBytes(), StandardCharsets.UTF_8))
        val account = accounts[form["username"]]
        if (account == null || account.first != form["password"]) {
            send(ex, 200, "<html><body>Wrong user or password</body></html>")
            return
        }
        ex.responseHeaders.set("Location", "${query["redirect_uri"]}#id_token=${account.second}")
        ex.sendResponseHeaders(302, -1)
    }

    private fun send(ex: HttpExchange, code: Int, html: String) {
        val bytes = html.toByteArray(StandardCharsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, StandardCharsets.UTF_8) to URLDecoder.decode(v, StandardCharsets.UTF_8)
        }
}
