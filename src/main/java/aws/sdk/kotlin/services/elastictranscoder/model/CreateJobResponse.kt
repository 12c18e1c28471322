/*
 * Wraps the single job returned by a create-job call in an immutable value, built from a one-field
 * Builder through the companion invoke or copy.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The job the service created.
 */
public class CreateJobResponse private constructor(builder: Builder) {
    /**
     * The newly created job.
     */
    public val job: Job? = builder.job

    override fun toString(): String = buildString {
        append("CreateJobResponse(")
        append("job=$job")
        append(")")
    }

    /**
     * With one field, the hash is just the hash of job, or 0 when job is null. Two responses
     * without a job therefore hash alike and compare equal.
     */
    override fun hashCode(): Int {
        var result = job?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobResponse

        if (job != other.job) return false

        return true
    }

    /**
     * With the default empty block, this yields a distinct object that is equal to this one and
     * holds the same job reference.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateJobResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var job: Job? = null

        @PublishedApi
        internal constructor(x: CreateJobResponse) : this() {
            this.job = x.job
        }

        @PublishedApi
        internal fun build(): CreateJobResponse = CreateJobResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
