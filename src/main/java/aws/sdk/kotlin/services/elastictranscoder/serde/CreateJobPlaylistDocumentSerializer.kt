/*
 * Writes a CreateJobPlaylist as one structure into the caller's Serializer. Each of its five
 * members is described by a JSON name and kind, and only the members that are set get written.
 * Nested structures are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobPlaylist
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeCreateJobPlaylistDocument(serializer: Serializer, input: CreateJobPlaylist) {
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val HLSCONTENTPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HlsContentProtection"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OUTPUTKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OutputKeys"))
    val PLAYREADYDRM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PlayReadyDrm"))
    // The object descriptor registers all five fields, but the values below are written in a
    // different order, and any member left null is absent from the output.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(HLSCONTENTPROTECTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTKEYS_DESCRIPTOR)
        field(PLAYREADYDRM_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.format?.let { field(FORMAT_DESCRIPTOR, it) }
            // A null list leaves OutputKeys out entirely, while an empty list still goes through
            // listField with no elements. Each key is written as a plain string.
            if (input.outputKeys != null) {
                listField(OUTPUTKEYS_DESCRIPTOR) {
                    for (el0 in input.outputKeys) {
                        serializeString(el0)
                    }
                }
            }
        input.hlsContentProtection?.let { field(HLSCONTENTPROTECTION_DESCRIPTOR, it, ::serializeHlsContentProtectionDocument) }
        input.playReadyDrm?.let { field(PLAYREADYDRM_DESCRIPTOR, it, ::serializePlayReadyDrmDocument) }
    }.endStruct()
}
