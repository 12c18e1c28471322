/*
 * Builds a ResourceInUseException from a JSON error body. deserialize feeds the payload, if any,
 * to deserializeResourceInUseExceptionError, then corrects and builds the exception. Only the
 * "message" field is read; all other fields are skipped.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ResourceInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceInUseExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceInUseException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // With a null payload nothing is parsed, so message stays unset.
        payload?.let { deserializeResourceInUseExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeResourceInUseExceptionError(builder: ResourceInUseException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    // The loop ends when findNextFieldIndex returns null at the end of the object; unknown fields
    // are passed over by skipValue so their values don't break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
