// Stand-in for the client runtime's HTTP engine: sending hands on to the JDK's java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers

/** Sends one request over HTTP/1.1 and returns the call with the status, headers and whole body. */
public class HttpEngine {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public suspend fun roundTrip(request: HttpRequest): HttpCall {
        val body = request.body.readAll()?.let { BodyPublishers.ofByteArray(it) } ?: BodyPublishers.noBody()
        val builder = java.net.http.HttpRequest.newBuilder(URI(request.url)).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val response = client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        response.headers().map().forEach { (name, values) -> values.firstOrNull()?.let { headers[name] = it } }
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }
}
