package aws.sdk.kotlin.services.elastictranscoder.transform

import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TestRoleOperationDeserializer : HttpDeserialize<TestRoleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TestRoleResponse =
        if (!call.response.status.isSuccess()) {
            // This branch never yields a value, because throwTestRoleError always throws (it
            // returns Nothing).
            throwTestRoleError(context, call)
        } else {
            val builder = TestRoleResponse.Builder()
            // With no body, field parsing is skipped and build() runs on an empty builder.
            call.response.body.readAll()?.let { payload ->
                deserializeTestRoleOperationBody(builder, payload)
            }
            builder.build()
        }
}
