/*
 * Groups a target bucket, a list of grants and a storage class for files a pipeline writes, with
 * values fixed when the object is built. Pipeline uses it for both its contentConfig and its
 * thumbnailConfig. Instances are made only through the nested Builder. equals and hashCode cover
 * all three fields, and permissions are compared in order through each Permission's equals.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Storage settings for files a pipeline writes.
 */
public class PipelineOutputConfig private constructor(builder: Builder) {
    /**
     * Bucket the files go to.
     */
    public val bucket: String? = builder.bucket

    /**
     * Access granted on the files.
     */
    public val permissions: List<Permission>? = builder.permissions

    /**
     * Storage class: Standard or ReducedRedundancy.
     */
    public val storageClass: String? = builder.storageClass

    override fun toString(): String = buildString {
        append("PipelineOutputConfig(")
        append("bucket=$bucket,")
        append("permissions=$permissions,")
        append("storageClass=$storageClass")
        append(")")
    }

    override fun hashCode(): Int {
        // A null bucket counts as 0. A config with only storageClass set hashes to that string's
        // hash.
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (storageClass?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PipelineOutputConfig

        if (bucket != other.bucket) return false
        // This is true only when both lists have the same length and equal Permission objects at
        // each position, or when both lists are null.
        if (permissions != other.permissions) return false
        if (storageClass != other.storageClass) return false

        return true
    }

    /**
     * Fields not set in block keep this config's values, including the same permissions list.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PipelineOutputConfig = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PipelineOutputConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var bucket: String? = null
        public var permissions: List<Permission>? = null
        public var storageClass: String? = null

        @PublishedApi
        internal constructor(x: PipelineOutputConfig) : this() {
            this.bucket = x.bucket
            // The permissions list is shared with the source, not copied.
            this.permissions = x.permissions
            this.storageClass = x.storageClass
        }

        @PublishedApi
        internal fun build(): PipelineOutputConfig = PipelineOutputConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
