/*
 * Writes a DetectedProperties value as a JSON object, using the same five names and serial kinds
 * as deserializeDetectedPropertiesDocument. Only non-null properties are written. A null property
 * is left out of the object rather than written as null, so an input with every property null
 * yields an empty object.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.DetectedProperties
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDetectedPropertiesDocument(serializer: Serializer, input: DetectedProperties) {
    val DURATIONMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DurationMillis"))
    val FILESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FileSize"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FrameRate"))
    val HEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Height"))
    val WIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Width"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATIONMILLIS_DESCRIPTOR)
        field(FILESIZE_DESCRIPTOR)
        field(FRAMERATE_DESCRIPTOR)
        field(HEIGHT_DESCRIPTOR)
        field(WIDTH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in reverse of their descriptor order, Width first and DurationMillis
        // last. The deserializer matches fields by name, so it does not depend on this order. For
        // example, width=1280 with every other property null gives {"Width":1280}.
        input.width?.let { field(WIDTH_DESCRIPTOR, it) }
        input.height?.let { field(HEIGHT_DESCRIPTOR, it) }
        input.frameRate?.let { field(FRAMERATE_DESCRIPTOR, it) }
        input.fileSize?.let { field(FILESIZE_DESCRIPTOR, it) }
        input.durationMillis?.let { field(DURATIONMILLIS_DESCRIPTOR, it) }
    }
}
