/*
 * Turns a CreatePresetRequest into an HTTP POST request. serialize fixes the method and path, then
 * serializeCreatePresetOperationBody writes the request members as a JSON object and returns its
 * bytes for the body. Nested Audio, Thumbnails and Video values are written by their own document
 * serializer functions into the same JsonSerializer. The Content-Type header is added only when
 * the body is not empty and no such header is already set.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreatePresetOperationSerializer : HttpSerializer.NonStreaming<CreatePresetRequest> {
    /**
     * Builds a fresh HttpRequestBuilder on every call, so no request state is shared between
     * calls.
     */
    override fun serialize(context: ExecutionContext, input: CreatePresetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is stored as already encoded, so it goes out exactly as written, with no
        // further escaping.
        builder.url.path.encoded = "/2012-09-25/presets"
        val payload = serializeCreatePresetOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present instead of replacing it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON body for CreatePreset, leaving out null members.
 */
internal fun serializeCreatePresetOperationBody(context: ExecutionContext, input: CreatePresetRequest): ByteArray {
    // A new JsonSerializer is used for each request body; it collects the output that toByteArray
    // returns below.
    val serializer = JsonSerializer()
    val AUDIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Audio"))
    val CONTAINER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Container"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val THUMBNAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Thumbnails"))
    val VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Video"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDIO_DESCRIPTOR)
        field(CONTAINER_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(THUMBNAILS_DESCRIPTOR)
        field(VIDEO_DESCRIPTOR)
    }
    // Only non-null members become keys. A request with all six members null gives an object with
    // no keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Struct members pass a function reference that writes the nested object into this
        // serializer at the current key.
        input.audio?.let { field(AUDIO_DESCRIPTOR, it, ::serializeAudioParametersDocument) }
        input.container?.let { field(CONTAINER_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.thumbnails?.let { field(THUMBNAILS_DESCRIPTOR, it, ::serializeThumbnailsDocument) }
        input.video?.let { field(VIDEO_DESCRIPTOR, it, ::serializeVideoParametersDocument) }
    }
    // Called after serializeStruct has returned, so the bytes hold the finished JSON object.
    return serializer.toByteArray()
}
