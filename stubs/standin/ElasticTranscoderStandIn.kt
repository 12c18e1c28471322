// Stand-in for the Elastic Transcoder service, for local runs and tests: it keeps pipelines,
// presets and jobs in memory and transcodes nothing.
package standin

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.atomic.AtomicLong

/**
 * Every ARN uses this fixed region and account, while the real service builds ARNs from the
 * caller's own account and region.
 */
private const val ARN = "arn:aws:elastictranscoder:us-east-1:111122223333"
private val mapper = ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
private val epoch = System.currentTimeMillis()
private val counter = AtomicLong()
private val roleArn = Regex("""^arn:aws:iam::\d{12}:role/.+$""")

/** An error reply: HTTP status, the x-amzn-ErrorType value and the message. */
private class ApiError(val status: Int, val type: String, override val message: String) : Exception(message)

private fun invalid(msg: String) = ApiError(400, "ValidationException", msg)

private fun notFound(kind: String, id: String) = ApiError(404, "ResourceNotFoundException", "No $kind with Id '$id' exists")

private fun decode(s: String): String = try {
    URLDecoder.decode(s.replace("+", "%2B"), UTF_8)
} catch (e: IllegalArgumentException) {
    throw invalid("Malformed percent-encoding in '$s'")
}

private fun obj(vararg members: Pair<String, JsonNode>): ObjectNode =
    mapper.createObjectNode().apply { members.forEach { set<JsonNode>(it.first, it.second) } }

/** Returns the member [name] as a non-empty string or fails with a ValidationException. */
private fun ObjectNode.str(name: String): String {
    val v = get(name)
    if (v == null || v.isNull) throw invalid("$name is required")
    if (!v.isTextual || v.asText().isEmpty()) throw invalid("$name must be a non-empty string")
    return v.asText()
}

private fun ObjectNode.copy(from: ObjectNode, vararg names: String) = apply {
    names.forEach { n -> from.get(n)?.takeUnless { it.isNull }?.let { set<JsonNode>(n, it) } }
}

/** The in-memory state of one server and its routes. */
private class Store {
    val pipelines = LinkedHashMap<String, ObjectNode>()
    val presets = LinkedHashMap<String, ObjectNode>()
    val jobs = LinkedHashMap<String, ObjectNode>()

    fun newItem(kind: String): ObjectNode {
        val id = "$epoch-" + counter.incrementAndGet().toString().padStart(6, '0')
        return mapper.createObjectNode().put("Id", id).put("Arn", "$ARN:$kind/$id")
    }

    fun pipeline(id: String) = pipelines[id] ?: throw notFound("pipeline", id)

