/*
 * Runs each client operation over HTTP against the in-process server that standin.startStandIn
 * starts. Every test gets a new server and client from start, so the server state one test builds
 * never reaches the next. The helpers create pipelines, presets and jobs through the client and
 * unwrap the response with !!, so a missing member fails as a NullPointerException. Later steps
 * read back through list and read calls. The tests expect lists in creation order unless Ascending
 * is "false".
 */
package aws.sdk.kotlin.services.elastictranscoder

import aws.sdk.kotlin.services.elastictranscoder.model.AudioCodecOptions
import aws.sdk.kotlin.services.elastictranscoder.model.AudioParameters
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobOutput
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.Notifications
import aws.sdk.kotlin.services.elastictranscoder.model.PresetWatermark
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ResourceNotFoundException
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleRequest
import aws.sdk.kotlin.services.elastictranscoder.model.Thumbnails
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.VideoParameters
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** One test per operation, through the client against the in-process stand-in server. */
class OperationsTest {
    /**
     * Used for every pipeline the helper creates, and as the role that testRole must accept.
     */
    private val role = "arn:aws:iam::123456789012:role/Transcoder"
    private lateinit var server: HttpServer
    private lateinit var client: ElasticTranscoderClient

    @BeforeEach
    fun start() {
        // Port 0 is passed, and the real port is read back from server.address when building the
        // endpoint.
        server = standin.startStandIn(0)
        client = ElasticTranscoderClient(ElasticTranscoderClient.Config("http://127.0.0.1:${server.address.port}"))
    }

    @AfterEach
    fun stop() = server.stop(0)

    /**
     * Fills only the name, input bucket and role; every other pipeline member is left unset.
     */
    private suspend fun pipeline(name: String) = client.createPipeline(CreatePipelineRequest {
        this.name = name
        inputBucket = "in"
        // Inside the builder block, a bare role means the builder's own property, so the qualified
        // this is needed to reach the test's field.
        role = this@OperationsTest.role
    }).pipeline!!

    private suspend fun preset(name: String) =
        client.createPreset(CreatePresetRequest { this.name = name; container = "mp4" }).preset!!

    /**
     * Sends two outputs in a fixed order, so the createJob test can expect output ids "1" and "2"
     * to match a.mp4 and b.mp4.
     */
    private suspend fun job(pipelineId: String?) = client.createJob(CreateJobRequest {
        this.pipelineId = pipelineId
        input = JobInput { key = "in.mov" }
        outputs = listOf(CreateJobOutput { key = "a.mp4"; presetId = "p" }, CreateJobOutput { key = "b.mp4"; presetId = "p" })
        userMetadata = mapOf("origin" to "test")
    }).job!!

    /**
     * Ascending is a string here; null leaves it out of the request, and "true" or "false" sets
     * the order.
     */
    private suspend fun pipelineIds(ascending: String? = null) =
        client.listPipelines(ListPipelinesRequest { this.ascending = ascending }).pipelines!!.map { it.id }

    @Test
    fun createPipeline() = runBlocking<Unit> {
        val p = pipeline("videos")
        assertNotNull(p.id)
        assertEquals("arn:aws:elastictranscoder:us-east-1:111122223333:pipeline/${p.id}", p.arn)
        assertEquals("Active", p.status)
        assertEquals(role, p.role)
        // A list holding only the new id shows the server starts each test with no pipelines.
        assertEquals(listOf(p.id), pipelineIds())
    }

    @Test
    fun listPipelines() = runBlocking<Unit> {
        val ids = listOf(pipeline("one").id, pipeline("two").id)
        // Created "one" then "two", so ascending gives [one, two] and "false" gives [two, one].
        assertEquals(ids, pipelineIds("true"))
        assertEquals(ids.reversed(), pipelineIds("false"))
    }

    @Test
    fun updatePipeline() = runBlocking<Unit> {
        val id = pipeline("old").id
        assertEquals("new", client.updatePipeline(UpdatePipelineRequest { this.id = id; name = "new" }).pipeline!!.name)
        // The update replaces the name in place; the list holds one pipeline called "new", not
        // two.
        assertEquals(listOf("new"), client.listPipelines(ListPipelinesRequest {}).pipelines!!.map { it.name })
    }

    @Test
    fun updatePipelineNotifications() = runBlocking<Unit> {
        val id = pipeline("n").id
        val topic = "arn:aws:sns:us-east-1:123456789012:done"
        val p = client.updatePipelineNotifications(UpdatePipelineNotificationsRequest {
            this.id = id
            notifications = Notifications { completed = topic }
        }).pipeline!!
        assertEquals(topic, p.notifications!!.completed)
        // The notification must persist on the stored pipeline, not only appear in the update
        // response.
        assertEquals(topic, client.listPipelines(ListPipelinesRequest {}).pipelines!!.single().notifications!!.completed)
    }

    @Test
    fun updatePipelineStatus() = runBlocking<Unit> {
        val id = pipeline("s").id
        // The status set by the update must also show up in a later list call.
        assertEquals("Paused", client.updatePipelineStatus(UpdatePipelineStatusRequest { this.id = id; status = "Paused" }).pipeline!!.status)
        assertEquals("Paused", client.listPipelines(ListPipelinesRequest {}).pipelines!!.single().status)
    }

