/*
 * Writes a Thumbnails model as a JSON object through a caller-supplied Serializer. It uses the
 * same eight keys that deserializeThumbnailsDocument reads. One string descriptor is declared per
 * member and all are grouped into an object descriptor. Each non-null member is emitted under its
 * key in a fixed order.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Thumbnails
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes Thumbnails as one JSON object, leaving out null members.
 */
fun serializeThumbnailsDocument(serializer: Serializer, input: Thumbnails) {
    // The keys must stay identical to those in deserializeThumbnailsDocument so that written
    // objects can be read back.
    val ASPECTRATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AspectRatio"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val INTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Interval"))
    val MAXHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxHeight"))
    val MAXWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MaxWidth"))
    val PADDINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaddingPolicy"))
    val RESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Resolution"))
    val SIZINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SizingPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASPECTRATIO_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(INTERVAL_DESCRIPTOR)
        field(MAXHEIGHT_DESCRIPTOR)
        field(MAXWIDTH_DESCRIPTOR)
        field(PADDINGPOLICY_DESCRIPTOR)
        field(RESOLUTION_DESCRIPTOR)
        field(SIZINGPOLICY_DESCRIPTOR)
    }
    // A model whose members are all null produces {}. Setting only format and interval writes
    // those two keys, in that order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Through ?.let, a null member is left out instead of being written as JSON null.
        input.aspectRatio?.let { field(ASPECTRATIO_DESCRIPTOR, it) }
        input.format?.let { field(FORMAT_DESCRIPTOR, it) }
        input.interval?.let { field(INTERVAL_DESCRIPTOR, it) }
        input.maxHeight?.let { field(MAXHEIGHT_DESCRIPTOR, it) }
        input.maxWidth?.let { field(MAXWIDTH_DESCRIPTOR, it) }
        input.paddingPolicy?.let { field(PADDINGPOLICY_DESCRIPTOR, it) }
        input.resolution?.let { field(RESOLUTION_DESCRIPTOR, it) }
        input.sizingPolicy?.let { field(SIZINGPOLICY_DESCRIPTOR, it) }
    }
}
