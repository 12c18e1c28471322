/*
 * Turns the HTTP response to a DeletePreset call into either an empty DeletePresetResponse or a
 * thrown service exception. The deserializer checks the status first. On any non-success status it
 * hands off to throwDeletePresetError, which returns Nothing. That function parses the restJson1
 * error code and picks a matching exception deserializer. It then attaches the response and error
 * details as metadata and throws.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeletePresetOperationDeserializer : HttpDeserializer.NonStreaming<DeletePresetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeletePresetResponse {
        // Because throwDeletePresetError returns Nothing, control reaches the builder below only
        // on a success status.
        if (!call.response.status.isSuccess()) throwDeletePresetError(context, call, payload)
        // The response has no members, so any success body is ignored.
        return DeletePresetResponse.Builder().apply { correctErrors() }.build()
    }
}

internal fun throwDeletePresetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes already read, and the call is copied with
    // it. The per-code deserializers below then receive a call whose body is those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Known codes map to their own exception types. For example, a code of "ValidationException"
    // goes to ValidationExceptionDeserializer. Any unrecognised code falls back to a generic
    // ElasticTranscoderException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // This runs for every branch of the when, including the fallback, so each exception thrown
    // here carries the wrapped response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}
