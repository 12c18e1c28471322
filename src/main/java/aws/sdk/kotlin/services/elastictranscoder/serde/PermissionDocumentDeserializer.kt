/*
 * Reads one JSON object into a Permission. Three field descriptors are registered on an object
 * descriptor, and the struct reader then yields matching field indexes one at a time. Each index
 * routes its value into a Permission.Builder. The builder passes through correctErrors before
 * build, so the result always comes from the builder rather than straight from the parsed values.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Permission
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePermissionDocument(deserializer: Deserializer): Permission {
    val builder = Permission.Builder()
    val ACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Access"))
    val GRANTEE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Grantee"))
    val GRANTEETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GranteeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESS_DESCRIPTOR)
        field(GRANTEE_DESCRIPTOR)
        field(GRANTEETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. Keys not in the
        // descriptor fall to skipValue, so unknown input is passed over instead of failing or
        // landing in a field.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACCESS_DESCRIPTOR.index -> {
                    // A fresh list is made for each occurrence, so if Access appears twice, the
                    // later array replaces the earlier one.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(ACCESS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array elements are consumed and dropped, so ["Read", null]
                            // yields a one-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.access = col0
                }
                GRANTEE_DESCRIPTOR.index -> builder.grantee = deserializeString()
                GRANTEETYPE_DESCRIPTOR.index -> builder.granteeType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    builder.correctErrors()
    return builder.build()
}
