package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPresetsOperationDeserializer : HttpDeserializer.NonStreaming<ListPresetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPresetsResponse {
        val response = call.response
        // Error statuses are turned into exceptions here and never reach the body parser.
        if (!response.status.isSuccess()) throwListPresetsError(context, call, payload)
        val builder = ListPresetsResponse.Builder()

        // A null payload leaves the response fields unset instead of failing.
        if (payload != null) deserializeListPresetsOperationBody(builder, payload)

        return builder.apply { correctErrors() }.build()
    }
}
