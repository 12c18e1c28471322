/*
 * Bundles a pipeline id with the Notifications object to store for it, as an immutable request
 * value. Callers fill a Builder in a lambda and build() fixes both fields. copy() lets one request
 * serve as a template for another pipeline by changing only the id.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to replace a pipeline's SNS notification topics.
 */
public class UpdatePipelineNotificationsRequest private constructor(builder: Builder) {
    /**
     * ID of the pipeline to change.
     */
    public val id: String? = builder.id

    /**
     * The new notification topics.
     */
    public val notifications: Notifications? = builder.notifications

    override fun toString(): String = buildString {
        append("UpdatePipelineNotificationsRequest(")
        append("id=$id,")
        append("notifications=$notifications")
        append(")")
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Combines the fields as 31 * hash(id) + hash(notifications), with null counted as 0; the
        // Notifications hash comes from that class.
        result = 31 * result + (notifications?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdatePipelineNotificationsRequest

        if (id != other.id) return false
        // Notifications are compared with that class's own equals, so this check is only as deep
        // as that class makes it.
        if (notifications != other.notifications) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdatePipelineNotificationsRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePipelineNotificationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var id: String? = null
        public var notifications: Notifications? = null

        @PublishedApi
        internal constructor(x: UpdatePipelineNotificationsRequest) : this() {
            // The source's Notifications reference is assigned as is, so the copy and the original
            // point to the same object.
            this.id = x.id
            this.notifications = x.notifications
        }

        @PublishedApi
        internal fun build(): UpdatePipelineNotificationsRequest = UpdatePipelineNotificationsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
