/*
 * Writes an Encryption model as a JSON object through the given Serializer. Four string field
 * descriptors name the keys InitializationVector, Key, KeyMd5 and Mode, and they are collected
 * into one object descriptor. serializeStruct then emits each member only when it is non-null. The
 * job watermark serializer passes this function for its nested Encryption member.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Encryption
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes Encryption as one JSON object, leaving out null members.
 */
fun serializeEncryptionDocument(serializer: Serializer, input: Encryption) {
    val INITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InitializationVector"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val KEYMD5_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyMd5"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITIALIZATIONVECTOR_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(KEYMD5_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
    }
    // Keys appear in the order of these calls; with all members null the object has no keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.initializationVector?.let { field(INITIALIZATIONVECTOR_DESCRIPTOR, it) }
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.keyMd5?.let { field(KEYMD5_DESCRIPTOR, it) }
        input.mode?.let { field(MODE_DESCRIPTOR, it) }
    }
}
