/*
 * Writes an InputCaptions value as a JSON object using the same key names the reader in this
 * package expects. Each field is written only when it is non-null. Each list element is wrapped
 * with asSdkSerializable, so the caption source writer emits it inside the open array.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.InputCaptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeInputCaptionsDocument(serializer: Serializer, input: InputCaptions) {
    val captionSourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionSources"))
    val mergePolicyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))
    val descriptor = SdkObjectDescriptor.build {
        field(captionSourcesDescriptor)
        field(mergePolicyDescriptor)
    }

    serializer.serializeStruct(descriptor) {
        input.mergePolicy?.let { field(mergePolicyDescriptor, it) }
        // A null list leaves the CaptionSources key out entirely, while an empty list still writes
        // the key with an empty array.
        if (input.captionSources != null) {
            listField(captionSourcesDescriptor) {
                for (el0 in input.captionSources) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCaptionSourceDocument))
                }
            }
        }
    }
}
