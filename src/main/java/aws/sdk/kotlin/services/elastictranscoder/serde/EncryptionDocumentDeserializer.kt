/*
 * Reads a JSON object into an Encryption value. Four string fields are each described by a JSON
 * name and registered in one object descriptor. A loop matches each field's index and reads its
 * value with deserializeString. Names outside the four are skipped, so extra fields do not stop
 * parsing. Any of the four absent from the object is left unassigned on the builder.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Encryption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEncryptionDocument(deserializer: Deserializer): Encryption {
    val builder = Encryption.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. A field
        // that appears twice is simply assigned again, so its last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                INITIALIZATIONVECTOR_DESCRIPTOR.index -> builder.initializationVector = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                KEYMD5_DESCRIPTOR.index -> builder.keyMd5 = deserializeString()
                MODE_DESCRIPTOR.index -> builder.mode = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // Called after the loop has finished, so it works on the final set of assigned fields.
        // build runs only after the struct block returns.
        builder.correctErrors()
    }

    return builder.build()
}
