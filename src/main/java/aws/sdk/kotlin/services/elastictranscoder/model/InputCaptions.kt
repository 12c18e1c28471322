/*
 * Holds an input's caption sources and merge policy as an immutable value built through the nested
 * Builder. The invoke operator and copy both run a block against a Builder and then call build,
 * which hands the builder to the private constructor. Each property is read from the builder once,
 * so later edits to a builder never reach an instance already built.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Caption sources of an input.
 */
public class InputCaptions private constructor(builder: Builder) {
    /**
     * Files to read captions from.
     */
    public val captionSources: List<CaptionSource>? = builder.captionSources

    /**
     * How embedded and sidecar captions are combined.
     */
    public val mergePolicy: String? = builder.mergePolicy

    override fun toString(): String = buildString {
        append("InputCaptions(")
        append("captionSources=$captionSources,")
        append("mergePolicy=$mergePolicy")
        append(")")
    }

    /**
     * Folds the two fields with the factor 31, and a null field counts as 0; for example,
     * captionSources null and mergePolicy "a" gives 31 * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = captionSources?.hashCode() ?: 0
        result = 31 * result + (mergePolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InputCaptions

        if (captionSources != other.captionSources) return false
        if (mergePolicy != other.mergePolicy) return false

        return true
    }

    /**
     * With the default empty block, this yields an equal instance that holds the same
     * captionSources list reference, because the builder assigns fields by reference.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InputCaptions = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InputCaptions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var captionSources: List<CaptionSource>? = null
        public var mergePolicy: String? = null

        @PublishedApi
        internal constructor(x: InputCaptions) : this() {
            this.captionSources = x.captionSources
            this.mergePolicy = x.mergePolicy
        }

        @PublishedApi
        internal fun build(): InputCaptions = InputCaptions(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
