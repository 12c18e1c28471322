/*
 * Writes a JobAlbumArt as a JSON object through the given Serializer. Field descriptors for the
 * Artwork list and the MergePolicy string are built on each call and registered in one object
 * descriptor. Inside serializeStruct, MergePolicy is written first and Artwork second, and any
 * null property is left out of the output.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.JobAlbumArt
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeJobAlbumArtDocument(serializer: Serializer, input: JobAlbumArt) {
    val ARTWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Artwork"))
    val MERGEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARTWORK_DESCRIPTOR)
        field(MERGEPOLICY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.mergePolicy?.let { field(MERGEPOLICY_DESCRIPTOR, it) }
        // A null artwork list writes no Artwork key at all, while an empty list still opens the
        // list field and writes no elements.
        if (input.artwork != null) {
            listField(ARTWORK_DESCRIPTOR) {
                for (el0 in input.artwork) {
                    // Each Artwork element is wrapped with asSdkSerializable so that
                    // serializeArtworkDocument writes the nested object as one element of the
                    // list.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeArtworkDocument))
                }
            }
        }
    }
}
