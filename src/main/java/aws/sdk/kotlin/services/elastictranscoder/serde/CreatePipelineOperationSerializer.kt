/*
 * Builds the HTTP request for the CreatePipeline call. serialize sets a POST to a fixed path and
 * fills the body with JSON produced by serializeCreatePipelineOperationBody. That helper writes
 * the request's eight members as one JSON object, leaves out any member that is null, and returns
 * the finished bytes.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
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

class CreatePipelineOperationSerializer : HttpSerializer.NonStreaming<CreatePipelineRequest>{
    override fun serialize(context: ExecutionContext, input: CreatePipelineRequest): HttpRequestBuilder = HttpRequestBuilder().apply  {
        method = HttpMethod.POST
        url.path.encoded = "/2012-09-25/pipelines"
        val payload = serializeCreatePipelineOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not Empty, and setMissing keeps any
        // Content-Type already present on the builder.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
        
    }
}

internal fun serializeCreatePipelineOperationBody(context: ExecutionContext, input: CreatePipelineRequest): ByteArray {
    // A fresh JsonSerializer is created on each call, so no state carries over between requests.
    val serializer = JsonSerializer()
    val AWSKMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsKmsKeyArn"))
    val CONTENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContentConfig"))
    val INPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputBucket"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notifications"))
    val OUTPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputBucket"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val THUMBNAILCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ThumbnailConfig"))
    // All eight descriptors are registered here, and the write calls below follow the same order
    // as this registration.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSKMSKEYARN_DESCRIPTOR)
        field(CONTENTCONFIG_DESCRIPTOR)
        field(INPUTBUCKET_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NOTIFICATIONS_DESCRIPTOR)
        field(OUTPUTBUCKET_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(THUMBNAILCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.awsKmsKeyArn?.let { field(AWSKMSKEYARN_DESCRIPTOR, it) }
        // ContentConfig and ThumbnailConfig share serializePipelineOutputConfigDocument, so a
        // change to that function changes how both are written.
        input.contentConfig?.let { field(CONTENTCONFIG_DESCRIPTOR, it, ::serializePipelineOutputConfigDocument) }
        input.inputBucket?.let { field(INPUTBUCKET_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.notifications?.let { field(NOTIFICATIONS_DESCRIPTOR, it, ::serializeNotificationsDocument) }
        input.outputBucket?.let { field(OUTPUTBUCKET_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        input.thumbnailConfig?.let { field(THUMBNAILCONFIG_DESCRIPTOR, it, ::serializePipelineOutputConfigDocument) }
    }
    // toByteArray is called only after serializeStruct has closed the object, so the bytes hold
    // the complete JSON document.
    return serializer.toByteArray()
}
