/*
 * Groups a preset's eight thumbnail settings in an immutable value: aspect ratio, format,
 * interval, size limits, padding, resolution and sizing. Every field is an optional string,
 * numeric ones included. A Builder gathers the values, build() fixes them, and copy() reopens a
 * value for changes without touching the original. toString, hashCode, equals and the Builder's
 * copy constructor all walk the eight fields in the same declaration order, so adding a field
 * means adding it to all four.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Thumbnail settings of a preset.
 */
public class Thumbnails private constructor(builder: Builder) {
    /**
     * Aspect ratio of the thumbnails.
     */
    public val aspectRatio: String? = builder.aspectRatio

    /**
     * Image format: jpg or png.
     */
    public val format: String? = builder.format

    /**
     * Seconds between thumbnails.
     */
    public val interval: String? = builder.interval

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
     * Thumbnail size as width x height.
     */
    public val resolution: String? = builder.resolution

    /**
     * How thumbnails are scaled to fit the max size.
     */
    public val sizingPolicy: String? = builder.sizingPolicy

    /**
     * Writes every field in name=value form, separated by commas; null fields print as the text
     * null.
     */
    override fun toString(): String = buildString {
        append("Thumbnails(")
        append("aspectRatio=$aspectRatio,")
        append("format=$format,")
        append("interval=$interval,")
        append("maxHeight=$maxHeight,")
        append("maxWidth=$maxWidth,")
        append("paddingPolicy=$paddingPolicy,")
        append("resolution=$resolution,")
        append("sizingPolicy=$sizingPolicy")
        append(")")
    }

    override fun hashCode(): Int {
        // This is a polynomial hash in declaration order. aspectRatio's hash is scaled by 31 seven
        // times and sizingPolicy's not at all, so the same two strings placed in swapped fields
        // usually hash differently. Null fields add 0, and overflow wraps around.
        var result = aspectRatio?.hashCode() ?: 0
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (interval?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (paddingPolicy?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (sizingPolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Thumbnails

        // This is plain string equality, so "auto" and "Auto", or "100" and "0100", count as
        // different values.
        if (aspectRatio != other.aspectRatio) return false
        if (format != other.format) return false
        if (interval != other.interval) return false
        if (maxHeight != other.maxHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (paddingPolicy != other.paddingPolicy) return false
        if (resolution != other.resolution) return false
        if (sizingPolicy != other.sizingPolicy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Thumbnails = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Thumbnails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var aspectRatio: String? = null
        public var format: String? = null
        public var interval: String? = null
        public var maxHeight: String? = null
        public var maxWidth: String? = null
        public var paddingPolicy: String? = null
        public var resolution: String? = null
        public var sizingPolicy: String? = null

        @PublishedApi
        internal constructor(x: Thumbnails) : this() {
            this.aspectRatio = x.aspectRatio
            this.format = x.format
            this.interval = x.interval
            this.maxHeight = x.maxHeight
            this.maxWidth = x.maxWidth
            this.paddingPolicy = x.paddingPolicy
            this.resolution = x.resolution
            this.sizingPolicy = x.sizingPolicy
        }

        @PublishedApi
        internal fun build(): Thumbnails = Thumbnails(this)

        /**
         * Returns the builder unchanged; every field may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
