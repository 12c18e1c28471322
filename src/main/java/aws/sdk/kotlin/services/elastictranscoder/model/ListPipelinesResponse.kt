/*
 * Holds one page of a pipeline listing: the token to send back for the next page and the pipelines
 * on that page. Instances are made only through the nested Builder, reached from the companion
 * invoke or from copy. Each builder field is read once by the private constructor, and later
 * changes to that builder do not reach the built object. equals and hashCode cover both fields,
 * and the list is compared through List equality, element by element in order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of pipelines.
 */
public class ListPipelinesResponse private constructor(builder: Builder) {
    /**
     * Token for the next page; null on the last page.
     */
    public val nextPageToken: String? = builder.nextPageToken

    /**
     * The pipelines on this page.
     */
    public val pipelines: List<Pipeline>? = builder.pipelines

    override fun toString(): String = buildString {
        append("ListPipelinesResponse(")
        append("nextPageToken=$nextPageToken,")
        append("pipelines=$pipelines")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextPageToken?.hashCode() ?: 0
        // Multiplying by 31 before adding the list's hash lets the order of fields affect the
        // result. A null list adds 0, so a response with neither field set hashes to 0.
        result = 31 * result + (pipelines?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so null or any other type returns false before the
        // cast below.
        if (other == null || this::class != other::class) return false

        other as ListPipelinesResponse

        if (nextPageToken != other.nextPageToken) return false
        if (pipelines != other.pipelines) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListPipelinesResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPipelinesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var nextPageToken: String? = null
        public var pipelines: List<Pipeline>? = null

        @PublishedApi
        internal constructor(x: ListPipelinesResponse) : this() {
            // The same list reference is assigned with no copy made, so the new builder and the
            // source response share one pipelines list.
            this.nextPageToken = x.nextPageToken
            this.pipelines = x.pipelines
        }

        @PublishedApi
        internal fun build(): ListPipelinesResponse = ListPipelinesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
