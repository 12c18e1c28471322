/*
 * Builds a GET request for one preset with path /2012-09-25/presets/{id} and no body. The id is
 * required because it fills a path segment.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ReadPresetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ReadPresetOperationSerializer : HttpSerializer.NonStreaming<ReadPresetRequest> {
    override fun serialize(context: ExecutionContext, input: ReadPresetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null id makes require throw IllegalArgumentException before any path segment is
            // added.
            require(input.id != null) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2012-09-25"))
                add(PercentEncoding.Path.encode("presets"))
                // Only the id uses label encoding; the two fixed segments use plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.id))
            }
        }
        return builder
    }
}
