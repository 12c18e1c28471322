/*
 * Builds the HTTP request that updates a pipeline's notifications. It is a POST to a four-segment
 * path whose third segment is the pipeline id, with a JSON body holding only the Notifications
 * object. serialize fills in the path, then calls the body function, which writes the object and
 * returns its bytes. Last, it sets the Content-Type header.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdatePipelineNotificationsOperationSerializer : HttpSerializer.NonStreaming<UpdatePipelineNotificationsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePipelineNotificationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The id is checked first because it fills a path segment; a null id throws
        // IllegalArgumentException before any path is built.
        requireNotNull(input.id) { "id is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2012-09-25"))
            add(PercentEncoding.Path.encode("pipelines"))
            // The id is encoded as a label rather than a plain path segment, so its characters are
            // escaped within this one segment.
            add(PercentEncoding.SmithyLabel.encode(input.id))
            add(PercentEncoding.Path.encode("notifications"))
        }
        val payload = serializeUpdatePipelineNotificationsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing keeps any value already
        // present in the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdatePipelineNotificationsOperationBody(context: ExecutionContext, input: UpdatePipelineNotificationsRequest): ByteArray {
    val serializer = JsonSerializer()
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notifications"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null notifications leave the field out, so the body is an empty JSON object instead of
        // one carrying a null member.
        input.notifications?.let { field(NOTIFICATIONS_DESCRIPTOR, it, ::serializeNotificationsDocument) }
    }
    return serializer.toByteArray()
}
