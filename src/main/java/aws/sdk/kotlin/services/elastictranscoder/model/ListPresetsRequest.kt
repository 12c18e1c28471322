/*
 * Holds the two optional inputs of a preset listing call, fixed once the object is built. As with
 * the other model classes, instances come only from the nested Builder: the companion invoke fills
 * a fresh builder, copy fills one seeded from an existing request, and build passes it to the
 * private constructor. equals, hashCode and toString work over ascending and pageToken in that
 * order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one page of presets, system and custom.
 */
public class ListPresetsRequest private constructor(builder: Builder) {
    /**
     * "true" lists oldest first, "false" newest first.
     */
    public val ascending: String? = builder.ascending

    /**
     * Token from a previous page's nextPageToken; unset for the first page.
     */
    public val pageToken: String? = builder.pageToken

    override fun toString(): String = buildString {
        append("ListPresetsRequest(")
        append("ascending=$ascending,")
        append("pageToken=$pageToken")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ascending starts the result at 0. For example, if ascending is null and pageToken
        // is null, the hash is 0.
        var result = ascending?.hashCode() ?: 0
        result = 31 * result + (pageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListPresetsRequest

        if (ascending != other.ascending) return false
        if (pageToken != other.pageToken) return false

        return true
    }

    /**
     * Fields not touched in block keep this request's values. With no block, the result equals
     * this request but is a new object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListPresetsRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPresetsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var ascending: String? = null
        public var pageToken: String? = null

        @PublishedApi
        internal constructor(x: ListPresetsRequest) : this() {
            // Both values are plain strings and are carried over by reference.
            this.ascending = x.ascending
            this.pageToken = x.pageToken
        }

        @PublishedApi
        internal fun build(): ListPresetsRequest = ListPresetsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
