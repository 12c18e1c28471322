/*
 * Carries four optional topic strings, one per job event, as values fixed when the object is
 * built. The object is built only through the nested Builder. A caller sets topics in a DSL block
 * given to the companion invoke or to copy, and build passes the builder to the private
 * constructor, which reads each field once. Equality, hashing and toString all follow the same
 * order: completed, error, progressing, warning.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * SNS topics told about job events in a pipeline.
 */
public class Notifications private constructor(builder: Builder) {
    /**
     * Topic for finished jobs.
     */
    public val completed: String? = builder.completed

    /**
     * Topic for failed jobs.
     */
    public val error: String? = builder.error

    /**
     * Topic for jobs that start processing.
     */
    public val progressing: String? = builder.progressing

    /**
     * Topic for job warnings.
     */
    public val warning: String? = builder.warning

    override fun toString(): String = buildString {
        append("Notifications(")
        append("completed=$completed,")
        append("error=$error,")
        append("progressing=$progressing,")
        append("warning=$warning")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0 and
        // Int overflow wrapping silently. If only warning is set, the result is just its hash. If
        // only completed is set, the result is its hash times 31 cubed.
        var result = completed?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (progressing?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects anything that is not exactly a Notifications.
        if (other == null || this::class != other::class) return false

        other as Notifications

        // Fields are checked in declaration order, and the first difference returns false. Two
        // nulls count as equal.
        if (completed != other.completed) return false
        if (error != other.error) return false
        if (progressing != other.progressing) return false
        if (warning != other.warning) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Notifications = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Notifications = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var completed: String? = null
        public var error: String? = null
        public var progressing: String? = null
        public var warning: String? = null

        @PublishedApi
        internal constructor(x: Notifications) : this() {
            this.completed = x.completed
            this.error = x.error
            this.progressing = x.progressing
            this.warning = x.warning
        }

        @PublishedApi
        internal fun build(): Notifications = Notifications(this)

        /**
         * Returns this builder with no field changed.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
