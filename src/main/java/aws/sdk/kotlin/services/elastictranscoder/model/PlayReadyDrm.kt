/*
 * Holds six optional string settings for PlayReady protection of a playlist, fixed when the object
 * is built. Objects are made only through the nested Builder, from the companion invoke or from
 * copy. Nothing here decodes or checks the encoded fields; they are stored and compared as text.
 * equals and hashCode cover all six fields in declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * PlayReady DRM settings of a playlist.
 */
public class PlayReadyDrm private constructor(builder: Builder) {
    /**
     * DRM format: microsoft or discretix-3.0.
     */
    public val format: String? = builder.format

    /**
     * Base64 initialization vector.
     */
    public val initializationVector: String? = builder.initializationVector

    /**
     * Base64 DRM key.
     */
    public val key: String? = builder.key

    /**
     * ID of the DRM key.
     */
    public val keyId: String? = builder.keyId

    /**
     * Base64 MD5 digest of the key.
     */
    public val keyMd5: String? = builder.keyMd5

    /**
     * URL of the license server.
     */
    public val licenseAcquisitionUrl: String? = builder.licenseAcquisitionUrl

    /**
     * Every field is written as stored, including key, initializationVector and keyMd5, so the
     * output carries those values in full.
     */
    override fun toString(): String = buildString {
        append("PlayReadyDrm(")
        append("format=$format,")
        append("initializationVector=$initializationVector,")
        append("key=$key,")
        append("keyId=$keyId,")
        append("keyMd5=$keyMd5,")
        append("licenseAcquisitionUrl=$licenseAcquisitionUrl")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash starts from format and folds in the other five fields with 31 as the multiplier
        // and null as 0. An object with every field unset hashes to 0.
        var result = format?.hashCode() ?: 0
        result = 31 * result + (initializationVector?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (keyId?.hashCode() ?: 0)
        result = 31 * result + (keyMd5?.hashCode() ?: 0)
        result = 31 * result + (licenseAcquisitionUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A different runtime class or a null other returns false before the cast.
        if (other == null || this::class != other::class) return false

        other as PlayReadyDrm

        // Strings are compared by content, so the first field that differs returns false.
        if (format != other.format) return false
        if (initializationVector != other.initializationVector) return false
        if (key != other.key) return false
        if (keyId != other.keyId) return false
        if (keyMd5 != other.keyMd5) return false
        if (licenseAcquisitionUrl != other.licenseAcquisitionUrl) return false

        return true
    }

    /**
     * For example, copy { key = k2 } keeps format, keyId and the other fields, and replaces only
     * key.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PlayReadyDrm = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PlayReadyDrm = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var format: String? = null
        public var initializationVector: String? = null
        public var key: String? = null
        public var keyId: String? = null
        public var keyMd5: String? = null
        public var licenseAcquisitionUrl: String? = null

        @PublishedApi
        internal constructor(x: PlayReadyDrm) : this() {
            this.format = x.format
            this.initializationVector = x.initializationVector
            this.key = x.key
            this.keyId = x.keyId
            this.keyMd5 = x.keyMd5
            this.licenseAcquisitionUrl = x.licenseAcquisitionUrl
        }

        @PublishedApi
        internal fun build(): PlayReadyDrm = PlayReadyDrm(this)

        /**
         * Returns the builder as it is, with no field adjusted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
