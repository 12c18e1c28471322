/*
 * Builds the HTTP GET request for listing presets from a ListPresetsRequest, using a fixed path
 * and adding a query parameter only for each optional field that is set.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListPresetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPresetsOperationSerializer : HttpSerializer.NonStreaming<ListPresetsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPresetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // The path has no labels to fill in, so it is assigned already encoded.
        builder.url.path.encoded = "/2012-09-25/presets"
        // Values are added in decoded form and percent-encoded with the SmithyLabel rules when the
        // URL is built.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // A null field adds no parameter, so a request with neither field set sends no query
            // string.
            input.ascending?.let { add("Ascending", it) }
            input.pageToken?.let { add("PageToken", it) }
        }

        return builder
    }
}
