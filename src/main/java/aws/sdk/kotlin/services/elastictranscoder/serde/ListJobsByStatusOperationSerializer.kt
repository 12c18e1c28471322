/*
 * Builds the GET request that lists jobs by status. The status becomes the last path segment,
 * after two fixed segments, and the optional ascending flag and page token become query
 * parameters.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListJobsByStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListJobsByStatusOperationSerializer : HttpSerializer.NonStreaming<ListJobsByStatusRequest> {
    override fun serialize(context: ExecutionContext, input: ListJobsByStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Fails with IllegalArgumentException before the path is built when status is null,
            // because the path has no valid form without it.
            require(input.status != null) { "status is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2012-09-25"))
                add(PercentEncoding.Path.encode("jobsByStatus"))
                // The caller-supplied status is encoded with the label encoding, not the plain
                // path encoding, and is added as one segment.
                add(PercentEncoding.SmithyLabel.encode(input.status))
            }

            // Each parameter is added only when its field is non-null, so an unset field adds no
            // query key.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.ascending?.let { add("Ascending", it) }
                input.pageToken?.let { add("PageToken", it) }
            }
        }
        return builder
    }
}
