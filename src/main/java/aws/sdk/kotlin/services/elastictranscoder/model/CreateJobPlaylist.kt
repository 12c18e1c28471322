/*
 * Holds the settings of one master playlist as an immutable value whose fields are all nullable
 * and fixed at construction from a Builder. Callers fill a Builder through the companion invoke or
 * through copy. build() then hands the builder to the private constructor, which reads each
 * builder field once. Equality, hashing and the text form all walk the same five fields in the
 * same order, so two playlists built with equal field values are equal and hash alike.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A master playlist to create in a new job.
 */
public class CreateJobPlaylist private constructor(builder: Builder) {
    /**
     * Playlist format, e.g. HLSv3 or Smooth.
     */
    public val format: String? = builder.format

    /**
     * HLS encryption settings.
     */
    public val hlsContentProtection: HlsContentProtection? = builder.hlsContentProtection

    /**
     * Base file name of the playlist.
     */
    public val name: String? = builder.name

    /**
     * Keys of the outputs listed in the playlist.
     */
    public val outputKeys: List<String>? = builder.outputKeys

    /**
     * PlayReady DRM settings.
     */
    public val playReadyDrm: PlayReadyDrm? = builder.playReadyDrm

    override fun toString(): String = buildString {
        append("CreateJobPlaylist(")
        append("format=$format,")
        append("hlsContentProtection=$hlsContentProtection,")
        append("name=$name,")
        append("outputKeys=$outputKeys,")
        append("playReadyDrm=$playReadyDrm")
        append(")")
    }

    /**
     * Starts from the hash of format, or 0 when it is null, and folds each later field in as 31 *
     * result + hash, with a null field adding 0; Int overflow wraps silently. With only name set,
     * the result is 961 times the hash of name, because the two null fields after it each multiply
     * by 31 and add 0.
     */
    override fun hashCode(): Int {
        var result = format?.hashCode() ?: 0
        result = 31 * result + (hlsContentProtection?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (outputKeys?.hashCode() ?: 0)
        result = 31 * result + (playReadyDrm?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobPlaylist

        if (format != other.format) return false
        if (hlsContentProtection != other.hlsContentProtection) return false
        if (name != other.name) return false
        // Lists compare by content and order, so two playlists naming the same output keys in a
        // different order are not equal.
        if (outputKeys != other.outputKeys) return false
        if (playReadyDrm != other.playReadyDrm) return false

        return true
    }

    /**
     * Pre-fills a Builder from this instance, lets block change it and builds a new object,
     * leaving this one untouched. Any list the block does not replace is the same object in both
     * instances.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateJobPlaylist = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateJobPlaylist = Builder().apply(block).build()
    }

    /**
     * Mutable staging area for the five fields, reachable only through invoke or copy. Every field
     * starts null, so a block that sets nothing yields an all-null playlist.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var format: String? = null
        public var hlsContentProtection: HlsContentProtection? = null
        public var name: String? = null
        public var outputKeys: List<String>? = null
        public var playReadyDrm: PlayReadyDrm? = null

        @PublishedApi
        internal constructor(x: CreateJobPlaylist) : this() {
            this.format = x.format
            this.hlsContentProtection = x.hlsContentProtection
            this.name = x.name
            this.outputKeys = x.outputKeys
            this.playReadyDrm = x.playReadyDrm
        }

        @PublishedApi
        internal fun build(): CreateJobPlaylist = CreateJobPlaylist(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
