/*
 * Carries the four optional inputs of a role test: two bucket names, a role ARN and a topic list.
 * Values flow one way. A caller sets Builder vars inside a lambda, build() copies them into vals,
 * and copy() starts a new Builder from an existing request. equals and hashCode cover all four
 * fields in declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to check that a role can reach the given buckets and topics.
 */
public class TestRoleRequest private constructor(builder: Builder) {
    /**
     * Input S3 bucket to test.
     */
    public val inputBucket: String? = builder.inputBucket

    /**
     * Output S3 bucket to test.
     */
    public val outputBucket: String? = builder.outputBucket

    /**
     * ARN of the IAM role to test.
     */
    public val role: String? = builder.role

    /**
     * ARNs of SNS topics to test.
     */
    public val topics: List<String>? = builder.topics

    override fun toString(): String = buildString {
        append("TestRoleRequest(")
        append("inputBucket=$inputBucket,")
        append("outputBucket=$outputBucket,")
        append("role=$role,")
        append("topics=$topics")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, and null fields add 0.
        // With only topics set, the result is the list's hash. A lone inputBucket with hash h ends
        // up as 29791 * h, wrapping around on Int overflow.
        var result = inputBucket?.hashCode() ?: 0
        result = 31 * result + (outputBucket?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TestRoleRequest

        if (inputBucket != other.inputBucket) return false
        if (outputBucket != other.outputBucket) return false
        if (role != other.role) return false
        // Lists are compared element by element, and order matters, so the same topics in another
        // order make the requests unequal.
        if (topics != other.topics) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TestRoleRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TestRoleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var inputBucket: String? = null
        public var outputBucket: String? = null
        public var role: String? = null
        public var topics: List<String>? = null

        @PublishedApi
        internal constructor(x: TestRoleRequest) : this() {
            this.inputBucket = x.inputBucket
            this.outputBucket = x.outputBucket
            this.role = x.role
            this.topics = x.topics
        }

        @PublishedApi
        internal fun build(): TestRoleRequest = TestRoleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
