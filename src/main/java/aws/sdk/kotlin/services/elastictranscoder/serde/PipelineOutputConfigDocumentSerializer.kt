/*
 * Writes a PipelineOutputConfig as a JSON object, using the same key names the deserializer reads.
 * Only non-null properties are written, so a null bucket produces no Bucket key rather than a JSON
 * null. Each Permission in the list is wrapped with asSdkSerializable and written by
 * serializePermissionDocument.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PipelineOutputConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePipelineOutputConfigDocument(serializer: Serializer, input: PipelineOutputConfig) {
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Permissions"))
    val STORAGECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StorageClass"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
        field(STORAGECLASS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.bucket?.also{ field(BUCKET_DESCRIPTOR, it) }
        // Keys are written in call order (Bucket, StorageClass, Permissions), not in the order the
        // descriptors were registered.
        input.storageClass?.also{ field(STORAGECLASS_DESCRIPTOR, it) }
        // An empty permissions list still writes an empty Permissions array; only a null list
        // leaves the key out.
        input.permissions?.also {
            listField(PERMISSIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePermissionDocument))
                }
            }
        }
    }
}
