/*
 * Writes a PresetWatermark as a JSON object through a caller-supplied Serializer, using the same
 * ten keys that deserializePresetWatermarkDocument reads. One string descriptor is declared per
 * member, and all of them are collected into an object descriptor. Each non-null member is then
 * emitted under its key in a fixed order. Null members are left out, and nothing here validates
 * the values.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PresetWatermark
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes PresetWatermark as one JSON object, leaving out null members.
 */
fun serializePresetWatermarkDocument(serializer: Serializer, input: PresetWatermark) {
    // These key names match those in deserializePresetWatermarkDocument. Renaming a key on one
    // side only would break reading what the other side writes.
    val HORIZONTALALIGN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HorizontalAlign"))
    val HORIZONTALOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HorizontalOffset"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val MAXHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxHeight"))
    val MAXWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxWidth"))
    val OPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Opacity"))
    val SIZINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SizingPolicy"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Target"))
    val VERTICALALIGN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VerticalAlign"))
    val VERTICALOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VerticalOffset"))
    // The object descriptor wraps the fields so that serializeStruct can open and close one JSON
    // object around them.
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
    // Output order follows the statements below, not the order in which members were set. For
    // example, a watermark with only id and opacity set writes Id, then Opacity.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Through ?.let, a null member is skipped entirely instead of being written as JSON null.
        input.horizontalAlign?.let { field(HORIZONTALALIGN_DESCRIPTOR, it) }
        input.horizontalOffset?.let { field(HORIZONTALOFFSET_DESCRIPTOR, it) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.maxHeight?.let { field(MAXHEIGHT_DESCRIPTOR, it) }
        input.maxWidth?.let { field(MAXWIDTH_DESCRIPTOR, it) }
        input.opacity?.let { field(OPACITY_DESCRIPTOR, it) }
        input.sizingPolicy?.let { field(SIZINGPOLICY_DESCRIPTOR, it) }
        input.target?.let { field(TARGET_DESCRIPTOR, it) }
        input.verticalAlign?.let { field(VERTICALALIGN_DESCRIPTOR, it) }
        input.verticalOffset?.let { field(VERTICALOFFSET_DESCRIPTOR, it) }
    }
}
