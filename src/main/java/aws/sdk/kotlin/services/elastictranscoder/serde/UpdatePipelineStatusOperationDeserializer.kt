package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdatePipelineStatusOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineStatusResponse {
        // A non-success status never reaches the builder. The error path returns Nothing, so it
        // always throws.
        if (!call.response.status.isSuccess()) throwUpdatePipelineStatusError(context, call, payload)

        val builder = UpdatePipelineStatusResponse.Builder()
        // A missing payload is not an error here. The response is built from an empty builder.
        if (payload != null) {
            deserializeUpdatePipelineStatusOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}
