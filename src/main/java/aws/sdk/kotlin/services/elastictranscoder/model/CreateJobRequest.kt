/*
 * Carries the arguments of a create-job call as an immutable value built from a mutable Builder.
 * The single input and output fields sit beside their list forms, and all of them are nullable.
 * The constructor stores every value exactly as assigned. A caller sets fields inside the block
 * passed to the companion invoke or to copy, and build() runs the private constructor, which reads
 * each builder field once into a val. Equality, hashing and toString cover all eight fields in
 * declaration order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to queue a transcoding job in a pipeline.
 */
public class CreateJobRequest private constructor(builder: Builder) {
    /**
     * The single input file to transcode.
     */
    public val input: JobInput? = builder.input

    /**
     * Input files to join into one output.
     */
    public val inputs: List<JobInput>? = builder.inputs

    /**
     * The single output to create.
     */
    public val output: CreateJobOutput? = builder.output

    /**
     * Prefix added to the keys of all files the job writes.
     */
    public val outputKeyPrefix: String? = builder.outputKeyPrefix

    /**
     * Outputs to create, up to 30.
     */
    public val outputs: List<CreateJobOutput>? = builder.outputs

    /**
     * ID of the pipeline that runs the job.
     */
    public val pipelineId: String? = builder.pipelineId

    /**
     * Master playlists to create for fragmented outputs.
     */
    public val playlists: List<CreateJobPlaylist>? = builder.playlists

    /**
     * Caller-chosen key/value pairs returned with the job.
     */
    public val userMetadata: Map<String, String>? = builder.userMetadata

    override fun toString(): String = buildString {
        append("CreateJobRequest(")
        append("input=$input,")
        append("inputs=$inputs,")
        append("output=$output,")
        append("outputKeyPrefix=$outputKeyPrefix,")
        append("outputs=$outputs,")
        append("pipelineId=$pipelineId,")
        append("playlists=$playlists,")
        append("userMetadata=$userMetadata")
        append(")")
    }

    /**
     * With only pipelineId set to "a" (hash 97), the fold reaches 97 at pipelineId. It then
     * becomes 97 * 31 = 3007 after playlists and 3007 * 31 = 93217 after userMetadata, since each
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var result = input?.hashCode() ?: 0
        result = 31 * result + (inputs?.hashCode() ?: 0)
        result = 31 * result + (output?.hashCode() ?: 0)
        result = 31 * result + (outputKeyPrefix?.hashCode() ?: 0)
        result = 31 * result + (outputs?.hashCode() ?: 0)
        result = 31 * result + (pipelineId?.hashCode() ?: 0)
        result = 31 * result + (playlists?.hashCode() ?: 0)
        result = 31 * result + (userMetadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobRequest

        if (input != other.input) return false
        if (inputs != other.inputs) return false
        if (output != other.output) return false
        if (outputKeyPrefix != other.outputKeyPrefix) return false
        if (outputs != other.outputs) return false
        if (pipelineId != other.pipelineId) return false
        if (playlists != other.playlists) return false
        // Maps compare by their entries regardless of iteration order, while the list fields above
        // compare element by element in order.
        if (userMetadata != other.userMetadata) return false

        return true
    }

    /**
     * Only the fields the block assigns differ from this request. The rest carry over by
     * reference, including the list and map objects themselves.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateJobRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateJobRequest = Builder().apply(block).build()
    }

    /**
     * Each var mirrors one request property and defaults to null, so leaving a field unset is how
     * absence is expressed in the built request.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var input: JobInput? = null
        public var inputs: List<JobInput>? = null
        public var output: CreateJobOutput? = null
        public var outputKeyPrefix: String? = null
        public var outputs: List<CreateJobOutput>? = null
        public var pipelineId: String? = null
        public var playlists: List<CreateJobPlaylist>? = null
        public var userMetadata: Map<String, String>? = null

        /**
         * Used by copy to seed a builder with the values of an existing request, one field at a
         * time.
         */
        @PublishedApi
        internal constructor(x: CreateJobRequest) : this() {
            this.input = x.input
            this.inputs = x.inputs
            this.output = x.output
            this.outputKeyPrefix = x.outputKeyPrefix
            this.outputs = x.outputs
            this.pipelineId = x.pipelineId
            this.playlists = x.playlists
            this.userMetadata = x.userMetadata
        }

        @PublishedApi
        internal fun build(): CreateJobRequest = CreateJobRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
