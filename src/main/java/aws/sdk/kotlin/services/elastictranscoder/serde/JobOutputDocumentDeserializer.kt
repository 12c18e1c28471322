/*
 * Reads one JobOutput object from a Deserializer whose member names are given as JSON names. The
 * function first builds a field descriptor for each member and registers all of them in one object
 * descriptor. It then walks the struct's members in whatever order the input gives them, matching
 * each by descriptor index and storing the value in a JobOutput.Builder. Nested structures and
 * list elements are passed to other deserialize…Document functions that share the same
 * deserializer, so each of those must consume exactly its own value. Unknown members are skipped,
 * and the builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Clip
import aws.sdk.kotlin.services.elastictranscoder.model.JobOutput
import aws.sdk.kotlin.services.elastictranscoder.model.JobWatermark
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The descriptors are local values that are rebuilt on every call. Any member of the input that
 * has no descriptor here falls through to the skip branch, so that member is never set on the
 * builder.
 */
fun deserializeJobOutputDocument(deserializer: Deserializer): JobOutput {
    val builder = JobOutput.Builder()
    // Each SerialKind here states how the value is read. Struct members go to a nested
    // deserializer, List members go to deserializeList, and the scalar kinds match the
    // deserializeString, deserializeLong or deserializeInt call used for them below.
    val ALBUMART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AlbumArt"))
    val APPLIEDCOLORSPACECONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppliedColorSpaceConversion"))
    val CAPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Captions"))
    val COMPOSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Composition"))
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Duration"))
    val DURATIONMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DurationMillis"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    val FILESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FileSize"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FrameRate"))
    val HEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Height"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val PRESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PresetId"))
    val ROTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Rotate"))
    val SEGMENTDURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentDuration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val STATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusDetail"))
    val THUMBNAILENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ThumbnailEncryption"))
    val THUMBNAILPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThumbnailPattern"))
    val WATERMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Watermarks"))
    val WIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Width"))
    // The when below matches on each descriptor's index. For that reason, every descriptor that
    // has a branch there must also be registered in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALBUMART_DESCRIPTOR)
        field(APPLIEDCOLORSPACECONVERSION_DESCRIPTOR)
        field(CAPTIONS_DESCRIPTOR)
        field(COMPOSITION_DESCRIPTOR)
        field(DURATION_DESCRIPTOR)
        field(DURATIONMILLIS_DESCRIPTOR)
        field(ENCRYPTION_DESCRIPTOR)
        field(FILESIZE_DESCRIPTOR)
        field(FRAMERATE_DESCRIPTOR)
        field(HEIGHT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(PRESETID_DESCRIPTOR)
        field(ROTATE_DESCRIPTOR)
        field(SEGMENTDURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAIL_DESCRIPTOR)
        field(THUMBNAILENCRYPTION_DESCRIPTOR)
        field(THUMBNAILPATTERN_DESCRIPTOR)
        field(WATERMARKS_DESCRIPTOR)
        field(WIDTH_DESCRIPTOR)
    }

    // Inside this block, findNextFieldIndex returns the index of the next member the input holds.
    // It returns null once the struct has no more members.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the same deserializer and continues from its current
                // position. It must therefore read the whole AlbumArt value before control returns
                // to this loop.
                ALBUMART_DESCRIPTOR.index -> builder.albumArt = deserializeJobAlbumArtDocument(deserializer)
                APPLIEDCOLORSPACECONVERSION_DESCRIPTOR.index -> builder.appliedColorSpaceConversion = deserializeString()
                CAPTIONS_DESCRIPTOR.index -> builder.captions = deserializeCaptionsDocument(deserializer)
                // A new list is created each time this member is read. If Composition appears
                // twice in the input, the later list replaces the earlier one.
                COMPOSITION_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Clip>()
                    deserializer.deserializeList(COMPOSITION_DESCRIPTOR) {
                        // Example: for the array [clipA, null, clipB], the first element is added,
                        // the null is read and dropped, and the resulting list holds two clips.
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                val el0 = deserializeClipDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    // The list is assigned even when no clip was added. An empty JSON array
                    // therefore gives an empty list rather than leaving composition at the
                    // builder's default.
                    builder.composition = col0
                }
                // Duration and DurationMillis are separate members, and both are read as Long. A
                // member missing from the input leaves its builder property unchanged.
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeLong()
                DURATIONMILLIS_DESCRIPTOR.index -> builder.durationMillis = deserializeLong()
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeEncryptionDocument(deserializer)
                FILESIZE_DESCRIPTOR.index -> builder.fileSize = deserializeLong()
                FRAMERATE_DESCRIPTOR.index -> builder.frameRate = deserializeString()
                // Height and Width are read as Int, whereas FileSize and the two duration members
                // are read as Long.
                HEIGHT_DESCRIPTOR.index -> builder.height = deserializeInt()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                PRESETID_DESCRIPTOR.index -> builder.presetId = deserializeString()
                ROTATE_DESCRIPTOR.index -> builder.rotate = deserializeString()
                SEGMENTDURATION_DESCRIPTOR.index -> builder.segmentDuration = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                STATUSDETAIL_DESCRIPTOR.index -> builder.statusDetail = deserializeString()
                // ThumbnailEncryption is read by the same Encryption reader as the Encryption
                // member. Each is stored in its own builder property.
                THUMBNAILENCRYPTION_DESCRIPTOR.index -> builder.thumbnailEncryption = deserializeEncryptionDocument(deserializer)
                THUMBNAILPATTERN_DESCRIPTOR.index -> builder.thumbnailPattern = deserializeString()
                // This branch follows the same pattern as Composition: it makes a fresh list per
                // occurrence, drops null elements, and replaces any earlier value.
                WATERMARKS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<JobWatermark>()
                    deserializer.deserializeList(WATERMARKS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                val el0 = deserializeJobWatermarkDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.watermarks = col0
                }
                WIDTH_DESCRIPTOR.index -> builder.width = deserializeInt()
                // A null index means the struct has ended. Any other index that has no branch
                // above is consumed by skipValue, so the reader stays aligned with the next
                // member.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after every member has been read, so it sees the fully populated builder.
    builder.correctErrors()
    return builder.build()
}
