package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePipelineOperationDeserializer: HttpDeserializer.NonStreaming<CreatePipelineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePipelineResponse {
        val response = call.response
        
        // The error path returns Nothing, so a failed status never reaches the builder below.
        if(!response.status.isSuccess()) {
           throwCreatePipelineError(context, call, payload)
        }
        val builder = CreatePipelineResponse.Builder()
        
        
        // A null payload leaves every field unset. correctErrors still runs before build.
        payload?.let { deserializeCreatePipelineOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
