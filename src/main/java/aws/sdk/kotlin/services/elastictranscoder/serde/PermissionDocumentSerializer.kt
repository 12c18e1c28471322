/*
 * Writes a Permission as a JSON object, using the same three serial names that
 * deserializePermissionDocument reads.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Permission
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePermissionDocument(serializer: Serializer, input: Permission) {
    val ACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Access"))
    val GRANTEE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Grantee"))
    val GRANTEETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GranteeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESS_DESCRIPTOR)
        field(GRANTEE_DESCRIPTOR)
        field(GRANTEETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are emitted as GranteeType, Grantee, then Access, not in descriptor order. Null
        // properties are left out entirely rather than written as JSON null.
        input.granteeType?.let { field(GRANTEETYPE_DESCRIPTOR, it) }
        input.grantee?.let { field(GRANTEE_DESCRIPTOR, it) }
        // A non-null but empty list still produces an Access key holding an empty array.
        if (input.access != null) {
            listField(ACCESS_DESCRIPTOR) {
                for (el0 in input.access) {
                    serializeString(el0)
                }
            }
        }
    }
}
