package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable request for updating a pipeline. Every field is nullable and is read once from the
 * builder at construction. Nothing here checks that id or any other field is set, so a request
 * with every field null can be built.
 */
public class UpdatePipelineRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) for the key to use in place of the default key to encrypt your content. If you
     * use Amazon S3 for storage and you want Elastic Transcoder to use the key that you specify, enter the ARN for the
     * key. If you do not specify a key, Elastic Transcoder uses the default key for Amazon S3, which is AWS-KMS.
     * </p>
     * <p>
     * For more information about key policies, see the
     * [Key Policy Reference](https://docs.aws.amazon.com/kms/latest/developerguide/policy-reference.html) topic in the
     * <i>AWS Key Management Service Developer Guide</i>.
     */
    public val awsKmsKeyArn: String? = builder.awsKmsKeyArn

    /**
     * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want Elastic
     * Transcoder to save transcoded files and playlists. You can specify values for `ContentConfig` only when you
     * want Elastic Transcoder to use a different bucket for output than for input. To use the same bucket for both, in
     * `OutputBucket` specify the same bucket that you specify in `InputBucket`.
     */
    public val contentConfig: PipelineOutputConfig? = builder.contentConfig

    /**
     * The ID of the pipeline that you want to update.
     */
    public val id: String? = builder.id

    /**
     * The Amazon S3 bucket in which you saved the media files that you want to transcode.
     */
    public val inputBucket: String? = builder.inputBucket

    /**
     * The name of the pipeline. We recommend that the name be unique within the AWS account, but uniqueness is not
     * enforced.
     * </p>
     * <p>
     * Constraints: Maximum 40 characters
     */
    public val name: String? = builder.name

    /**
     * The optional `Notifications` object describes the Amazon Simple Notification Service (Amazon SNS) topics that
     * you want to notify to report job status.
     * </p>
     * <p>
     * To receive notifications, you must also subscribe to the new topic in the Amazon SNS console.
     * <ul>
     *  <li>
     *   <p>
     *    <i>Progressing</i>: The topic ARN for the Amazon Simple Notification Service (Amazon SNS) topic that you want
     *   to notify when Elastic Transcoder has started to process a job in this pipeline. This is the ARN that Amazon
     *   SNS returned when you created the topic. For more information, see [Create a Topic]() in the Amazon Simple
     *   Notification Service Developer Guide.
     *   </p>
     *  </li>
     *  <li>
     *   <p>
     *    <i>Complete</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder has
     *   finished processing a job in this pipeline. This is the ARN that Amazon SNS returned when you created the
     *   topic.
     *   </p>
     *  </li>
     *  <li>
     *   <p>
     *    <i>Warning</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
     *   encounters a warning condition while processing a job in this pipeline. This is the ARN that Amazon SNS returned
     *   when you created the topic.
     *   </p>
     *  </li>
     *  <li>
     *   <p>
     *    <i>Error</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
     *   encounters an error condition while processing a job in this pipeline. This is the ARN that Amazon SNS returned
     *   when you created the topic.
     *   </p>
     *  </li>
     * </ul>
     */
    public val notifications: Notifications? = builder.notifications

    /**
     * The IAM Amazon Resource Name (ARN) for the role that you want Elastic Transcoder to use to create the pipeline.
     */
    public val role: String? = builder.role

    /**
     * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want Elastic
     * Transcoder to save thumbnail files. You can specify values for `ContentConfig` only when you want Elastic
     * Transcoder to use a different bucket for thumbnails than for output. To use the same bucket for both, in
     * `ThumbnailBucket` specify the same bucket that you specify in `OutputBucket`.
     */
    public val thumbnailConfig: PipelineOutputConfig? = builder.thumbnailConfig

    /**
     * Every field appears in the output, including the key ARN and the role, and an unset field
     * prints as null. Only the last field omits the trailing comma, so the text stays balanced
     * when fields are added or removed.
     */
    override fun toString(): String = buildString {
        append("UpdatePipelineRequest(")
        append("awsKmsKeyArn=$awsKmsKeyArn,")
        append("contentConfig=$contentConfig,")
        append("id=$id,")
        append("inputBucket=$inputBucket,")
        append("name=$name,")
        append("notifications=$notifications,")
        append("role=$role,")
        append("thumbnailConfig=$thumbnailConfig")
        append(")")
    }

    /**
     * Must hash exactly the fields that equals compares, in a fixed order. An unset field
     * contributes 0, and Int arithmetic wraps silently on overflow. Example: with only id set to
     * hash h, the result is h times 31^5 = 28629151, because each of the five fields after id
     * multiplies the running value by 31.
     */
    override fun hashCode(): Int {
        var result = awsKmsKeyArn?.hashCode() ?: 0
        result = 31 * result + (contentConfig?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (inputBucket?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notifications?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (thumbnailConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, not a subtype, and compares nested objects with their
     * own equals. Keep this field list in step with hashCode, or equal requests could hash
     * differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // Cannot throw, because the class check above already rejected any other type.
        other as UpdatePipelineRequest

        if (awsKmsKeyArn != other.awsKmsKeyArn) return false
        if (contentConfig != other.contentConfig) return false
        if (id != other.id) return false
        if (inputBucket != other.inputBucket) return false
        if (name != other.name) return false
        if (notifications != other.notifications) return false
        if (role != other.role) return false
        if (thumbnailConfig != other.thumbnailConfig) return false

        return true
    }

    /**
     * Starts from a builder holding this instance's values, then lets the block override them.
     * Nested objects are shared by reference, not cloned. With the default empty block the result
     * equals this one but is a separate instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdatePipelineRequest = Builder(this).apply(block).build()

    public companion object {
        // Entry point for building a request with a block. No field is required, so an empty block
        // yields a request with every field null.
        public operator fun invoke(block: Builder.() -> Unit): UpdatePipelineRequest = 
            Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) for the key to use in place of the default key to encrypt your content. If you
         * use Amazon S3 for storage and you want Elastic Transcoder to use the key that you specify, enter the ARN for
         * the key. If you do not specify a key, Elastic Transcoder uses the default key for Amazon S3, which is AWS-KMS.
         * </p>
         * <p>
         * For more information about key policies, see the
         * [Key Policy Reference](https://docs.aws.amazon.com/kms/latest/developerguide/policy-reference.html) topic in
         * the <i>AWS Key Management Service Developer Guide</i>.
         */
        public var awsKmsKeyArn: String? = null

        /**
         * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want
         * Elastic Transcoder to save transcoded files and playlists. You can specify values for `ContentConfig` only
         * when you want Elastic Transcoder to use a different bucket for output than for input. To use the same bucket
         * for both, in `OutputBucket` specify the same bucket that you specify in `InputBucket`.
         */
        public var contentConfig: PipelineOutputConfig? = null

        /**
         * The ID of the pipeline that you want to update.
         */
        public var id: String? = null

        /**
         * The Amazon S3 bucket in which you saved the media files that you want to transcode.
         */
        public var inputBucket: String? = null

        /**
         * The name of the pipeline. We recommend that the name be unique within the AWS account, but uniqueness is not
         * enforced.
         * </p>
         * <p>
         * Constraints: Maximum 40 characters
         */
        public var name: String? = null

        /**
         * The optional `Notifications` object describes the Amazon Simple Notification Service (Amazon SNS) topics that
         * you want to notify to report job status.
         * </p>
         * <p>
         * To receive notifications, you must also subscribe to the new topic in the Amazon SNS console.
         * <ul>
         *  <li>
         *   <p>
         *    <i>Progressing</i>: The topic ARN for the Amazon Simple Notification Service (Amazon SNS) topic that you
         *   want to notify when Elastic Transcoder has started to process a job in this pipeline. This is the ARN that
         *   Amazon SNS returned when you created the topic. For more information, see [Create a Topic]() in the Amazon
         *   Simple Notification Service Developer Guide.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Complete</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   has finished processing a job in this pipeline. This is the ARN that Amazon SNS returned when you created
         *   the topic.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Warning</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   encounters a warning condition while processing a job in this pipeline. This is the ARN that Amazon SNS
         *   returned when you created the topic.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Error</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   encounters an error condition while processing a job in this pipeline. This is the ARN that Amazon SNS
         *   returned when you created the topic.
         *   </p>
         *  </li>
         * </ul>
         */
        public var notifications: Notifications? = null

        /**
         * The IAM Amazon Resource Name (ARN) for the role that you want Elastic Transcoder to use to create the
         * pipeline.
         */
        public var role: String? = null

        /**
         * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want
         * Elastic Transcoder to save thumbnail files. You can specify values for `ContentConfig` only when you want
         * Elastic Transcoder to use a different bucket for thumbnails than for output. To use the same bucket for both,
         * in `ThumbnailBucket` specify the same bucket that you specify in `OutputBucket`.
         */
        public var thumbnailConfig: PipelineOutputConfig? = null

        /**
         * These constructors and build are internal but published because public inline functions
         * such as copy are expanded in caller code, where only public or published declarations
         * may be referenced.
         */
        @PublishedApi
        internal constructor()
        /**
         * Copies each field by reference. Later assignments on the builder leave the source
         * request unchanged, but nested objects stay shared between the two.
         */
        @PublishedApi
        internal constructor(x: UpdatePipelineRequest) : this() {
            this.awsKmsKeyArn = x.awsKmsKeyArn
            this.contentConfig = x.contentConfig
            this.id = x.id
            this.inputBucket = x.inputBucket
            this.name = x.name
            this.notifications = x.notifications
            this.role = x.role
            this.thumbnailConfig = x.thumbnailConfig
        }

        /**
         * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want
         * Elastic Transcoder to save transcoded files and playlists. You can specify values for `ContentConfig` only
         * when you want Elastic Transcoder to use a different bucket for output than for input. To use the same bucket
         * for both, in `OutputBucket` specify the same bucket that you specify in `InputBucket`.
         */
        public inline fun contentConfig(block: PipelineOutputConfig.Builder.() -> Unit) {
            // Replaces any previously set contentConfig with a new object built from the block. It
            // does not merge with the old value. The call goes through the published reference
            // because this function is inlined into caller code.
            this.contentConfig = awsSdkKotlinServicesElastictranscoderModelPipelineOutputConfigDslBuilderRef.invoke(block)
        }

        /**
         * The optional `Notifications` object describes the Amazon Simple Notification Service (Amazon SNS) topics that
         * you want to notify to report job status.
         * </p>
         * <p>
         * To receive notifications, you must also subscribe to the new topic in the Amazon SNS console.
         * <ul>
         *  <li>
         *   <p>
         *    <i>Progressing</i>: The topic ARN for the Amazon Simple Notification Service (Amazon SNS) topic that you
         *   want to notify when Elastic Transcoder has started to process a job in this pipeline. This is the ARN that
         *   Amazon SNS returned when you created the topic. For more information, see [Create a Topic]() in the Amazon
         *   Simple Notification Service Developer Guide.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Complete</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   has finished processing a job in this pipeline. This is the ARN that Amazon SNS returned when you created
         *   the topic.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Warning</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   encounters a warning condition while processing a job in this pipeline. This is the ARN that Amazon SNS
         *   returned when you created the topic.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Error</i>: The topic ARN for the Amazon SNS topic that you want to notify when Elastic Transcoder
         *   encounters an error condition while processing a job in this pipeline. This is the ARN that Amazon SNS
         *   returned when you created the topic.
         *   </p>
         *  </li>
         * </ul>
         */
        public inline fun notifications(block: Notifications.Builder.() -> Unit) {
            // Follows the same replace-not-merge rule as contentConfig. Each call builds a fresh
            // Notifications and discards the earlier one.
            this.notifications = awsSdkKotlinServicesElastictranscoderModelNotificationsDslBuilderRef.invoke(block)
        }

        /**
         * The optional `ContentConfig` object specifies information about the Amazon S3 bucket in which you want
         * Elastic Transcoder to save thumbnail files. You can specify values for `ContentConfig` only when you want
         * Elastic Transcoder to use a different bucket for thumbnails than for output. To use the same bucket for both,
         * in `ThumbnailBucket` specify the same bucket that you specify in `OutputBucket`.
         */
        public inline fun thumbnailConfig(block: PipelineOutputConfig.Builder.() -> Unit) {
            // Uses the same companion as contentConfig but stores a separate instance, so
            // configuring thumbnails never alters the output settings.
            this.thumbnailConfig = awsSdkKotlinServicesElastictranscoderModelPipelineOutputConfigDslBuilderRef.invoke(block)
        }

        /**
         * Performs no validation, so unset fields reach the request as null.
         */
        @PublishedApi
        internal fun build(): UpdatePipelineRequest = UpdatePipelineRequest(this)

        /**
         * Returns this builder unchanged. No field is defaulted or adjusted, so nulls survive it.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
