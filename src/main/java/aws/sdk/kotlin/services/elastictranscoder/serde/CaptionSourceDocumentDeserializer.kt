/*
 * Reads a JSON object into a CaptionSource builder, matching each key to a descriptor in whatever
 * order the input gives and skipping keys it does not know. The builder is corrected and built
 * only once the whole object has been consumed.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CaptionSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCaptionSourceDocument(deserializer: Deserializer): CaptionSource {
    val builder = CaptionSource.Builder()
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Label"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Language"))
    val TIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeOffset"))
    // field() gives each descriptor the index that findNextFieldIndex reports when that
    // descriptor's key is met in the input.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(TIMEOFFSET_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested Encryption object is read by passing the same deserializer to
                // deserializeEncryptionDocument, which consumes it before the loop asks for the
                // next key.
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                LANGUAGE_DESCRIPTOR.index -> builder.language = deserializeString()
                TIMEOFFSET_DESCRIPTOR.index -> builder.timeOffset = deserializeString()
                // null marks the end of the object; for an empty object {} the loop stops at once
                // and every builder property stays unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
