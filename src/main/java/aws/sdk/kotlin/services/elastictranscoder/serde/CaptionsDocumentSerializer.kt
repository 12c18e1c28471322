/*
 * Writes a Captions value as a JSON object whose key names match those its deserializer reads. A
 * null property is left out entirely rather than written as null. Each list element goes to its
 * per-element serializer, wrapped with asSdkSerializable.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Captions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCaptionsDocument(serializer: Serializer, input: Captions) {
    val CAPTIONFORMATS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionFormats"))
    val CAPTIONSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CaptionSources"))
    val MERGEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MergePolicy"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPTIONFORMATS_DESCRIPTOR)
        field(CAPTIONSOURCES_DESCRIPTOR)
        field(MERGEPOLICY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written as MergePolicy, CaptionSources, CaptionFormats, which differs from the
        // descriptor order; the reader matches keys by name, so the order does not matter to it.
        input.mergePolicy?.let { field(MERGEPOLICY_DESCRIPTOR, it) }
        // Only a null list is skipped; a non-null empty list still opens and closes a list field
        // with no elements.
        if (input.captionSources != null) {
            listField(CAPTIONSOURCES_DESCRIPTOR) {
                for (el0 in input.captionSources) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCaptionSourceDocument))
                }
            }
        }
        if (input.captionFormats != null) {
            listField(CAPTIONFORMATS_DESCRIPTOR) {
                for (el0 in input.captionFormats) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCaptionFormatDocument))
                }
            }
        }
    }
}
