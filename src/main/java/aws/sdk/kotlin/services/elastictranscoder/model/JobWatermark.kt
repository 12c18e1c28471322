package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The watermarks that you want to add to the video during transcoding.
 */
public class JobWatermark private constructor(builder: Builder) {
    /**
     * The encryption settings, if any, that you want Elastic Transcoder to apply to your watermarks.
     */
    public val encryption: Encryption? = builder.encryption

    /**
     * The input key of the image file for the watermark.
     */
    public val inputKey: String? = builder.inputKey

    /**
     * The ID of the watermark settings that Elastic Transcoder uses to add watermarks to the video during transcoding.
     */
    public val presetWatermarkId: String? = builder.presetWatermarkId

    /**
     * Lists every field in declaration order; a null field prints as "null".
     */
    override fun toString(): String = buildString {
        append("JobWatermark(")
        append("encryption=$encryption,")
        append("inputKey=$inputKey,")
        append("presetWatermarkId=$presetWatermarkId")
        append(")")
    }

    /**
     * Folds the fields in the same order as equals compares them, counting a null field as 0, so
     * equal objects always hash alike. With all three null the result is 0.
     */
    override fun hashCode(): Int {
        var result = encryption?.hashCode() ?: 0
        result = 31 * result + (inputKey?.hashCode() ?: 0)
        result = 31 * result + (presetWatermarkId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobWatermark

        if (encryption != other.encryption) return false
        if (inputKey != other.inputKey) return false
        if (presetWatermarkId != other.presetWatermarkId) return false

        return true
    }

    /**
     * Starts from a builder holding this object's values, so fields the block leaves alone keep
     * them.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobWatermark = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): JobWatermark = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The encryption settings, if any, that you want Elastic Transcoder to apply to your watermarks.
         */
        public var encryption: Encryption? = null

        /**
         * The input key of the image file for the watermark.
         */
        public var inputKey: String? = null

        /**
         * The ID of the watermark settings that Elastic Transcoder uses to add watermarks to the video during transcoding.
         */
        public var presetWatermarkId: String? = null

        @PublishedApi
        internal constructor(x: JobWatermark) : this() {
            this.encryption = x.encryption
            this.inputKey = x.inputKey
            this.presetWatermarkId = x.presetWatermarkId
        }

        /**
         * The encryption settings, if any, that you want Elastic Transcoder to apply to your watermarks.
         */
        public fun encryption(block: Encryption.Builder.() -> Unit) { this.encryption = awsSdkKotlinServicesElastictranscoderModelEncryptionDslBuilderRef.invoke(block) }

        @PublishedApi
        internal fun build(): JobWatermark = JobWatermark(this)

        /**
         * Has nothing to fix, since every field may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * File-private handle on the Encryption companion that the encryption { } builder function invokes
 * to build the nested value.
 */
private val awsSdkKotlinServicesElastictranscoderModelEncryptionDslBuilderRef: Encryption.Companion = Encryption
