/*
 * Reads an AudioCodecOptions value from a Deserializer by matching incoming field names against
 * four string descriptors and copying each matched value into a builder. The descriptors are
 * rebuilt on every call, and correctErrors and build run only after the struct read finishes.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.AudioCodecOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAudioCodecOptionsDocument(deserializer: Deserializer): AudioCodecOptions {
    val builder = AudioCodecOptions.Builder()
    val BITDEPTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitDepth"))
    val BITORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitOrder"))
    val PROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Profile"))
    val SIGNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Signed"))
    // The when branches below compare against the indices of these same descriptor objects, so a
    // name missing from this list is never matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BITDEPTH_DESCRIPTOR)
        field(BITORDER_DESCRIPTOR)
        field(PROFILE_DESCRIPTOR)
        field(SIGNED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A repeated field overwrites the earlier value, a field that never appears leaves its
            // builder property unset, and unknown names are skipped.
            when (findNextFieldIndex()) {
                BITDEPTH_DESCRIPTOR.index -> builder.bitDepth = deserializeString()
                BITORDER_DESCRIPTOR.index -> builder.bitOrder = deserializeString()
                PROFILE_DESCRIPTOR.index -> builder.profile = deserializeString()
                SIGNED_DESCRIPTOR.index -> builder.signed = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
