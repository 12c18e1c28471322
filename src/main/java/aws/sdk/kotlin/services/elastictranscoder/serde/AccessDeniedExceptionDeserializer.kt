/*
 * Turns an HTTP error response body into an AccessDeniedException: the class is the deserializer
 * entry point, and the internal function reads the JSON payload into the builder it is handed.
 * Only the "message" key is read, and every other key in the object is skipped.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // A null payload skips JSON parsing entirely, so the exception is still built, just with
        // no message set.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A null index marks the end of the object; any other unmatched key lands in else
                // and its value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
