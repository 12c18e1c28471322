/*
 * Holds one page of jobs with a given status and the token for the following page, as an immutable
 * value built from the nested Builder through invoke or copy. nextPageToken is carried unchanged
 * and can be set as pageToken on a ListJobsByStatusRequest to ask for the next page.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of jobs with a given status.
 */
public class ListJobsByStatusResponse private constructor(builder: Builder) {
    /**
     * The jobs on this page.
     */
    public val jobs: List<Job>? = builder.jobs

    /**
     * Token for the next page; null on the last page.
     */
    public val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("ListJobsByStatusResponse(")
        append("jobs=$jobs,")
        append("nextPageToken=$nextPageToken")
        append(")")
    }

    /**
     * With jobs null and nextPageToken "a", the hash is 31 * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = jobs?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    /**
     * jobs compares element by element through Job.equals, so two pages match only when they hold
     * equal jobs in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListJobsByStatusResponse

        if (jobs != other.jobs) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListJobsByStatusResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListJobsByStatusResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var jobs: List<Job>? = null
        public var nextPageToken: String? = null

        @PublishedApi
        internal constructor(x: ListJobsByStatusResponse) : this() {
            this.jobs = x.jobs
            this.nextPageToken = x.nextPageToken
        }

        @PublishedApi
        internal fun build(): ListJobsByStatusResponse = ListJobsByStatusResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
