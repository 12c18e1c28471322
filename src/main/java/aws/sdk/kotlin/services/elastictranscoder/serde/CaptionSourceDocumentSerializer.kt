/*
 * Writes a CaptionSource as a JSON object with Key, Language, TimeOffset, Label and Encryption
 * keys, mirroring deserializeCaptionSourceDocument. Each null property is left out, so an input
 * with nothing set yields an empty object.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CaptionSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCaptionSourceDocument(serializer: Serializer, input: CaptionSource) {
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Label"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Language"))
    val TIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTION_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(TIMEOFFSET_DESCRIPTOR)
    }
    // Keys are emitted in the order of these calls rather than the registration order above. The
    // reader matches keys by name, so either order reads back the same.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
        input.timeOffset?.let { field(TIMEOFFSET_DESCRIPTOR, it) }
        input.label?.let { field(LABEL_DESCRIPTOR, it) }
        // Encryption is nested, so serializeEncryptionDocument writes its body as a sub-object
        // under the Encryption key.
        input.encryption?.let { field(ENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
    }
}
