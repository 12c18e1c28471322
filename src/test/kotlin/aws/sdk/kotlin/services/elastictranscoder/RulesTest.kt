/*
 * Checks how the client encodes requests and maps error responses, using a bare HttpServer. Before
 * a call, reply sets the status, body and headers the server will answer with, and the handler
 * records each request it receives. Tests then assert on both the client's result and the recorded
 * requests. call maps an operation name to one client call, and thrown runs it and returns what it
 * threw, so error tests can walk a table of names. One test also starts the server from
 * standin.startStandIn, to see how a label arrives there.
 */
package aws.sdk.kotlin.services.elastictranscoder

import aws.sdk.kotlin.services.elastictranscoder.model.AccessDeniedException
import aws.sdk.kotlin.services.elastictranscoder.model.CaptionFormat
import aws.sdk.kotlin.services.elastictranscoder.model.Captions
import aws.sdk.kotlin.services.elastictranscoder.model.Clip
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobOutput
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobPlaylist
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.Encryption
import aws.sdk.kotlin.services.elastictranscoder.model.HlsContentProtection
import aws.sdk.kotlin.services.elastictranscoder.model.IncompatibleVersionException
import aws.sdk.kotlin.services.elastictranscoder.model.InternalServiceException
import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.sdk.kotlin.services.elastictranscoder.model.JobWatermark
import aws.sdk.kotlin.services.elastictranscoder.model.LimitExceededException
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ResourceInUseException
import aws.sdk.kotlin.services.elastictranscoder.model.ResourceNotFoundException
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleRequest
import aws.sdk.kotlin.services.elastictranscoder.model.TimeSpan
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ValidationException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/** Rules and error paths, against a fixture server that answers as the test says and records each request. */
class RulesTest {
    /**
     * Path and query are kept raw, still percent-encoded, so tests can check the client's
     * encoding; query is null when the URL has none.
     */
    private class Recorded(val method: String, val path: String, val query: String?, val body: String)

    /**
     * The handler runs on the server's threads, not the test thread, so these fields use a
     * thread-safe list and volatile fields.
     */
    private val requests = CopyOnWriteArrayList<Recorded>()
    /**
     * The defaults answer 200 with "{}", so any call made without reply gets an empty JSON
     * success.
     */
    @Volatile private var status = 200
    @Volatile private var body = "{}"
    @Volatile private var headers = mapOf<String, String>()
    private lateinit var server: HttpServer
    private lateinit var client: ElasticTranscoderClient

    @BeforeEach
    fun start() {
        // Port 0 lets the system choose a free port; the client reads it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests += Recorded(ex.requestMethod, ex.requestURI.rawPath, ex.requestURI.rawQuery, ex.requestBody.readBytes().decodeToString())
            headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
            val out = body.toByteArray()
            // The body's byte length is sent. For an empty body that length is 0, which HttpServer
            // sends as a chunked response with no bytes.
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        client = ElasticTranscoderClient(ElasticTranscoderClient.Config("http://127.0.0.1:${server.address.port}"))
    }

    @AfterEach
    fun stop() = server.stop(0)

    /**
     * Replaces all three at once, so headers from an earlier reply do not carry over.
     */
    private fun reply(status: Int, body: String, vararg headers: Pair<String, String>) {
        this.status = status
        this.body = body
        this.headers = mapOf(*headers)
    }

    /** Runs [op] with [label] in its path label (or another string member) and returns what it threw. */
    private fun thrown(op: String, label: String?, c: ElasticTranscoderClient = client): Throwable =
        assertThrows(Throwable::class.java, { runBlocking { call(c, op, label) } }, op)

