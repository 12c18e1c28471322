/*
 * Turns the HTTP response of the role-test call into either a TestRoleResponse or a thrown
 * exception. TestRoleOperationDeserializer checks the status first. A success body goes through
 * deserializeTestRoleOperationBody into a builder. Any other status goes to throwTestRoleError,
 * which reads the body once, picks an error-specific deserializer by the error code, and throws.
 * The call is rebuilt around the read bytes so that the chosen error deserializer can read the
 * payload again.
 */
package aws.sdk.kotlin.services.elastictranscoder.transform

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class TestRoleOperationDeserializer : HttpDeserialize<TestRoleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TestRoleResponse =
        if (!call.response.status.isSuccess()) {
            // throwTestRoleError returns Nothing, so this branch always throws and the
            // if-expression still has type TestRoleResponse.
            throwTestRoleError(context, call)
        } else {
            val builder = TestRoleResponse.Builder()
            // When readAll gives null, body parsing is skipped and the builder is built with
            // nothing set from the payload.
            call.response.body.readAll()?.let { payload ->
                deserializeTestRoleOperationBody(builder, payload)
            }
            builder.build()
        }
}

internal suspend fun throwTestRoleError(context: ExecutionContext, call: HttpCall): Nothing {
    // The payload is read once and wrapped into a copied call, so the error-code parser and the
    // per-code deserializers below all work from these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        // If the error envelope itself cannot be parsed, a generic service exception carrying the
        // cause is thrown, with response metadata but no error details.
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", e)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // Example: the code "ValidationException" is handed to ValidationExceptionDeserializer. A code
    // not listed here becomes a plain ElasticTranscoderException holding only the parsed message.
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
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
                // "Messages" is read as a list of strings. "Success" below is kept as a string
                // rather than parsed into a boolean.
                MESSAGES_DESCRIPTOR.index -> builder.messages =
                    deserializer.deserializeList(MESSAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SUCCESS_DESCRIPTOR.index -> builder.success = deserializeString()
                // null marks the end of the object's keys. Keys not declared above are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
