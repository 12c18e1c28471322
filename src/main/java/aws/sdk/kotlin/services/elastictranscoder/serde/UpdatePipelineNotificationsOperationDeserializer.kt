/*
 * Turns the HTTP response of a pipeline-notifications update into a response object or a thrown
 * exception. A non-success status goes to throwUpdatePipelineNotificationsError, which never
 * returns. Otherwise the JSON body, if there is one, is read for its Pipeline object. On the error
 * path, the code and message are parsed from the headers and payload, and the code picks a
 * code-specific exception deserializer. Error metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsResponse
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

internal class UpdatePipelineNotificationsOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineNotificationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineNotificationsResponse {
        // The error function returns Nothing, so the builder code below runs only for a success
        // status.
        if (!call.response.status.isSuccess()) throwUpdatePipelineNotificationsError(context, call, payload)

        val builder = UpdatePipelineNotificationsResponse.Builder()
        // With a null payload the builder stays empty and the built response has no pipeline.
        if (payload != null) deserializeUpdatePipelineNotificationsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePipelineNotificationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is rebuilt with it as its
    // body. The wrapped call then hands those bytes to each error deserializer and to the metadata
    // setter.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic service exception wraps the cause. Its
    // metadata is set with null details because none were parsed.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // For example, the code "ResourceInUseException" selects ResourceInUseExceptionDeserializer. A
    // code not listed here yields the base service exception carrying only the parsed message.
    val error = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }
    // Metadata is set on every error, known or unknown, from the wrapped response and the parsed
    // details.
    setAseErrorMetadata(error, wrappedResponse, errorDetails)
    throw error
}

internal fun deserializeUpdatePipelineNotificationsOperationBody(builder: UpdatePipelineNotificationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PIPELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Pipeline"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PIPELINE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested Pipeline object is read with this same deserializer, so it continues
                // from the current position in the payload.
                PIPELINE_DESCRIPTOR.index -> builder.pipeline = deserializePipelineDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
