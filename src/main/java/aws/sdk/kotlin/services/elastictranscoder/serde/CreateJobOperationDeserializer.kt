package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateJobResponse {
        // throwCreateJobError always throws, so non-success responses never reach the builder.
        if (!call.response.status.isSuccess()) throwCreateJobError(context, call, payload)

        val builder = CreateJobResponse.Builder()
        // A missing body still yields a response, with job unset.
        if (payload != null) {
            deserializeCreateJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
