/*
 * Drives one Elastic Transcoder client through each of its thirteen operations in a fixed order
 * against the server whose base address is the first command-line argument, printing one line per
 * call. The pipeline and preset are created first because the job, the list-by-pipeline query, the
 * preset read, the three pipeline updates and the delete all reuse their server-assigned IDs. The
 * preset is deleted near the end, and a preset ID this code never created is read last. That final
 * call is expected to fail with an ElasticTranscoderException, which is caught and printed instead
 * of ending the run.
 */
package example

import aws.sdk.kotlin.services.elastictranscoder.ElasticTranscoderClient
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobOutput
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.Notifications
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusRequest
import kotlinx.coroutines.runBlocking

/** Runs every operation once against the server at args[0], e.g. http://127.0.0.1:8099. */
fun main(args: Array<String>): Unit = runBlocking {
    // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any request is made.
    val client = ElasticTranscoderClient(ElasticTranscoderClient.Config(endpointUrl = args[0]))
    val role = "arn:aws:iam::123456789012:role/Elastic_Transcoder_Default_Role"

    // Inside the builder lambda the bare name role resolves to the local val, so this.role is
    // needed to reach the builder property; writing role = role would try to reassign the local
    // and not compile.
    val pipeline = client.createPipeline(CreatePipelineRequest {
        name = "example-pipeline"
        inputBucket = "example-input"
        outputBucket = "example-output"
        this.role = role
    }).pipeline!!
    // The !! above throws NullPointerException if the response carries no pipeline, which stops
    // the run before later calls use a missing ID.
    println("createPipeline: id=${pipeline.id} arn=${pipeline.arn} status=${pipeline.status}")

    val preset = client.createPreset(CreatePresetRequest {
        name = "example-preset"
        description = "MP4 for the example"
        container = "mp4"
    }).preset!!
    println("createPreset: id=${preset.id} name=${preset.name} type=${preset.type}")

    val roleTest = client.testRole(TestRoleRequest {
        this.role = role
        inputBucket = "example-input"
        outputBucket = "example-output"
        topics = listOf("arn:aws:sns:us-east-1:123456789012:example-topic")
    })
    println("testRole: success=${roleTest.success} messages=${roleTest.messages}")

    // Needs both earlier IDs: pipelineId ties the job to the created pipeline, and presetId in its
    // single output picks the created preset.
    val job = client.createJob(CreateJobRequest {
        pipelineId = pipeline.id
        input = JobInput { key = "input/movie.mov" }
        outputs = listOf(CreateJobOutput { key = "output/movie.mp4"; presetId = preset.id })
        userMetadata = mapOf("origin" to "example")
    }).job!!
    // The ?. operators print null for a missing outputs list or timing instead of throwing.
    println("createJob: id=${job.id} status=${job.status} outputs=${job.outputs?.map { "${it.id}:${it.key}:${it.status}" }} submitted=${job.timing?.submitTimeMillis}")

    val byPipeline = client.listJobsByPipeline(ListJobsByPipelineRequest { pipelineId = pipeline.id })
    println("listJobsByPipeline: ${byPipeline.jobs?.map { it.id }}")
    val byStatus = client.listJobsByStatus(ListJobsByStatusRequest { status = "Submitted" })
    println("listJobsByStatus(Submitted): ${byStatus.jobs?.map { it.id }}")

    // ascending takes a String here, so the flag is written as the text "true".
    val pipelines = client.listPipelines(ListPipelinesRequest { ascending = "true" })
    println("listPipelines: ${pipelines.pipelines?.map { "${it.id}:${it.name}" }}")
    val presets = client.listPresets(ListPresetsRequest {})
    println("listPresets: ${presets.presets?.map { "${it.id}:${it.name}" }}")

    val read = client.readPreset(ReadPresetRequest { id = preset.id }).preset!!
    println("readPreset: id=${read.id} container=${read.container} description=${read.description}")

    val updated = client.updatePipeline(UpdatePipelineRequest {
        id = pipeline.id
        name = "example-pipeline-renamed"
    }).pipeline!!
    println("updatePipeline: name=${updated.name}")

    val notified = client.updatePipelineNotifications(UpdatePipelineNotificationsRequest {
        id = pipeline.id
        notifications = Notifications { completed = "arn:aws:sns:us-east-1:123456789012:example-topic" }
    }).pipeline!!
    println("updatePipelineNotifications: completed=${notified.notifications?.completed}")

    val paused = client.updatePipelineStatus(UpdatePipelineStatusRequest {
        id = pipeline.id
        status = "Paused"
    }).pipeline!!
    println("updatePipelineStatus: status=${paused.status}")

    // The response is discarded; the listPresets call that follows prints the IDs still present,
    // which shows whether the delete took effect.
    client.deletePreset(DeletePresetRequest { id = preset.id })
    println("deletePreset: presets left=${client.listPresets(ListPresetsRequest {}).presets?.map { it.id }}")

    // Only ElasticTranscoderException and its subclasses are caught; any other failure still ends
    // main.
    try {
        client.readPreset(ReadPresetRequest { id = "no-such-preset" })
    } catch (e: ElasticTranscoderException) {
        println("readPreset(no-such-preset): ${e::class.simpleName}: ${e.message}")
    }
}
