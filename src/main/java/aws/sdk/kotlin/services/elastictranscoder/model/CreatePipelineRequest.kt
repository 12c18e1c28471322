/*
 * Describes a pipeline to create as an immutable value of eight nullable fields filled in through
 * a Builder. A caller sets fields inside the block passed to the companion invoke, or to copy,
 * which first loads the builder from an existing request. build() then passes the builder to the
 * private constructor, which reads every field once. The content and thumbnail settings share the
 * type PipelineOutputConfig but stay in two separate fields, and each counts on its own in
 * equality. toString, hashCode and equals visit the fields in the same fixed order as the
 * properties.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to create a pipeline that manages transcoding jobs.
 */
public class CreatePipelineRequest private constructor(builder: Builder) {
    /**
     * ARN of the KMS key used to encrypt outputs.
     */
    public val awsKmsKeyArn: String? = builder.awsKmsKeyArn

    /**
     * Where and how transcoded files and playlists are stored.
     */
    public val contentConfig: PipelineOutputConfig? = builder.contentConfig

    /**
     * S3 bucket that holds the input files.
     */
    public val inputBucket: String? = builder.inputBucket

    /**
     * Pipeline name, up to 40 characters.
     */
    public val name: String? = builder.name

    /**
     * SNS topics told about job state changes.
     */
    public val notifications: Notifications? = builder.notifications

    /**
     * S3 bucket for outputs, thumbnails and playlists.
     */
    public val outputBucket: String? = builder.outputBucket

    /**
     * IAM role the service assumes for this pipeline.
     */
    public val role: String? = builder.role

    /**
     * Where and how thumbnails are stored.
     */
    public val thumbnailConfig: PipelineOutputConfig? = builder.thumbnailConfig

    override fun toString(): String = buildString {
        append("CreatePipelineRequest(")
        append("awsKmsKeyArn=$awsKmsKeyArn,")
        append("contentConfig=$contentConfig,")
        append("inputBucket=$inputBucket,")
        append("name=$name,")
        append("notifications=$notifications,")
        append("outputBucket=$outputBucket,")
        append("role=$role,")
        append("thumbnailConfig=$thumbnailConfig")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, or 0 for null.
     * A pipeline whose only set field is role = "a" therefore hashes to 97 * 31 = 3007, because
     * the trailing null thumbnailConfig shifts it once.
     */
    override fun hashCode(): Int {
        var result = awsKmsKeyArn?.hashCode() ?: 0
        result = 31 * result + (contentConfig?.hashCode() ?: 0)
        result = 31 * result + (inputBucket?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notifications?.hashCode() ?: 0)
        result = 31 * result + (outputBucket?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (thumbnailConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePipelineRequest

        if (awsKmsKeyArn != other.awsKmsKeyArn) return false
        // contentConfig and thumbnailConfig are compared separately. Swapping the same two configs
        // between the fields gives an unequal request.
        if (contentConfig != other.contentConfig) return false
        if (inputBucket != other.inputBucket) return false
        if (name != other.name) return false
        if (notifications != other.notifications) return false
        if (outputBucket != other.outputBucket) return false
        if (role != other.role) return false
        if (thumbnailConfig != other.thumbnailConfig) return false

        return true
    }

    /**
     * Derives a request that differs only in what the block assigns; for example, copy { name =
     * "x" } keeps the other seven values of this request.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreatePipelineRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePipelineRequest = Builder().apply(block).build()
    }

    /**
     * All eight vars start null. The private constructor reads them only when build() runs, so an
     * assignment made after that call does not reach the built request.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var awsKmsKeyArn: String? = null
        public var contentConfig: PipelineOutputConfig? = null
        public var inputBucket: String? = null
        public var name: String? = null
        public var notifications: Notifications? = null
        public var outputBucket: String? = null
        public var role: String? = null
        public var thumbnailConfig: PipelineOutputConfig? = null

        @PublishedApi
        internal constructor(x: CreatePipelineRequest) : this() {
            this.awsKmsKeyArn = x.awsKmsKeyArn
            this.contentConfig = x.contentConfig
            this.inputBucket = x.inputBucket
            this.name = x.name
            this.notifications = x.notifications
            this.outputBucket = x.outputBucket
            this.role = x.role
            this.thumbnailConfig = x.thumbnailConfig
        }

        /**
         * Each call creates a new request from the builder's current values, so two calls on one
         * builder give separate but equal objects.
         */
        @PublishedApi
        internal fun build(): CreatePipelineRequest = CreatePipelineRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
