/*
 * Reads a Playlist JSON object from a shared Deserializer into a Playlist.Builder and builds it.
 * Each key is matched by its descriptor index. String members are read directly.
 * HlsContentProtection and PlayReadyDrm go to their own document deserializers, and OutputKeys is
 * read as a list of strings. Keys not described here are skipped, and the loop ends when the
 * object has no keys left.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Playlist
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Playlist JSON object; null entries in OutputKeys are dropped.
 */
fun deserializePlaylistDocument(deserializer: Deserializer): Playlist {
    val builder = Playlist.Builder()
    // The seven descriptors must all be registered in OBJ_DESCRIPTOR below. Otherwise
    // findNextFieldIndex cannot return their indexes.
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val HLSCONTENTPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HlsContentProtection"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OUTPUTKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OutputKeys"))
    val PLAYREADYDRM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PlayReadyDrm"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val STATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusDetail"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(HLSCONTENTPROTECTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTKEYS_DESCRIPTOR)
        field(PLAYREADYDRM_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAIL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                // The nested object is read from the same deserializer, so the called function
                // must consume the whole nested value before this loop reads the next key.
                HLSCONTENTPROTECTION_DESCRIPTOR.index -> builder.hlsContentProtection = deserializeHlsContentProtectionDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Null entries must still be consumed to keep the reader in step. For example,
                // ["a", null, "b"] gives listOf("a", "b").
                OUTPUTKEYS_DESCRIPTOR.index -> builder.outputKeys = deserializer.deserializeList(OUTPUTKEYS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                PLAYREADYDRM_DESCRIPTOR.index -> builder.playReadyDrm = deserializePlayReadyDrmDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                STATUSDETAIL_DESCRIPTOR.index -> builder.statusDetail = deserializeString()
                // A null index means no keys remain in the object, so the loop stops.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
