package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPipelinesOperationDeserializer : HttpDeserializer.NonStreaming<ListPipelinesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPipelinesResponse {
        val response = call.response
        // Non-success responses never reach body parsing. throwListPipelinesError returns Nothing,
        // so it always throws.
        if (!response.status.isSuccess()) throwListPipelinesError(context, call, payload)
        val builder = ListPipelinesResponse.Builder()

        // A missing payload leaves every field unset instead of failing.
        if (payload != null) deserializeListPipelinesOperationBody(builder, payload)

        return builder.apply { correctErrors() }.build()
    }
}
