/*
 * Records three optional job timestamps as epoch-millisecond Longs in an immutable value. The
 * Builder sets them and build() fixes them. equals and hashCode use all three in the order finish,
 * start, submit. The values are stored as given, and no ordering between them is enforced.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * When a job was submitted, started and finished.
 */
public class Timing private constructor(builder: Builder) {
    /**
     * Finish time, in epoch milliseconds.
     */
    public val finishTimeMillis: Long? = builder.finishTimeMillis

    /**
     * Start time, in epoch milliseconds.
     */
    public val startTimeMillis: Long? = builder.startTimeMillis

    /**
     * Submit time, in epoch milliseconds.
     */
    public val submitTimeMillis: Long? = builder.submitTimeMillis

    override fun toString(): String = buildString {
        append("Timing(")
        append("finishTimeMillis=$finishTimeMillis,")
        append("startTimeMillis=$startTimeMillis,")
        append("submitTimeMillis=$submitTimeMillis")
        append(")")
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high 32 bits into the low ones, so 0 hashes to 0 and 2^32 hashes
        // to 1. The three results then combine as (31 * finish + start) * 31 + submit, with null
        // counted as 0.
        var result = finishTimeMillis?.hashCode() ?: 0
        result = 31 * result + (startTimeMillis?.hashCode() ?: 0)
        result = 31 * result + (submitTimeMillis?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Timing

        // Nullable Longs compare by value through !=, not by reference.
        if (finishTimeMillis != other.finishTimeMillis) return false
        if (startTimeMillis != other.startTimeMillis) return false
        if (submitTimeMillis != other.submitTimeMillis) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Timing = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Timing = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var finishTimeMillis: Long? = null
        public var startTimeMillis: Long? = null
        public var submitTimeMillis: Long? = null

        @PublishedApi
        internal constructor(x: Timing) : this() {
            // All three timestamps are carried over, so copy() only changes the ones its block
            // assigns.
            this.finishTimeMillis = x.finishTimeMillis
            this.startTimeMillis = x.startTimeMillis
            this.submitTimeMillis = x.submitTimeMillis
        }

        @PublishedApi
        internal fun build(): Timing = Timing(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
