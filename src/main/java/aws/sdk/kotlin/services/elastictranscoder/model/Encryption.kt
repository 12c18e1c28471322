/*
 * Holds the encryption settings for a file as an immutable value built through a Builder: a mode
 * string plus key, key digest and initialization vector strings. The strings are stored exactly as
 * assigned. Nothing in this class encodes or decodes them, or checks that the digest matches the
 * key. invoke and copy both run a block on a Builder and then call build(), and equality and
 * hashing cover all four fields.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Encryption settings for a file.
 */
public class Encryption private constructor(builder: Builder) {
    /**
     * Base64 initialization vector.
     */
    public val initializationVector: String? = builder.initializationVector

    /**
     * Base64 data key.
     */
    public val key: String? = builder.key

    /**
     * Base64 MD5 digest of the key.
     */
    public val keyMd5: String? = builder.keyMd5

    /**
     * Encryption mode, e.g. s3, s3-aws-kms or aes-cbc-pkcs7.
     */
    public val mode: String? = builder.mode

    override fun toString(): String = buildString {
        append("Encryption(")
        append("initializationVector=$initializationVector,")
        append("key=$key,")
        append("keyMd5=$keyMd5,")
        append("mode=$mode")
        append(")")
    }

    /**
     * With four fields folded by 31, a value with only mode = "a" hashes to 97, since mode is last
     * and nothing follows it.
     */
    override fun hashCode(): Int {
        var result = initializationVector?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (keyMd5?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Encryption

        if (initializationVector != other.initializationVector) return false
        if (key != other.key) return false
        if (keyMd5 != other.keyMd5) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * copy { mode = "x" } changes only the mode and keeps this object's key, digest and vector
     * strings.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Encryption = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Encryption = Builder().apply(block).build()
    }

    /**
     * All four vars start null, and the private constructor reads them when build() is called.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var initializationVector: String? = null
        public var key: String? = null
        public var keyMd5: String? = null
        public var mode: String? = null

        @PublishedApi
        internal constructor(x: Encryption) : this() {
            this.initializationVector = x.initializationVector
            this.key = x.key
            this.keyMd5 = x.keyMd5
            this.mode = x.mode
        }

        @PublishedApi
        internal fun build(): Encryption = Encryption(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
