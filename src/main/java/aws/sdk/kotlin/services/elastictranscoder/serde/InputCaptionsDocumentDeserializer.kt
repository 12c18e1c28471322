/*
 * Reads an InputCaptions JSON object from the caller's Deserializer into a builder. Each known key
 * gets an indexed field descriptor, and the loop dispatches on the index of the next key it finds,
 * so keys may come in any order and unknown keys are skipped. Each CaptionSources element is
 * handed to the caption source reader on the same deserializer, which continues from the current
 * position. The builder then passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CaptionSource
import aws.sdk.kotlin.services.elastictranscoder.model.InputCaptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInputCaptionsDocument(deserializer: Deserializer): InputCaptions {
    val builder = InputCaptions.Builder()
    val captionSourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionSources"))
    val mergePolicyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))
    val descriptor = SdkObjectDescriptor.build {
        field(captionSourcesDescriptor)
        field(mergePolicyDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                captionSourcesDescriptor.index -> builder.captionSources = deserializeList(captionSourcesDescriptor) {
                    val col0 = mutableListOf<CaptionSource>()
                    while (hasNextElement()) {
                        // A JSON null element is read past with deserializeNull and left out, so
                        // an array of two objects and one null gives a list of two.
                        val el0 = if (nextHasValue()) { deserializeCaptionSourceDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                mergePolicyDescriptor.index -> builder.mergePolicy = deserializeString()
                // A null index means the object has no more keys. Fields that never appeared stay
                // as the builder left them, and a repeated key simply overwrites the earlier
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
