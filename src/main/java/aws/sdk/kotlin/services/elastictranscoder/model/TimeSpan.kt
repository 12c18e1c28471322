/*
 * Holds the start and the length of the part of an input to transcode. Both are optional strings
 * that nothing here parses. A Builder collects them, build() fixes them, and equality and hashing
 * use both fields.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The part of an input to transcode.
 */
public class TimeSpan private constructor(builder: Builder) {
    /**
     * Length of the part, as seconds or HH:mm:ss.SSS.
     */
    public val duration: String? = builder.duration

    /**
     * Where the part starts, as seconds or HH:mm:ss.SSS.
     */
    public val startTime: String? = builder.startTime

    override fun toString(): String = buildString {
        append("TimeSpan(")
        append("duration=$duration,")
        append("startTime=$startTime")
        append(")")
    }

    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        // A duration hash of d and a startTime hash of s give 31 * d + s; if both fields are null,
        // the result is 0.
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TimeSpan

        // This compares text only, so "60" and "00:01:00.000" describe the same length but are not
        // equal here.
        if (duration != other.duration) return false
        if (startTime != other.startTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TimeSpan = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TimeSpan = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var duration: String? = null
        public var startTime: String? = null

        @PublishedApi
        internal constructor(x: TimeSpan) : this() {
            // Both fields are copied, so copy() keeps whichever one the block leaves unset.
            this.duration = x.duration
            this.startTime = x.startTime
        }

        @PublishedApi
        internal fun build(): TimeSpan = TimeSpan(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
