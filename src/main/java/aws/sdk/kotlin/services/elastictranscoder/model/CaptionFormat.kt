/*
 * Describes one caption output format as an immutable value of format, file-name pattern and
 * optional encryption. It is built only through its Builder and compared by all three fields.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One caption file format to write for an output.
 */
public class CaptionFormat private constructor(builder: Builder) {
    /**
     * Encryption settings for the caption files, if any.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * Caption format, e.g. srt or webvtt.
     */
    public val format: String? = builder.format

    /**
     * Name pattern for the caption files.
     */
    public val pattern: String? = builder.pattern

    /**
     * Prints all three fields, with encryption rendered by its own toString.
     */
    override fun toString(): String = buildString {
        append("CaptionFormat(")
        append("encryption=$encryption,")
        append("format=$format,")
        append("pattern=$pattern")
        append(")")
    }

    /**
     * Uses a 31-based hash with null as 0: a lone pattern hashes to its string hash, and a lone
     * encryption to its hash times 961.
     */
    override fun hashCode(): Int {
        var result = encryption?.hashCode() ?: 0
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class before comparing fields, which keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as CaptionFormat

        if (encryption != other.encryption) return false
        if (format != other.format) return false
        if (pattern != other.pattern) return false

        return true
    }

    /**
     * Copies through a prefilled builder; the Encryption reference is reused, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CaptionFormat = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CaptionFormat = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var encryption: Encryption? = null
        public var format: String? = null
        public var pattern: String? = null

        @PublishedApi
        internal constructor(x: CaptionFormat) : this() {
            this.encryption = x.encryption
            this.format = x.format
            this.pattern = x.pattern
        }

        @PublishedApi
        internal fun build(): CaptionFormat = CaptionFormat(this)

        /**
         * No field is required, so nothing is defaulted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
