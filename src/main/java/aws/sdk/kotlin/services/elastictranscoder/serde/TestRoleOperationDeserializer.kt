/*
 * Turns the HTTP response of a role test into a TestRoleResponse, or throws a typed exception. A
 * non-success status goes to throwTestRoleError, which parses the restJson1 error envelope and
 * maps its code to one of five exception deserializers, else a generic service exception. A
 * success status goes to deserializeTestRoleOperationBody, which fills the builder's messages list
 * and success string before the builder is corrected and built.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class TestRoleOperationDeserializer : HttpDeserializer.NonStreaming<TestRoleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TestRoleResponse {
        // throwTestRoleError returns Nothing, so building the response happens only for a success
        // status.
        if (!call.response.status.isSuccess()) throwTestRoleError(context, call, payload)
        val builder = TestRoleResponse.Builder()
        // A null payload skips body parsing, leaving messages and success unset.
        payload?.let { deserializeTestRoleOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwTestRoleError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // deserialize the modeled error if possible, otherwise deserialize an untyped one
    val wrappedResponse = call.response.withPayload(payload)
    // The per-code deserializers read this copy of the call with the payload attached to its
    // response.
    val wrappedCall = call.copy(response = wrappedResponse)

    // An envelope that can't be parsed yields a generic exception carrying the parse failure as
    // its cause and metadata with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes with no branch here, including any not listed, become a plain service exception
    // carrying only the parsed message.
    val err = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }

    // Response and error details are attached before the throw so the caller can inspect them on
    // the exception.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)

    throw err
}

internal fun deserializeTestRoleOperationBody(builder: TestRoleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Messages"))
    val SUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Success"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGES_DESCRIPTOR)
        field(SUCCESS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is read through a nested deserializer scope; its result is assigned to
                // messages in one step.
                MESSAGES_DESCRIPTOR.index -> builder.messages =
                    deserializer.deserializeList(MESSAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped by continue, so ["a", null,
                            // "b"] in the body gives a two-item list ["a", "b"].
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }

                // Success is read as a string value, not as a JSON boolean.
                SUCCESS_DESCRIPTOR.index -> builder.success = deserializeString()
                // A null index means the object has ended; any field not described above is passed
                // over by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