    /**
     * The two list operations without a path label ignore label. An unknown name throws
     * IllegalStateException, which thrown would return, so a typo fails on the type check.
     */
    private suspend fun call(c: ElasticTranscoderClient, op: String, label: String?): Any = when (op) {
        "createJob" -> c.createJob(CreateJobRequest { pipelineId = label })
        "createPipeline" -> c.createPipeline(CreatePipelineRequest { name = label })
        "createPreset" -> c.createPreset(CreatePresetRequest { name = label })
        "deletePreset" -> c.deletePreset(DeletePresetRequest { id = label })
        "listJobsByPipeline" -> c.listJobsByPipeline(ListJobsByPipelineRequest { pipelineId = label })
        "listJobsByStatus" -> c.listJobsByStatus(ListJobsByStatusRequest { status = label })
        "listPipelines" -> c.listPipelines(ListPipelinesRequest {})
        "listPresets" -> c.listPresets(ListPresetsRequest {})
        "readPreset" -> c.readPreset(ReadPresetRequest { id = label })
        "testRole" -> c.testRole(TestRoleRequest { role = label })
        "updatePipeline" -> c.updatePipeline(UpdatePipelineRequest { id = label })
        "updatePipelineNotifications" -> c.updatePipelineNotifications(UpdatePipelineNotificationsRequest { id = label })
        "updatePipelineStatus" -> c.updatePipelineStatus(UpdatePipelineStatusRequest { id = label })
        else -> error(op)
    }

    @Test
    fun `each modeled error reaches the caller as its typed exception`() {
        // Each entry pairs an operation with a status code and the exception the x-amzn-ErrorType
        // header names. Every operation is covered once.
        listOf<Triple<String, Int, KClass<out ElasticTranscoderException>>>(
            Triple("createJob", 429, LimitExceededException::class),
            Triple("createPipeline", 400, IncompatibleVersionException::class),
            Triple("createPreset", 500, InternalServiceException::class),
            Triple("deletePreset", 403, AccessDeniedException::class),
            Triple("listJobsByPipeline", 400, ValidationException::class),
            Triple("listJobsByStatus", 404, ResourceNotFoundException::class),
            Triple("listPipelines", 403, AccessDeniedException::class),
            Triple("listPresets", 400, IncompatibleVersionException::class),
            Triple("readPreset", 404, ResourceNotFoundException::class),
            Triple("testRole", 400, ValidationException::class),
            Triple("updatePipeline", 409, ResourceInUseException::class),
            Triple("updatePipelineNotifications", 409, ResourceInUseException::class),
            Triple("updatePipelineStatus", 409, ResourceInUseException::class),
        ).forEach { (op, code, type) ->
            reply(code, """{"message":"$op refused"}""", "x-amzn-ErrorType" to type.simpleName!!)
            // A non-null label lets each request be built and sent, so the error comes from the
            // response.
            val e = thrown(op, "x")
            // Compares exact classes, so a subclass or the base exception would fail.
            assertEquals(type, e::class, op)
            val attributes = (e as ElasticTranscoderException).sdkErrorMetadata.attributes
            assertEquals("$op refused", e.message, op)
            assertEquals(type.simpleName, attributes[ServiceErrorMetadata.ErrorCode], op)
            // Only InternalServiceException is expected to be marked Server; every other type is
            // Client.
            val side = if (type == InternalServiceException::class) ErrorType.Server else ErrorType.Client
            assertEquals(side, attributes[ServiceErrorMetadata.ErrorType], op)
        }

        // An error with no body reaches the throw functions as a null payload.
        reply(403, "", "x-amzn-ErrorType" to "AccessDeniedException")
        // With an empty body, the header alone picks the exception type.
        listOf("listPresets", "testRole").forEach { op -> assertEquals(AccessDeniedException::class, thrown(op, "x")::class, op) }
    }

