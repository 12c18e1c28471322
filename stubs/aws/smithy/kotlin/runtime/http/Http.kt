// Stand-in for the client runtime's HTTP types: written from this project's callers, holding only what they use.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod { GET, POST, PUT, DELETE }

/** A message body: none, or bytes held in memory. */
public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    /** The whole body, or null when there is none. */
    public fun readAll(): ByteArray? = (this as? Bytes)?.bytes

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/** Header names matched without regard to case; one value a name. */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public val entries: Set<Map.Entry<String, String>> get() = values.entries
}

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public data class HttpRequest(val method: HttpMethod, val url: String, val headers: Headers, val body: HttpBody)

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

public data class HttpCall(val request: HttpRequest, val response: HttpResponse)