    @Test
    fun createPreset() = runBlocking<Unit> {
        val created = client.createPreset(CreatePresetRequest {
            name = "hd"
            container = "mp4"
            video = VideoParameters {
                codec = "H.264"
                codecOptions = mapOf("Profile" to "main", "Level" to "3.1")
                watermarks = listOf(PresetWatermark { id = "BottomLeft"; opacity = "50" })
            }
            audio = AudioParameters { codec = "AAC"; codecOptions = AudioCodecOptions { profile = "AAC-LC" } }
            thumbnails = Thumbnails { format = "png"; interval = "60" }
        }).preset!!
        // A preset the caller creates comes back typed as "Custom".
        assertEquals("Custom", created.type)
        // Read back by id, so each nested value below must survive a write and a read.
        val p = client.readPreset(ReadPresetRequest { id = created.id }).preset!!
        assertEquals("H.264", p.video!!.codec)
        assertEquals(mapOf("Profile" to "main", "Level" to "3.1"), p.video.codecOptions)
        // Compares (id, opacity) pairs, so both order and values of the watermark list are
        // checked.
        assertEquals(listOf("BottomLeft" to "50"), p.video.watermarks!!.map { it.id to it.opacity })
        assertEquals("AAC", p.audio!!.codec)
        assertEquals("AAC-LC", p.audio.codecOptions!!.profile)
        assertEquals("png" to "60", p.thumbnails!!.format to p.thumbnails.interval)
    }

    @Test
    fun readPreset() = runBlocking<Unit> {
        // A first preset is created so that reading the second proves the lookup goes by id and
        // not by position.
        preset("first")
        val second = preset("second")
        val p = client.readPreset(ReadPresetRequest { id = second.id }).preset!!
        assertEquals(second.id to "second", p.id to p.name)
        assertEquals("mp4", p.container)
    }

    @Test
    fun listPresets() = runBlocking<Unit> {
        val ids = listOf(preset("a").id, preset("b").id)
        // Presets list in creation order: a then b.
        assertEquals(ids, client.listPresets(ListPresetsRequest {}).presets!!.map { it.id })
    }

    @Test
    fun deletePreset() = runBlocking<Unit> {
        val keep = preset("keep").id
        val gone = preset("gone").id
        client.deletePreset(DeletePresetRequest { id = gone })
        // Only the deleted id drops from the list; the other preset remains.
        assertEquals(listOf(keep), client.listPresets(ListPresetsRequest {}).presets!!.map { it.id })
        // assertThrows takes a non-suspending block, so the suspend call is wrapped in its own
        // runBlocking.
        assertThrows(ResourceNotFoundException::class.java) { runBlocking { client.readPreset(ReadPresetRequest { id = gone }) } }
    }

    @Test
    fun testRole() = runBlocking<Unit> {
        // Only the role differs between the two calls; topics is an empty list, not null.
        fun request(r: String) = TestRoleRequest { role = r; inputBucket = "in"; outputBucket = "out"; topics = listOf() }
        val ok = client.testRole(request(role))
        // success is the string "true", and messages is an empty list, not null.
        assertEquals("true" to listOf<String>(), ok.success to ok.messages)
        val bad = client.testRole(request("not-a-role"))
        assertEquals("false", bad.success)
        // A rejected role yields exactly one message, and that message names the role.
        assertTrue(bad.messages!!.single().contains("not-a-role"))
    }

    @Test
    fun createJob() = runBlocking<Unit> {
        val pipelineId = pipeline("jobs").id
        val j = job(pipelineId)
        assertNotNull(j.id)
        assertEquals(pipelineId, j.pipelineId)
        assertEquals("Submitted", j.status)
        // Output ids are numbered from "1" in request order, and each output starts as Submitted,
        // like the job.
        assertEquals(listOf(Triple("1", "a.mp4", "Submitted"), Triple("2", "b.mp4", "Submitted")), j.outputs!!.map { Triple(it.id, it.key, it.status) })
        // Only checks that a submit time was set, as a positive millisecond count.
        assertTrue(j.timing!!.submitTimeMillis!! > 0)
        assertEquals(mapOf("origin" to "test"), j.userMetadata)
    }

    @Test
    fun listJobsByPipeline() = runBlocking<Unit> {
        val p1 = pipeline("p1").id
        val p2 = pipeline("p2").id
        val j1 = job(p1).id
        val j2 = job(p2).id
        // Each pipeline lists only its own job, so jobs are filtered by pipeline id.
        assertEquals(listOf(j1), client.listJobsByPipeline(ListJobsByPipelineRequest { pipelineId = p1 }).jobs!!.map { it.id })
        assertEquals(listOf(j2), client.listJobsByPipeline(ListJobsByPipelineRequest { pipelineId = p2 }).jobs!!.map { it.id })
    }

    @Test
    fun listJobsByStatus() = runBlocking<Unit> {
        val j = job(pipeline("st").id).id
        assertEquals(listOf(j), client.listJobsByStatus(ListJobsByStatusRequest { status = "Submitted" }).jobs!!.map { it.id })
        // A status with no jobs gives an empty list; a null list would fail at the !!.
        assertEquals(listOf<String>(), client.listJobsByStatus(ListJobsByStatusRequest { status = "Complete" }).jobs!!.map { it.id })
    }
}
