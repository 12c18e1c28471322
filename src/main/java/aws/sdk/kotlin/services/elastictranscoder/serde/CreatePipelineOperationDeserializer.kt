/*
 * Turns the HTTP reply of the CreatePipeline call into a CreatePipelineResponse or a thrown
 * exception. deserialize checks the status first, and any non-success status goes to
 * throwCreatePipelineError, which never returns, so the body is parsed only for successful
 * replies. The error path reads an error code from the headers and body and picks an exception
 * deserializer by that code. The success path streams the JSON body field by field into a response
 * builder.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineResponse
import aws.sdk.kotlin.services.elastictranscoder.model.ElasticTranscoderException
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

class CreatePipelineOperationDeserializer: HttpDeserializer.NonStreaming<CreatePipelineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePipelineResponse {
        
        if(!call.response.status.isSuccess()) {
           throwCreatePipelineError(context, call, payload)
        }
        // With a null payload no fields are read and the builder is finished as it was created,
        // but correctErrors still runs before build in both cases.
        val builder = CreatePipelineResponse.Builder()
        
        
        payload?.let { deserializeCreatePipelineOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreatePipelineError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to the response, and a copy of the call carries it, so each
    // exception deserializer below receives a call whose response holds these same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If we can't deserialize an error type from the payload, just throw a generic error
        val err = ElasticTranscoderException("Failed to parse response as 'restJson1' error", ex)
        // The fallback exception keeps the parse failure as its cause and gets response metadata
        // with no parsed error details.
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes are matched as exact strings, and any other code becomes a generic
    // ElasticTranscoderException carrying the parsed message.
    val err = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IncompatibleVersionException" -> IncompatibleVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticTranscoderException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, using the same wrapped response and
    // the parsed details, just before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)

    throw err
}


internal fun deserializeCreatePipelineOperationBody(builder: CreatePipelineResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PIPELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Pipeline"))
    val WARNINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Warnings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
       field(PIPELINE_DESCRIPTOR)
       field(WARNINGS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        
        // The loop runs until findNextFieldIndex yields null, and fields that match neither
        // descriptor are consumed with skipValue so parsing continues past them.
        loop@while(true) {
            when (findNextFieldIndex()) {
                PIPELINE_DESCRIPTOR.index -> builder.pipeline = deserializePipelineDocument(deserializer)
               WARNINGS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Warning>()
                    deserializer.deserializeList(WARNINGS_DESCRIPTOR) {       
                        while(hasNextElement()) {
                            // Null entries are consumed with deserializeNull and dropped, so a
                            // Warnings array of [w1, null, w2] yields a two-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeWarningDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            el0?.let { col0.add(it) }
                        }
                    }
                    // A fresh list is built and assigned each time the field is seen, so if the
                    // Warnings key is repeated, only the last one is kept.
                    builder.warnings = col0
                    
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
 }
