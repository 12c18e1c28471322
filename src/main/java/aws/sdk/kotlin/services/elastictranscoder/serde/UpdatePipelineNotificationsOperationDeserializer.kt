package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePipelineNotificationsOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePipelineNotificationsResponse> {
    /**
     * A non-success status never returns here, because the error helper always throws.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePipelineNotificationsResponse {
        if (!call.response.status.isSuccess()) throwUpdatePipelineNotificationsError(context, call, payload)

        val builder = UpdatePipelineNotificationsResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) deserializeUpdatePipelineNotificationsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
