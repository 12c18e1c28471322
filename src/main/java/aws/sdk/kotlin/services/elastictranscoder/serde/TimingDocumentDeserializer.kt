/*
 * Reads one JSON object into a Timing value. Each of the three long-valued fields is matched by
 * its JSON name through a descriptor and read into the builder. Keys that match no descriptor are
 * skipped, and the builder is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Timing
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTimingDocument(deserializer: Deserializer): Timing {
    val builder = Timing.Builder()
    val FINISHTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FinishTimeMillis"))
    val STARTTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StartTimeMillis"))
    val SUBMITTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("SubmitTimeMillis"))
    // The object descriptor lists the three field descriptors, and the index that the loop
    // compares against comes from each one's place in it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FINISHTIMEMILLIS_DESCRIPTOR)
        field(STARTTIMEMILLIS_DESCRIPTOR)
        field(SUBMITTIMEMILLIS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives null when the object is closed, which ends the loop. Any
            // index outside the three descriptors has its value skipped, so unrecognised keys are
            // passed over instead of being read as longs.
            when (findNextFieldIndex()) {
                FINISHTIMEMILLIS_DESCRIPTOR.index -> builder.finishTimeMillis = deserializeLong()
                STARTTIMEMILLIS_DESCRIPTOR.index -> builder.startTimeMillis = deserializeLong()
                SUBMITTIMEMILLIS_DESCRIPTOR.index -> builder.submitTimeMillis = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every key has been consumed, so it sees every value the JSON supplied.
    // A field absent from the JSON is never assigned here.
    builder.correctErrors()
    return builder.build()
}
