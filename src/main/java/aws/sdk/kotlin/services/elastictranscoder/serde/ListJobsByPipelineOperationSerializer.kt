/*
 * Turns a ListJobsByPipelineRequest into an HTTP GET request with no body. The path is the API
 * version segment, the fixed jobsByPipeline segment and the pipeline id, and the optional ordering
 * and paging values go into the query string.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByPipelineRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListJobsByPipelineOperationSerializer : HttpSerializer.NonStreaming<ListJobsByPipelineRequest> {
    override fun serialize(context: ExecutionContext, input: ListJobsByPipelineRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The check runs before any path segment is added. A null pipelineId therefore stops
            // with IllegalArgumentException instead of yielding a path with no id segment.
            require(input.pipelineId != null) { "pipelineId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2012-09-25"))
                add(PercentEncoding.Path.encode("jobsByPipeline"))
                // The id is encoded with the label scheme, while the two fixed segments use plain
                // path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.pipelineId))
            }

            // A parameter is added only when its input value is non-null, so leaving ascending or
            // pageToken unset writes no query key for it.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.ascending?.let { add("Ascending", it) }
                input.pageToken?.let { add("PageToken", it) }
            }
        }
        return builder
    }
}
