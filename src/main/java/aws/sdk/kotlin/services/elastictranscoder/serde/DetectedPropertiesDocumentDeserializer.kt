/*
 * Reads a JSON object into a DetectedProperties value, one field at a time. Five descriptors pair
 * each JSON name with a serial kind and are registered in one object descriptor. The loop asks the
 * deserializer for the index of the next known field and reads the value with the matching typed
 * call. Unknown fields are skipped. The value is built once the object is exhausted.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.DetectedProperties
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDetectedPropertiesDocument(deserializer: Deserializer): DetectedProperties {
    val builder = DetectedProperties.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which breaks the loop. An
        // index not matched by the cases below falls to else, and its value is skipped so that
        // parsing continues.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // DurationMillis and FileSize are read as Long, while Height and Width are read as
                // Int, matching the serial kinds declared above. FrameRate stays a string.
                DURATIONMILLIS_DESCRIPTOR.index -> builder.durationMillis = deserializeLong()
                FILESIZE_DESCRIPTOR.index -> builder.fileSize = deserializeLong()
                FRAMERATE_DESCRIPTOR.index -> builder.frameRate = deserializeString()
                HEIGHT_DESCRIPTOR.index -> builder.height = deserializeInt()
                WIDTH_DESCRIPTOR.index -> builder.width = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
        // Called inside the struct block after every present field has been assigned, so it sees
        // the final builder state before build runs.
        builder.correctErrors()
    }

    return builder.build()
}
