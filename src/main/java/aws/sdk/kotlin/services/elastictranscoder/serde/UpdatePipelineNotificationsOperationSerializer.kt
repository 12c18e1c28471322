package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.UpdatePipelineNotificationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdatePipelineNotificationsOperationSerializer : HttpSerializer.NonStreaming<UpdatePipelineNotificationsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePipelineNotificationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The id is part of the path, so a null id fails here with IllegalArgumentException before
        // any request is built.
        requireNotNull(input.id) { "id is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2012-09-25"))
            add(PercentEncoding.Path.encode("pipelines"))
            // Label encoding is used so the id stays a single path segment, even if it contains
            // reserved characters.
            add(PercentEncoding.SmithyLabel.encode(input.id))
            add(PercentEncoding.Path.encode("notifications"))
        }
        val payload = serializeUpdatePipelineNotificationsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is only set when there is a body. setMissing leaves any value
        // already set untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
