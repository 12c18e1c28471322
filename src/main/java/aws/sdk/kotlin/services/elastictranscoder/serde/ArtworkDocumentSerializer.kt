/*
 * Writes an Artwork as one JSON object, using the same key names and descriptor set as the
 * deserializer in this package so the two stay symmetrical. Each property is emitted only when it
 * is non-null, and the nested Encryption value is delegated to serializeEncryptionDocument.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Artwork
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeArtworkDocument(serializer: Serializer, input: Artwork) {
    val ALBUMARTFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AlbumArtFormat"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val INPUTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputKey"))
    val MAXHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxHeight"))
    val MAXWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxWidth"))
    val PADDINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaddingPolicy"))
    val SIZINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SizingPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALBUMARTFORMAT_DESCRIPTOR)
        field(ENCRYPTION_DESCRIPTOR)
        field(INPUTKEY_DESCRIPTOR)
        field(MAXHEIGHT_DESCRIPTOR)
        field(MAXWIDTH_DESCRIPTOR)
        field(PADDINGPOLICY_DESCRIPTOR)
        field(SIZINGPOLICY_DESCRIPTOR)
    }
    // Fields are written in this block's order (InputKey first, Encryption last), not the order
    // they were registered in OBJ_DESCRIPTOR; the deserializer in this package matches keys by
    // name, so the order does not matter to it.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.inputKey?.let { field(INPUTKEY_DESCRIPTOR, it) }
        input.maxWidth?.let { field(MAXWIDTH_DESCRIPTOR, it) }
        input.maxHeight?.let { field(MAXHEIGHT_DESCRIPTOR, it) }
        input.sizingPolicy?.let { field(SIZINGPOLICY_DESCRIPTOR, it) }
        input.paddingPolicy?.let { field(PADDINGPOLICY_DESCRIPTOR, it) }
        input.albumArtFormat?.let { field(ALBUMARTFORMAT_DESCRIPTOR, it) }
        // Passing the function reference lets serializeEncryptionDocument write the nested struct
        // into this same serializer; a null encryption leaves the key out of the output entirely.
        input.encryption?.let { field(ENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
    }
}
