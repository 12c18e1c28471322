/*
 * Describes a preset's audio settings as an immutable value of five optional strings plus nested
 * AudioCodecOptions, built only through its Builder. equals, hashCode and toString all walk the
 * same six fields in declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Audio settings of a preset.
 */
public class AudioParameters private constructor(builder: Builder) {
    /**
     * How audio channels are packed into tracks.
     */
    public val audioPackingMode: String? = builder.audioPackingMode

    /**
     * Audio bit rate in kbps.
     */
    public val bitRate: String? = builder.bitRate

    /**
     * Number of audio channels, or auto.
     */
    public val channels: String? = builder.channels

    /**
     * Audio codec, e.g. AAC or mp3.
     */
    public val codec: String? = builder.codec

    /**
     * Codec-specific audio settings.
     */
    public val codecOptions: AudioCodecOptions? = builder.codecOptions

    /**
     * Sample rate in Hz, or auto.
     */
    public val sampleRate: String? = builder.sampleRate

    /**
     * Nested codecOptions appear through AudioCodecOptions.toString, so the text shows their four
     * fields inline.
     */
    override fun toString(): String = buildString {
        append("AudioParameters(")
        append("audioPackingMode=$audioPackingMode,")
        append("bitRate=$bitRate,")
        append("channels=$channels,")
        append("codec=$codec,")
        append("codecOptions=$codecOptions,")
        append("sampleRate=$sampleRate")
        append(")")
    }

    /**
     * Hashes with factor 31 and null as 0. codecOptions contributes its own field-based hash, so
     * two parameter sets with equal nested options hash alike. A lone sampleRate yields exactly
     * its string hash.
     */
    override fun hashCode(): Int {
        var result = audioPackingMode?.hashCode() ?: 0
        result = 31 * result + (bitRate?.hashCode() ?: 0)
        result = 31 * result + (channels?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (codecOptions?.hashCode() ?: 0)
        result = 31 * result + (sampleRate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AudioParameters

        if (audioPackingMode != other.audioPackingMode) return false
        if (bitRate != other.bitRate) return false
        if (channels != other.channels) return false
        if (codec != other.codec) return false
        // Compares nested options by value through AudioCodecOptions.equals, not by reference.
        if (codecOptions != other.codecOptions) return false
        if (sampleRate != other.sampleRate) return false

        return true
    }

    /**
     * Builds a modified copy. codecOptions is shared by reference with the original, and that type
     * exposes only read-only fields.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AudioParameters = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AudioParameters = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var audioPackingMode: String? = null
        public var bitRate: String? = null
        public var channels: String? = null
        public var codec: String? = null
        /**
         * Set this with AudioCodecOptions { ... }; left null, it counts as 0 in the hash and
         * prints as null.
         */
        public var codecOptions: AudioCodecOptions? = null
        public var sampleRate: String? = null

        /**
         * Fills every field from an existing value for copy.
         */
        @PublishedApi
        internal constructor(x: AudioParameters) : this() {
            this.audioPackingMode = x.audioPackingMode
            this.bitRate = x.bitRate
            this.channels = x.channels
            this.codec = x.codec
            this.codecOptions = x.codecOptions
            this.sampleRate = x.sampleRate
        }

        @PublishedApi
        internal fun build(): AudioParameters = AudioParameters(this)

        /**
         * Nothing is required, so the builder passes through unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
