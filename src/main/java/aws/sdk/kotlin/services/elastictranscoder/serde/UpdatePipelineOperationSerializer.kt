/*
 * Builds the HTTP PUT request that updates a pipeline. The serializer class sets the method and a
 * three-segment path that ends in the request's id, and then calls the body function. That
 * function writes the other request properties as a JSON object and its bytes become the request
 * body. Nested structures are written by separate document serializers. The id check runs before
 * any body bytes are produced, so a request without an id fails before serialization.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal fun serializeUpdatePipelineOperationBody(context: ExecutionContext, input: UpdatePipelineRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // Each descriptor pairs a property's kind with its JSON key, and the object descriptor
        // below lists all seven. The id is absent here because it travels only in the URL path.
        val AWSKMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsKmsKeyArn"))
        val CONTENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContentConfig"))
        val INPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputBucket"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notifications"))
        val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
        val THUMBNAILCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ThumbnailConfig"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(AWSKMSKEYARN_DESCRIPTOR)
            field(CONTENTCONFIG_DESCRIPTOR)
            field(INPUTBUCKET_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(NOTIFICATIONS_DESCRIPTOR)
            field(ROLE_DESCRIPTOR)
            field(THUMBNAILCONFIG_DESCRIPTOR)
        }

        // Each property is written only when non-null. A null property is left out of the object
        // rather than written as a JSON null.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            input.awsKmsKeyArn?.let { field(AWSKMSKEYARN_DESCRIPTOR, it) }
            // The content and thumbnail settings use the same nested serializer, so both produce
            // the same JSON shape under different keys.
            input.contentConfig?.let { field(CONTENTCONFIG_DESCRIPTOR, it, ::serializePipelineOutputConfigDocument) }
            input.inputBucket?.let { field(INPUTBUCKET_DESCRIPTOR, it) }
            input.name?.let { field(NAME_DESCRIPTOR, it) }
            input.notifications?.let { field(NOTIFICATIONS_DESCRIPTOR, it, ::serializeNotificationsDocument) }
            input.role?.let { field(ROLE_DESCRIPTOR, it) }
            input.thumbnailConfig?.let { field(THUMBNAILCONFIG_DESCRIPTOR, it, ::serializePipelineOutputConfigDocument) }
        }
    }
    // This is called after the run block, so the struct opened by serializeStruct has already been
    // closed.
    return serializer.toByteArray()
}

class UpdatePipelineOperationSerializer : HttpSerializer.NonStreaming<UpdatePipelineRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePipelineRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A null id throws IllegalArgumentException here, before any path segment or body is
            // built.
            require(input.id != null) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2012-09-25"))
                add(PercentEncoding.Path.encode("pipelines"))
                // The id is encoded with the label rules, while the two fixed segments use the
                // plain path rules.
                add(PercentEncoding.SmithyLabel.encode(input.id))
            }
        }
        val payload = serializeUpdatePipelineOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is set only when the body is not the Empty variant. setMissing
        // also keeps any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
