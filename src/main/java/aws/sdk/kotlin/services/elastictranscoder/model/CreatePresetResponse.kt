/*
 * Holds the preset returned by a create-preset call together with an optional warning string, as
 * an immutable value made from a Builder through the companion invoke or copy.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The preset the service created, plus an optional warning.
 */
public class CreatePresetResponse private constructor(builder: Builder) {
    /**
     * The newly created preset.
     */
    public val preset: Preset? = builder.preset

    /**
     * Set when settings were adjusted to stay compatible.
     */
    public val warning: String? = builder.warning

    override fun toString(): String = buildString {
        append("CreatePresetResponse(")
        append("preset=$preset,")
        append("warning=$warning")
        append(")")
    }

    /**
     * For a response with preset null and warning "a", the hash is 31 * 0 + 97 = 97; with both
     * fields null it is 0.
     */
    override fun hashCode(): Int {
        var result = preset?.hashCode() ?: 0
        result = 31 * result + (warning?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePresetResponse

        // Two responses are equal only when both the preset and the warning match. The same preset
        // with a warning and without one compares unequal.
        if (preset != other.preset) return false
        if (warning != other.warning) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CreatePresetResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePresetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var preset: Preset? = null
        public var warning: String? = null

        @PublishedApi
        internal constructor(x: CreatePresetResponse) : this() {
            this.preset = x.preset
            this.warning = x.warning
        }

        /**
         * Reads the builder's two current field values into a new response.
         */
        @PublishedApi
        internal fun build(): CreatePresetResponse = CreatePresetResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
