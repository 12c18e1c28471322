package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a pipeline's jobs plus the token that asks for the next page.
 */
public class ListJobsByPipelineResponse private constructor(builder: Builder) {
    /**
     * An array of Job objects that are in the specified pipeline.
     */
    public val jobs: List<Job>? = builder.jobs

    /**
     * A value that you use to access the second and subsequent pages of results, if any. When the jobs in the specified pipeline fit on one page or when you've reached the last page of results, the value of NextPageToken is null.
     */
    public val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("ListJobsByPipelineResponse(")
        append("jobs=$jobs,")
        append("nextPageToken=$nextPageToken")
        append(")")
    }

    /**
     * Uses the list's own hashCode, so job order affects the result; a null list counts as 0.
     */
    override fun hashCode(): Int {
        var result = jobs?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListJobsByPipelineResponse

        // List equality compares jobs element by element and in order.
        if (jobs != other.jobs) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListJobsByPipelineResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListJobsByPipelineResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * An array of Job objects that are in the specified pipeline.
         */
        public var jobs: List<Job>? = null

        /**
         * A value that you use to access the second and subsequent pages of results, if any. When the jobs in the specified pipeline fit on one page or when you've reached the last page of results, the value of NextPageToken is null.
         */
        public var nextPageToken: String? = null

        @PublishedApi
        internal constructor(x: ListJobsByPipelineResponse) : this() {
            // Assigns the same list reference, so a copy shares the jobs list with this response.
            this.jobs = x.jobs
            this.nextPageToken = x.nextPageToken
        }

        @PublishedApi
        internal fun build(): ListJobsByPipelineResponse = ListJobsByPipelineResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
