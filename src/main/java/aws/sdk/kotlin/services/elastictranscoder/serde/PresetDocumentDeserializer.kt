/*
 * Reads a Preset JSON object into a Preset through its builder, accepting keys in any order.
 * String members are read in place. Audio, Video and Thumbnails go to their own document
 * deserializers, each reading the nested object from the same Deserializer. Unknown keys are
 * skipped, and absent keys leave their builder members unset.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Preset
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Preset JSON object, with its nested Audio, Video and Thumbnails objects.
 */
fun deserializePresetDocument(deserializer: Deserializer): Preset {
    val builder = Preset.Builder()
    // Four descriptors use the Struct kind and the rest use String, matching how each key is read
    // in the loop below.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val AUDIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Audio"))
    val CONTAINER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Container"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val THUMBNAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Thumbnails"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Video"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(AUDIO_DESCRIPTOR)
        field(CONTAINER_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(THUMBNAILS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VIDEO_DESCRIPTOR)
    }
    // Each pass reads one key. If a key appears twice in the JSON, the later value overwrites the
    // earlier one in the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The nested deserializer must read the whole Audio object, or the next key lookup
                // would start inside it.
                AUDIO_DESCRIPTOR.index -> builder.audio = deserializeAudioParametersDocument(deserializer)
                CONTAINER_DESCRIPTOR.index -> builder.container = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                THUMBNAILS_DESCRIPTOR.index -> builder.thumbnails = deserializeThumbnailsDocument(deserializer)
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                VIDEO_DESCRIPTOR.index -> builder.video = deserializeVideoParametersDocument(deserializer)
                // A null index ends the loop once the object has no more keys. The builder is then
                // finished below.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
