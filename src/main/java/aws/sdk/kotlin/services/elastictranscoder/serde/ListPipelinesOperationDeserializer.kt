/*
 * Turns an HTTP response for the pipeline listing into a ListPipelinesResponse, or throws a typed
 * exception. A non-success status goes to throwListPipelinesError, which reads the error code from
 * the headers and body. It maps four known codes to their own exception deserializers and every
 * other code to a generic ElasticTranscoderException, attaching error metadata each time. A
 * success reads the JSON body into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesResponse
import aws.sdk.kotlin.services.elastictranscoder.model.Pipeline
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

internal class ListPipelinesOperationDeserializer : HttpDeserializer.NonStreaming<ListPipelinesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPipelinesResponse {
        // throwListPipelinesError returns Nothing, so after a non-success status the builder code
        // below is never reached.
        if (!call.response.status.isSuccess()) throwListPipelinesError(context, call, payload)
        val builder = ListPipelinesResponse.Builder()

        // A null payload leaves every field of the builder unset before correctErrors and build
        // run.
        if (payload != null) deserializeListPipelinesOperationBody(builder, payload)

        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwListPipelinesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is rewrapped into the response and the call. This
    // gives the exception deserializers and setAseErrorMetadata a response whose body is these
    // same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }

    // Only these four exact codes get a specific exception. Any other code, or none, falls through
    // to the generic exception below.
    when (errorDetails.code) {
        "IncompatibleVersionException" -> {
            val ex = IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "InternalServiceException" -> {
            val ex = InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "AccessDeniedException" -> {
            val ex = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }

    // For example, a code of "SomeOtherError" with message "bad" ends here as
    // ElasticTranscoderException("bad"), still carrying the response metadata.
    val ex = ElasticTranscoderException(errorDetails.message)
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPipelinesOperationBody(builder: ListPipelinesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on every call. Registering them with field() lets
    // findNextFieldIndex report a JSON key by its descriptor's index.
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val PIPELINES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Pipelines"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(PIPELINES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are accepted in any order. Unknown keys are skipped with skipValue, and the loop
        // ends only when findNextFieldIndex returns null at the end of the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                // The list is rebuilt from scratch. For example, a Pipelines array of [p1, null,
                // p2] gives a list of two pipelines, and an empty array gives an empty list rather
                // than null.
                PIPELINES_DESCRIPTOR.index -> builder.pipelines =
                    deserializer.deserializeList(PIPELINES_DESCRIPTOR) {
                        val col0 = mutableListOf<Pipeline>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializePipelineDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
