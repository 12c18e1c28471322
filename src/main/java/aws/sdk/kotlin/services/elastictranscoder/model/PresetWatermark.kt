/*
 * Holds the layout of a watermark as ten optional string fields, fixed when the object is built.
 * Numeric values such as offsets, sizes and opacity stay as strings, and nothing in this class
 * parses or range-checks them. Objects are made only through the nested Builder: the companion
 * invoke fills a fresh builder, copy fills one seeded from this object, and build passes it to the
 * private constructor. toString, hashCode and equals all use the fields in the same declaration
 * order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Placement and size of a watermark in a preset.
 */
public class PresetWatermark private constructor(builder: Builder) {
    /**
     * Left, Right or Center.
     */
    public val horizontalAlign: String? = builder.horizontalAlign

    /**
     * Horizontal offset in pixels or percent.
     */
    public val horizontalOffset: String? = builder.horizontalOffset

    /**
     * ID that jobs use to refer to this watermark.
     */
    public val id: String? = builder.id

    /**
     * Largest height in pixels or percent.
     */
    public val maxHeight: String? = builder.maxHeight

    /**
     * Largest width in pixels or percent.
     */
    public val maxWidth: String? = builder.maxWidth

    /**
     * Opacity in percent.
     */
    public val opacity: String? = builder.opacity

    /**
     * How the watermark is scaled: Fit, Stretch or ShrinkToFit.
     */
    public val sizingPolicy: String? = builder.sizingPolicy

    /**
     * Whether offsets count from the Content or the Frame.
     */
    public val target: String? = builder.target

    /**
     * Top, Bottom or Center.
     */
    public val verticalAlign: String? = builder.verticalAlign

    /**
     * Vertical offset in pixels or percent.
     */
    public val verticalOffset: String? = builder.verticalOffset

    /**
     * Each field is written as name=value in declaration order, and unset fields print as null.
     */
    override fun toString(): String = buildString {
        append("PresetWatermark(")
        append("horizontalAlign=$horizontalAlign,")
        append("horizontalOffset=$horizontalOffset,")
        append("id=$id,")
        append("maxHeight=$maxHeight,")
        append("maxWidth=$maxWidth,")
        append("opacity=$opacity,")
        append("sizingPolicy=$sizingPolicy,")
        append("target=$target,")
        append("verticalAlign=$verticalAlign,")
        append("verticalOffset=$verticalOffset")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash folds ten fields with 31 as the multiplier and 0 for null. With only
        // verticalOffset set it is just that string's hash. With only horizontalAlign set it is
        // that hash times 31 to the ninth power, wrapping on overflow.
        var result = horizontalAlign?.hashCode() ?: 0
        result = 31 * result + (horizontalOffset?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (maxHeight?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (opacity?.hashCode() ?: 0)
        result = 31 * result + (sizingPolicy?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (verticalAlign?.hashCode() ?: 0)
        result = 31 * result + (verticalOffset?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal.
        if (other == null || this::class != other::class) return false

        other as PresetWatermark

        // Values are compared as text, so "10" and "10.0" count as different even if they mean the
        // same size.
        if (horizontalAlign != other.horizontalAlign) return false
        if (horizontalOffset != other.horizontalOffset) return false
        if (id != other.id) return false
        if (maxHeight != other.maxHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (opacity != other.opacity) return false
        if (sizingPolicy != other.sizingPolicy) return false
        if (target != other.target) return false
        if (verticalAlign != other.verticalAlign) return false
        if (verticalOffset != other.verticalOffset) return false

        return true
    }

    /**
     * For example, copy { opacity = "50" } gives a new watermark with the same id and placement
     * and only the opacity changed.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PresetWatermark = Builder(this).apply(block).build()

    public companion object {
        // Any field not set in block stays null.
        public operator fun invoke(block: Builder.() -> Unit): PresetWatermark = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var horizontalAlign: String? = null
        public var horizontalOffset: String? = null
        public var id: String? = null
        public var maxHeight: String? = null
        public var maxWidth: String? = null
        public var opacity: String? = null
        public var sizingPolicy: String? = null
        public var target: String? = null
        public var verticalAlign: String? = null
        public var verticalOffset: String? = null

        @PublishedApi
        internal constructor(x: PresetWatermark) : this() {
            this.horizontalAlign = x.horizontalAlign
            this.horizontalOffset = x.horizontalOffset
            this.id = x.id
            this.maxHeight = x.maxHeight
            this.maxWidth = x.maxWidth
            this.opacity = x.opacity
            this.sizingPolicy = x.sizingPolicy
            this.target = x.target
            this.verticalAlign = x.verticalAlign
            this.verticalOffset = x.verticalOffset
        }

        @PublishedApi
        internal fun build(): PresetWatermark = PresetWatermark(this)

        /**
         * Returns this builder without changing any field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
