/*
 * Turns a CreateJob HTTP response into either a CreateJobResponse or a thrown exception.
 * deserialize checks the status first. A non-success status goes to throwCreateJobError, which
 * parses the restJson1 error code and passes the call to a per-error deserializer. A success
 * status reads the body's Job member into a builder through deserializeCreateJobOperationBody.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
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

class CreateJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateJobResponse {
        // throwCreateJobError returns Nothing, so any non-success status leaves here, and the
        // builder below is reached only for success codes.
        if (!call.response.status.isSuccess()) throwCreateJobError(context, call, payload)

        val builder = CreateJobResponse.Builder()
        // A null payload gives a response whose job stays unset, not a parse error.
        if (payload != null) {
            deserializeCreateJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The payload bytes are attached to a copy of the call, so each error deserializer below
        // is handed a response that carries the same body.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)

        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            // If the error body cannot be parsed, the failure becomes the service base exception,
            // with the parse error as its cause and metadata set without error details.
            val e = ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex)
            setAseErrorMetadata(e, wrappedCall.response, null)
            throw e
        }

        // map the modeled error code to its exception type, falling back to the service base exception
        val ex = when (errorDetails.code) {
                "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> ElasticTranscoderException(errorDetails.message)
        }

        // This runs for every branch, including the fallback base exception, so each thrown error
        // carries the response and the parsed error details.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
}

internal fun deserializeCreateJobOperationBody(builder: CreateJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Job"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOB_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object. Keys not in
        // OBJ_DESCRIPTOR are skipped, so {"Job":{...},"Extra":1} fills job and ignores Extra.
        loop@while (true) {
            when (findNextFieldIndex()) {
                JOB_DESCRIPTOR.index -> builder.job = deserializeJobDocument(deserializer)
            null -> break@loop
            else -> skipValue()
            }
        }
    }
}
