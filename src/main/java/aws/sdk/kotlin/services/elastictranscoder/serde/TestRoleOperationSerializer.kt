/*
 * Turns a TestRoleRequest into a POST to the role-test path with a JSON body. The serializer class
 * sets the method and path, then gets the body bytes from serializeTestRoleOperationBody, which
 * writes the four request fields under fixed JSON keys. Descriptors are rebuilt on every body
 * call, and nothing is shared between calls.
 */
package aws.sdk.kotlin.services.elastictranscoder.serde

import aws.sdk.kotlin.services.elastictranscoder.model.TestRoleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class TestRoleOperationSerializer : HttpSerializer.NonStreaming<TestRoleRequest> {
    override fun serialize(context: ExecutionContext, input: TestRoleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/2012-09-25/roleTests"
        val payload = serializeTestRoleOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only when the body is not the Empty variant, and
        // setMissing keeps any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeTestRoleOperationBody(context: ExecutionContext, input: TestRoleRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with its exact JSON key, and the object descriptor below
    // lists the same descriptors that the field calls use.
    val INPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputBucket"))
    val OUTPUTBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputBucket"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val TOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Topics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPUTBUCKET_DESCRIPTOR)
        field(OUTPUTBUCKET_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(TOPICS_DESCRIPTOR)
    }
    // Null properties are skipped, so their keys are left out of the output instead of being
    // written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.inputBucket?.let { field(INPUTBUCKET_DESCRIPTOR, it) }
        input.outputBucket?.let { field(OUTPUTBUCKET_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        // A null list leaves out "Topics" entirely, while an empty list still writes "Topics": [],
        // and elements keep their input order.
        if (input.topics != null) {
            listField(TOPICS_DESCRIPTOR) {
                for (el0 in input.topics) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
