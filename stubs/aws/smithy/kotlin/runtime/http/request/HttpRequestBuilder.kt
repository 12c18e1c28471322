// Stand-in for the client runtime's request builder: written from this project's callers, plus build() for the client.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty

    /** The request with its path and query put on [endpointUrl]. */
    public fun build(endpointUrl: String): HttpRequest {
        val query = url.parameters.encoded
        val target = endpointUrl.trimEnd('/') + url.path.encoded + if (query.isEmpty()) "" else "?$query"
        return HttpRequest(method, target, headers, body)
    }
}

/** The path and query of a request; the endpoint comes from the client. */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParameters = QueryParameters()
}

public class PathBuilder {
    /** The path as sent, e.g. /2012-09-25/presets. */
    public var encoded: String = ""

    /** Sets the path from segments that are already encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

public class QueryParameters {
    private val pairs = mutableListOf<String>()

    /** The query as sent, without the leading '?'. */
    public val encoded: String get() = pairs.joinToString("&")

    /** Adds decoded names and values, encoding them with [encoding]. */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding, pairs).block()
    }
}

public class DecodedParameters internal constructor(private val encoding: PercentEncoding, private val into: MutableList<String>) {
    public fun add(name: String, value: String) {
        into += encoding.encode(name) + "=" + encoding.encode(value)
    }
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
