/*
 * Reads a JSON Job object into a Job.Builder and returns the built Job. Field descriptors are
 * created on each call and registered in one object descriptor. Inside deserializeStruct, a loop
 * asks findNextFieldIndex for the next key and dispatches on the index. Plain strings are read
 * directly, nested objects are handed to their own document deserializers, and list and map fields
 * are filled by inner loops. A null index ends the loop, and build runs only after the whole
 * object has been read.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Job
import aws.sdk.kotlin.services.elastictranscoder.model.JobInput
import aws.sdk.kotlin.services.elastictranscoder.model.JobOutput
import aws.sdk.kotlin.services.elastictranscoder.model.Playlist
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobDocument(deserializer: Deserializer): Job {
    val builder = Job.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val INPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Inputs"))
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Output"))
    val OUTPUTKEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputKeyPrefix"))
    val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val PIPELINEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PipelineId"))
    val PLAYLISTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Playlists"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TIMING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Timing"))
    val USERMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserMetadata"))
    // The descriptors registered here are the set that findNextFieldIndex matches incoming keys
    // against. Their index values are what the when branches below compare with.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(INPUTS_DESCRIPTOR)
        field(OUTPUT_DESCRIPTOR)
        field(OUTPUTKEYPREFIX_DESCRIPTOR)
        field(OUTPUTS_DESCRIPTOR)
        field(PIPELINEID_DESCRIPTOR)
        field(PLAYLISTS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TIMING_DESCRIPTOR)
        field(USERMETADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // This loop runs until findNextFieldIndex returns null. Each pass consumes exactly one key
        // and its value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each branch assigns to the builder, so if the same key appears twice, the later
                // value overwrites the earlier one.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The same deserializer is passed on, so the nested reader continues from the
                // current position in the stream and consumes the whole Input object.
                INPUT_DESCRIPTOR.index -> builder.input = deserializeJobInputDocument(deserializer)
                INPUTS_DESCRIPTOR.index -> builder.inputs = deserializer.deserializeList(INPUTS_DESCRIPTOR) {
                    val col0 = mutableListOf<JobInput>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed by deserializeNull and skipped with
                        // continue. For example, [a, null, b] yields a list of two JobInput items.
                        val el0 = if (nextHasValue()) {
                            deserializeJobInputDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeJobOutputDocument(deserializer)
                OUTPUTKEYPREFIX_DESCRIPTOR.index -> builder.outputKeyPrefix = deserializeString()
                OUTPUTS_DESCRIPTOR.index -> builder.outputs = deserializer.deserializeList(OUTPUTS_DESCRIPTOR) {
                    val col0 = mutableListOf<JobOutput>()
                    while (hasNextElement()) {
                        // As with Inputs, null entries are dropped, so the resulting list can be
                        // shorter than the JSON array.
                        val el0 = if (nextHasValue()) {
                            deserializeJobOutputDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                PIPELINEID_DESCRIPTOR.index -> builder.pipelineId = deserializeString()
                PLAYLISTS_DESCRIPTOR.index -> builder.playlists = deserializer.deserializeList(PLAYLISTS_DESCRIPTOR) {
                    val col0 = mutableListOf<Playlist>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            // The same skip applies here: each non-null element is handed to
                            // deserializePlaylistDocument, and nulls never reach the list.
                            deserializePlaylistDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                TIMING_DESCRIPTOR.index -> builder.timing = deserializeTimingDocument(deserializer)
                USERMETADATA_DESCRIPTOR.index -> builder.userMetadata = deserializer.deserializeMap(USERMETADATA_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A map entry whose value is null is consumed and then dropped, so its key
                        // does not appear in userMetadata at all. For example, {"a":"x","b":null}
                        // gives a map of size one.
                        val v0 = if (nextHasValue()) {
                            deserializeString()
                        } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // A null index means the object has no more fields. correctErrors is called on the
                // builder before the loop exits.
                null -> { builder.correctErrors(); break@loop }
                else -> skipValue()
            }
        }
    }
    // Any field that never appeared in the JSON keeps whatever value the builder holds by default.
    return builder.build()
}
