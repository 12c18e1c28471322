/*
 * Writes a TimeSpan model as a JSON object with the Duration and StartTime string keys, the same
 * ones its deserializer reads.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.TimeSpan
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes TimeSpan as one JSON object, leaving out null members.
 */
fun serializeTimeSpanDocument(serializer: Serializer, input: TimeSpan) {
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Duration"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATION_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    // Null members are omitted. A TimeSpan with only duration set writes one key, and one with
    // neither set writes {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.duration?.let { field(DURATION_DESCRIPTOR, it) }
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it) }
    }
}
