/*
 * Writes a JobInput as a JSON object through the smithy Serializer. Descriptors pair each JSON
 * member name with its kind, and all ten are registered in one object descriptor. The struct block
 * then writes only the properties that are non-null. Nested structures are handed on to their own
 * serializer functions, such as serializeEncryptionDocument.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

@OptIn(InternalApi::class)
internal fun serializeJobInputDocument(serializer: Serializer, input: JobInput) {
    // Descriptors are rebuilt on each call, and the JSON member names come from JsonSerialName
    // rather than the Kotlin property names, so aspectRatio is written as "AspectRatio".
    val ASPECTRATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AspectRatio"))
    val CONTAINER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Container"))
    val DETECTEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DetectedProperties"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FrameRate"))
    val INPUTCAPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputCaptions"))
    val INTERLACED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Interlaced"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val RESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Resolution"))
    val TIMESPAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeSpan"))
    // Registers every member, with its kind, in the object descriptor that serializeStruct is
    // given.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASPECTRATIO_DESCRIPTOR)
        field(CONTAINER_DESCRIPTOR)
        field(DETECTEDPROPERTIES_DESCRIPTOR)
        field(ENCRYPTION_DESCRIPTOR)
        field(FRAMERATE_DESCRIPTOR)
        field(INPUTCAPTIONS_DESCRIPTOR)
        field(INTERLACED_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(RESOLUTION_DESCRIPTOR)
        field(TIMESPAN_DESCRIPTOR)
    }

    // serializeStruct opens the object, runs this block to write its members, then closes it.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped, so an absent value gives no key at all rather than a JSON
        // null; a JobInput with only key set becomes an object holding just "Key".
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.frameRate?.let { field(FRAMERATE_DESCRIPTOR, it) }
        input.resolution?.let { field(RESOLUTION_DESCRIPTOR, it) }
        input.aspectRatio?.let { field(ASPECTRATIO_DESCRIPTOR, it) }
        input.interlaced?.let { field(INTERLACED_DESCRIPTOR, it) }
        input.container?.let { field(CONTAINER_DESCRIPTOR, it) }
        // Struct-kind members pass a function reference that writes the nested object into this
        // same serializer.
        input.encryption?.let { field(ENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
        input.timeSpan?.let { field(TIMESPAN_DESCRIPTOR, it, ::serializeTimeSpanDocument) }
        input.inputCaptions?.let { field(INPUTCAPTIONS_DESCRIPTOR, it, ::serializeInputCaptionsDocument) }
        input.detectedProperties?.let { field(DETECTEDPROPERTIES_DESCRIPTOR, it, ::serializeDetectedPropertiesDocument)}
    }
}
