/*
 * Describes one output requested in a new job as an immutable value. It holds the target key and
 * preset ID plus optional rotation, segmenting, thumbnails, captions, composition clips,
 * watermarks, album art and encryption. The example sets only key and presetId, which leaves the
 * other nine fields null. Instances come only from the Builder through invoke or copy, and equals,
 * hashCode and toString all cover the eleven fields in declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One output to create in a new job.
 */
public class CreateJobOutput private constructor(builder: Builder) {
    /**
     * Album art to add to the output.
     */
    public val albumArt: JobAlbumArt? = builder.albumArt

    /**
     * Captions to write for the output.
     */
    public val captions: Captions? = builder.captions

    /**
     * Clips that make up the output.
     */
    public val composition: List<Clip>? = builder.composition

    /**
     * Encryption settings for the output file.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * Name of the output file in the output bucket.
     */
    public val key: String? = builder.key

    /**
     * ID of the preset used to transcode.
     */
    public val presetId: String? = builder.presetId

    /**
     * Clockwise rotation in degrees, or auto.
     */
    public val rotate: String? = builder.rotate

    /**
     * Segment length in seconds for fragmented outputs.
     */
    public val segmentDuration: String? = builder.segmentDuration

    /**
     * Encryption settings for the thumbnails.
     */
    public val thumbnailEncryption: Encryption? = builder.thumbnailEncryption

    /**
     * Name pattern for the thumbnail files.
     */
    public val thumbnailPattern: String? = builder.thumbnailPattern

    /**
     * Watermarks to add to the video.
     */
    public val watermarks: List<JobWatermark>? = builder.watermarks

    /**
     * Prints the two lists through their elements' toString output, so a long composition or
     * watermark list makes a long line.
     */
    override fun toString(): String = buildString {
        append("CreateJobOutput(")
        append("albumArt=$albumArt,")
        append("captions=$captions,")
        append("composition=$composition,")
        append("encryption=$encryption,")
        append("key=$key,")
        append("presetId=$presetId,")
        append("rotate=$rotate,")
        append("segmentDuration=$segmentDuration,")
        append("thumbnailEncryption=$thumbnailEncryption,")
        append("thumbnailPattern=$thumbnailPattern,")
        append("watermarks=$watermarks")
        append(")")
    }

    /**
     * Uses factor 31 with null as 0, and lists hash by their elements in order. Setting only
     * watermarks gives exactly the list's hash, while a lone albumArt is multiplied by 31 to the
     * tenth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = albumArt?.hashCode() ?: 0
        result = 31 * result + (captions?.hashCode() ?: 0)
        result = 31 * result + (composition?.hashCode() ?: 0)
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (presetId?.hashCode() ?: 0)
        result = 31 * result + (rotate?.hashCode() ?: 0)
        result = 31 * result + (segmentDuration?.hashCode() ?: 0)
        result = 31 * result + (thumbnailEncryption?.hashCode() ?: 0)
        result = 31 * result + (thumbnailPattern?.hashCode() ?: 0)
        result = 31 * result + (watermarks?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobOutput

        if (albumArt != other.albumArt) return false
        if (captions != other.captions) return false
        // List equality is element by element in order, so the same clips in another order make
        // two outputs unequal.
        if (composition != other.composition) return false
        if (encryption != other.encryption) return false
        if (key != other.key) return false
        if (presetId != other.presetId) return false
        if (rotate != other.rotate) return false
        if (segmentDuration != other.segmentDuration) return false
        if (thumbnailEncryption != other.thumbnailEncryption) return false
        if (thumbnailPattern != other.thumbnailPattern) return false
        if (watermarks != other.watermarks) return false

        return true
    }

    /**
     * Returns a new output with block's changes. Lists and nested objects are shared by reference
     * with the original, so a mutable list passed to the builder and changed later shows up in
     * both.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateJobOutput = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateJobOutput = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var albumArt: JobAlbumArt? = null
        public var captions: Captions? = null
        /**
         * Typed as List, but any MutableList assigned here is stored as the same object, not a
         * copy.
         */
        public var composition: List<Clip>? = null
        public var encryption: Encryption? = null
        public var key: String? = null
        /**
         * The example fills this with the ID returned by createPreset.
         */
        public var presetId: String? = null
        public var rotate: String? = null
        public var segmentDuration: String? = null
        public var thumbnailEncryption: Encryption? = null
        public var thumbnailPattern: String? = null
        public var watermarks: List<JobWatermark>? = null

        /**
         * Copy constructor used by copy; it takes each of the eleven fields as is.
         */
        @PublishedApi
        internal constructor(x: CreateJobOutput) : this() {
            this.albumArt = x.albumArt
            this.captions = x.captions
            this.composition = x.composition
            this.encryption = x.encryption
            this.key = x.key
            this.presetId = x.presetId
            this.rotate = x.rotate
            this.segmentDuration = x.segmentDuration
            this.thumbnailEncryption = x.thumbnailEncryption
            this.thumbnailPattern = x.thumbnailPattern
            this.watermarks = x.watermarks
        }

        @PublishedApi
        internal fun build(): CreateJobOutput = CreateJobOutput(this)

        /**
         * No required field is enforced, so an output missing key or presetId still builds.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
