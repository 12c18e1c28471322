/*
 * Holds one page of a preset listing: the token for the following page and the presets on this
 * page. Objects are built only through the nested Builder, from the companion invoke or from copy.
 * equals and hashCode use both fields, and the presets list is compared element by element in
 * order, using each Preset's own equals.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of presets.
 */
public class ListPresetsResponse private constructor(builder: Builder) {
    /**
     * Token for the next page; null on the last page.
     */
    public val nextPageToken: String? = builder.nextPageToken

    /**
     * The presets on this page.
     */
    public val presets: List<Preset>? = builder.presets

    override fun toString(): String = buildString {
        append("ListPresetsResponse(")
        append("nextPageToken=$nextPageToken,")
        append("presets=$presets")
        append(")")
    }

    override fun hashCode(): Int {
        // A null token counts as 0, so a last page with no presets set hashes to 0.
        var result = nextPageToken?.hashCode() ?: 0
        result = 31 * result + (presets?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListPresetsResponse

        if (nextPageToken != other.nextPageToken) return false
        if (presets != other.presets) return false

        return true
    }

    /**
     * copy { presets = null } keeps the token and drops the list. The source response is left as
     * it was.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListPresetsResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPresetsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var nextPageToken: String? = null
        public var presets: List<Preset>? = null

        @PublishedApi
        internal constructor(x: ListPresetsResponse) : this() {
            // The list is assigned by reference, so the builder shares it with the source
            // response.
            this.nextPageToken = x.nextPageToken
            this.presets = x.presets
        }

        @PublishedApi
        internal fun build(): ListPresetsResponse = ListPresetsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
