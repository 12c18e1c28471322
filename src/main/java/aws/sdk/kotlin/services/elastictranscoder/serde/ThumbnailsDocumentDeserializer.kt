/*
 * Reads a Thumbnails JSON object into a Thumbnails model using eight string descriptors. The loop
 * resolves each key to a descriptor index and assigns the matching builder member. Sizes and the
 * interval are kept as the strings read, and keys outside the descriptor set have their values
 * skipped. The builder is finished with correctErrors and build once the object ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Thumbnails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Thumbnails JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeThumbnailsDocument(deserializer: Deserializer): Thumbnails {
    // Members whose keys are absent from the JSON stay unset on the builder.
    val builder = Thumbnails.Builder()
    // All eight descriptors use the String kind, so each branch below reads with
    // deserializeString.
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
    // The lambda runs inside the object, and the loop reads one key per pass.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASPECTRATIO_DESCRIPTOR.index -> builder.aspectRatio = deserializeString()
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                INTERVAL_DESCRIPTOR.index -> builder.interval = deserializeString()
                MAXHEIGHT_DESCRIPTOR.index -> builder.maxHeight = deserializeString()
                MAXWIDTH_DESCRIPTOR.index -> builder.maxWidth = deserializeString()
                PADDINGPOLICY_DESCRIPTOR.index -> builder.paddingPolicy = deserializeString()
                RESOLUTION_DESCRIPTOR.index -> builder.resolution = deserializeString()
                SIZINGPOLICY_DESCRIPTOR.index -> builder.sizingPolicy = deserializeString()
                // A null index means no keys remain, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole object has been read, so every member that was present is
    // already on the builder.
    builder.correctErrors()
    return builder.build()
}
