/*
 * Reads one JSON object into an Artwork by matching each key against a set of field descriptors
 * and copying its value into a builder. The Encryption key holds a nested object and is handed to
 * deserializeEncryptionDocument on the same deserializer, after which this loop continues with the
 * next key of the outer object. Keys absent from the input leave their builder property unset.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Artwork
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeArtworkDocument(deserializer: Deserializer): Artwork {
    val builder = Artwork.Builder()
    val ALBUMARTFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AlbumArtFormat"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val INPUTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputKey"))
    // MaxHeight and MaxWidth are declared with the string kind, so their values reach the builder
    // as text rather than numbers.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass finds the descriptor index of the next key; keys not registered in
            // OBJ_DESCRIPTOR fall to else and are skipped, so extra fields in the input are
            // ignored.
            when (findNextFieldIndex()) {
                ALBUMARTFORMAT_DESCRIPTOR.index -> builder.albumArtFormat = deserializeString()
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                INPUTKEY_DESCRIPTOR.index -> builder.inputKey = deserializeString()
                MAXHEIGHT_DESCRIPTOR.index -> builder.maxHeight = deserializeString()
                MAXWIDTH_DESCRIPTOR.index -> builder.maxWidth = deserializeString()
                PADDINGPOLICY_DESCRIPTOR.index -> builder.paddingPolicy = deserializeString()
                SIZINGPOLICY_DESCRIPTOR.index -> builder.sizingPolicy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop so it sees every field that was actually read, and it
    // comes before build() is called.
    builder.correctErrors()
    return builder.build()
}
