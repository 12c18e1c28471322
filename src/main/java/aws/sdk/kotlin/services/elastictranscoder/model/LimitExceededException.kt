/*
 * Models an error reporting too many operations for one account, built through a DSL Builder whose
 * message becomes the base exception's message. Construction runs the init block, so every
 * instance carries its error type; copy seeds a Builder from an existing instance, applies the
 * block, then builds.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Too many operations for a given AWS account. For example, the number of pipelines exceeded the maximum allowed.
 */
public class LimitExceededException private constructor(builder: Builder) : ElasticTranscoderException(builder.message) {
    init {
        // Each instance is tagged as a client error in its metadata attributes at construction.
        this.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("LimitExceededException(")
        append("message=${message}")
        append(")")
    }

    override fun hashCode(): Int {
        // Hash and equality use only message; a null message hashes to 0.
        var result = message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LimitExceededException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): LimitExceededException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LimitExceededException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal constructor(x: LimitExceededException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)

        internal fun correctErrors(): Builder {
            // Turns a missing message into an empty string so later readers get a non-null value.
            if (message == null) message = ""
            return this
        }
    }
}
