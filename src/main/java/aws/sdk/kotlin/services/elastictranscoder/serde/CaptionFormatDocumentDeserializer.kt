/*
 * Reads a CaptionFormat from a JSON object. Field descriptors map JSON keys to indexes, and a loop
 * over findNextFieldIndex stores each recognised value into a builder before the model is built.
 * The nested Encryption object is read by deserializeEncryptionDocument on the same deserializer,
 * which must consume exactly that value so the loop resumes at the next key.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CaptionFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one CaptionFormat JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeCaptionFormatDocument(deserializer: Deserializer): CaptionFormat {
    val builder = CaptionFormat.Builder()
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Pattern"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(PATTERN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Gives the descriptor index of the next key, or null once the object ends. Keys not
            // in OBJ_DESCRIPTOR fall to the else branch and their values are skipped.
            when (findNextFieldIndex()) {
                // A repeated key is read again and overwrites the earlier value, so the last
                // occurrence wins.
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                PATTERN_DESCRIPTOR.index -> builder.pattern = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
