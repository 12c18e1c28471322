/*
 * Builds the GET request that lists pipelines. It uses a fixed path and up to two optional query
 * parameters, the ascending flag and the page token, taken from the request.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.ListPipelinesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPipelinesOperationSerializer : HttpSerializer.NonStreaming<ListPipelinesRequest> {
    override fun serialize(context: ExecutionContext, input: ListPipelinesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is assigned as already-encoded text, so it is not encoded again. No part of
            // it comes from the input.
            path.encoded = "/2012-09-25/pipelines"

            // A null field adds no key, so a request with neither field set produces a URL with no
            // query string.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.ascending?.let { add("Ascending", it) }
                input.pageToken?.let { add("PageToken", it) }
            }
        }
        return builder
    }
}
