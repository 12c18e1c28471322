/*
 * Turns an UpdatePipelineStatus HTTP response into either a response object or a thrown exception.
 * deserialize checks the status first. On success it reads the optional JSON body, which only
 * fills the Pipeline member. On failure it reads the error code and builds a matching typed
 * exception. Service error metadata is attached to that exception before it is thrown.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class UpdatePipelineStatusOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineStatusResponse {
        // The error function returns Nothing, so the code below runs only for successful statuses.
        if (!call.response.status.isSuccess()) throwUpdatePipelineStatusError(context, call, payload)

        val builder = UpdatePipelineStatusResponse.Builder()
        // A null payload leaves the builder empty. correctErrors and build still run, so a
        // response object is returned either way.
        if (payload != null) {
            deserializeUpdatePipelineStatusOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}

internal fun deserializeUpdatePipelineStatusOperationBody(builder: UpdatePipelineStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    run {
        val PIPELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Pipeline"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(PIPELINE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns the index of a known field, or null at the end of the
            // object. Unknown keys are skipped with skipValue, so extra members in the response do
            // not break parsing.
            loop@while (true) {
                when(findNextFieldIndex()) {
                    PIPELINE_DESCRIPTOR.index -> builder.pipeline = deserializePipelineDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}

internal fun throwUpdatePipelineStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the payload bytes that were already read. This gives each error
    // deserializer and the metadata step the same bytes to work from.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes are matched as exact strings. An unrecognized code produces the base exception with
    // only the parsed message.
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // Metadata from the error details is set on whichever exception was chosen, and then that
    // exception is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
