/*
 * Describes one preset as nine optional properties fixed when the object is built. Three of them
 * are nested model objects: audio, video and thumbnails. Instances come only from the nested
 * Builder, through the companion invoke or copy, and build passes the builder to the private
 * constructor. equals and hashCode call the nested objects' own equals and hashCode. As a result,
 * two presets are equal only when all nine fields, nested settings included, compare equal.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A preset: settings for transcoding one output.
 */
public class Preset private constructor(builder: Builder) {
    /**
     * ARN of the preset.
     */
    public val arn: String? = builder.arn

    /**
     * Audio settings.
     */
    public val audio: AudioParameters? = builder.audio

    /**
     * Container type, e.g. mp4 or ts.
     */
    public val container: String? = builder.container

    /**
     * Description of the preset.
     */
    public val description: String? = builder.description

    /**
     * ID of the preset.
     */
    public val id: String? = builder.id

    /**
     * Name of the preset.
     */
    public val name: String? = builder.name

    /**
     * Thumbnail settings.
     */
    public val thumbnails: Thumbnails? = builder.thumbnails

    /**
     * System or Custom.
     */
    public val type: String? = builder.type

    /**
     * Video settings.
     */
    public val video: VideoParameters? = builder.video

    /**
     * The nested audio, thumbnails and video values are printed through their own toString.
     */
    override fun toString(): String = buildString {
        append("Preset(")
        append("arn=$arn,")
        append("audio=$audio,")
        append("container=$container,")
        append("description=$description,")
        append("id=$id,")
        append("name=$name,")
        append("thumbnails=$thumbnails,")
        append("type=$type,")
        append("video=$video")
        append(")")
    }

    override fun hashCode(): Int {
        // Nine fields are combined in declaration order using multiply-by-31-and-add, with null as
        // 0. A preset with only arn set hashes to that string's hash times 31 to the eighth power,
        // wrapping on overflow.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other class returns false.
        if (other == null || this::class != other::class) return false

        other as Preset

        // Comparison stops at the first differing field and returns false. Nested parameters are
        // compared through their equals.
        if (arn != other.arn) return false
        if (audio != other.audio) return false
        if (container != other.container) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (thumbnails != other.thumbnails) return false
        if (type != other.type) return false
        if (video != other.video) return false

        return true
    }

    /**
     * Nested parameter objects are kept by reference. Changing one of their fields means assigning
     * a new object in block.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Preset = Builder(this).apply(block).build()

    public companion object {
        // A preset built this way has null for every field not set in block.
        public operator fun invoke(block: Builder.() -> Unit): Preset = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var arn: String? = null
        public var audio: AudioParameters? = null
        public var container: String? = null
        public var description: String? = null
        public var id: String? = null
        public var name: String? = null
        public var thumbnails: Thumbnails? = null
        public var type: String? = null
        public var video: VideoParameters? = null

        @PublishedApi
        internal constructor(x: Preset) : this() {
            this.arn = x.arn
            this.audio = x.audio
            this.container = x.container
            this.description = x.description
            this.id = x.id
            this.name = x.name
            this.thumbnails = x.thumbnails
            this.type = x.type
            this.video = x.video
        }

        @PublishedApi
        internal fun build(): Preset = Preset(this)

        /**
         * Returns the builder as it is, with no field adjusted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
