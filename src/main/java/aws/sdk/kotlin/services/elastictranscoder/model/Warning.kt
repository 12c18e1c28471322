/*
 * Immutable value holding an optional code and an optional message, made through a nested DSL
 * builder. New instances come only from Builder.build, which is reached through the companion
 * invoke or through copy. Equality, hashing and the text form all cover exactly these two nullable
 * strings.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A warning returned with a new preset.
 */
public class Warning private constructor(builder: Builder) {
    /**
     * Code of the warning.
     */
    public val code: String? = builder.code

    /**
     * Text of the warning.
     */
    public val message: String? = builder.message

    override fun toString(): String = buildString {
        append("Warning(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // Null members hash as 0. If both are null the hash is 0; if only message is "m", the hash
        // is 31 * 0 + "m".hashCode() = 109.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Warning

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Seeds a builder from this instance, applies block to it and builds a new Warning, so the
     * receiver is left unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Warning = Builder(this).apply(block).build()

    public companion object {
        // Entry point for DSL construction: Warning { code = ...; message = ... } applies the
        // block to a fresh builder and builds the result.
        public operator fun invoke(block: Builder.() -> Unit): Warning = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var code: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor(x: Warning) : this() {
            this.code = x.code
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): Warning = Warning(this)

        /**
         * Returns the builder unchanged; no field is defaulted or checked here.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
