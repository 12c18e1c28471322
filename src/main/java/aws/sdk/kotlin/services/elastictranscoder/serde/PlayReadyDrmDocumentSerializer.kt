/*
 * Writes a PlayReadyDrm model as a JSON object through a caller-supplied Serializer. Its six
 * members are all strings, keyed by names such as Format and KeyId. Field descriptors are built
 * first and grouped into an object descriptor. Each non-null member is then emitted under its key,
 * so where the object sits in a larger document is up to the caller.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PlayReadyDrm
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes PlayReadyDrm as one JSON object, leaving out null members.
 */
fun serializePlayReadyDrmDocument(serializer: Serializer, input: PlayReadyDrm) {
    // The descriptors are rebuilt on every call, and each one pairs the string kind with the JSON
    // key written for it.
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val INITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InitializationVector"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val KEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyId"))
    val KEYMD5_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyMd5"))
    val LICENSEACQUISITIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LicenseAcquisitionUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(INITIALIZATIONVECTOR_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(KEYID_DESCRIPTOR)
        field(KEYMD5_DESCRIPTOR)
        field(LICENSEACQUISITIONURL_DESCRIPTOR)
    }
    // Members are written in the order of the statements below. A model whose members are all null
    // produces {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Through ?.let, a null member is left out entirely instead of being written as JSON null.
        input.format?.let { field(FORMAT_DESCRIPTOR, it) }
        input.initializationVector?.let { field(INITIALIZATIONVECTOR_DESCRIPTOR, it) }
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.keyId?.let { field(KEYID_DESCRIPTOR, it) }
        input.keyMd5?.let { field(KEYMD5_DESCRIPTOR, it) }
        input.licenseAcquisitionUrl?.let { field(LICENSEACQUISITIONURL_DESCRIPTOR, it) }
    }
}
