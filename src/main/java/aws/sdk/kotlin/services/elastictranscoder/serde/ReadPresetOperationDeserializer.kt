/*
 * Turns the HTTP response of a preset read into a ReadPresetResponse, or throws a typed exception.
 * On a non-success status, deserialize hands off to throwReadPresetError, which parses the
 * restJson1 error envelope for a code and picks a matching exception deserializer. On success,
 * deserializeReadPresetOperationBody reads the JSON body into the builder before it is corrected
 * and built.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ReadPresetOperationDeserializer : HttpDeserializer.NonStreaming<ReadPresetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ReadPresetResponse {
        // throwReadPresetError returns Nothing, so the lines below run only for a success status.
        if (!call.response.status.isSuccess()) throwReadPresetError(context, call, payload)
        val builder = ReadPresetResponse.Builder()
        // A null payload skips body parsing, leaving preset unset on the built response.
        payload?.let { deserializeReadPresetOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwReadPresetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the metadata step get this copy of the response with the
    // payload attached, not the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself can't be parsed, a generic service exception is thrown with the
    // parse failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its exception; unknown codes fall back to the service exception
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }

    // The response and parsed error details are attached to both the modeled and the fallback
    // exception before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeReadPresetOperationBody(builder: ReadPresetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PRESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Preset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRESET_DESCRIPTOR)
    }

    // findNextFieldIndex returns null once the object ends, which stops the loop; fields other
    // than Preset are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PRESET_DESCRIPTOR.index -> builder.preset = deserializePresetDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
