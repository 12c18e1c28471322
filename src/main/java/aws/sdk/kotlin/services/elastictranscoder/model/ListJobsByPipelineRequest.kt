package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one page of jobs in a single pipeline; no field is required or checked here.
 */
public class ListJobsByPipelineRequest private constructor(builder: Builder) {
    /**
     * To list jobs in chronological order by the date and time that they were submitted, enter true. To list jobs in reverse chronological order,   enter false.
     */
    public val ascending: String? = builder.ascending

    /**
     * When Elastic Transcoder returns more than one page of results, use pageToken in subsequent GET requests to get each successive page of results.
     */
    public val pageToken: String? = builder.pageToken

    /**
     * The ID of the pipeline for which you want to get job information.
     */
    public val pipelineId: String? = builder.pipelineId

    override fun toString(): String = buildString {
        append("ListJobsByPipelineRequest(")
        append("ascending=$ascending,")
        append("pageToken=$pageToken,")
        append("pipelineId=$pipelineId")
        append(")")
    }

    /**
     * Folds the fields in the order equals compares them, counting a null field as 0. Swapping two
     * non-null values generally changes the result.
     */
    override fun hashCode(): Int {
        var result = ascending?.hashCode() ?: 0
        result = 31 * result + (pageToken?.hashCode() ?: 0)
        result = 31 * result + (pipelineId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListJobsByPipelineRequest

        if (ascending != other.ascending) return false
        if (pageToken != other.pageToken) return false
        if (pipelineId != other.pipelineId) return false

        return true
    }

    /**
     * Starts from this request's values, so paging can change only pageToken and keep ascending
     * and pipelineId.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListJobsByPipelineRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListJobsByPipelineRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * To list jobs in chronological order by the date and time that they were submitted, enter true. To list jobs in reverse chronological order,   enter false.
         */
        public var ascending: String? = null

        /**
         * When Elastic Transcoder returns more than one page of results, use pageToken in subsequent GET requests to get each successive page of results.
         */
        public var pageToken: String? = null

        /**
         * The ID of the pipeline for which you want to get job information.
         */
        public var pipelineId: String? = null

        @PublishedApi
        internal constructor(x: ListJobsByPipelineRequest) : this() {
            this.ascending = x.ascending
            this.pageToken = x.pageToken
            this.pipelineId = x.pipelineId
        }

        @PublishedApi
        internal fun build(): ListJobsByPipelineRequest = ListJobsByPipelineRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
