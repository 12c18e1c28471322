/*
 * Reads a JobInput from a JSON object. Ten field descriptors map keys to indexes, and a loop over
 * findNextFieldIndex stores each recognised value into a builder. Six members are plain strings
 * read in place. DetectedProperties, Encryption, InputCaptions and TimeSpan are nested objects
 * handed to their own document deserializers on the same deserializer, and each must consume its
 * whole value so the loop resumes at the next key. Unknown keys are skipped, absent keys leave the
 * builder field null, and the model is built once the object ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JobInput JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeJobInputDocument(deserializer: Deserializer): JobInput {
    val builder = JobInput.Builder()
    val ASPECTRATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AspectRatio"))
    val CONTAINER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Container"))
    // The four Struct descriptors mark the members that are read by nested deserializer functions
    // instead of deserializeString.
    val DETECTEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DetectedProperties"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FrameRate"))
    val INPUTCAPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputCaptions"))
    val INTERLACED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Interlaced"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val RESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Resolution"))
    val TIMESPAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeSpan"))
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (findNextFieldIndex()) {
                ASPECTRATIO_DESCRIPTOR.index -> builder.aspectRatio = deserializeString()
                CONTAINER_DESCRIPTOR.index -> builder.container = deserializeString()
                // The nested reader receives the outer deserializer, not this struct scope, and
                // reads the value at the current position.
                DETECTEDPROPERTIES_DESCRIPTOR.index -> builder.detectedProperties = deserializeDetectedPropertiesDocument(deserializer)
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                FRAMERATE_DESCRIPTOR.index -> builder.frameRate = deserializeString()
                INPUTCAPTIONS_DESCRIPTOR.index -> builder.inputCaptions = deserializeInputCaptionsDocument(deserializer)
                INTERLACED_DESCRIPTOR.index -> builder.interlaced = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                RESOLUTION_DESCRIPTOR.index -> builder.resolution = deserializeString()
                TIMESPAN_DESCRIPTOR.index -> builder.timeSpan = deserializeTimeSpanDocument(deserializer)
                // Null means no keys remain; this is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
