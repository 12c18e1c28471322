// Stand-in for the client runtime's restJson1 error reader: written from this project's callers.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public object RestJsonErrorDeserializer {
    /**
     * The code comes from the x-amzn-ErrorType header (the part before any ':'), else from the body's
     * code or __type (the part after any '#'); the message from the body's message or Message.
     * Throws when the body is not a JSON object.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val codeField = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
            val typeField = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
            val messageField = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val upperMessageField = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
            val descriptor = SdkObjectDescriptor.build {
                field(codeField)
                field(typeField)
                field(messageField)
                field(upperMessageField)
            }
            JsonDeserializer(payload).deserializeStruct(descriptor) {
                while (true) {
                    when (findNextFieldIndex()) {
                        codeField.index, typeField.index -> deserializeString().let { bodyCode = bodyCode ?: it }
                        messageField.index, upperMessageField.index -> deserializeString().let { message = message ?: it }
                        null -> break
                        else -> skipValue()
                    }
                }
            }
        }
        val code = headers["x-amzn-ErrorType"]?.substringBefore(':') ?: bodyCode?.substringAfter('#')
        return ErrorDetails(code, message)
    }
}
