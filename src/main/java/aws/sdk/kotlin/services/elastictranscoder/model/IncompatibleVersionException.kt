/*
 * Models a client-side error response as a throwable whose only data is its message, and tags each
 * instance with an error type while it is built. Callers create it through the companion invoke or
 * through copy. Both fill a Builder and call build, which is the one shown caller of the private
 * constructor.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Returned with 400 when the request uses the wrong API version.
 */
public class IncompatibleVersionException private constructor(builder: Builder) : ElasticTranscoderException(builder.message) {
    /**
     * This runs on every construction, so each instance, copies included, carries the Client error
     * type in its metadata.
     */
    init {
        this.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("IncompatibleVersionException(")
        append("message=$message")
        append(")")
    }

    /**
     * Hashes the message alone, to match equals, so two instances with the same message get the
     * same hash whatever their stack traces.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IncompatibleVersionException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): IncompatibleVersionException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IncompatibleVersionException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal constructor(x: IncompatibleVersionException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): IncompatibleVersionException = IncompatibleVersionException(this)

        /**
         * Replaces a missing message with an empty string and returns the same builder, so the
         * call can be chained before build.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
