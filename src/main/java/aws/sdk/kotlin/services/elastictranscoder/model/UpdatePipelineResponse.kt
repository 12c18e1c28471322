package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * When you update a pipeline, Elastic Transcoder returns the values that you specified in the request.
 */
public class UpdatePipelineResponse private constructor(builder: Builder) {
    /**
     * A section of the response body that provides information about the pipeline.
     */
    public val pipeline: Pipeline? = builder.pipeline

    /**
     * Elastic Transcoder returns a warning if the resources used by your pipeline are not in the same region as the
     * pipeline. Using resources in the same region, such as your Amazon S3 buckets, Amazon SNS notification topics, and
     * AWS KMS key, reduces processing time and prevents cross-regional charges.
     */
    public val warnings: List<Warning>? = builder.warnings

    /**
     * The warnings list prints through its own toString, and unset fields print as null.
     */
    override fun toString(): String = buildString {
        append("UpdatePipelineResponse(")
        append("pipeline=$pipeline,")
        append("warnings=$warnings")
        append(")")
    }

    /**
     * Example: with both fields unset the hash is 0. With only pipeline set it is 31 times the
     * pipeline's hash. The list hash depends on element order.
     */
    override fun hashCode(): Int {
        var result = pipeline?.hashCode() ?: 0
        result = 31 * result + (warnings?.hashCode() ?: 0)
        return result
    }

    /**
     * Warnings are compared as lists, so order matters and an unset list does not equal an empty
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdatePipelineResponse

        if (pipeline != other.pipeline) return false
        if (warnings != other.warnings) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdatePipelineResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePipelineResponse = 
            Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A section of the response body that provides information about the pipeline.
         */
        public var pipeline: Pipeline? = null

        /**
         * Elastic Transcoder returns a warning if the resources used by your pipeline are not in the same region as the
         * pipeline. Using resources in the same region, such as your Amazon S3 buckets, Amazon SNS notification topics,
         * and AWS KMS key, reduces processing time and prevents cross-regional charges.
         */
        public var warnings: List<Warning>? = null

        @PublishedApi
        internal constructor()
        /**
         * Copies the warnings list by reference, so the copy and the original share the same list.
         */
        @PublishedApi
        internal constructor(x: UpdatePipelineResponse) : this() {
            this.pipeline = x.pipeline
            this.warnings = x.warnings
        }

        /**
         * A section of the response body that provides information about the pipeline.
         */
        public inline fun pipeline(block: Pipeline.Builder.() -> Unit) {
            // Replaces any earlier pipeline with a new one built from the block.
            this.pipeline = awsSdkKotlinServicesElastictranscoderModelPipelineDslBuilderRef.invoke(block)
        }

        @PublishedApi
        internal fun build(): UpdatePipelineResponse = UpdatePipelineResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
