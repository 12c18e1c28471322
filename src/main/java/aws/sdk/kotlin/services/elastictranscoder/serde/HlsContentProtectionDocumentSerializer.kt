/*
 * Writes an HlsContentProtection model as a JSON object, using the same key names that
 * deserializeHlsContentProtectionDocument reads. Six string descriptors are gathered into one
 * object descriptor, and serializeStruct then emits each member only when it is non-null. A round
 * trip through both functions therefore keeps the set members and leaves the unset ones absent.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.HlsContentProtection
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes HlsContentProtection as one JSON object, leaving out null members.
 */
fun serializeHlsContentProtectionDocument(serializer: Serializer, input: HlsContentProtection) {
    // Every member here is a plain string, so no nested serializer function is needed.
    val INITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InitializationVector"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val KEYMD5_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyMd5"))
    val KEYSTORAGEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyStoragePolicy"))
    val LICENSEACQUISITIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LicenseAcquisitionUrl"))
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Method"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITIALIZATIONVECTOR_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(KEYMD5_DESCRIPTOR)
        field(KEYSTORAGEPOLICY_DESCRIPTOR)
        field(LICENSEACQUISITIONURL_DESCRIPTOR)
        field(METHOD_DESCRIPTOR)
    }
    // Keys are written in the order of these calls. A null member produces no key at all, rather
    // than a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.initializationVector?.let { field(INITIALIZATIONVECTOR_DESCRIPTOR, it) }
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.keyMd5?.let { field(KEYMD5_DESCRIPTOR, it) }
        input.keyStoragePolicy?.let { field(KEYSTORAGEPOLICY_DESCRIPTOR, it) }
        input.licenseAcquisitionUrl?.let { field(LICENSEACQUISITIONURL_DESCRIPTOR, it) }
        input.method?.let { field(METHOD_DESCRIPTOR, it) }
    }
}
