package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreatePipelineRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePipelineOperationSerializer : HttpSerializer.NonStreaming<CreatePipelineRequest>{
    /**
     * The request has no query or headers of its own. Everything the input carries goes into the
     * JSON body.
     */
    override fun serialize(context: ExecutionContext, input: CreatePipelineRequest): HttpRequestBuilder = HttpRequestBuilder().apply  {
        method = HttpMethod.POST
        url.path.encoded = "/2012-09-25/pipelines"
        val payload = serializeCreatePipelineOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // Content-Type is set only when there is a body. setMissing keeps any value already
        // present.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
        
    }
}
