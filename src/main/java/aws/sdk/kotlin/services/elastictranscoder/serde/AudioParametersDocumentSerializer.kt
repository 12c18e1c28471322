/*
 * Turns an AudioParameters model into a JSON object through the runtime Serializer. Each member
 * gets a field descriptor that names its JSON key, and the descriptors are gathered into one
 * object descriptor. serializeStruct then writes only the members that are non-null. The nested
 * CodecOptions value is handed to serializeAudioCodecOptionsDocument, which writes into the same
 * serializer inside this object.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.AudioParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes AudioParameters as one JSON object, leaving out null members.
 */
fun serializeAudioParametersDocument(serializer: Serializer, input: AudioParameters) {
    val AUDIOPACKINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AudioPackingMode"))
    val BITRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitRate"))
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Channels"))
    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Codec"))
    // CodecOptions is the only member marked Struct; the other five are strings written directly.
    val CODECOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodecOptions"))
    val SAMPLERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SampleRate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDIOPACKINGMODE_DESCRIPTOR)
        field(BITRATE_DESCRIPTOR)
        field(CHANNELS_DESCRIPTOR)
        field(CODEC_DESCRIPTOR)
        field(CODECOPTIONS_DESCRIPTOR)
        field(SAMPLERATE_DESCRIPTOR)
    }
    // Descriptors are rebuilt on every call. An input with every member null still produces the
    // enclosing object, with no keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.audioPackingMode?.let { field(AUDIOPACKINGMODE_DESCRIPTOR, it) }
        input.bitRate?.let { field(BITRATE_DESCRIPTOR, it) }
        input.channels?.let { field(CHANNELS_DESCRIPTOR, it) }
        input.codec?.let { field(CODEC_DESCRIPTOR, it) }
        // The nested function receives the same serializer, so its keys land inside the
        // CodecOptions value of this object.
        input.codecOptions?.let { field(CODECOPTIONS_DESCRIPTOR, it, ::serializeAudioCodecOptionsDocument) }
        input.sampleRate?.let { field(SAMPLERATE_DESCRIPTOR, it) }
    }
}
