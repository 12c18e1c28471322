/*
 * Describes one output of a job: where it was written, its preset and status, measured results
 * such as size, dimensions and duration, and the extras attached to it, such as album art,
 * captions, clips, watermarks and thumbnail settings. Every property is nullable and immutable
 * once built, and nothing here checks values or ties related fields together. The companion invoke
 * and copy configure a Builder and call build, which passes it to the private constructor. Equals,
 * hashCode, toString and the copying constructor each walk the same twenty-one fields in the same
 * order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An output of a job and its state.
 */
public class JobOutput private constructor(builder: Builder) {
    /**
     * Album art added to the output.
     */
    public val albumArt: JobAlbumArt? = builder.albumArt

    /**
     * Color space conversion that was applied.
     */
    public val appliedColorSpaceConversion: String? = builder.appliedColorSpaceConversion

    /**
     * Captions written for the output.
     */
    public val captions: Captions? = builder.captions

    /**
     * Clips that make up the output.
     */
    public val composition: List<Clip>? = builder.composition

    /**
     * Output duration in seconds.
     */
    public val duration: Long? = builder.duration

    /**
     * Output duration in milliseconds.
     */
    public val durationMillis: Long? = builder.durationMillis

    /**
     * Encryption settings of the output file.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * Output size in bytes.
     */
    public val fileSize: Long? = builder.fileSize

    /**
     * Output frame rate.
     */
    public val frameRate: String? = builder.frameRate

    /**
     * Output height in pixels.
     */
    public val height: Int? = builder.height

    /**
     * Sequence number of the output in the job.
     */
    public val id: String? = builder.id

    /**
     * Name of the output file in the output bucket.
     */
    public val key: String? = builder.key

    /**
     * ID of the preset used.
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
     * Output status, e.g. Progressing or Complete.
     */
    public val status: String? = builder.status

    /**
     * Details of the status, such as an error.
     */
    public val statusDetail: String? = builder.statusDetail

    /**
     * Encryption settings for the thumbnails.
     */
    public val thumbnailEncryption: Encryption? = builder.thumbnailEncryption

    /**
     * Name pattern for the thumbnail files.
     */
    public val thumbnailPattern: String? = builder.thumbnailPattern

    /**
     * Watermarks added to the video.
     */
    public val watermarks: List<JobWatermark>? = builder.watermarks

    /**
     * Output width in pixels.
     */
    public val width: Int? = builder.width

    /**
     * Writes all twenty-one fields as name=value pairs joined by commas, with numbers in decimal
     * and nested objects through their own toString; for example, an output with only height 720
     * and width 1280 set ends with watermarks=null,width=1280).
     */
    override fun toString(): String = buildString {
        append("JobOutput(")
        append("albumArt=$albumArt,")
        append("appliedColorSpaceConversion=$appliedColorSpaceConversion,")
        append("captions=$captions,")
        append("composition=$composition,")
        append("duration=$duration,")
        append("durationMillis=$durationMillis,")
        append("encryption=$encryption,")
        append("fileSize=$fileSize,")
        append("frameRate=$frameRate,")
        append("height=$height,")
        append("id=$id,")
        append("key=$key,")
        append("presetId=$presetId,")
        append("rotate=$rotate,")
        append("segmentDuration=$segmentDuration,")
        append("status=$status,")
        append("statusDetail=$statusDetail,")
        append("thumbnailEncryption=$thumbnailEncryption,")
        append("thumbnailPattern=$thumbnailPattern,")
        append("watermarks=$watermarks,")
        append("width=$width")
        append(")")
    }

