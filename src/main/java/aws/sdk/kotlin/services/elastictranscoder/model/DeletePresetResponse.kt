/*
 * Represents a response with no fields. Its Builder exists so that the type offers the same
 * invoke, copy and build path as the other model classes.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Empty answer to a successful preset deletion.
 */
public class DeletePresetResponse private constructor(builder: Builder) {
    override fun toString(): String = "DeletePresetResponse()"

    /**
     * Using the class's hash gives every instance the same hash. This matches equals, which treats
     * any two instances of this class as equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeletePresetResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePresetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: DeletePresetResponse) : this()

        @PublishedApi
        internal fun build(): DeletePresetResponse = DeletePresetResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
