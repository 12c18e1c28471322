/*
 * Writes a Notifications value as a JSON object with up to four string members, using the same
 * member names as deserializeNotificationsDocument so the output can be read back by it. Only
 * non-null properties are emitted.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Notifications
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNotificationsDocument(serializer: Serializer, input: Notifications) {
    // These descriptors mirror the deserializer's; renaming one here without the other would break
    // round-tripping of that field.
    val COMPLETED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Completed"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Error"))
    val PROGRESSING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Progressing"))
    val WARNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Warning"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPLETED_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(PROGRESSING_DESCRIPTOR)
        field(WARNING_DESCRIPTOR)
    }

    // If all four properties are null, an empty object is written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in a different order than they are registered, which the deserializer
        // tolerates because it matches members by name.
        input.progressing?.let {field(PROGRESSING_DESCRIPTOR, it)}
        input.completed?.let {field(COMPLETED_DESCRIPTOR, it)}
        input.warning?.let {field(WARNING_DESCRIPTOR, it)}
        input.error?.let {field(ERROR_DESCRIPTOR, it)}
    }
}
