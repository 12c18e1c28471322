/*
 * Gathers the settings of a custom preset to create into an immutable value assembled through a
 * Builder: audio, video and thumbnail parameters, plus container, name and description. The
 * companion invoke starts from an empty builder, and copy starts from this request's values. In
 * both cases the block runs before build() hands the builder to the private constructor. The
 * nested settings objects are held by reference, so a request's equality and hash depend on those
 * types' own equals and hashCode.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to create a custom preset.
 */
public class CreatePresetRequest private constructor(builder: Builder) {
    /**
     * Audio settings for outputs.
     */
    public val audio: AudioParameters? = builder.audio

    /**
     * Output container type, such as mp4 or ts.
     */
    public val container: String? = builder.container

    /**
     * Free-text description of the preset.
     */
    public val description: String? = builder.description

    /**
     * Preset name.
     */
    public val name: String? = builder.name

    /**
     * Thumbnail settings for outputs.
     */
    public val thumbnails: Thumbnails? = builder.thumbnails

    /**
     * Video settings for outputs.
     */
    public val video: VideoParameters? = builder.video

    override fun toString(): String = buildString {
        append("CreatePresetRequest(")
        append("audio=$audio,")
        append("container=$container,")
        append("description=$description,")
        append("name=$name,")
        append("thumbnails=$thumbnails,")
        append("video=$video")
        append(")")
    }

    /**
     * Folds the six fields with the multiplier 31. A request with only container = "a" hashes to
     * 97 * 31^3 = 2889727, because three null fields follow it.
     */
    override fun hashCode(): Int {
        var result = audio?.hashCode() ?: 0
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePresetRequest

        // Comparison stops at the first field that differs, checking audio first and video last.
        if (audio != other.audio) return false
        if (container != other.container) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (thumbnails != other.thumbnails) return false
        if (video != other.video) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CreatePresetRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePresetRequest = Builder().apply(block).build()
    }

    /**
     * Parameter groups left unset stay null in the built request, because the builder fills in no
     * defaults.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var audio: AudioParameters? = null
        public var container: String? = null
        public var description: String? = null
        public var name: String? = null
        public var thumbnails: Thumbnails? = null
        public var video: VideoParameters? = null

        @PublishedApi
        internal constructor(x: CreatePresetRequest) : this() {
            this.audio = x.audio
            this.container = x.container
            this.description = x.description
            this.name = x.name
            this.thumbnails = x.thumbnails
            this.video = x.video
        }

        @PublishedApi
        internal fun build(): CreatePresetRequest = CreatePresetRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
