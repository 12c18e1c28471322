/*
 * Turns a ListJobsByPipeline HTTP response into either a ListJobsByPipelineResponse or a thrown
 * exception. deserialize checks the status first. Non-success responses go to
 * throwListJobsByPipelineError, which parses the restJson1 error code and message, picks a
 * matching exception deserializer, attaches error metadata and throws. Success bodies are read by
 * deserializeListJobsByPipelineOperationBody, which fills the builder with the Jobs list and
 * NextPageToken.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.Job
import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineResponse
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

internal class ListJobsByPipelineOperationDeserializer : HttpDeserializer.NonStreaming<ListJobsByPipelineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListJobsByPipelineResponse {
        // The error function returns Nothing, so on failure no builder is created and nothing
        // below runs.
        if (!call.response.status.isSuccess()) throwListJobsByPipelineError(context, call, payload)
        val builder = ListJobsByPipelineResponse.Builder()
        // A null payload yields a response whose jobs and nextPageToken stay unset.
        payload?.let { deserializeListJobsByPipelineOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwListJobsByPipelineError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the payload bytes, so the chosen exception deserializer and the
    // metadata both work from the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Only the error code and message are taken from the headers and payload here; the specific
    // exception type is chosen from the code below.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic service exception is thrown with
        // the parse failure as its cause. Its metadata comes from the response, with no parsed
        // details.
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Unknown codes fall back to the service exception with the parsed message.
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // Metadata is attached after construction in every branch, so the specific exceptions and the
    // fallback both carry the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Both keys may be absent; unmatched keys are skipped and the builder keeps null for what is
 * missing.
 */
private fun deserializeListJobsByPipelineOperationBody(builder: ListJobsByPipelineResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Jobs"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeList runs this block over the array, and the block's last expression,
                // col0, becomes the list stored on the builder.
                JOBS_DESCRIPTOR.index -> builder.jobs = deserializer.deserializeList(JOBS_DESCRIPTOR) {
                    val col0 = mutableListOf<Job>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        if (nextHasValue()) {
                            // Each non-null element is read as one nested Job object on the same
                            // deserializer.
                            col0.add(deserializeJobDocument(deserializer))
                        } else {
                            // Consuming the null moves the reader past it, so the next
                            // hasNextElement check looks at the following element; for example
                            // [job, null, job] gives a two-element list.
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Paging token for a follow-up call; it stays null when the key is absent.
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
