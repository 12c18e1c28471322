/*
 * Holds a role test's outcome: a list of messages and a success flag. The flag is kept as a string
 * rather than a Boolean. Both fields are optional. A Builder collects them, build() fixes them,
 * and equality, hashing and printing all cover both.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Outcome of a role test.
 */
public class TestRoleResponse private constructor(builder: Builder) {
    /**
     * Reasons the test failed, if it did.
     */
    public val messages: List<String>? = builder.messages

    /**
     * "true" if the role passed, else "false".
     */
    public val success: String? = builder.success

    override fun toString(): String = buildString {
        append("TestRoleResponse(")
        append("messages=$messages,")
        append("success=$success")
        append(")")
    }

    override fun hashCode(): Int {
        var result = messages?.hashCode() ?: 0
        // With messages null and a success hash of s, the result is 31 * 0 + s = s. With a
        // messages hash of m and success null, it is 31 * m.
        result = 31 * result + (success?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TestRoleResponse

        // Messages must match in the same order, element by element.
        if (messages != other.messages) return false
        if (success != other.success) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TestRoleResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TestRoleResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var messages: List<String>? = null
        /**
         * success stays raw text, so nothing here turns it into a Boolean; callers compare the
         * string themselves.
         */
        public var success: String? = null

        @PublishedApi
        internal constructor(x: TestRoleResponse) : this() {
            this.messages = x.messages
            this.success = x.success
        }

        @PublishedApi
        internal fun build(): TestRoleResponse = TestRoleResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
