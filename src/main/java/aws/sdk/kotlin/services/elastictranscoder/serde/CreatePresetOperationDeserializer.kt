package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePresetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePresetOperationDeserializer : HttpDeserializer.NonStreaming<CreatePresetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePresetResponse {
        // Non-success statuses never reach body parsing. throwCreatePresetError returns Nothing,
        // so this branch always ends in an exception.
        if (!call.response.status.isSuccess()) throwCreatePresetError(context, call, payload)

        val builder = CreatePresetResponse.Builder()
        // A null payload yields a response with no fields filled from the body.
        if (payload != null) deserializeCreatePresetOperationBody(builder, payload)
        return builder.apply { correctErrors() }.build()
    }
}
