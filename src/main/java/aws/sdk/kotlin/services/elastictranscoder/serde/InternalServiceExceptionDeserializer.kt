/*
 * Builds an InternalServiceException from the body of an HTTP error response. The HTTP layer calls
 * the class with the raw payload. The class hands JSON parsing to a private helper that fills the
 * same builder in place, then finishes the builder with correctErrors and build. Only the
 * lowercase message key is read, and every other key is skipped.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.InternalServiceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InternalServiceExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceException {
        val builder = InternalServiceException.Builder()

        // With no payload the helper never runs, and the exception is built from an untouched
        // builder.
        payload?.let { deserializeInternalServiceExceptionError(builder, it) }

        return builder.correctErrors().build()
    }
}

private fun deserializeInternalServiceExceptionError(builder: InternalServiceException.Builder, payload: ByteArray) {
    // A new JSON deserializer is created for each payload, so no parse state carries over between
    // calls.
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val descriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                // The loop ends when no key is left, so an empty object leaves message unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