    /**
     * Folds the fields with the factor 31 in declaration order, and a null field adds 0. Long and
     * Int fields use their boxed hash, so duration 5 contributes 5, just as height 5 would. Over
     * twenty-one steps, Int overflow wraps, and the wrap does not break the match with equals.
     */
    override fun hashCode(): Int {
        var result = albumArt?.hashCode() ?: 0
        result = 31 * result + (appliedColorSpaceConversion?.hashCode() ?: 0)
        result = 31 * result + (captions?.hashCode() ?: 0)
        result = 31 * result + (composition?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (durationMillis?.hashCode() ?: 0)
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + (frameRate?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (presetId?.hashCode() ?: 0)
        result = 31 * result + (rotate?.hashCode() ?: 0)
        result = 31 * result + (segmentDuration?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusDetail?.hashCode() ?: 0)
        result = 31 * result + (thumbnailEncryption?.hashCode() ?: 0)
        result = 31 * result + (thumbnailPattern?.hashCode() ?: 0)
        result = 31 * result + (watermarks?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }

    /**
     * duration and durationMillis are compared separately, so two outputs of the same length are
     * unequal if one has only seconds set and the other only milliseconds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobOutput

        if (albumArt != other.albumArt) return false
        if (appliedColorSpaceConversion != other.appliedColorSpaceConversion) return false
        if (captions != other.captions) return false
        if (composition != other.composition) return false
        if (duration != other.duration) return false
        if (durationMillis != other.durationMillis) return false
        if (encryption != other.encryption) return false
        if (fileSize != other.fileSize) return false
        if (frameRate != other.frameRate) return false
        if (height != other.height) return false
        if (id != other.id) return false
        if (key != other.key) return false
        if (presetId != other.presetId) return false
        if (rotate != other.rotate) return false
        if (segmentDuration != other.segmentDuration) return false
        if (status != other.status) return false
        if (statusDetail != other.statusDetail) return false
        if (thumbnailEncryption != other.thumbnailEncryption) return false
        if (thumbnailPattern != other.thumbnailPattern) return false
        if (watermarks != other.watermarks) return false
        if (width != other.width) return false

        return true
    }

    /**
     * Builder(this) assigns each field by reference, so the copy shares lists such as composition
     * and watermarks with the original; assigning a new list in the block leaves the original's
     * list untouched.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobOutput = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write JobOutput { key = "out.mp4" }, and unset properties stay null.
        public operator fun invoke(block: Builder.() -> Unit): JobOutput = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var albumArt: JobAlbumArt? = null
        public var appliedColorSpaceConversion: String? = null
        public var captions: Captions? = null
        public var composition: List<Clip>? = null
        /**
         * Whole seconds and milliseconds are held apart, and setting one does not fill in the
         * other.
         */
        public var duration: Long? = null
        public var durationMillis: Long? = null
        public var encryption: Encryption? = null
        public var fileSize: Long? = null
        public var frameRate: String? = null
        /**
         * height and width are Int? while fileSize and the durations are Long?; null means the
         * value was not set, not zero.
         */
        public var height: Int? = null
        public var id: String? = null
        public var key: String? = null
        public var presetId: String? = null
        /**
         * rotate and segmentDuration are strings, so any text is accepted here and nothing parses
         * it.
         */
        public var rotate: String? = null
        public var segmentDuration: String? = null
        public var status: String? = null
        public var statusDetail: String? = null
        /**
         * thumbnailEncryption is separate from encryption, so either may be set without the other.
         */
        public var thumbnailEncryption: Encryption? = null
        public var thumbnailPattern: String? = null
        /**
         * watermarks is a list, so its order counts in equals and hashCode.
         */
        public var watermarks: List<JobWatermark>? = null
        public var width: Int? = null

        /**
         * Used by copy. Any property added to the class must also be assigned here, or every copy
         * resets it to null.
         */
        @PublishedApi
        internal constructor(x: JobOutput) : this() {
            this.albumArt = x.albumArt
            this.appliedColorSpaceConversion = x.appliedColorSpaceConversion
            this.captions = x.captions
            this.composition = x.composition
            this.duration = x.duration
            this.durationMillis = x.durationMillis
            this.encryption = x.encryption
            this.fileSize = x.fileSize
            this.frameRate = x.frameRate
            this.height = x.height
            this.id = x.id
            this.key = x.key
            this.presetId = x.presetId
            this.rotate = x.rotate
            this.segmentDuration = x.segmentDuration
            this.status = x.status
            this.statusDetail = x.statusDetail
            this.thumbnailEncryption = x.thumbnailEncryption
            this.thumbnailPattern = x.thumbnailPattern
            this.watermarks = x.watermarks
            this.width = x.width
        }

        /**
         * Published so that the public inline copy and invoke, which expand in caller code, may
         * call it.
         */
        @PublishedApi
        internal fun build(): JobOutput = JobOutput(this)

        /**
         * Changes nothing and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
