/*
 * Turns the HTTP response of a CreatePreset call into either a CreatePresetResponse or a thrown
 * exception. The deserializer class checks the status first. Failures go to
 * throwCreatePresetError, which reads the restJson1 error code and hands the call to the matching
 * exception deserializer. Successful bodies are read field by field into a builder by
 * deserializeCreatePresetOperationBody.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetResponse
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

class CreatePresetOperationDeserializer : HttpDeserializer.NonStreaming<CreatePresetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePresetResponse {
        // throwCreatePresetError returns Nothing, so it always throws and the lines below run only
        // for successful statuses.
        if (!call.response.status.isSuccess()) throwCreatePresetError(context, call, payload)

        val builder = CreatePresetResponse.Builder()
        // A null payload leaves the builder untouched, so preset and warning stay unset in the
        // built response.
        if (payload != null) deserializeCreatePresetOperationBody(builder, payload)
        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwCreatePresetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the given payload so the error deserializers and the metadata
    // step below can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body becomes a generic exception with the parse failure as its
        // cause, and no error details are passed to the metadata.
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Any code not listed, including a null one, falls to a generic exception carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ElasticTranscoderException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreatePresetOperationBody(builder: CreatePresetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PRESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Preset"))
    val WARNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Warning"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRESET_DESCRIPTOR)
        field(WARNING_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex returns null at the end of the object. Unknown fields
    // are skipped, so a body like {"Warning":"w","Extra":1} sets warning to "w" and ignores Extra.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                PRESET_DESCRIPTOR.index -> builder.preset = deserializePresetDocument(deserializer)
                WARNING_DESCRIPTOR.index -> builder.warning = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