    @Test
    fun `an unknown code or an unreadable error body gives the base exception`() {
        // The code is not one of the modeled types, so the base exception is expected. The body's
        // message and the header's code are still recorded.
        reply(400, """{"message":"brand new"}""", "x-amzn-ErrorType" to "BrandNewException")
        val unknown = thrown("readPreset", "x")
        assertEquals(ElasticTranscoderException::class, unknown::class)
        assertEquals("brand new", unknown.message)
        assertEquals("BrandNewException", (unknown as ElasticTranscoderException).sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        // The HTML body cannot be read as a JSON object. The error reader throws, and the client
        // is expected to wrap that failure as the cause of a base exception.
        reply(500, "<html>gateway down</html>", "x-amzn-ErrorType" to "InternalServiceException")
        // listPresets ignores label, so null here does not trigger the null-label failure.
        val unreadable = thrown("listPresets", null)
        assertEquals(ElasticTranscoderException::class, unreadable::class)
        assertNotNull(unreadable.cause)
    }

    @Test
    fun `a path label stays one segment`() {
        // The default reply answers this read. The slash and space must be percent-encoded so the
        // id stays one path segment.
        runBlocking { client.readPreset(ReadPresetRequest { id = "a/b c" }) }
        // Expects one request, with "/" as %2F and the space as %20, not "+".
        assertEquals("GET /2012-09-25/presets/a%2Fb%20c", requests.single().let { "${it.method} ${it.path}" })

        // A second server shows how the id arrives. Its not-found message must quote 'a/b c'
        // decoded, so the segment was read back as one id.
        val standIn = standin.startStandIn(0)
        try {
            val c = ElasticTranscoderClient(ElasticTranscoderClient.Config("http://127.0.0.1:${standIn.address.port}"))
            val e = thrown("readPreset", "a/b c", c)
            assertEquals(ResourceNotFoundException::class, e::class)
            assertTrue(e.message!!.contains("'a/b c'"), e.message)
        } finally {
            standIn.stop(0)
        }
    }

    @Test
    fun `a null path label fails before anything is sent`() {
        // These operations put the label in the URL path. A null label must throw
        // IllegalArgumentException.
        listOf("deletePreset", "readPreset", "listJobsByPipeline", "listJobsByStatus", "updatePipeline",
            "updatePipelineNotifications", "updatePipelineStatus").forEach { op ->
            assertEquals(IllegalArgumentException::class, thrown(op, null)::class, op)
        }
        // No recorded requests means every failure happened before anything was sent.
        assertEquals(0, requests.size)
    }

    @Test
    fun `query parameters appear only for members that are set`() = runBlocking<Unit> {
        // The first pass leaves Ascending and PageToken unset, and the second sets both. That
        // gives eight requests in a known order.
        for (set in listOf(false, true)) {
            val asc = "false".takeIf { set }
            // Holds a space, slash, plus, equals and ampersand, each of which must be
            // percent-encoded in a query value.
            val token = "a b/c+d=&".takeIf { set }
            client.listPipelines(ListPipelinesRequest { ascending = asc; pageToken = token })
            client.listPresets(ListPresetsRequest { ascending = asc; pageToken = token })
            client.listJobsByPipeline(ListJobsByPipelineRequest { pipelineId = "p"; ascending = asc; pageToken = token })
            client.listJobsByStatus(ListJobsByStatusRequest { status = "Complete"; ascending = asc; pageToken = token })
        }
        // Expected in call order: four paths with a null query, then the same four with Ascending
        // before PageToken.
        val paths = listOf("pipelines", "presets", "jobsByPipeline/p", "jobsByStatus/Complete").map { "/2012-09-25/$it" }
        assertEquals(
            paths.map { "$it null" } + paths.map { "$it Ascending=false&PageToken=a%20b%2Fc%2Bd%3D%26" },
            requests.map { "${it.path} ${it.query}" },
        )
    }

    @Test
    @Suppress("DEPRECATION")
    fun `nested request members reach the server under their wire keys`() = runBlocking<Unit> {
        client.createJob(CreateJobRequest {
            pipelineId = "p1"
            input = JobInput { key = "in.mov"; timeSpan = TimeSpan { startTime = "1"; duration = "10" } }
            outputs = listOf(
                CreateJobOutput {
                    key = "a.ts"
                    watermarks = listOf(JobWatermark { presetWatermarkId = "BottomLeft"; inputKey = "logo.png"; encryption = Encryption { mode = "s3" } })
                    composition = listOf(Clip { timeSpan = TimeSpan { startTime = "5" } })
                    captions = Captions { captionFormats = listOf(CaptionFormat { format = "srt"; pattern = "cap-{language}" }) }
                },
                CreateJobOutput { key = "b.ts" },
            )
            playlists = listOf(CreateJobPlaylist {
                name = "pl"
                outputKeys = listOf("a.ts", "b.ts")
                hlsContentProtection = HlsContentProtection { method = "aes-128"; keyStoragePolicy = "NoStore" }
            })
            userMetadata = mapOf("k" to "v")
        })
        // Only the one createJob request reached the server.
        val r = requests.single()
        assertEquals("POST /2012-09-25/jobs", "${r.method} ${r.path}")
        val json = ObjectMapper().readTree(r.body)
        // Sorted, because key order in the body is not checked. Only the five members that were
        // set may appear at the top level.
        assertEquals(listOf("Input", "Outputs", "PipelineId", "Playlists", "UserMetadata"), json.fieldNames().asSequence().sorted().toList())
        // Each key is a JSON Pointer into the body; array steps count from 0, so OutputKeys/1 is
        // the second key, "b.ts".
        mapOf(
            "/PipelineId" to "p1",
            "/Input/Key" to "in.mov",
            "/Input/TimeSpan/StartTime" to "1",
            "/Input/TimeSpan/Duration" to "10",
            "/Outputs/0/Key" to "a.ts",
            "/Outputs/0/Watermarks/0/PresetWatermarkId" to "BottomLeft",
            "/Outputs/0/Watermarks/0/InputKey" to "logo.png",
            "/Outputs/0/Watermarks/0/Encryption/Mode" to "s3",
            "/Outputs/0/Composition/0/TimeSpan/StartTime" to "5",
            "/Outputs/0/Captions/CaptionFormats/0/Format" to "srt",
            "/Outputs/0/Captions/CaptionFormats/0/Pattern" to "cap-{language}",
            "/Outputs/1/Key" to "b.ts",
            "/Playlists/0/Name" to "pl",
            "/Playlists/0/OutputKeys/1" to "b.ts",
            "/Playlists/0/HlsContentProtection/Method" to "aes-128",
            "/Playlists/0/HlsContentProtection/KeyStoragePolicy" to "NoStore",
            "/UserMetadata/k" to "v",
        ).forEach { (pointer, value) -> assertEquals(value, json.at(pointer).asText(), pointer) }
    }

    @Test
    fun `reading drops nulls and skips unknown keys`() = runBlocking<Unit> {
        // Mixes null list items, null map values and unknown keys at several depths, including a
        // top-level key placed before NextPageToken.
        reply(200, """{"Jobs":[null,{"Id":"j1",
            "Extra":{"a":[1,{"b":[[],{}]},null],"c":{"d":{"e":"f"}}},
            "Outputs":[{"Id":"1","Key":"o1"},null,{"Unknown":[{"x":[1]}],"Id":"2"}],
            "UserMetadata":{"k":"v","gone":null,"z":"w"},"Status":"Submitted"}],
            "Surprise":{"deep":[1,2,{"x":null}]},"NextPageToken":"next"}""")
        val r = client.listJobsByStatus(ListJobsByStatusRequest { status = "Submitted" })
        // The null before the job is dropped, leaving a single job.
        val job = r.jobs!!.single()
        assertEquals("j1" to "Submitted", job.id to job.status)
        // The null output is dropped. The third output's unknown key is skipped, and its missing
        // Key reads as null.
        assertEquals(listOf("1" to "o1", "2" to null), job.outputs!!.map { it.id to it.key })
        // The entry whose value is null is dropped, and the keys on either side remain.
        assertEquals(mapOf("k" to "v", "z" to "w"), job.userMetadata)
        // NextPageToken is still read after the skipped "Surprise" value.
        assertEquals("next", r.nextPageToken)
    }
}
