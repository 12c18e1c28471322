/*
 * Reads a TimeSpan JSON object with the string keys Duration and StartTime into a TimeSpan. Other
 * keys are skipped, and the object is built once the loop ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.TimeSpan
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one TimeSpan JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeTimeSpanDocument(deserializer: Deserializer): TimeSpan {
    val builder = TimeSpan.Builder()
    // Both values are read as raw strings, with no time parsing.
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Duration"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATION_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    // A duplicate key overwrites the earlier value, and a null index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
