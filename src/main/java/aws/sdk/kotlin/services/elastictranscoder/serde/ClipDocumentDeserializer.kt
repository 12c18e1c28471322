/*
 * Reads one JSON object into a Clip. TimeSpan is its only known key, and its value goes to the
 * TimeSpan document deserializer, which uses the same deserializer and so reads on from the
 * current position. All other keys are skipped, and reading stops when no field remains.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Clip
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeClipDocument(deserializer: Deserializer) : Clip {
    val builder = Clip.Builder()
    val TIMESPAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeSpan"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMESPAN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                TIMESPAN_DESCRIPTOR.index -> builder.timeSpan = deserializeTimeSpanDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If TimeSpan is absent, timeSpan is never assigned before correctErrors and build run.
    return builder.correctErrors()
        .build()
}
