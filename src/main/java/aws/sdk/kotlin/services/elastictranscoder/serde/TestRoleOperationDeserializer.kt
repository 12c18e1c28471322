package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TestRoleOperationDeserializer : HttpDeserializer.NonStreaming<TestRoleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TestRoleResponse {
        // Error statuses throw before the builder is created, since throwTestRoleError returns
        // Nothing.
        if (!call.response.status.isSuccess()) throwTestRoleError(context, call, payload)
        val builder = TestRoleResponse.Builder()
        // A null payload leaves the response empty but still valid.
        payload?.let { deserializeTestRoleOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
