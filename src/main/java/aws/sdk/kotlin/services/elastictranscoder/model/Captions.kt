package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A list of captions to be created and a format for the captions.
 */
public class Captions internal constructor(builder: Builder) {
    /**
     * The array of captions to be created.
     */
    public val captionFormats: List<CaptionFormat>? = builder.captionFormats

    /**
     * A source file for the caption data.
     */
    @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
    public val captionSources: List<CaptionSource>? = builder.captionSources

    /**
     * A policy that determines how Elastic Transcoder handles the existence of multiple captions.
     */
    @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
    public val mergePolicy: String? = builder.mergePolicy

    /**
     * Enables Captions { ... }. Any list left unset stays null, which is distinct from an empty
     * list in equals and hashCode.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Captions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Captions(")
        append("captionFormats=$captionFormats,")
        append("captionSources=$captionSources,")
        append("mergePolicy=$mergePolicy")
        append(")")
    }

    override fun hashCode(): Int {
        // List hashCode depends on element order and each element's hashCode, so reordering
        // formats changes the result.
        var result = captionFormats?.hashCode() ?: 0
        result = 31 * result + (captionSources?.hashCode() ?: 0)
        result = 31 * result + (mergePolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Captions

        if (captionFormats != other.captionFormats) return false
        // Deprecated fields still take part in equality, so they must keep matching hashCode.
        if (captionSources != other.captionSources) return false
        if (mergePolicy != other.mergePolicy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Captions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The array of captions to be created.
         */
        public var captionFormats: List<CaptionFormat>? = null

        /**
         * A source file for the caption data.
         */
        @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
        public var captionSources: List<CaptionSource>? = null

        /**
         * A policy that determines how Elastic Transcoder handles the existence of multiple captions.
         */
        @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
        public var mergePolicy: String? = null

        // Published so the inline invoke and copy can call it from other modules.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Captions) : this() {
            // Assigns the same list references, so a copy shares its lists with the source
            // instance.
            this.captionFormats = x.captionFormats
            this.captionSources = x.captionSources
            this.mergePolicy = x.mergePolicy
        }

        @PublishedApi
        internal fun build(): Captions = Captions(this)

        internal fun correctErrors(): Builder = this
    }
}
