/*
 * Carries the parameters for fetching one page of jobs with a given status: the status, the sort
 * direction and the paging token. It is an immutable value built from the nested Builder through
 * invoke or copy. For example, copy { pageToken = next } keeps status and ascending and replaces
 * only the token.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one page of jobs that have a given status.
 */
public class ListJobsByStatusRequest private constructor(builder: Builder) {
    /**
     * "true" lists oldest first, "false" newest first.
     */
    public val ascending: String? = builder.ascending

    /**
     * Token from a previous page's nextPageToken; unset for the first page.
     */
    public val pageToken: String? = builder.pageToken

    /**
     * Job status to list, such as Submitted or Complete.
     */
    public val status: String? = builder.status

    override fun toString(): String = buildString {
        append("ListJobsByStatusRequest(")
        append("ascending=$ascending,")
        append("pageToken=$pageToken,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds the three fields with the factor 31, and nulls count as 0; for example, ascending
     * null, pageToken null and status "a" gives 31 * (31 * 0 + 0) + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = ascending?.hashCode() ?: 0
        result = 31 * result + (pageToken?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Two requests that differ only in pageToken are unequal, so requests for different pages
     * never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListJobsByStatusRequest

        if (ascending != other.ascending) return false
        if (pageToken != other.pageToken) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListJobsByStatusRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListJobsByStatusRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * ascending is a string, so values other than "true" or "false" are not rejected here.
         */
        public var ascending: String? = null
        public var pageToken: String? = null
        public var status: String? = null

        @PublishedApi
        internal constructor(x: ListJobsByStatusRequest) : this() {
            this.ascending = x.ascending
            this.pageToken = x.pageToken
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): ListJobsByStatusRequest = ListJobsByStatusRequest(this)

        /**
         * Changes nothing and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
