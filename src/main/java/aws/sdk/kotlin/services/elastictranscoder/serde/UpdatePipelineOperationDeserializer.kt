/*
 * Turns the HTTP response of a pipeline update into an UpdatePipelineResponse or a thrown
 * exception. A success status leads to reading the JSON body for a Pipeline object and a Warnings
 * array. Any other status goes to throwUpdatePipelineError, which parses the error code and picks
 * a code-specific deserializer. That function attaches metadata and throws, so it never returns.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineResponse
import aws.sdk.kotlin.services.elastictranscoder.model.Warning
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

internal class UpdatePipelineOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineResponse {
        // The error function returns Nothing, so the code below runs only for a success status.
        if (!call.response.status.isSuccess()) throwUpdatePipelineError(context, call, payload)

        val builder = UpdatePipelineResponse.Builder()
        // With a null payload, neither pipeline nor warnings is set before correctErrors and
        // build.
        if (payload != null) deserializeUpdatePipelineOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePipelineError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the already-read payload as its body, so the code-specific
    // deserializers and the metadata setter can read those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the wrapping exception gets metadata with null
        // details before it is thrown.
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Unknown codes fall back to the service exception with the parsed message.
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // Every error path that reaches here gets metadata from the wrapped response and the parsed
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdatePipelineOperationBody(builder: UpdatePipelineResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PIPELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Pipeline"))
    val WARNINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Warnings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PIPELINE_DESCRIPTOR)
        field(WARNINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PIPELINE_DESCRIPTOR.index -> builder.pipeline = deserializePipelineDocument(deserializer)
                // The list is built in full inside the lambda and only then assigned. If Warnings
                // appears twice, the later array replaces the earlier one.
                WARNINGS_DESCRIPTOR.index -> builder.warnings = deserializer.deserializeList(WARNINGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Warning>()
                    // An empty JSON array ends this loop at once, so warnings becomes an empty
                    // list rather than staying unset.
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        if (nextHasValue()) {
                            col0.add(deserializeWarningDocument(deserializer))
                        } else {
                            // The null token must be consumed so that the next hasNextElement
                            // looks at the following element. For example, [w1, null, w2] yields a
                            // list of two warnings.
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index means the outer object has closed; any index other than Pipeline or
                // Warnings is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
