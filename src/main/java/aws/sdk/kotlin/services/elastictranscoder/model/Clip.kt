package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the TimeSpan companion so that timeSpan { } in the builder can build the nested value.
 */
private val awsSdkKotlinServicesElastictranscoderModelTimeSpanDslBuilderRef = TimeSpan

/**
 * This object determines when a clip starts and finishes in the output file.
 */
@Deprecated(message = "No longer recommended for use. See AWS API documentation for more details.")
public class Clip internal constructor(builder: Builder) {
    /**
     * Settings that determine the clip times in a file.
     */
    public val timeSpan: TimeSpan? = builder.timeSpan

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Clip = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Clip(")
        append("timeSpan=$timeSpan")
        append(")")
    }

    override fun hashCode(): Int {
        // The single field alone decides the hash: timeSpan's own hashCode, or 0 when null.
        var result = timeSpan?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required, so other types are never equal.
        if (other == null || this::class != other::class) return false

        other as Clip

        if (timeSpan != other.timeSpan) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Clip = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Settings that determine the clip times in a file.
         */
        public var timeSpan: TimeSpan? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Clip) : this() {
            // Shares the same TimeSpan reference with the source instance.
            this.timeSpan = x.timeSpan
        }

        @PublishedApi
        internal fun build(): Clip = Clip(this)

        /**
         * Settings that determine the clip times in a file.
         */
        public fun timeSpan(block: TimeSpan.Builder.() -> Unit) {
            // Overwrites any earlier timeSpan value rather than merging into it.
            this.timeSpan = awsSdkKotlinServicesElastictranscoderModelTimeSpanDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
