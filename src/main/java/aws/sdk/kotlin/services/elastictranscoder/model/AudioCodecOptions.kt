/*
 * Holds the codec options of a preset's audio as an immutable value of four optional strings,
 * built only through its Builder; equality and hashing use all four fields.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Extra settings for the audio codec.
 */
public class AudioCodecOptions private constructor(builder: Builder) {
    /**
     * Bits per sample: 16 or 24.
     */
    public val bitDepth: String? = builder.bitDepth

    /**
     * Order of the bits in a sample, e.g. LittleEndian.
     */
    public val bitOrder: String? = builder.bitOrder

    /**
     * AAC profile, e.g. AAC-LC or HE-AAC.
     */
    public val profile: String? = builder.profile

    /**
     * Whether samples are Signed or Unsigned.
     */
    public val signed: String? = builder.signed

    /**
     * Field order in the text matches declaration order, so two equal values print identically.
     */
    override fun toString(): String = buildString {
        append("AudioCodecOptions(")
        append("bitDepth=$bitDepth,")
        append("bitOrder=$bitOrder,")
        append("profile=$profile,")
        append("signed=$signed")
        append(")")
    }

    /**
     * Uses a 31-based hash in field order with null as 0. With only signed set, the result is its
     * own hash; with only bitDepth set, it is that hash times 29791, which is 31 cubed.
     */
    override fun hashCode(): Int {
        var result = bitDepth?.hashCode() ?: 0
        result = 31 * result + (bitOrder?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (signed?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match before the four fields are compared.
        if (other == null || this::class != other::class) return false

        other as AudioCodecOptions

        if (bitDepth != other.bitDepth) return false
        if (bitOrder != other.bitOrder) return false
        if (profile != other.profile) return false
        if (signed != other.signed) return false

        return true
    }

    /**
     * Returns a changed copy; any field that block does not set keeps this instance's value.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AudioCodecOptions = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AudioCodecOptions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var bitDepth: String? = null
        public var bitOrder: String? = null
        public var profile: String? = null
        public var signed: String? = null

        /**
         * Copy constructor behind copy; it carries all four values across.
         */
        @PublishedApi
        internal constructor(x: AudioCodecOptions) : this() {
            this.bitDepth = x.bitDepth
            this.bitOrder = x.bitOrder
            this.profile = x.profile
            this.signed = x.signed
        }

        @PublishedApi
        internal fun build(): AudioCodecOptions = AudioCodecOptions(this)

        /**
         * No field is required, so nothing is defaulted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
