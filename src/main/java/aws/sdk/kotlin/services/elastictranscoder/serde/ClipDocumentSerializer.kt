/*
 * Writes a Clip as a struct whose only member, TimeSpan, is handed to serializeTimeSpanDocument.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Clip
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeClipDocument(serializer: Serializer, input: Clip) {
    val TIMESPAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimeSpan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMESPAN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null timeSpan writes no TimeSpan key at all, so a Clip without a time span serializes
        // to an empty object {}.
        input.timeSpan?.also { field(TIMESPAN_DESCRIPTOR, it, ::serializeTimeSpanDocument) }
    }
}
