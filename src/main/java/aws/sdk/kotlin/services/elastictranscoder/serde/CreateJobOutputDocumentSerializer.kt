/*
 * Writes a CreateJobOutput as one JSON object through the smithy Serializer. Local field
 * descriptors pair each JSON member name with its serial kind, and OBJ_DESCRIPTOR gathers them
 * into the object's schema. Inside serializeStruct, only non-null properties are written. Nested
 * structures and list elements are handed to other document serializers.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.CreateJobOutput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateJobOutputDocument(serializer: Serializer, input: CreateJobOutput) {
    
    // Struct and List kinds mark members that are written through nested serializer calls, not as
    // plain string values.
    val ALBUMART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AlbumArt"))
    
    val CAPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Captions"))
    
    val COMPOSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Composition"))
    
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Encryption"))
    
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    
    val PRESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PresetId"))
    
    val ROTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Rotate"))
    
    val SEGMENTDURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentDuration"))
    
    val THUMBNAILENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ThumbnailEncryption"))
    
    val THUMBNAILPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThumbnailPattern"))
    
    val WATERMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Watermarks"))
    // All eleven descriptors are registered here, but the calls inside serializeStruct write
    // fields in their own order, not in the order listed here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALBUMART_DESCRIPTOR)
        field(CAPTIONS_DESCRIPTOR)
        field(COMPOSITION_DESCRIPTOR)
        field(ENCRYPTION_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(PRESETID_DESCRIPTOR)
        field(ROTATE_DESCRIPTOR)
        field(SEGMENTDURATION_DESCRIPTOR)
        field(THUMBNAILENCRYPTION_DESCRIPTOR)
        field(THUMBNAILPATTERN_DESCRIPTOR)
        field(WATERMARKS_DESCRIPTOR)
    }

    // A null property is skipped entirely, so its key is left out of the object rather than
    // written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.key != null) {
            field(KEY_DESCRIPTOR, input.key)
        }
        if (input.thumbnailPattern != null) {
            field(THUMBNAILPATTERN_DESCRIPTOR, input.thumbnailPattern)
        }
        // ThumbnailEncryption and Encryption both use serializeEncryptionDocument, so they are
        // written with the same layout.
        input.thumbnailEncryption?.let {field(THUMBNAILENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
        if (input.rotate != null) {
            field(ROTATE_DESCRIPTOR, input.rotate)
        }
        if (input.presetId != null) {
            field(PRESETID_DESCRIPTOR, input.presetId)
        }
        if (input.segmentDuration != null) {
            field(SEGMENTDURATION_DESCRIPTOR, input.segmentDuration)
        }
        // A non-null but empty list still gets a Watermarks list field, just with no elements.
        // asSdkSerializable wraps each element so that serializeJobWatermarkDocument writes it.
        if (input.watermarks != null) {
            listField(WATERMARKS_DESCRIPTOR) {
                for (el0 in input.watermarks) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeJobWatermarkDocument))
                }
            }
        }
        input.albumArt?.let {field(ALBUMART_DESCRIPTOR, it, ::serializeJobAlbumArtDocument) }
        // Composition follows the same pattern as Watermarks: an empty list still emits the field,
        // and serializeClipDocument writes each clip.
        if (input.composition != null) {
            listField(COMPOSITION_DESCRIPTOR) {
                for (el0 in input.composition) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeClipDocument))
                }
            }
        }
        // Captions and Encryption are written only when present, each through its own document
        // serializer.
        input.captions?.let {field(CAPTIONS_DESCRIPTOR, it, ::serializeCaptionsDocument) }
        input.encryption?.let {field(ENCRYPTION_DESCRIPTOR, it, ::serializeEncryptionDocument) }
    }
}
