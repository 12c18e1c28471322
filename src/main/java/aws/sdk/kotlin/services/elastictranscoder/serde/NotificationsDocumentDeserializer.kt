/*
 * Reads one JSON object into a Notifications value by matching each member name against four
 * string field descriptors and copying the matched values into a builder. Descriptors are
 * registered in OBJ_DESCRIPTOR, and deserializeStruct uses that object descriptor to report which
 * field comes next. Once the object is exhausted, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Notifications
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNotificationsDocument(deserializer: Deserializer): Notifications {
    val builder = Notifications.Builder()
    // The descriptors are rebuilt on every call, and each when branch below compares against the
    // index that registration in OBJ_DESCRIPTOR gives it.
    val COMPLETED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Completed"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Error"))
    val PROGRESSING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Progressing"))
    val WARNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Warning"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPLETED_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(PROGRESSING_DESCRIPTOR)
        field(WARNING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has no more members, which ends the loop.
            when (findNextFieldIndex()) {
                // If the same key appears twice, the later value overwrites the earlier one in the
                // builder.
                COMPLETED_DESCRIPTOR.index -> builder.completed = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                PROGRESSING_DESCRIPTOR.index -> builder.progressing = deserializeString()
                WARNING_DESCRIPTOR.index -> builder.warning = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs after all members are read, so it sees the final builder state just before build.
    builder.correctErrors()

    return builder.build()
}
