/*
 * Holds measured properties of an input file as an immutable value filled in through a Builder:
 * duration, size, frame rate and dimensions. The numbers are nullable boxed Long and Int values
 * and the frame rate is a string, so any of them can be absent. Instances come from the companion
 * invoke or from copy, followed by build(). equals, hashCode and toString all visit the five
 * fields in declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Properties the service found in an input file.
 */
public class DetectedProperties private constructor(builder: Builder) {
    /**
     * Input duration in milliseconds.
     */
    public val durationMillis: Long? = builder.durationMillis

    /**
     * Input size in bytes.
     */
    public val fileSize: Long? = builder.fileSize

    /**
     * Input frame rate in frames per second.
     */
    public val frameRate: String? = builder.frameRate

    /**
     * Input height in pixels.
     */
    public val height: Int? = builder.height

    /**
     * Input width in pixels.
     */
    public val width: Int? = builder.width

    override fun toString(): String = buildString {
        append("DetectedProperties(")
        append("durationMillis=$durationMillis,")
        append("fileSize=$fileSize,")
        append("frameRate=$frameRate,")
        append("height=$height,")
        append("width=$width")
        append(")")
    }

    /**
     * An Int contributes its own value to the hash. With only height = 720 and width = 1280 set,
     * the result is 31 * 720 + 1280 = 23600.
     */
    override fun hashCode(): Int {
        var result = durationMillis?.hashCode() ?: 0
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + (frameRate?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DetectedProperties

        // Boxed numbers compare by value here, so two separately built objects with durationMillis
        // 5000 are equal.
        if (durationMillis != other.durationMillis) return false
        if (fileSize != other.fileSize) return false
        if (frameRate != other.frameRate) return false
        if (height != other.height) return false
        if (width != other.width) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DetectedProperties = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DetectedProperties = Builder().apply(block).build()
    }

    /**
     * Values are stored exactly as assigned, including zero or negative numbers. Any field left
     * unassigned stays null in the built object.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var durationMillis: Long? = null
        public var fileSize: Long? = null
        public var frameRate: String? = null
        public var height: Int? = null
        public var width: Int? = null

        @PublishedApi
        internal constructor(x: DetectedProperties) : this() {
            this.durationMillis = x.durationMillis
            this.fileSize = x.fileSize
            this.frameRate = x.frameRate
            this.height = x.height
            this.width = x.width
        }

        @PublishedApi
        internal fun build(): DetectedProperties = DetectedProperties(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
