// Stand-in for the company's REST server (shared/reference/data-network-di.md §5), for tests and
// runs on loopback: users and reference lists from stub-data.json, logs and boards in memory.
// mockwebserver3 does the HTTP; this file holds only the API's logic.
// Start it on its own (port 8080; prints the URL to point worker.api.baseUrl at):
//   mvn -B -q test-compile exec:java -Dstub.port=8080
package stubs

import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest

class StubServer : Dispatcher() {
    private val data = Json.parseToJsonElement(
        StubServer::class.java.getResource("/stub-data.json")!!.readText()).jsonObject
    private val users = data["users"]!!.jsonArray.map { it.jsonObject }
    private val treeTypes = data["tree_types"]!!.jsonArray.map { it.jsonObject }
    private val boardSorts = data["board_sorts"]!!.jsonArray.map { it.jsonObject }

    /** Issued bearer tokens and their users. */
    private val tokens = mutableMapOf<String, String>()

    /** Logs and boards by id, each with its owner. */
    private class Row(val owner: String, var json: JsonObject)
    private val rows = mapOf("logs" to LinkedHashMap<String, Row>(), "boards" to LinkedHashMap<String, Row>())

    private val server = MockWebServer().also { it.dispatcher = this }

    /** The base URL, e.g. http://127.0.0.1:8080/ */
    val url: String get() = server.url("/").toString()

    fun start(port: Int = 0) = server.start(port)

    fun shutdown() = server.close()

    /** Forgets every issued token, as when they expire: requests that carry one get 401. */
    @Synchronized fun expireTokens() = tokens.clear()

    /** Users whose account the server has blocked: their requests get 403. */
    private val blocked = mutableSetOf<String>()

    @Synchronized fun block(username: String) = blocked.add(username)

    @Synchronized fun unblock(username: String) = blocked.remove(username)

    @Synchronized override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.url
        val path = url.encodedPath
        if (request.method == "POST" && path == "/api/v1/login/access-token") return login(request.body?.utf8() ?: "")
        val user = request.headers["Authorization"]?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: return reply(401, detail("Not authenticated"))
        if (user in blocked) return reply(403, detail("The user is blocked"))
        val parts = path.removePrefix("/api/v1/").trimEnd('/').split('/')
        val skip = url.queryParameter("skip")?.toInt() ?: 0
        val limit = url.queryParameter("limit")?.toInt() ?: 100
        return when {
            path == "/api/v1/users/me/is-worker" ->
                reply(200, JsonPrimitive(users.first { it.str("username") == user }["is_worker"]!!.jsonPrimitive.boolean))
            parts.size == 2 && parts[0] == "lists" && request.method == "GET" -> when (parts[1]) {
                "tree_types" -> page(treeTypes, skip, limit)
                "board_sorts" -> page(boardSorts, skip, limit)
                else -> reply(404, detail("Not Found"))
            }
            parts[0] !in rows -> reply(404, detail("Not Found"))
            parts.size == 1 && request.method == "POST" -> write(parts[0], user, null, request)
            parts.size == 2 && parts[1] == "date" && request.method == "GET" -> {
                val start = LocalDate.parse(url.queryParameter("start_date"))
                val end = LocalDate.parse(url.queryParameter("end_date"))
                page(rows.getValue(parts[0]).values.filter {
                    it.owner == user && LocalDate.parse(it.json.str("cutting_date")) in start..end
                }.map { it.json }, skip, limit)
            }
            parts.size == 2 -> {
                val table = rows.getValue(parts[0])
                val row = table[parts[1]]?.takeIf { it.owner == user }
                    ?: return reply(404, detail("${noun(parts[0])} not found"))
                when (request.method) {
                    "PUT" -> write(parts[0], user, row, request)
                    "DELETE" -> {
                        table.remove(parts[1])
                        reply(200, buildJsonObject { put("message", "${noun(parts[0])} deleted successfully") })
                    }
                    else -> reply(405, detail("Method Not Allowed"))
                }
            }
            else -> reply(404, detail("Not Found"))
        }
    }

    /** OAuth2 password form: the client sends its values raw, decoded here as a form would be. */
    private fun login(form: String): MockResponse {
        val fields = form.split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val user = users.firstOrNull { it.str("username") == fields["username"] && it.str("password") == fields["password"] }
            ?: return reply(400, detail("Incorrect username or password"))
        val token = UUID.randomUUID().toString()
        tokens[token] = user.str("username")
        return reply(200, buildJsonObject { put("access_token", token); put("token_type", "bearer") })
    }

    /** POST (row == null: new id, version 1) or PUT (same ids, version + 1) of a log or a board. */
    private fun write(kind: String, user: String, row: Row?, request: RecordedRequest): MockResponse {
        val body = Json.parseToJsonElement(request.body!!.utf8()).jsonObject
        val item = body["item_in"]!!.jsonObject
        val detailIn = body[if (kind == "logs") "log_in" else "board_in"]!!.jsonObject
        val treeType = treeTypes.firstOrNull { it.str("id") == detailIn.str("tree_type_id") }
            ?: return reply(422, detail("Unknown tree_type_id"))
        val boardSort = if (kind == "logs") null else boardSorts.firstOrNull { it.str("id") == detailIn.str("sort_id") }
            ?: return reply(422, detail("Unknown sort_id"))
        val detail = buildJsonObject {
            put("id", row?.json?.get(if (kind == "logs") "log" else "board")?.jsonObject?.str("id") ?: UUID.randomUUID().toString())
            put("length", detailIn["length"]!!)
            if (kind == "logs") {
                put("diameter", detailIn["diameter"]!!)
            } else {
                put("width", detailIn["width"]!!)
                put("height", detailIn["height"]!!)
            }
            put("tree_type", treeType)
            if (boardSort != null) put("board_sort", boardSort)
        }
        val json = buildJsonObject {
            put("id", row?.json?.str("id") ?: UUID.randomUUID().toString())
            put(if (kind == "logs") "log" else "board", detail)
            put("cutting_date", LocalDate.parse(item.str("cutting_date")).toString())
            put("quantity", item["quantity"]!!.jsonPrimitive.int)
            put("version", (row?.json?.get("version")?.jsonPrimitive?.int ?: 0) + 1)
        }
        rows.getValue(kind)[json.str("id")] = row?.apply { this.json = json } ?: Row(user, json)
        return reply(200, json)
    }

    private fun page(list: List<JsonElement>, skip: Int, limit: Int) = reply(200, buildJsonObject {
        put("data", JsonArray(list.drop(skip).take(limit)))
        put("count", list.size)
    })

    private fun noun(kind: String) = if (kind == "logs") "Log" else "Board"

    private fun detail(message: String) = buildJsonObject { put("detail", message) }

    private fun reply(code: Int, body: JsonElement) = MockResponse.Builder().code(code)
        .addHeader("Content-Type", "application/json").body(body.toString()).build()

    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
}

/** Starts the stand-in on the port given as the first argument (or -Dstub.port, else 8080). */
fun main(args: Array<String>) {
    val server = StubServer()
    server.start(args.firstOrNull()?.toInt() ?: System.getProperty("stub.port")?.toInt() ?: 8080)
    println("Stand-in server: ${server.url}")
    Thread.currentThread().join()
}
