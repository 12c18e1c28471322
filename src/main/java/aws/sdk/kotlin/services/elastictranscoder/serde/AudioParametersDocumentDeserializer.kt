/*
 * Reads an AudioParameters value from a Deserializer. Five string fields are copied directly, and
 * the nested CodecOptions struct goes to deserializeAudioCodecOptionsDocument. Unmatched names are
 * skipped, and the builder is corrected and built only after the struct read ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.AudioParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAudioParametersDocument(deserializer: Deserializer): AudioParameters {
    val builder = AudioParameters.Builder()
    val AUDIOPACKINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AudioPackingMode"))
    val BITRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitRate"))
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Channels"))
    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Codec"))
    // Struct kind marks this field as a nested object rather than a string, so its value is read
    // by a separate document function instead of deserializeString.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AUDIOPACKINGMODE_DESCRIPTOR.index -> builder.audioPackingMode = deserializeString()
                BITRATE_DESCRIPTOR.index -> builder.bitRate = deserializeString()
                CHANNELS_DESCRIPTOR.index -> builder.channels = deserializeString()
                CODEC_DESCRIPTOR.index -> builder.codec = deserializeString()
                // The same deserializer is passed along, so the nested function reads the inner
                // object from the current position. This loop then resumes with the next outer
                // field.
                CODECOPTIONS_DESCRIPTOR.index -> builder.codecOptions = deserializeAudioCodecOptionsDocument(deserializer)
                SAMPLERATE_DESCRIPTOR.index -> builder.sampleRate = deserializeString()
                // A null index means no fields remain, and it is the only normal exit from this
                // otherwise unbounded loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
