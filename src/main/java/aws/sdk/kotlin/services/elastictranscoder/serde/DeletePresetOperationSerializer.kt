/*
 * Builds the request for deleting a preset: a DELETE with no body. Its path has three segments: a
 * fixed date segment, "presets" and the request's id. Segments are added in encoded form, so each
 * is percent-encoded before it is added.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.DeletePresetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeletePresetOperationSerializer : HttpSerializer.NonStreaming<DeletePresetRequest> {
    override fun serialize(context: ExecutionContext, input: DeletePresetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The id fills a path segment, so a null id fails here with IllegalArgumentException
            // before the path is set.
            requireNotNull(input.id) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("""2012-09-25"""))
                add(PercentEncoding.Path.encode("""presets"""))
                // For an id of abc, the resulting path is /2012-09-25/presets/abc.
                add(PercentEncoding.SmithyLabel.encode(input.id))
            }
        }
        return builder
    }
}
