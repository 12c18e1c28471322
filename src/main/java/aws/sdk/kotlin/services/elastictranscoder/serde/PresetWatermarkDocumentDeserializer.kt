/*
 * Reads a PresetWatermark JSON object into a PresetWatermark. All ten members, MaxHeight, MaxWidth
 * and Opacity among them, are read as strings and stored without any numeric parsing. The
 * descriptors give each key an index within OBJ_DESCRIPTOR. The loop matches each incoming key to
 * that index and sets the matching builder member. The result is built after correctErrors.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PresetWatermark
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PresetWatermark JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializePresetWatermarkDocument(deserializer: Deserializer): PresetWatermark {
    // The builder starts with every member unset and keeps any member whose key never appears.
    val builder = PresetWatermark.Builder()
    val HORIZONTALALIGN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HorizontalAlign"))
    // This member is declared with the String kind, so a value such as "10" reaches the builder as
    // text and not as a number.
    val HORIZONTALOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HorizontalOffset"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val MAXHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxHeight"))
    val MAXWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxWidth"))
    val OPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Opacity"))
    val SIZINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SizingPolicy"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Target"))
    val VERTICALALIGN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VerticalAlign"))
    val VERTICALOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VerticalOffset"))
    // Every descriptor read in the loop must be listed here, since the object descriptor is what
    // findNextFieldIndex resolves keys against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HORIZONTALALIGN_DESCRIPTOR)
        field(HORIZONTALOFFSET_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(MAXHEIGHT_DESCRIPTOR)
        field(MAXWIDTH_DESCRIPTOR)
        field(OPACITY_DESCRIPTOR)
        field(SIZINGPOLICY_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(VERTICALALIGN_DESCRIPTOR)
        field(VERTICALOFFSET_DESCRIPTOR)
    }
    // The JSON key order does not matter, because each key is looked up by name and mapped to its
    // descriptor index.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                HORIZONTALALIGN_DESCRIPTOR.index -> builder.horizontalAlign = deserializeString()
                HORIZONTALOFFSET_DESCRIPTOR.index -> builder.horizontalOffset = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                MAXHEIGHT_DESCRIPTOR.index -> builder.maxHeight = deserializeString()
                MAXWIDTH_DESCRIPTOR.index -> builder.maxWidth = deserializeString()
                OPACITY_DESCRIPTOR.index -> builder.opacity = deserializeString()
                SIZINGPOLICY_DESCRIPTOR.index -> builder.sizingPolicy = deserializeString()
                TARGET_DESCRIPTOR.index -> builder.target = deserializeString()
                VERTICALALIGN_DESCRIPTOR.index -> builder.verticalAlign = deserializeString()
                VERTICALOFFSET_DESCRIPTOR.index -> builder.verticalOffset = deserializeString()
                // A null index means the object is exhausted, and it is the only exit from the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop, so it sees every member read from the JSON.
    builder.correctErrors()
    return builder.build()
}
