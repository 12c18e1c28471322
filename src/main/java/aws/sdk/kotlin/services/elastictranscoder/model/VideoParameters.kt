/*
 * Describes a preset's video settings as an immutable value of fifteen optional fields: thirteen
 * strings, a map of codec options and a list of PresetWatermark entries. Numeric settings such as
 * bit rate and frame rate stay strings, so "auto" and numbers share one type, and nothing here
 * parses them. A caller sets Builder vars, build() fixes them, and copy() reopens a value.
 * toString, hashCode, equals and the Builder's copy constructor each list every field in the same
 * order, and they must all change together when a field is added.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Video settings of a preset.
 */
public class VideoParameters private constructor(builder: Builder) {
    /**
     * Aspect ratio of the video.
     */
    public val aspectRatio: String? = builder.aspectRatio

    /**
     * Video bit rate in kbps, or auto.
     */
    public val bitRate: String? = builder.bitRate

    /**
     * Video codec, e.g. H.264 or vp8.
     */
    public val codec: String? = builder.codec

    /**
     * Codec-specific settings by name.
     */
    public val codecOptions: Map<String, String>? = builder.codecOptions

    /**
     * Aspect ratio written into the output file.
     */
    public val displayAspectRatio: String? = builder.displayAspectRatio

    /**
     * Whether key frames are placed at fixed intervals.
     */
    public val fixedGop: String? = builder.fixedGop

    /**
     * Frames per second, or auto.
     */
    public val frameRate: String? = builder.frameRate

    /**
     * Most frames between key frames.
     */
    public val keyframesMaxDist: String? = builder.keyframesMaxDist

    /**
     * Highest frame rate when frameRate is auto.
     */
    public val maxFrameRate: String? = builder.maxFrameRate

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
     * Video size as width x height, or auto.
     */
    public val resolution: String? = builder.resolution

    /**
     * How the video is scaled to fit the max size.
     */
    public val sizingPolicy: String? = builder.sizingPolicy

    /**
     * Watermark placements that jobs may use.
     */
    public val watermarks: List<PresetWatermark>? = builder.watermarks

    /**
     * The map and the list are printed through their own toString, so a long watermark list makes
     * a long line.
     */
    override fun toString(): String = buildString {
        append("VideoParameters(")
        append("aspectRatio=$aspectRatio,")
        append("bitRate=$bitRate,")
        append("codec=$codec,")
        append("codecOptions=$codecOptions,")
        append("displayAspectRatio=$displayAspectRatio,")
        append("fixedGop=$fixedGop,")
        append("frameRate=$frameRate,")
        append("keyframesMaxDist=$keyframesMaxDist,")
        append("maxFrameRate=$maxFrameRate,")
        append("maxHeight=$maxHeight,")
        append("maxWidth=$maxWidth,")
        append("paddingPolicy=$paddingPolicy,")
        append("resolution=$resolution,")
        append("sizingPolicy=$sizingPolicy,")
        append("watermarks=$watermarks")
        append(")")
    }

    override fun hashCode(): Int {
        // This is a fifteen-step polynomial hash that wraps around on overflow. aspectRatio's hash
        // is multiplied by 31 fourteen times and watermarks' not at all. With only bitRate and
        // codec set, with hashes b and c, the result is (31 * b + c) multiplied by 31 twelve more
        // times.
        var result = aspectRatio?.hashCode() ?: 0
        result = 31 * result + (bitRate?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        // A map's hash is the sum of its entries' hashes, so the order of entries does not affect
        // it.
        result = 31 * result + (codecOptions?.hashCode() ?: 0)
        result = 31 * result + (displayAspectRatio?.hashCode() ?: 0)
        result = 31 * result + (fixedGop?.hashCode() ?: 0)
        result = 31 * result + (frameRate?.hashCode() ?: 0)
        result = 31 * result + (keyframesMaxDist?.hashCode() ?: 0)
        result = 31 * result + (maxFrameRate?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (paddingPolicy?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (sizingPolicy?.hashCode() ?: 0)
        result = 31 * result + (watermarks?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other class never equals one of
        // these.
        if (other == null || this::class != other::class) return false

        other as VideoParameters

        if (aspectRatio != other.aspectRatio) return false
        if (bitRate != other.bitRate) return false
        if (codec != other.codec) return false
        // Map equality ignores entry order, whereas the watermark list compared below must match
        // in order.
        if (codecOptions != other.codecOptions) return false
        if (displayAspectRatio != other.displayAspectRatio) return false
        if (fixedGop != other.fixedGop) return false
        if (frameRate != other.frameRate) return false
        if (keyframesMaxDist != other.keyframesMaxDist) return false
        if (maxFrameRate != other.maxFrameRate) return false
        if (maxHeight != other.maxHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (paddingPolicy != other.paddingPolicy) return false
        if (resolution != other.resolution) return false
        if (sizingPolicy != other.sizingPolicy) return false
        // Each pair of PresetWatermark entries is compared with that class's equals.
        if (watermarks != other.watermarks) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): VideoParameters = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): VideoParameters = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var aspectRatio: String? = null
        public var bitRate: String? = null
        public var codec: String? = null
        /**
         * build() keeps the very map instance assigned here, so a caller that still holds it as a
         * mutable map shares it with the built value.
         */
        public var codecOptions: Map<String, String>? = null
        public var displayAspectRatio: String? = null
        public var fixedGop: String? = null
        public var frameRate: String? = null
        public var keyframesMaxDist: String? = null
        public var maxFrameRate: String? = null
        public var maxHeight: String? = null
        public var maxWidth: String? = null
        public var paddingPolicy: String? = null
        public var resolution: String? = null
        public var sizingPolicy: String? = null
        /**
         * The list keeps the order it was given in, and that order counts for equality and
         * hashing.
         */
        public var watermarks: List<PresetWatermark>? = null

        @PublishedApi
        internal constructor(x: VideoParameters) : this() {
            this.aspectRatio = x.aspectRatio
            this.bitRate = x.bitRate
            this.codec = x.codec
            this.codecOptions = x.codecOptions
            this.displayAspectRatio = x.displayAspectRatio
            this.fixedGop = x.fixedGop
            this.frameRate = x.frameRate
            this.keyframesMaxDist = x.keyframesMaxDist
            this.maxFrameRate = x.maxFrameRate
            this.maxHeight = x.maxHeight
            this.maxWidth = x.maxWidth
            this.paddingPolicy = x.paddingPolicy
            this.resolution = x.resolution
            this.sizingPolicy = x.sizingPolicy
            this.watermarks = x.watermarks
        }

        @PublishedApi
        internal fun build(): VideoParameters = VideoParameters(this)

        /**
         * Returns the builder as it is; every field may remain null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
