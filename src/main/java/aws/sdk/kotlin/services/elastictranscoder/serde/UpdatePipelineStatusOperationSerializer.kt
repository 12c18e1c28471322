/*
 * Builds the POST request for UpdatePipelineStatus. The pipeline id goes into the path between the
 * version segment and a trailing status segment. The JSON body comes from
 * serializeUpdatePipelineStatusOperationBody and is called only after the URL is set. Its bytes
 * become the request body, and a JSON content type is added only when that body is not empty.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdatePipelineStatusOperationSerializer : HttpSerializer.NonStreaming<UpdatePipelineStatusRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePipelineStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null id fails here with IllegalArgumentException before any path segment is added.
            require(input.id != null) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2012-09-25"))
                add(PercentEncoding.Path.encode("pipelines"))
                // Only the id uses the label encoding. The version, pipelines and status segments
                // are fixed text.
                add(PercentEncoding.SmithyLabel.encode(input.id))
                add(PercentEncoding.Path.encode("status"))
            }
        }
        // The body is serialized separately and does not repeat the id that is already in the
        // path.
        val payload = serializeUpdatePipelineStatusOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is applied only to a non-empty body. Because of setMissing, a
        // Content-Type already on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON body for UpdatePipelineStatus; the id travels in the path only.
 */
internal fun serializeUpdatePipelineStatusOperationBody(context: ExecutionContext, input: UpdatePipelineStatusRequest): ByteArray {
    // The serializer is local to this call, so each request gets fresh output bytes.
    val serializer = JsonSerializer()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null status is omitted, leaving {}. For example, the status "Active" gives
        // {"Status":"Active"}.
        input.status?.let { field(STATUS_DESCRIPTOR, it) }
    }
    // The bytes returned here are what the operation serializer wraps as the HTTP body.
    return serializer.toByteArray()
}
