/*
 * Reads a JobAlbumArt JSON object in the same way as the other document readers here. It uses
 * indexed descriptors and a loop that dispatches on each key found, skips unknown keys, and calls
 * correctErrors before build. The Artwork array is rebuilt one element at a time. The artwork
 * reader parses each object from the same deserializer position.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Artwork
import aws.sdk.kotlin.services.elastictranscoder.model.JobAlbumArt
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobAlbumArtDocument(deserializer: Deserializer): JobAlbumArt {
    val builder = JobAlbumArt.Builder()
    val artworkDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Artwork"))
    val mergePolicyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))
    val descriptor = SdkObjectDescriptor.build {
        field(artworkDescriptor)
        field(mergePolicyDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                artworkDescriptor.index -> builder.artwork = deserializeList(artworkDescriptor) {
                    val col0 = mutableListOf<Artwork>()
                    while (hasNextElement()) {
                        // If nextHasValue is false the element is a JSON null; it is consumed and
                        // dropped, so two objects and a null give two entries.
                        val el0 = if (nextHasValue()) { deserializeArtworkDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                mergePolicyDescriptor.index -> builder.mergePolicy = deserializeString()
                // When no key is left the loop ends. A repeated Artwork or MergePolicy key
                // replaces the value that was assigned earlier.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
