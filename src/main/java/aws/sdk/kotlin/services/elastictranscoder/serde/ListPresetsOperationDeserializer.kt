/*
 * Turns an HTTP response for the preset listing into a ListPresetsResponse, or throws a typed
 * exception. The error path reads the code and message, picks one of four specific exception
 * deserializers by code or else a generic ElasticTranscoderException, sets metadata once, and
 * throws. A success parses the JSON body into a builder field by field, keeping the page token and
 * non-null preset entries.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsResponse
import aws.sdk.kotlin.services.elastictranscoder.model.Preset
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

internal class ListPresetsOperationDeserializer : HttpDeserializer.NonStreaming<ListPresetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPresetsResponse {
        // Because throwListPresetsError never returns, the success path below runs only for a
        // success status.
        if (!call.response.status.isSuccess()) throwListPresetsError(context, call, payload)
        val builder = ListPresetsResponse.Builder()

        // With no payload, the response is built from an empty builder.
        if (payload != null) deserializeListPresetsOperationBody(builder, payload)

        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwListPresetsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The rewrapped call carries the already-read payload, so each exception deserializer can
    // parse the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable error becomes a generic exception with the parse failure
        // as its cause and no error details.
        throw ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The exception is chosen by exact code match. Unlisted codes use the parsed message, for
    // example code "X" with message "m" gives ElasticTranscoderException("m").
    val ex = when (errorDetails.code) {
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }

    // Metadata is attached once, after the branch, so every chosen exception receives the wrapped
    // response and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPresetsOperationBody(builder: ListPresetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // field() registers each descriptor with OBJ_DESCRIPTOR, and findNextFieldIndex matches JSON
    // keys against these registered indexes.
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val PRESETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Presets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(PRESETS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read in any order, and unknown keys are skipped. A null index marks the end of
        // the object and stops the loop.
        loop@while(true) {
            when (findNextFieldIndex()) {
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                // For example, a Presets array of [a, null, b] yields a list of two presets, and
                // an empty array yields an empty list.
                PRESETS_DESCRIPTOR.index -> builder.presets =
                    deserializer.deserializeList(PRESETS_DESCRIPTOR) {
                        val col0 = mutableListOf<Preset>()
                        while (hasNextElement()) {
                            // null list entries are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializePresetDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // Reading the null moves the reader past that element before
                                // hasNextElement checks for the next one.
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
