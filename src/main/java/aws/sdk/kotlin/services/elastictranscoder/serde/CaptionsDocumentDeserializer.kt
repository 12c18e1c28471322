/*
 * Reads one JSON object into a Captions value by matching each key to a field descriptor and
 * storing the decoded value on a builder. The three descriptors are registered in an object
 * descriptor so the struct reader can turn JSON names into indexes, and the loop then pulls
 * indexes until none remain. The two list fields pass each element to the per-element document
 * deserializers with the same deserializer, so all reads advance one shared position.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CaptionFormat
import aws.sdk.kotlin.services.elastictranscoder.model.CaptionSource
import aws.sdk.kotlin.services.elastictranscoder.model.Captions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCaptionsDocument(deserializer: Deserializer) : Captions {
    val builder = Captions.Builder()
    val CAPTIONFORMATS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionFormats"))
    val CAPTIONSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionSources"))
    val MERGEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPTIONFORMATS_DESCRIPTOR)
        field(CAPTIONSOURCES_DESCRIPTOR)
        field(MERGEPOLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object; any
        // key without a descriptor goes to skipValue, so extra keys are consumed and ignored
        // rather than failing the read.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CAPTIONFORMATS_DESCRIPTOR.index -> {
                    val col0 = deserializeList(CAPTIONFORMATS_DESCRIPTOR) {
                        val col1 = mutableListOf<CaptionFormat>()
                        while(hasNextElement()) {
                            // A JSON null element is consumed with deserializeNull and then
                            // dropped, so an array such as [a, null, b] becomes a two-element
                            // list.
                            val el0 = if (nextHasValue()) {
                                deserializeCaptionFormatDocument(deserializer)
                            } else {
                                deserializeNull(); null
                            }
                            el0?.let { col1.add(it) }
                        }
                        col1
                    }
                    // If the same key appears twice, the later list replaces the earlier one on
                    // the builder.
                    builder.captionFormats = col0
                }
                CAPTIONSOURCES_DESCRIPTOR.index -> {
                    val col2 = deserializeList(CAPTIONSOURCES_DESCRIPTOR) {
                        val col3 = mutableListOf<CaptionSource>()
                        while(hasNextElement()) {
                            val el1 = if (nextHasValue()) {
                                deserializeCaptionSourceDocument(deserializer)
                            } else {
                                deserializeNull(); null
                            }
                            el1?.let { col3.add(it) }
                        }
                        col3
                    }
                    builder.captionSources = col2
                }
                MERGEPOLICY_DESCRIPTOR.index -> builder.mergePolicy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the JSON are never assigned here, so whatever the builder holds for them
    // is passed to correctErrors and then build.
    return builder.correctErrors()
        .build()
}
