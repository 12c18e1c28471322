/*
 * Writes an AudioCodecOptions value as a struct through a Serializer, using the same four field
 * names that deserializeAudioCodecOptionsDocument reads.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.AudioCodecOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAudioCodecOptionsDocument(serializer: Serializer, input: AudioCodecOptions) {
    // These names must stay identical to the deserializer's, or values written here are skipped
    // when read back.
    val BITDEPTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitDepth"))
    val BITORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitOrder"))
    val PROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Profile"))
    val SIGNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Signed"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BITDEPTH_DESCRIPTOR)
        field(BITORDER_DESCRIPTOR)
        field(PROFILE_DESCRIPTOR)
        field(SIGNED_DESCRIPTOR)
    }
    // Each property is written only when non-null, so an unset property is left out of the output
    // instead of being written as null. Write order starts with Profile, not with the descriptor
    // order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.profile?.let { field(PROFILE_DESCRIPTOR, it) }
        input.bitDepth?.let { field(BITDEPTH_DESCRIPTOR, it) }
        input.bitOrder?.let { field(BITORDER_DESCRIPTOR, it) }
        input.signed?.let { field(SIGNED_DESCRIPTOR, it) }
    }
}
