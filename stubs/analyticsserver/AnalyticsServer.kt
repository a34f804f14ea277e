// Stand-in for the analytics server (see README): the smallest server that takes the tracker's
// POSTs on a port of this machine, prints the events and answers with ServerResponse's JSON.
// Start: mvn compile exec:java -Dexec.args=PORT
package analyticsserver

import com.lanbelix.analytics.api.ServerResponse
import com.lanbelix.analytics.room.AppEventList
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: error("usage: AnalyticsServer PORT")
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange ->
        val body = exchange.requestBody.readBytes().decodeToString()
        val events = runCatching { Json.decodeFromString<AppEventList>(body).events }.getOrNull()
        println("${exchange.requestMethod} ${exchange.requestURI} client-id=${exchange.requestHeaders.getFirst("client-id")} client-app=${exchange.requestHeaders.getFirst("client-app")}")
        events?.forEach { println("  $it") } ?: println("  unreadable body: $body")
        val reply = Json.encodeToString(ServerResponse(success = events != null)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (events != null) 200 else 400, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }
    server.start()
    println("Analytics server listening on http://${server.address.hostString}:$port/")
}
