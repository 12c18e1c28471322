/*
 * Describes one pipeline as eleven optional properties fixed when the object is built. Three of
 * them are nested model objects: contentConfig and thumbnailConfig are PipelineOutputConfig, and
 * notifications is Notifications. The object is made only through the nested Builder, from the
 * companion invoke or from copy, and build hands the builder to the private constructor. equals
 * and hashCode call the nested types' own equals and hashCode. As a result, two pipelines match
 * only when their nested configurations also match field by field.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A pipeline: the queue that runs jobs.
 */
public class Pipeline private constructor(builder: Builder) {
    /**
     * ARN of the pipeline.
     */
    public val arn: String? = builder.arn

    /**
     * KMS key used to encrypt outputs.
     */
    public val awsKmsKeyArn: String? = builder.awsKmsKeyArn

    /**
     * Where and how transcoded files are stored.
     */
    public val contentConfig: PipelineOutputConfig? = builder.contentConfig

    /**
     * ID of the pipeline.
     */
    public val id: String? = builder.id

    /**
     * Bucket holding the input files.
     */
    public val inputBucket: String? = builder.inputBucket

    /**
     * Name of the pipeline.
     */
    public val name: String? = builder.name

    /**
     * SNS topics for job events.
     */
    public val notifications: Notifications? = builder.notifications

    /**
     * Bucket for outputs and thumbnails.
     */
    public val outputBucket: String? = builder.outputBucket

    /**
     * IAM role the pipeline acts as.
     */
    public val role: String? = builder.role

    /**
     * Pipeline status: Active or Paused.
     */
    public val status: String? = builder.status

    /**
     * Where and how thumbnails are stored.
     */
    public val thumbnailConfig: PipelineOutputConfig? = builder.thumbnailConfig

    /**
     * Nested values are printed through their own toString, so one call writes out the full tree
     * of settings.
     */
    override fun toString(): String = buildString {
        append("Pipeline(")
        append("arn=$arn,")
        append("awsKmsKeyArn=$awsKmsKeyArn,")
        append("contentConfig=$contentConfig,")
        append("id=$id,")
        append("inputBucket=$inputBucket,")
        append("name=$name,")
        append("notifications=$notifications,")
        append("outputBucket=$outputBucket,")
        append("role=$role,")
        append("status=$status,")
        append("thumbnailConfig=$thumbnailConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash folds all eleven fields in declaration order, multiplying by 31 each step, with
        // null as 0. A pipeline with every field unset hashes to 0. One with only thumbnailConfig
        // set hashes to that config's own hash.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (awsKmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (contentConfig?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (inputBucket?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notifications?.hashCode() ?: 0)
        result = 31 * result + (outputBucket?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (thumbnailConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal. Null and other types return false
        // here.
        if (other == null || this::class != other::class) return false

        other as Pipeline

        // The fields are compared in the same order as hashCode, and the first mismatch returns
        // false. Nested objects are compared through their own equals.
        if (arn != other.arn) return false
        if (awsKmsKeyArn != other.awsKmsKeyArn) return false
        if (contentConfig != other.contentConfig) return false
        if (id != other.id) return false
        if (inputBucket != other.inputBucket) return false
        if (name != other.name) return false
        if (notifications != other.notifications) return false
        if (outputBucket != other.outputBucket) return false
        if (role != other.role) return false
        if (status != other.status) return false
        if (thumbnailConfig != other.thumbnailConfig) return false

        return true
    }

    /**
     * Nested objects are carried over by reference. To change one part of contentConfig, block has
     * to assign a new object, such as contentConfig = contentConfig?.copy { bucket = b }.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Pipeline = Builder(this).apply(block).build()

    public companion object {
        // Any field not set in block stays null in the result.
        public inline operator fun invoke(block: Builder.() -> Unit): Pipeline = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var arn: String? = null
        public var awsKmsKeyArn: String? = null
        public var contentConfig: PipelineOutputConfig? = null
        public var id: String? = null
        public var inputBucket: String? = null
        public var name: String? = null
        public var notifications: Notifications? = null
        public var outputBucket: String? = null
        public var role: String? = null
        public var status: String? = null
        public var thumbnailConfig: PipelineOutputConfig? = null

        @PublishedApi
        internal constructor(x: Pipeline) : this() {
            this.arn = x.arn
            this.awsKmsKeyArn = x.awsKmsKeyArn
            this.contentConfig = x.contentConfig
            this.id = x.id
            this.inputBucket = x.inputBucket
            this.name = x.name
            this.notifications = x.notifications
            this.outputBucket = x.outputBucket
            this.role = x.role
            this.status = x.status
            this.thumbnailConfig = x.thumbnailConfig
        }

        @PublishedApi
        internal fun build(): Pipeline = Pipeline(this)

        /**
         * Returns this builder with no field changed.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
