/*
 * Reads a JSON object into a Pipeline by matching each key against eleven field descriptors and
 * storing its value on a Pipeline.Builder, which is then corrected and built. String fields are
 * read inline. The three struct fields hand the same deserializer to other document readers, which
 * consume the nested object from the current position before this loop resumes. ContentConfig and
 * ThumbnailConfig share one nested reader, so both are parsed with the same schema.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.Pipeline
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePipelineDocument(deserializer: Deserializer): Pipeline {
    val builder = Pipeline.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val AWSKMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsKmsKeyArn"))
    val CONTENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContentConfig"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val INPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputBucket"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notifications"))
    val OUTPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputBucket"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val THUMBNAILCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ThumbnailConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(AWSKMSKEYARN_DESCRIPTOR)
        field(CONTENTCONFIG_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INPUTBUCKET_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NOTIFICATIONS_DESCRIPTOR)
        field(OUTPUTBUCKET_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(THUMBNAILCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Ends when findNextFieldIndex returns null. A key repeated in the input overwrites the
        // earlier value, and unrecognised keys, including nested ones, are skipped whole.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                AWSKMSKEYARN_DESCRIPTOR.index -> builder.awsKmsKeyArn = deserializeString()
                // Passing the outer deserializer lets the nested reader continue from this field's
                // value. Afterwards, the loop looks for the next key of the Pipeline object.
                CONTENTCONFIG_DESCRIPTOR.index -> builder.contentConfig = deserializePipelineOutputConfigDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                INPUTBUCKET_DESCRIPTOR.index -> builder.inputBucket = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Notifications has its own nested reader, unlike the two config fields, which
                // share one.
                NOTIFICATIONS_DESCRIPTOR.index -> builder.notifications = deserializeNotificationsDocument(deserializer)
                OUTPUTBUCKET_DESCRIPTOR.index -> builder.outputBucket = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // Uses the same reader as ContentConfig, so a change to that reader affects both
                // fields.
                THUMBNAILCONFIG_DESCRIPTOR.index -> builder.thumbnailConfig = deserializePipelineOutputConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // Must follow the loop: calling it earlier would act on a builder that has not yet received
    // every field present in the input.
    builder.correctErrors()
    return builder.build()
}
