package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Produces the JSON request body. A null notifications value omits the field, but the body is
 * still a JSON object.
 */
internal fun serializeUpdatePipelineNotificationsOperationBody(context: ExecutionContext, input: UpdatePipelineNotificationsRequest): ByteArray {
    val serializer = JsonSerializer()
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notifications"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested struct is written by serializeNotificationsDocument. Fields added to the
        // descriptor need a matching write here.
        input.notifications?.let { field(NOTIFICATIONS_DESCRIPTOR, it, ::serializeNotificationsDocument) }
    }
    return serializer.toByteArray()
}
