/*
 * Describes one input file of a job: its key, its format settings held as plain strings, its
 * detected properties, encryption, captions and the time span to use. Values are immutable once
 * built. The companion invoke and copy both configure a Builder and call build, which hands the
 * builder to the private constructor, where each of the ten properties is read once. The format
 * fields are strings, so nothing here checks their values.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An input file of a job.
 */
public class JobInput private constructor(builder: Builder) {
    /**
     * Aspect ratio of the input, or auto.
     */
    public val aspectRatio: String? = builder.aspectRatio

    /**
     * Container type of the input, or auto.
     */
    public val container: String? = builder.container

    /**
     * Properties found in the input.
     */
    public val detectedProperties: DetectedProperties? = builder.detectedProperties

    /**
     * Encryption settings of the input file.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * Frame rate of the input, or auto.
     */
    public val frameRate: String? = builder.frameRate

    /**
     * Captions to read for the input.
     */
    public val inputCaptions: InputCaptions? = builder.inputCaptions

    /**
     * Whether the input is interlaced, or auto.
     */
    public val interlaced: String? = builder.interlaced

    /**
     * Name of the input file in the input bucket.
     */
    public val key: String? = builder.key

    /**
     * Resolution of the input, or auto.
     */
    public val resolution: String? = builder.resolution

    /**
     * Part of the input to transcode.
     */
    public val timeSpan: TimeSpan? = builder.timeSpan

    /**
     * Prints all ten fields in declaration order, with nested objects printed through their own
     * toString; for example, an input with only key "in.mp4" set ends with
     * key=in.mp4,resolution=null,timeSpan=null).
     */
    override fun toString(): String = buildString {
        append("JobInput(")
        append("aspectRatio=$aspectRatio,")
        append("container=$container,")
        append("detectedProperties=$detectedProperties,")
        append("encryption=$encryption,")
        append("frameRate=$frameRate,")
        append("inputCaptions=$inputCaptions,")
        append("interlaced=$interlaced,")
        append("key=$key,")
        append("resolution=$resolution,")
        append("timeSpan=$timeSpan")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field, and nulls add 0.
     * For example, aspectRatio "a" with every other field null gives 97 multiplied by 31 nine
     * times, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = aspectRatio?.hashCode() ?: 0
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (detectedProperties?.hashCode() ?: 0)
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + (frameRate?.hashCode() ?: 0)
        result = 31 * result + (inputCaptions?.hashCode() ?: 0)
        result = 31 * result + (interlaced?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (timeSpan?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values such as detectedProperties, encryption, inputCaptions and timeSpan are
     * compared with their own equals, and the class check rejects other types before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobInput

        if (aspectRatio != other.aspectRatio) return false
        if (container != other.container) return false
        if (detectedProperties != other.detectedProperties) return false
        if (encryption != other.encryption) return false
        if (frameRate != other.frameRate) return false
        if (inputCaptions != other.inputCaptions) return false
        if (interlaced != other.interlaced) return false
        if (key != other.key) return false
        if (resolution != other.resolution) return false
        if (timeSpan != other.timeSpan) return false

        return true
    }

    /**
     * An empty block gives an equal instance that shares its nested objects with the original.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobInput = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): JobInput = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var aspectRatio: String? = null
        public var container: String? = null
        public var detectedProperties: DetectedProperties? = null
        public var encryption: Encryption? = null
        public var frameRate: String? = null
        public var inputCaptions: InputCaptions? = null
        public var interlaced: String? = null
        public var key: String? = null
        public var resolution: String? = null
        public var timeSpan: TimeSpan? = null

        /**
         * Every property must be listed here; a field left out would be reset to null by each
         * copy.
         */
        @PublishedApi
        internal constructor(x: JobInput) : this() {
            this.aspectRatio = x.aspectRatio
            this.container = x.container
            this.detectedProperties = x.detectedProperties
            this.encryption = x.encryption
            this.frameRate = x.frameRate
            this.inputCaptions = x.inputCaptions
            this.interlaced = x.interlaced
            this.key = x.key
            this.resolution = x.resolution
            this.timeSpan = x.timeSpan
        }

        /**
         * Published so that the inline copy and invoke can call it from caller code.
         */
        @PublishedApi
        internal fun build(): JobInput = JobInput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
