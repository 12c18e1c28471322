/*
 * Builds the HTTP request for CreateJob: a POST to a fixed path whose JSON body is written by
 * serializeCreateJobOperationBody. The body walks CreateJobRequest against the file-level
 * OBJ_DESCRIPTOR. Nested inputs, outputs and playlists go to their own document serializers, while
 * the string and map members are written directly.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateJobOperationSerializer : HttpSerializer.NonStreaming<CreateJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/2012-09-25/jobs"
        serializeCreateJobOperationBody(context, input).also { builder.body = HttpBody.fromBytes(it) }
        // Content-Type is set only for a non-Empty body, and setMissing leaves a header that is
        // already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateJobOperationBody(context: ExecutionContext, input: CreateJobRequest): ByteArray {
    val serializer = JsonSerializer()
    
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each member is written only when it is non-null, so an unset property produces no
            // key rather than a JSON null.
            input.input?.let { field(INPUT_DESCRIPTOR, it, ::serializeJobInputDocument) }
    // A non-null but empty list is still written, giving "Inputs":[]. Each element goes through
    // serializeJobInputDocument, the same function used for the single Input member.
    if (input.inputs != null) {
        listField(INPUTS_DESCRIPTOR) {
            for (el0 in input.inputs) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeJobInputDocument))
            }
        }
    }
    input.output?.let { field(OUTPUT_DESCRIPTOR, it, ::serializeCreateJobOutputDocument) }
    input.outputKeyPrefix?.let { field(OUTPUTKEYPREFIX_DESCRIPTOR, it) }
    if (input.outputs != null) {
        listField(OUTPUTS_DESCRIPTOR) {
            for (el0 in input.outputs) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateJobOutputDocument))
            }
        }
    }
    input.pipelineId?.let { field(PIPELINEID_DESCRIPTOR, it) }
    if (input.playlists != null) {
        listField(PLAYLISTS_DESCRIPTOR) {
            for (el0 in input.playlists) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateJobPlaylistDocument))
            }
        }
    }
    // Entries are written in the map's iteration order, and an empty map gives "UserMetadata":{}.
    if (input.userMetadata != null) {
        mapField(USERMETADATA_DESCRIPTOR) {
            for ((k0, v0) in input.userMetadata) {
                entry(k0, v0)
            }
        }
    }
    }
    // The struct block has closed by this point, so the returned bytes hold one complete JSON
    // object.
    return serializer.toByteArray()
}

/**
 * The descriptors are top-level and private to this file, built once and shared by every call.
 * Their JsonSerialName values are the exact JSON keys written.
 */
private val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))

private  val INPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Inputs"))

private  val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Output"))

private  val OUTPUTKEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputKeyPrefix"))

private  val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))

private  val PIPELINEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PipelineId"))

private  val PLAYLISTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Playlists"))

private  val USERMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserMetadata"))

/**
 * Groups the eight field descriptors into the object description that serializeStruct is given.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(INPUT_DESCRIPTOR)
    field(INPUTS_DESCRIPTOR)
    field(OUTPUT_DESCRIPTOR)
    field(OUTPUTKEYPREFIX_DESCRIPTOR)
    field(OUTPUTS_DESCRIPTOR)
    field(PIPELINEID_DESCRIPTOR)
    field(PLAYLISTS_DESCRIPTOR)
    field(USERMETADATA_DESCRIPTOR)
}
