/*
 * Sends every Elastic Transcoder operation through one shared path: each public method pairs its
 * request type with that operation's serializer and deserializer and hands all three to execute.
 * execute creates a fresh execution context and lets the serializer build the HTTP request against
 * the configured endpoint. It sends the request through the client's single HTTP engine, reads the
 * whole response body, and passes context, call and bytes to the deserializer, whose result or
 * exception becomes the method's outcome. Between calls the client keeps only its config and its
 * engine.
 */
package aws.sdk.kotlin.services.elastictranscoder

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobResponse
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineResponse
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetResponse
import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetRequest
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetResponse
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleRequest
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleResponse
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsResponse
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineResponse
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusRequest
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusResponse
import aws.sdk.kotlin.services.elastictranscoder.serde.CreateJobOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.CreateJobOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.CreatePipelineOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.CreatePipelineOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.CreatePresetOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.CreatePresetOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.DeletePresetOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.DeletePresetOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListJobsByPipelineOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListJobsByPipelineOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListJobsByStatusOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListJobsByStatusOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListPipelinesOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListPipelinesOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListPresetsOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ListPresetsOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ReadPresetOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.ReadPresetOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.TestRoleOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.TestRoleOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineNotificationsOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineNotificationsOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineOperationSerializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineStatusOperationDeserializer
import aws.sdk.kotlin.services.elastictranscoder.serde.UpdatePipelineStatusOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs each Elastic Transcoder operation against the server that [config] names: its serializer builds the
 * request, the request is sent, and its deserializer returns the response or throws the typed exception.
 */
public class ElasticTranscoderClient(public val config: Config) {
    /** [endpointUrl] is the server's base address, such as http://127.0.0.1:8099. */
    public class Config(public val endpointUrl: String)

    /**
     * Created once per client and reused by every operation, so all calls made through one client
     * share this engine, and a new client gets a new one.
     */
    private val engine = HttpEngine()

    /**
     * Each operation method has this same one-line shape: the request is passed on as is, and a
     * new serializer and deserializer are created per call. Adding an operation means adding its
     * serde pair and another method like this. execute's type parameters tie the serializer to the
     * request type and the deserializer to the declared return type.
     */
    public suspend fun createJob(input: CreateJobRequest): CreateJobResponse =
        execute(input, CreateJobOperationSerializer(), CreateJobOperationDeserializer())

    public suspend fun createPipeline(input: CreatePipelineRequest): CreatePipelineResponse =
        execute(input, CreatePipelineOperationSerializer(), CreatePipelineOperationDeserializer())

    public suspend fun createPreset(input: CreatePresetRequest): CreatePresetResponse =
        execute(input, CreatePresetOperationSerializer(), CreatePresetOperationDeserializer())

    public suspend fun deletePreset(input: DeletePresetRequest): DeletePresetResponse =
        execute(input, DeletePresetOperationSerializer(), DeletePresetOperationDeserializer())

    /**
     * Takes the pipeline ID that createPipeline returned; the example reads the matching jobs from
     * the response's jobs field.
     */
    public suspend fun listJobsByPipeline(input: ListJobsByPipelineRequest): ListJobsByPipelineResponse =
        execute(input, ListJobsByPipelineOperationSerializer(), ListJobsByPipelineOperationDeserializer())

    public suspend fun listJobsByStatus(input: ListJobsByStatusRequest): ListJobsByStatusResponse =
        execute(input, ListJobsByStatusOperationSerializer(), ListJobsByStatusOperationDeserializer())

    public suspend fun listPipelines(input: ListPipelinesRequest): ListPipelinesResponse =
        execute(input, ListPipelinesOperationSerializer(), ListPipelinesOperationDeserializer())

    public suspend fun listPresets(input: ListPresetsRequest): ListPresetsResponse =
        execute(input, ListPresetsOperationSerializer(), ListPresetsOperationDeserializer())

    public suspend fun readPreset(input: ReadPresetRequest): ReadPresetResponse =
        execute(input, ReadPresetOperationSerializer(), ReadPresetOperationDeserializer())

    public suspend fun testRole(input: TestRoleRequest): TestRoleResponse =
        execute(input, TestRoleOperationSerializer(), TestRoleOperationDeserializer())

    public suspend fun updatePipeline(input: UpdatePipelineRequest): UpdatePipelineResponse =
        execute(input, UpdatePipelineOperationSerializer(), UpdatePipelineOperationDeserializer())

    public suspend fun updatePipelineNotifications(input: UpdatePipelineNotificationsRequest): UpdatePipelineNotificationsResponse =
        execute(input, UpdatePipelineNotificationsOperationSerializer(), UpdatePipelineNotificationsOperationDeserializer())

    /**
     * Passes the requested status string, such as "Paused" in the example, on to the serializer;
     * this method does no check on the value.
     */
    public suspend fun updatePipelineStatus(input: UpdatePipelineStatusRequest): UpdatePipelineStatusResponse =
        execute(input, UpdatePipelineStatusOperationSerializer(), UpdatePipelineStatusOperationDeserializer())

    private suspend fun <I, O> execute(
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
    ): O {
        // A new context per call keeps one operation's attributes out of the next; the same
        // instance goes to both serialize and deserialize, so anything recorded while serializing
        // is visible when the response is read.
        val context = ExecutionContext()
        // build takes config.endpointUrl, so the target server is decided here from the client's
        // Config rather than by each serializer.
        val request = serializer.serialize(context, input).build(config.endpointUrl)
        // Anything the engine throws passes straight out of execute and out of the calling
        // operation method, since nothing here catches it.
        val call = engine.roundTrip(request)
        // The body is read fully before deserializing, so the deserializer receives the complete
        // bytes together with the call and the context, and the whole response is held in memory
        // at once.
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }
}
