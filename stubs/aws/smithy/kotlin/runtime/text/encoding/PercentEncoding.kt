// Stand-in for the client runtime's percent-encoding: written from this project's callers.
package aws.smithy.kotlin.runtime.text.encoding

/** RFC 3986 percent-encoding that leaves only [unencoded] characters as they are. */
public class PercentEncoding private constructor(private val unencoded: Set<Char>) {
    /** Encodes each UTF-8 byte outside the allowed set as %XX. */
    public fun encode(value: String): String = buildString {
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in unencoded) append(c) else append('%').append("%02X".format(c.code))
        }
    }

    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + "-._~".toList()).toSet()

        /** A path segment's characters (pchar): '/' and the space are encoded. */
        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + "!$&'()*+,;=:@".toSet())

        /** A label or query value: everything but the unreserved characters is encoded. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
