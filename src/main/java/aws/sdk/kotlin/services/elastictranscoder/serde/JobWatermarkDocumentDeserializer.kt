/*
 * Reads a JobWatermark from a JSON object. InputKey and PresetWatermarkId are stored as strings,
 * and Encryption is handed to deserializeEncryptionDocument on the same deserializer. A loop over
 * findNextFieldIndex dispatches by descriptor index until the object ends and skips keys it does
 * not know. The filled builder is then built into the model.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.JobWatermark
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JobWatermark JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeJobWatermarkDocument(deserializer: Deserializer): JobWatermark {
    val builder = JobWatermark.Builder()
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val INPUTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputKey"))
    val PRESETWATERMARKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PresetWatermarkId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(INPUTKEY_DESCRIPTOR)
        field(PRESETWATERMARKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader must consume the whole Encryption object so that the next
                // findNextFieldIndex sees the following key.
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                INPUTKEY_DESCRIPTOR.index -> builder.inputKey = deserializeString()
                PRESETWATERMARKID_DESCRIPTOR.index -> builder.presetWatermarkId = deserializeString()
                // A null index ends the loop; absent keys leave their builder fields null.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
