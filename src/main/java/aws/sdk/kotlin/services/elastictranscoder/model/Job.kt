/*
 * Describes one transcoding job as an immutable value: its identifiers, its input or inputs, its
 * output or outputs, its playlists, status and timing, and caller metadata. Every field is
 * nullable, and nothing here checks that the single and list forms agree or that any field is set.
 * Instances come from the companion invoke or from copy; both fill a Builder and call build, which
 * passes it to the private constructor, where each property is read once. Equality, hashing and
 * toString all cover the same twelve fields in the same order.
 */
package aws.sdk.kotlin.services.elastictranscoder.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A transcoding job and its state.
 */
public class Job private constructor(builder: Builder) {
    /**
     * ARN of the job.
     */
    public val arn: String? = builder.arn

    /**
     * ID of the job.
     */
    public val id: String? = builder.id

    /**
     * The single input, in the older one-input form.
     */
    public val input: JobInput? = builder.input

    /**
     * Inputs that are joined to make the outputs.
     */
    public val inputs: List<JobInput>? = builder.inputs

    /**
     * The single output, in the older one-output form.
     */
    public val output: JobOutput? = builder.output

    /**
     * Prefix added to every output file name.
     */
    public val outputKeyPrefix: String? = builder.outputKeyPrefix

    /**
     * Outputs of the job.
     */
    public val outputs: List<JobOutput>? = builder.outputs

    /**
     * ID of the pipeline running the job.
     */
    public val pipelineId: String? = builder.pipelineId

    /**
     * Master playlists of the job.
     */
    public val playlists: List<Playlist>? = builder.playlists

    /**
     * Job status, e.g. Submitted or Complete.
     */
    public val status: String? = builder.status

    /**
     * When the job was submitted, started and finished.
     */
    public val timing: Timing? = builder.timing

    /**
     * Caller-defined key/value pairs.
     */
    public val userMetadata: Map<String, String>? = builder.userMetadata

    /**
     * Renders every field, with nested values printed through their own toString and nulls printed
     * as null; for example, a job with only id "1" set starts Job(arn=null,id=1,input=null,.
     */
    override fun toString(): String = buildString {
        append("Job(")
        append("arn=$arn,")
        append("id=$id,")
        append("input=$input,")
        append("inputs=$inputs,")
        append("output=$output,")
        append("outputKeyPrefix=$outputKeyPrefix,")
        append("outputs=$outputs,")
        append("pipelineId=$pipelineId,")
        append("playlists=$playlists,")
        append("status=$status,")
        append("timing=$timing,")
        append("userMetadata=$userMetadata")
        append(")")
    }

    /**
     * Combines the fields in declaration order with the factor 31, and nulls count as 0. Any field
     * added to equals must also be added here, or equal jobs could hash differently.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (input?.hashCode() ?: 0)
        result = 31 * result + (inputs?.hashCode() ?: 0)
        result = 31 * result + (output?.hashCode() ?: 0)
        result = 31 * result + (outputKeyPrefix?.hashCode() ?: 0)
        result = 31 * result + (outputs?.hashCode() ?: 0)
        result = 31 * result + (pipelineId?.hashCode() ?: 0)
        result = 31 * result + (playlists?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timing?.hashCode() ?: 0)
        result = 31 * result + (userMetadata?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists compare element by element in order, so the same inputs in a different order make two
     * jobs unequal, while userMetadata compares as a map and ignores entry order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Job

        if (arn != other.arn) return false
        if (id != other.id) return false
        if (input != other.input) return false
        if (inputs != other.inputs) return false
        if (output != other.output) return false
        if (outputKeyPrefix != other.outputKeyPrefix) return false
        if (outputs != other.outputs) return false
        if (pipelineId != other.pipelineId) return false
        if (playlists != other.playlists) return false
        if (status != other.status) return false
        if (timing != other.timing) return false
        if (userMetadata != other.userMetadata) return false

        return true
    }

    /**
     * Builder(this) assigns fields by reference, so the copy shares the original's lists, map and
     * nested objects unless the block replaces them.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Job = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Job = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var arn: String? = null
        public var id: String? = null
        public var input: JobInput? = null
        public var inputs: List<JobInput>? = null
        public var output: JobOutput? = null
        public var outputKeyPrefix: String? = null
        public var outputs: List<JobOutput>? = null
        public var pipelineId: String? = null
        public var playlists: List<Playlist>? = null
        public var status: String? = null
        public var timing: Timing? = null
        public var userMetadata: Map<String, String>? = null

        /**
         * Used by copy. Every field must be assigned here, or each copy would reset the missing
         * field to null, its builder default.
         */
        @PublishedApi
        internal constructor(x: Job) : this() {
            this.arn = x.arn
            this.id = x.id
            this.input = x.input
            this.inputs = x.inputs
            this.output = x.output
            this.outputKeyPrefix = x.outputKeyPrefix
            this.outputs = x.outputs
            this.pipelineId = x.pipelineId
            this.playlists = x.playlists
            this.status = x.status
            this.timing = x.timing
            this.userMetadata = x.userMetadata
        }

        @PublishedApi
        internal fun build(): Job = Job(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
