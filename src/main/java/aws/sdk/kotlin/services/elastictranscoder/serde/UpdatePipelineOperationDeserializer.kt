package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePipelineOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineResponse {
        // Any non-success status throws, so the code below only handles success.
        if (!call.response.status.isSuccess()) throwUpdatePipelineError(context, call, payload)

        val builder = UpdatePipelineResponse.Builder()
        // A null payload leaves the builder empty instead of failing.
        if (payload != null) deserializeUpdatePipelineOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
