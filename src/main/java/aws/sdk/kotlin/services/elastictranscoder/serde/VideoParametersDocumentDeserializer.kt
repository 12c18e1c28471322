/*
 * Reads one JSON VideoParameters object from a Deserializer and returns it as a VideoParameters
 * value. The function builds its field descriptors and registers them in an object descriptor. It
 * then walks the fields the deserializer reports. Scalar strings are copied straight into a
 * builder. The CodecOptions map and the Watermarks list are first gathered into fresh collections,
 * and each watermark element is handed to deserializePresetWatermarkDocument. The builder is
 * finalised only after the field loop ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PresetWatermark
import aws.sdk.kotlin.services.elastictranscoder.model.VideoParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVideoParametersDocument(deserializer: Deserializer): VideoParameters {
    val builder = VideoParameters.Builder()
    // Each descriptor pairs a serial kind with a JSON key, and the when below matches fields by
    // the descriptor's index. A new field therefore needs a descriptor, a registration in
    // OBJ_DESCRIPTOR and a branch.
    val ASPECTRATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AspectRatio"))
    val BITRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BitRate"))
    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Codec"))
    val CODECOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CodecOptions"))
    val DISPLAYASPECTRATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DisplayAspectRatio"))
    val FIXEDGOP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FixedGOP"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FrameRate"))
    val KEYFRAMESMAXDIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyframesMaxDist"))
    val MAXFRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxFrameRate"))
    val MAXHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxHeight"))
    val MAXWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxWidth"))
    val PADDINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaddingPolicy"))
    val RESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Resolution"))
    val SIZINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SizingPolicy"))
    val WATERMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Watermarks"))
    // These descriptors are built again on every call, so nothing is shared between calls.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASPECTRATIO_DESCRIPTOR)
        field(BITRATE_DESCRIPTOR)
        field(CODEC_DESCRIPTOR)
        field(CODECOPTIONS_DESCRIPTOR)
        field(DISPLAYASPECTRATIO_DESCRIPTOR)
        field(FIXEDGOP_DESCRIPTOR)
        field(FRAMERATE_DESCRIPTOR)
        field(KEYFRAMESMAXDIST_DESCRIPTOR)
        field(MAXFRAMERATE_DESCRIPTOR)
        field(MAXHEIGHT_DESCRIPTOR)
        field(MAXWIDTH_DESCRIPTOR)
        field(PADDINGPOLICY_DESCRIPTOR)
        field(RESOLUTION_DESCRIPTOR)
        field(SIZINGPOLICY_DESCRIPTOR)
        field(WATERMARKS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object. The label lets that null
        // branch leave the while loop from inside the when.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASPECTRATIO_DESCRIPTOR.index -> builder.aspectRatio = deserializeString()
                BITRATE_DESCRIPTOR.index -> builder.bitRate = deserializeString()
                CODEC_DESCRIPTOR.index -> builder.codec = deserializeString()
                CODECOPTIONS_DESCRIPTOR.index -> {
                    // A new map is made for each CodecOptions occurrence. If the key appears twice
                    // in one object, the later map replaces the earlier one entirely.
                    val col0 = mutableMapOf<String, String>()
                    deserializeMap(CODECOPTIONS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            // The key must be read before its value. For example,
                            // {"a":"1","b":null} yields {a=1}: the null is consumed, and continue
                            // skips the store.
                            val key0 = key()
                            // null values are consumed and dropped
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            // If a key repeats inside one map, the later value overwrites the
                            // earlier one.
                            col0[key0] = value0
                        }
                    }
                    builder.codecOptions = col0
                }
                DISPLAYASPECTRATIO_DESCRIPTOR.index -> builder.displayAspectRatio = deserializeString()
                FIXEDGOP_DESCRIPTOR.index -> builder.fixedGop = deserializeString()
                FRAMERATE_DESCRIPTOR.index -> builder.frameRate = deserializeString()
                KEYFRAMESMAXDIST_DESCRIPTOR.index -> builder.keyframesMaxDist = deserializeString()
                MAXFRAMERATE_DESCRIPTOR.index -> builder.maxFrameRate = deserializeString()
                MAXHEIGHT_DESCRIPTOR.index -> builder.maxHeight = deserializeString()
                MAXWIDTH_DESCRIPTOR.index -> builder.maxWidth = deserializeString()
                PADDINGPOLICY_DESCRIPTOR.index -> builder.paddingPolicy = deserializeString()
                RESOLUTION_DESCRIPTOR.index -> builder.resolution = deserializeString()
                SIZINGPOLICY_DESCRIPTOR.index -> builder.sizingPolicy = deserializeString()
                WATERMARKS_DESCRIPTOR.index -> {
                    // For example, a Watermarks array of [w1, null, w2] gives a list of two
                    // elements in their original order.
                    val col1 = mutableListOf<PresetWatermark>()
                    deserializeList(WATERMARKS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializePresetWatermarkDocument(deserializer) } else { deserializeNull(); continue }
                            col1.add(el0)
                        }
                    }
                    // An empty JSON array still sets an empty list, not null.
                    builder.watermarks = col1
                }
                // Any other index falls to skipValue, which consumes that value so the loop can
                // move on to the next field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs on the builder after the struct is fully read and before build. Fields absent from
    // the JSON are never assigned here.
    builder.correctErrors()
    return builder.build()
}
