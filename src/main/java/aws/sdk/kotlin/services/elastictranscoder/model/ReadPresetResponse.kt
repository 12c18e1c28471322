/*
 * Wraps the one optional Preset returned by a read-preset call in an immutable value. A Builder
 * collects the field and build() fixes it. equals, hashCode and toString all defer to the Preset's
 * own methods.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The requested preset.
 */
public class ReadPresetResponse private constructor(builder: Builder) {
    /**
     * The preset's settings.
     */
    public val preset: Preset? = builder.preset

    override fun toString(): String = buildString {
        append("ReadPresetResponse(")
        append("preset=$preset")
        append(")")
    }

    override fun hashCode(): Int {
        // A missing preset hashes to 0; otherwise the hash is the Preset's hash, so equal presets
        // give equal responses.
        var result = preset?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ReadPresetResponse

        if (preset != other.preset) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ReadPresetResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReadPresetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var preset: Preset? = null

        @PublishedApi
        internal constructor(x: ReadPresetResponse) : this() {
            this.preset = x.preset
        }

        @PublishedApi
        internal fun build(): ReadPresetResponse = ReadPresetResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
