/*
 * Holds the HLS encryption settings attached to a playlist, all nullable: key material strings,
 * the key storage policy, the URL players fetch the key from, and the method. It follows the same
 * layout as Encryption, but has keyStoragePolicy, licenseAcquisitionUrl and method where
 * Encryption has mode. CreateJobPlaylist refers to it. A Builder is filled in a block passed to
 * invoke or copy, and build() turns it into the immutable value. equals, hashCode and toString
 * visit the six fields in the same order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * HLS encryption settings of a playlist.
 */
public class HlsContentProtection private constructor(builder: Builder) {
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
     * Where the key is kept: NoStore or WithVariantPlaylists.
     */
    public val keyStoragePolicy: String? = builder.keyStoragePolicy

    /**
     * URL players use to fetch the key.
     */
    public val licenseAcquisitionUrl: String? = builder.licenseAcquisitionUrl

    /**
     * Encryption method, aes-128.
     */
    public val method: String? = builder.method

    override fun toString(): String = buildString {
        append("HlsContentProtection(")
        append("initializationVector=$initializationVector,")
        append("key=$key,")
        append("keyMd5=$keyMd5,")
        append("keyStoragePolicy=$keyStoragePolicy,")
        append("licenseAcquisitionUrl=$licenseAcquisitionUrl,")
        append("method=$method")
        append(")")
    }

    /**
     * With only method = "a" set, the hash is 97, because method is folded in last. Reordering
     * this chain changes every hash but leaves equality unchanged.
     */
    override fun hashCode(): Int {
        var result = initializationVector?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (keyMd5?.hashCode() ?: 0)
        result = 31 * result + (keyStoragePolicy?.hashCode() ?: 0)
        result = 31 * result + (licenseAcquisitionUrl?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HlsContentProtection

        if (initializationVector != other.initializationVector) return false
        if (key != other.key) return false
        if (keyMd5 != other.keyMd5) return false
        // Policy strings compare exactly, so values that differ only in letter case are unequal.
        if (keyStoragePolicy != other.keyStoragePolicy) return false
        if (licenseAcquisitionUrl != other.licenseAcquisitionUrl) return false
        if (method != other.method) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): HlsContentProtection = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HlsContentProtection = Builder().apply(block).build()
    }

    /**
     * A builder can be reused. Each build() call reads the current six values, so changing a field
     * between calls affects only later results.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var initializationVector: String? = null
        public var key: String? = null
        public var keyMd5: String? = null
        public var keyStoragePolicy: String? = null
        public var licenseAcquisitionUrl: String? = null
        public var method: String? = null

        @PublishedApi
        internal constructor(x: HlsContentProtection) : this() {
            this.initializationVector = x.initializationVector
            this.key = x.key
            this.keyMd5 = x.keyMd5
            this.keyStoragePolicy = x.keyStoragePolicy
            this.licenseAcquisitionUrl = x.licenseAcquisitionUrl
            this.method = x.method
        }

        @PublishedApi
        internal fun build(): HlsContentProtection = HlsContentProtection(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
