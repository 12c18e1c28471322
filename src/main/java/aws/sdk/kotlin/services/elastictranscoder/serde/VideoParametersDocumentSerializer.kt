/*
 * Writes a VideoParameters value as one JSON object through the smithy Serializer. Each property
 * gets a field descriptor that pairs its JSON key with its kind, and all of them are gathered into
 * an object descriptor. serializeStruct then writes only the properties that are non-null.
 * CodecOptions is written as key/value map entries, and each Watermarks element is handed to
 * serializePresetWatermarkDocument. Nothing is shared between calls, because the descriptors are
 * rebuilt on every call.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.VideoParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVideoParametersDocument(serializer: Serializer, input: VideoParameters) {
    // Every scalar here is declared SerialKind.String, including widths, heights, rates and the
    // GOP flag, so each is written as a JSON string under the exact-case key given, for example
    // "MaxWidth".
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

    // The descriptor registers every field, but the order of this list is not the write order: the
    // calls below start with Codec, not AspectRatio.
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let skips a null property entirely, so an unset value produces no key at all
        // rather than a JSON null.
        input.codec?.let { field(CODEC_DESCRIPTOR, it) }
        // An explicit null check is used instead of let, so the property can be used directly
        // inside the mapField lambda. A non-null but empty map still writes "CodecOptions": {}.
        if (input.codecOptions != null) {
            mapField(CODECOPTIONS_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, with each string value
                // stored under its key.
                input.codecOptions.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.keyframesMaxDist?.let { field(KEYFRAMESMAXDIST_DESCRIPTOR, it) }
        input.fixedGop?.let { field(FIXEDGOP_DESCRIPTOR, it) }
        input.bitRate?.let { field(BITRATE_DESCRIPTOR, it) }
        input.frameRate?.let { field(FRAMERATE_DESCRIPTOR, it) }
        input.maxFrameRate?.let { field(MAXFRAMERATE_DESCRIPTOR, it) }
        input.resolution?.let { field(RESOLUTION_DESCRIPTOR, it) }
        input.aspectRatio?.let { field(ASPECTRATIO_DESCRIPTOR, it) }
        input.maxWidth?.let { field(MAXWIDTH_DESCRIPTOR, it) }
        input.maxHeight?.let { field(MAXHEIGHT_DESCRIPTOR, it) }
        input.displayAspectRatio?.let { field(DISPLAYASPECTRATIO_DESCRIPTOR, it) }
        input.sizingPolicy?.let { field(SIZINGPOLICY_DESCRIPTOR, it) }
        input.paddingPolicy?.let { field(PADDINGPOLICY_DESCRIPTOR, it) }
        // An empty but non-null list still writes "Watermarks": [], while a null list omits the
        // key.
        if (input.watermarks != null) {
            listField(WATERMARKS_DESCRIPTOR) {
                for (el in input.watermarks) {
                    // asSdkSerializable wraps each element together with its serializer function,
                    // so every watermark becomes a nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el, ::serializePresetWatermarkDocument))
                }
            }
        }
    }
}
