/*
 * Reads a JSON object into a PlayReadyDrm using the same pattern as the other deserializers. Six
 * string field descriptors are registered on one object descriptor. A loop maps each incoming key
 * to its descriptor index and reads the value as a string into the matching builder property. Keys
 * missing from the input leave their properties unset, and unknown keys are skipped. The builder's
 * correctErrors call comes before build produces the result.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.PlayReadyDrm
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePlayReadyDrmDocument(deserializer: Deserializer): PlayReadyDrm {
    val builder = PlayReadyDrm.Builder()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val INITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InitializationVector"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val KEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyId"))
    val KEYMD5_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyMd5"))
    val LICENSEACQUISITIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LicenseAcquisitionUrl"))
    // Every descriptor the when branches compare against must be registered here so
    // findNextFieldIndex can return its index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(INITIALIZATIONVECTOR_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(KEYID_DESCRIPTOR)
        field(KEYMD5_DESCRIPTOR)
        field(LICENSEACQUISITIONURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Example: for {"Format":"x","Extra":1}, format becomes "x", skipValue consumes the Extra
        // value, and the next call returns null, so the loop ends with the other five properties
        // unset.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                INITIALIZATIONVECTOR_DESCRIPTOR.index -> builder.initializationVector = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                KEYID_DESCRIPTOR.index -> builder.keyId = deserializeString()
                KEYMD5_DESCRIPTOR.index -> builder.keyMd5 = deserializeString()
                LICENSEACQUISITIONURL_DESCRIPTOR.index -> builder.licenseAcquisitionUrl = deserializeString()
                // Null means no fields remain, which ends the labelled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
