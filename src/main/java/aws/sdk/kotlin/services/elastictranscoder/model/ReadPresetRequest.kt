/*
 * Holds the single optional preset id for a read-preset call as an immutable value. Callers fill a
 * Builder inside a lambda, build() fixes the value, and copy() reopens a built value as a
 * prefilled Builder.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one preset's details.
 */
public class ReadPresetRequest private constructor(builder: Builder) {
    /**
     * ID of the preset to read.
     */
    public val id: String? = builder.id

    override fun toString(): String = buildString {
        append("ReadPresetRequest(")
        append("id=$id")
        append(")")
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, so two requests without an id are equal and share a hash.
        var result = id?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ReadPresetRequest

        if (id != other.id) return false

        return true
    }

    /**
     * Builder(this) prefills the id, so the block changes only what it sets, and the original
     * request is left unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ReadPresetRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReadPresetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var id: String? = null

        @PublishedApi
        internal constructor(x: ReadPresetRequest) : this() {
            this.id = x.id
        }

        @PublishedApi
        internal fun build(): ReadPresetRequest = ReadPresetRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
