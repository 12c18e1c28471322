package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to change a pipeline's status. Status is a plain string, and nothing here limits it to
 * Active or Paused, so any value passes through build.
 */
public class UpdatePipelineStatusRequest private constructor(builder: Builder) {
    /**
     * The identifier of the pipeline to update.
     */
    public val id: String? = builder.id

    /**
     * The desired status of the pipeline:
     * <ul>
     *  <li>
     *   <p>
     *    <i>Active</i>: The pipeline is processing jobs.
     *   </p>
     *  </li>
     *  <li>
     *   <p>
     *    <i>Paused</i>: The pipeline is not currently processing jobs.
     *   </p>
     *  </li>
     * </ul>
     */
    public val status: String? = builder.status

    override fun toString(): String = buildString {
        append("UpdatePipelineStatusRequest(")
        append("id=$id,")
        append("status=$status")
        append(")")
    }

    /**
     * Example: with only status set the hash is status.hashCode(), because the unset id
     * contributes 0 and 31 times 0 is 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class and must compare the same fields that hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdatePipelineStatusRequest

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdatePipelineStatusRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePipelineStatusRequest = 
            Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The identifier of the pipeline to update.
         */
        public var id: String? = null

        /**
         * The desired status of the pipeline:
         * <ul>
         *  <li>
         *   <p>
         *    <i>Active</i>: The pipeline is processing jobs.
         *   </p>
         *  </li>
         *  <li>
         *   <p>
         *    <i>Paused</i>: The pipeline is not currently processing jobs.
         *   </p>
         *  </li>
         * </ul>
         */
        public var status: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdatePipelineStatusRequest) : this() {
            this.id = x.id
            this.status = x.status
        }

        /**
         * No check that id or status is set.
         */
        @PublishedApi
        internal fun build(): UpdatePipelineStatusRequest = UpdatePipelineStatusRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
