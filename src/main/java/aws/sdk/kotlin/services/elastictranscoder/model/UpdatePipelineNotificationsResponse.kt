/*
 * Returns the pipeline as it stands after a notifications update, held as one optional Pipeline
 * inside an immutable value. It is built through the Builder, and it is compared, hashed and
 * printed through the Pipeline's own methods.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The pipeline after its notifications changed.
 */
public class UpdatePipelineNotificationsResponse private constructor(builder: Builder) {
    /**
     * The pipeline as the service now holds it.
     */
    public val pipeline: Pipeline? = builder.pipeline

    override fun toString(): String = buildString {
        append("UpdatePipelineNotificationsResponse(")
        append("pipeline=$pipeline")
        append(")")
    }

    override fun hashCode(): Int {
        // A null pipeline hashes to 0, so an empty response and one whose Pipeline hashes to 0
        // collide; equals still tells them apart.
        var result = pipeline?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdatePipelineNotificationsResponse

        if (pipeline != other.pipeline) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdatePipelineNotificationsResponse = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write UpdatePipelineNotificationsResponse { pipeline = p }, because the
        // Builder's own constructor is not public.
        public operator fun invoke(block: Builder.() -> Unit): UpdatePipelineNotificationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var pipeline: Pipeline? = null

        @PublishedApi
        internal constructor(x: UpdatePipelineNotificationsResponse) : this() {
            this.pipeline = x.pipeline
        }

        @PublishedApi
        internal fun build(): UpdatePipelineNotificationsResponse = UpdatePipelineNotificationsResponse(this)

        /**
         * Nothing is corrected here; the single field may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
