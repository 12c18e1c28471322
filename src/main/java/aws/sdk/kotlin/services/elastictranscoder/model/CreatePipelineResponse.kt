/*
 * Pairs the created pipeline with the list of warnings returned with it, both nullable, in an
 * immutable value. The value is built from a Builder through the companion invoke or copy, which
 * each run a block and then build().
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The pipeline the service created, plus any warnings.
 */
public class CreatePipelineResponse private constructor(builder: Builder) {
    /**
     * The newly created pipeline.
     */
    public val pipeline: Pipeline? = builder.pipeline

    /**
     * Warnings about resources in another region.
     */
    public val warnings: List<Warning>? = builder.warnings

    override fun toString(): String = buildString {
        append("CreatePipelineResponse(")
        append("pipeline=$pipeline,")
        append("warnings=$warnings")
        append(")")
    }

    /**
     * A null warnings list adds 0, while an empty list adds the empty list's hash, which for
     * standard lists is 1. The two cases therefore hash differently, and they are also not equal.
     */
    override fun hashCode(): Int {
        var result = pipeline?.hashCode() ?: 0
        result = 31 * result + (warnings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePipelineResponse

        if (pipeline != other.pipeline) return false
        if (warnings != other.warnings) return false

        return true
    }

    /**
     * The copy holds the same warnings list object as this response unless the block assigns a new
     * one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreatePipelineResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePipelineResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var pipeline: Pipeline? = null
        public var warnings: List<Warning>? = null

        @PublishedApi
        internal constructor(x: CreatePipelineResponse) : this() {
            this.pipeline = x.pipeline
            this.warnings = x.warnings
        }

        @PublishedApi
        internal fun build(): CreatePipelineResponse = CreatePipelineResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
