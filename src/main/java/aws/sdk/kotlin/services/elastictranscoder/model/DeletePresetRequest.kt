/*
 * Carries the ID of the preset to delete in an immutable one-field value, built from a Builder
 * through the companion invoke or copy.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to delete a custom preset.
 */
public class DeletePresetRequest private constructor(builder: Builder) {
    /**
     * ID of the preset to delete.
     */
    public val id: String? = builder.id

    override fun toString(): String = buildString {
        append("DeletePresetRequest(")
        append("id=$id")
        append(")")
    }

    /**
     * The hash is the hash of the ID string, for example 97 for id = "a", or 0 when no ID is set.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeletePresetRequest

        if (id != other.id) return false

        return true
    }

    /**
     * The property is a val and cannot be reassigned, so copy { id = other } is how to reuse a
     * request for a different preset.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeletePresetRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePresetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var id: String? = null

        @PublishedApi
        internal constructor(x: DeletePresetRequest) : this() {
            this.id = x.id
        }

        @PublishedApi
        internal fun build(): DeletePresetRequest = DeletePresetRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