    fun route(method: String, path: String, seg: List<String>, query: Map<String, String>, body: () -> ObjectNode): Pair<Int, JsonNode> {
        val r = if (seg.firstOrNull() == "2012-09-25") seg.drop(1) else emptyList()
        val label = r.getOrElse(1) { "" }
        // All matching items come back in one reply, and any PageToken is ignored with no
        // NextPageToken given, while the real service's list calls return results in pages.
        fun list(items: Collection<ObjectNode>): ArrayNode =
            mapper.createArrayNode().addAll(if (query["Ascending"] == "false") items.reversed() else items)
        return when (method + " " + r.mapIndexed { i, s -> if (i == 1) "{}" else s }.joinToString("/")) {
            "POST pipelines" -> {
                val b = body()
                listOf("Name", "InputBucket", "Role").forEach { b.str(it) }
                val p = newItem("pipeline").copy(b, "Name", "InputBucket", "OutputBucket", "Role", "AwsKmsKeyArn",
                    "Notifications", "ContentConfig", "ThumbnailConfig").put("Status", "Active")
                pipelines[p["Id"].asText()] = p
                201 to obj("Pipeline" to p, "Warnings" to mapper.createArrayNode())
            }
            "GET pipelines" -> 200 to obj("Pipelines" to list(pipelines.values))
            "PUT pipelines/{}" -> {
                val p = pipeline(label)
                val b = body()
                listOf("Name", "InputBucket", "Role").filter { b.hasNonNull(it) }.forEach { b.str(it) }
                p.copy(b, "Name", "InputBucket", "Role", "AwsKmsKeyArn", "Notifications", "ContentConfig", "ThumbnailConfig")
                200 to obj("Pipeline" to p, "Warnings" to mapper.createArrayNode())
            }
            "POST pipelines/{}/notifications" -> {
                val p = pipeline(label)
                val n = body().get("Notifications") as? ObjectNode ?: throw invalid("Notifications is required and must be a JSON object")
                200 to obj("Pipeline" to p.set<ObjectNode>("Notifications", n))
            }
            "POST pipelines/{}/status" -> {
                val p = pipeline(label)
                val s = body().str("Status")
                if (s != "Active" && s != "Paused") throw invalid("Status must be Active or Paused, not '$s'")
                200 to obj("Pipeline" to p.put("Status", s))
            }
            "POST presets" -> {
                val b = body()
                b.str("Name")
                b.str("Container")
                // Only Custom presets exist here, so list and read calls see only presets created
                // on this server, while the real service also returns its System presets.
                val p = newItem("preset").copy(b, "Name", "Description", "Container", "Audio", "Video", "Thumbnails")
                    .put("Type", "Custom")
                presets[p["Id"].asText()] = p
                201 to obj("Preset" to p)
            }
            "GET presets" -> 200 to obj("Presets" to list(presets.values))
            "GET presets/{}" -> 200 to obj("Preset" to (presets[label] ?: throw notFound("preset", label)))
            "DELETE presets/{}" -> {
                presets.remove(label) ?: throw notFound("preset", label)
                202 to obj("Success" to mapper.nodeFactory.textNode("true"))
            }
            "POST jobs" -> {
                val b = body()
                pipeline(b.str("PipelineId"))
                val j = newItem("job").copy(b, "PipelineId", "Input", "Inputs", "Output", "Outputs", "OutputKeyPrefix",
                    "Playlists", "UserMetadata")
                val outputs = listOfNotNull(j["Output"]) + when (val o = j["Outputs"]) {
                    null -> emptyList()
                    is ArrayNode -> o.toList()
                    else -> throw invalid("Outputs must be a JSON array")
                }
                outputs.forEachIndexed { i, o ->
                    (o as? ObjectNode ?: throw invalid("Each output must be a JSON object"))
                        .put("Id", "${i + 1}").put("Status", "Submitted")
                }
                // A job stays Submitted for good because nothing ever runs it, while the real
                // service moves jobs on to Progressing and then Complete, Canceled or Error.
                j.put("Status", "Submitted").putObject("Timing").put("SubmitTimeMillis", System.currentTimeMillis())
                jobs[j["Id"].asText()] = j
                201 to obj("Job" to j)
            }
            "GET jobsByPipeline/{}" -> {
                pipeline(label)
                200 to obj("Jobs" to list(jobs.values.filter { it["PipelineId"].asText() == label }))
            }
            "GET jobsByStatus/{}" -> 200 to obj("Jobs" to list(jobs.values.filter { it["Status"].asText() == label }))
            "POST roleTests" -> {
                val b = body()
                val role = b.str("Role")
                b.str("InputBucket")
                b.str("OutputBucket")
                if (b["Topics"] !is ArrayNode) throw invalid("Topics is required and must be a JSON array")
                // Only the shape of the role ARN is checked, while the real service tests whether
                // the role can actually reach the buckets and topics.
                val ok = roleArn.matches(role)
                val messages = mapper.createArrayNode()
                if (!ok) messages.add("Role '$role' is not a valid IAM role ARN (arn:aws:iam::<12-digit account>:role/<name>)")
                200 to obj("Success" to mapper.nodeFactory.textNode(ok.toString()), "Messages" to messages)
            }
            else -> throw ApiError(404, "UnknownOperationException", "No operation matches $method $path")
        }
    }
}

private fun serve(store: Store, ex: HttpExchange) {
    var type: String? = null
    val (status, reply) = try {
        val uri = ex.requestURI
        val seg = uri.rawPath.split('/').drop(1).map(::decode)
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { p -> p.split('=', limit = 2).let { decode(it[0]) to decode(it.getOrElse(1) { "" }) } }
        val bytes = ex.requestBody.readBytes()
        val body = {
            (try { mapper.readTree(bytes) } catch (e: IOException) { null }) as? ObjectNode
                ?: throw invalid("The request body must be a JSON object")
        }
        synchronized(store) { store.route(ex.requestMethod, uri.rawPath, seg, query, body) }
    } catch (e: ApiError) {
        type = e.type
        e.status to obj("message" to mapper.nodeFactory.textNode(e.message))
    } catch (e: Exception) {
        type = "InternalServiceException"
        500 to obj("message" to mapper.nodeFactory.textNode(e.toString()))
    }
    val out = mapper.writeValueAsBytes(reply)
    type?.let { ex.responseHeaders.set("x-amzn-ErrorType", it) }
    ex.responseHeaders.set("Content-Type", "application/json")
    ex.sendResponseHeaders(status, out.size.toLong())
    ex.responseBody.use { it.write(out) }
}

/** Starts a stand-in server on 127.0.0.1:[port] (0 picks a free port) with empty state. */
fun startStandIn(port: Int): HttpServer {
    val store = Store()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { ex -> try { serve(store, ex) } finally { ex.close() } }
    server.start()
    return server
}

/** Runs the stand-in on the port given as the first argument until the process is stopped. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: error("usage: ElasticTranscoderStandIn <port>")
    val server = startStandIn(port)
    println("Elastic Transcoder stand-in listening on http://127.0.0.1:${server.address.port}")
    Thread.currentThread().join()
}
