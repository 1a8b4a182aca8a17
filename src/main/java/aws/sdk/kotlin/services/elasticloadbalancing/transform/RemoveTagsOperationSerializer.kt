/*
 * Builds the form-URL-encoded body for a RemoveTags request. A top-level object descriptor carries
 * the fixed Action and Version pairs and declares two list fields, load balancer names and tags.
 * Names are written as plain strings. Each tag is written as a nested struct by
 * serializeTagKeyOnlyDocument. A null list leaves its field out entirely.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.RemoveTagsRequest
import aws.sdk.kotlin.services.elasticloadbalancing.model.TagKeyOnly
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRemoveTagsOperationBody(context: ExecutionContext, input: RemoveTagsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptor is rebuilt on every call, but its two list fields reuse the file-level
    // descriptors below, so field identity matches what the struct body writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RemoveTagsInput"))
        // QueryLiteral traits put Action=RemoveTags and the Version pair into every body, whatever
        // the input holds.
        trait(QueryLiteral("Action", "RemoveTags"))
        trait(QueryLiteral("Version", "2012-06-01"))
        field(LOADBALANCERNAMES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Skipping a null list omits the field; a non-null empty list still enters listField with
        // no elements.
        if (input.loadBalancerNames != null) {
            listField(LOADBALANCERNAMES_DESCRIPTOR) {
                for (el0 in input.loadBalancerNames) {
                    serializeString(el0)
                }
            }
        }
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    // asSdkSerializable pairs each tag with serializeTagKeyOnlyDocument, so the
                    // form serializer recurses into it as a struct instead of a scalar.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagKeyOnlyDocument))
                }
            }
        }
    }

    // Nothing is written to the serializer before this point except inside serializeStruct, so the
    // bytes are the complete request body.
    return serializer.toByteArray()
}

private val LOADBALANCERNAMES_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.List,
    FormUrlSerialName("LoadBalancerNames")
)

private val TAGS_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.List,
    FormUrlSerialName("Tags")
)

private fun serializeTagKeyOnlyDocument(serializer: Serializer, input: TagKeyOnly) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TagKeyOnly"))
        field(KEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A tag whose key is null writes no members, which leaves an empty struct entry in the
        // list.
        input.key?.let { field(KEY_DESCRIPTOR, it) }
    }
}
