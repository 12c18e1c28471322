// Stand-in for the client runtime's core package: written from this project's callers, holding only what they use.
package aws.smithy.kotlin.runtime

/** Marks the model builders' DSL scope. */
@DslMarker
public annotation class SdkDsl

/** Marks runtime members meant for generated code. */
@RequiresOptIn
public annotation class InternalApi

/** Base of every error a service returns. */
public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    /** Whether the caller or the service is at fault. */
    public enum class ErrorType { Client, Server }

    /** What is known of the error beyond its message. */
    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/** Typed key of an error attribute. */
public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = name
}

/** A small typed map of error attributes. */
public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

/** Error attributes: the fault side, and what setAseErrorMetadata records of the response. */
public class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
    }
}
