/*
 * Holds the album-art settings of an output as an immutable value. Instances come only from the
 * Builder, through the companion invoke or through copy. Equality, hashing and toString all cover
 * the same seven fields.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Album art image to embed in an audio output.
 */
public class Artwork private constructor(builder: Builder) {
    /**
     * Image format of the album art: jpg or png.
     */
    public val albumArtFormat: String? = builder.albumArtFormat

    /**
     * Encryption settings for the artwork file, if any.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * Key of the artwork file in the input bucket.
     */
    public val inputKey: String? = builder.inputKey

    /**
     * Largest height in pixels, or auto.
     */
    public val maxHeight: String? = builder.maxHeight

    /**
     * Largest width in pixels, or auto.
     */
    public val maxWidth: String? = builder.maxWidth

    /**
     * Pad to the max size (Pad) or not (NoPad).
     */
    public val paddingPolicy: String? = builder.paddingPolicy

    /**
     * How the art is scaled to fit the max size.
     */
    public val sizingPolicy: String? = builder.sizingPolicy

    /**
     * Prints every field, including nested encryption through its own toString, and shows unset
     * fields as null.
     */
    override fun toString(): String = buildString {
        append("Artwork(")
        append("albumArtFormat=$albumArtFormat,")
        append("encryption=$encryption,")
        append("inputKey=$inputKey,")
        append("maxHeight=$maxHeight,")
        append("maxWidth=$maxWidth,")
        append("paddingPolicy=$paddingPolicy,")
        append("sizingPolicy=$sizingPolicy")
        append(")")
    }

    /**
     * Combines the fields in declaration order with factor 31, each null counting as 0 and
     * wrapping on Int overflow. If only sizingPolicy is set, the result is just its string hash,
     * while a lone albumArtFormat is multiplied by 31 to the sixth power.
     */
    override fun hashCode(): Int {
        var result = albumArtFormat?.hashCode() ?: 0
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + (inputKey?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (paddingPolicy?.hashCode() ?: 0)
        result = 31 * result + (sizingPolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so the field-by-field comparison below runs only between
        // two Artwork instances.
        if (other == null || this::class != other::class) return false

        other as Artwork

        if (albumArtFormat != other.albumArtFormat) return false
        if (encryption != other.encryption) return false
        if (inputKey != other.inputKey) return false
        if (maxHeight != other.maxHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (paddingPolicy != other.paddingPolicy) return false
        if (sizingPolicy != other.sizingPolicy) return false

        return true
    }

    /**
     * Starts a builder filled from this instance, applies block and returns a new Artwork. The
     * original is left unchanged, and the nested Encryption is carried over by reference.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Artwork = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Artwork = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var albumArtFormat: String? = null
        public var encryption: Encryption? = null
        public var inputKey: String? = null
        public var maxHeight: String? = null
        public var maxWidth: String? = null
        public var paddingPolicy: String? = null
        public var sizingPolicy: String? = null

        /**
         * Copies each field so that copy keeps the old value of any field that block leaves alone.
         */
        @PublishedApi
        internal constructor(x: Artwork) : this() {
            this.albumArtFormat = x.albumArtFormat
            this.encryption = x.encryption
            this.inputKey = x.inputKey
            this.maxHeight = x.maxHeight
            this.maxWidth = x.maxWidth
            this.paddingPolicy = x.paddingPolicy
            this.sizingPolicy = x.sizingPolicy
        }

        @PublishedApi
        internal fun build(): Artwork = Artwork(this)

        /**
         * No field is required, so nothing is filled in and the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
