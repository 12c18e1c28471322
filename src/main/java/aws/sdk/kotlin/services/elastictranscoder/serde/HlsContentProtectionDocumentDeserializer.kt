/*
 * Reads an HlsContentProtection from a JSON object. Six string field descriptors map JSON keys to
 * indexes, and a loop over findNextFieldIndex copies each matched string into a builder. Keys are
 * matched by descriptor index, not by position, so they may arrive in any order. Unmatched keys
 * are skipped, and absent keys leave the builder field null. The model is built only after the
 * loop has consumed the whole object.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.HlsContentProtection
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one HlsContentProtection JSON object; absent keys stay unset and unknown keys are skipped.
 */
fun deserializeHlsContentProtectionDocument(deserializer: Deserializer): HlsContentProtection {
    val builder = HlsContentProtection.Builder()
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
    // The object descriptor lets the deserializer translate JSON key names into the indexes
    // compared below.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key repeated in the input is read each time, so the last value wins.
            when (findNextFieldIndex()) {
                INITIALIZATIONVECTOR_DESCRIPTOR.index -> builder.initializationVector = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                KEYMD5_DESCRIPTOR.index -> builder.keyMd5 = deserializeString()
                KEYSTORAGEPOLICY_DESCRIPTOR.index -> builder.keyStoragePolicy = deserializeString()
                LICENSEACQUISITIONURL_DESCRIPTOR.index -> builder.licenseAcquisitionUrl = deserializeString()
                METHOD_DESCRIPTOR.index -> builder.method = deserializeString()
                // A null index marks the end of the object and is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
