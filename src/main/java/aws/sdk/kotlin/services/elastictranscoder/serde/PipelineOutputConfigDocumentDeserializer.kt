/*
 * Reads a JSON object into a PipelineOutputConfig using a builder. Field descriptors for Bucket,
 * Permissions and StorageClass are registered on one object descriptor. A loop then asks the
 * deserializer for the index of each incoming key and sets the matching builder property. Each
 * Permissions element is handed to deserializePermissionDocument. Once the object ends,
 * correctErrors is called on the builder, and only then is build called.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Permission
import aws.sdk.kotlin.services.elastictranscoder.model.PipelineOutputConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePipelineOutputConfigDocument(deserializer: Deserializer): PipelineOutputConfig {
    val builder = PipelineOutputConfig.Builder()
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Permissions"))
    val STORAGECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StorageClass"))
    // Registering each field descriptor lets findNextFieldIndex map a key such as "Bucket" to the
    // index the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
        field(STORAGECLASS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order; a key that appears twice is read twice, and the later
        // value overwrites the earlier one in the builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                // A fresh list is built for each Permissions value, so an empty JSON array gives
                // an empty list rather than leaving permissions null.
                PERMISSIONS_DESCRIPTOR.index -> builder.permissions =
                    deserializer.deserializeList(PERMISSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<Permission>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializePermissionDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // explicit null entries are consumed and left out of the list
                                deserializeNull()
                            }
                        }
                        col0
                    }
                STORAGECLASS_DESCRIPTOR.index -> builder.storageClass = deserializeString()
                // A null index marks the end of the object and leaves the labelled loop; skipValue
                // consumes the value of any unregistered key so reading can go on.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
