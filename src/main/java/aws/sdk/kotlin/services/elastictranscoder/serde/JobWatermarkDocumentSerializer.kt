/*
 * Writes a JobWatermark model as a JSON object with the same three keys that
 * deserializeJobWatermarkDocument reads. The nested Encryption member is written by
 * serializeEncryptionDocument into the same serializer, inside this object. The two string members
 * are written directly.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.JobWatermark
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes JobWatermark as one JSON object, leaving out null members.
 */
fun serializeJobWatermarkDocument(serializer: Serializer, input: JobWatermark) {
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val INPUTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputKey"))
    val PRESETWATERMARKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PresetWatermarkId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(INPUTKEY_DESCRIPTOR)
        field(PRESETWATERMARKID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Nothing is written for a null member, so an absent Encryption leaves out the key instead
        // of writing null.
        input.encryption?.let { field(ENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
        input.inputKey?.let { field(INPUTKEY_DESCRIPTOR, it) }
        input.presetWatermarkId?.let { field(PRESETWATERMARKID_DESCRIPTOR, it) }
    }
}
