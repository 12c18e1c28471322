/*
 * Holds an output's album art list and the policy for combining it with existing art, as an
 * immutable value made from the nested Builder through invoke or copy. Equality and hashing both
 * use the two fields, so instances whose artwork lists hold equal items in the same order compare
 * equal.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Album art for an output.
 */
public class JobAlbumArt private constructor(builder: Builder) {
    /**
     * The art images.
     */
    public val artwork: List<Artwork>? = builder.artwork

    /**
     * How new art combines with art already present.
     */
    public val mergePolicy: String? = builder.mergePolicy

    override fun toString(): String = buildString {
        append("JobAlbumArt(")
        append("artwork=$artwork,")
        append("mergePolicy=$mergePolicy")
        append(")")
    }

    /**
     * With artwork null and mergePolicy "a", the result is 31 * 0 + 97 = 97, since a null field
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = artwork?.hashCode() ?: 0
        result = 31 * result + (mergePolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobAlbumArt

        if (artwork != other.artwork) return false
        if (mergePolicy != other.mergePolicy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): JobAlbumArt = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): JobAlbumArt = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var artwork: List<Artwork>? = null
        public var mergePolicy: String? = null

        /**
         * This copies references, so a builder made from an instance shares its artwork list.
         */
        @PublishedApi
        internal constructor(x: JobAlbumArt) : this() {
            this.artwork = x.artwork
            this.mergePolicy = x.mergePolicy
        }

        @PublishedApi
        internal fun build(): JobAlbumArt = JobAlbumArt(this)

        /**
         * Changes nothing and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
