/*
 * Writes a LoadBalancerAttributes value into a form-url Serializer as one struct. The public
 * function builds field descriptors for the five top-level members. It writes every non-null
 * member and hands each nested struct to a private helper for that type. All helpers share the
 * caller's serializer, so their fields land inside the enclosing struct. Every helper follows the
 * same steps: build its descriptors, then write only the properties that are not null.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.*
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call rather than held in shared state. The object
 * descriptor registers fields alphabetically, but the body below writes CrossZoneLoadBalancing
 * first, then AccessLog, ConnectionDraining, ConnectionSettings and AdditionalAttributes.
 */
fun serializeLoadBalancerAttributesDocument(serializer: Serializer, input: LoadBalancerAttributes) {
    val ACCESSLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AccessLog"))
    val ADDITIONALATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AdditionalAttributes"))
    val CONNECTIONDRAINING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ConnectionDraining"))
    val CONNECTIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ConnectionSettings"))
    val CROSSZONELOADBALANCING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CrossZoneLoadBalancing"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LoadBalancerAttributes"))
        field(ACCESSLOG_DESCRIPTOR)
        field(ADDITIONALATTRIBUTES_DESCRIPTOR)
        field(CONNECTIONDRAINING_DESCRIPTOR)
        field(CONNECTIONSETTINGS_DESCRIPTOR)
        field(CROSSZONELOADBALANCING_DESCRIPTOR)
    }
    // A null member is skipped entirely, so it gets no field at all rather than an empty struct.
    // For example, an input with only accessLog set produces a struct holding just the AccessLog
    // field.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.crossZoneLoadBalancing?.let {
            field(CROSSZONELOADBALANCING_DESCRIPTOR, it, ::serializeCrossZoneLoadBalancingDocument)
        }
        input.accessLog?.let {
            field(ACCESSLOG_DESCRIPTOR, it, ::serializeAccessLogDocument)
        }
        input.connectionDraining?.let {
            field(CONNECTIONDRAINING_DESCRIPTOR, it, ::serializeConnectionDrainingDocument)
        }
        input.connectionSettings?.let {
            field(CONNECTIONSETTINGS_DESCRIPTOR, it, ::serializeConnectionSettingsDocument)
        }
        // The explicit null check lets the loop read additionalAttributes as non-null. An empty
        // list still opens the list field, but it writes no elements.
        if (input.additionalAttributes != null) {
            listField(ADDITIONALATTRIBUTES_DESCRIPTOR) {
                for (element0 in input.additionalAttributes) {
                    // asSdkSerializable pairs each element with
                    // serializeAdditionalAttributeDocument, so every element becomes its own
                    // struct, written in list order.
                    serializeSdkSerializable(element0.asSdkSerializable(::serializeAdditionalAttributeDocument))
                }
            }
        }
    }
}

/**
 * Writes Enabled only when it is set, so a CrossZoneLoadBalancing with a null flag becomes an
 * empty struct.
 */
private fun serializeCrossZoneLoadBalancingDocument(serializer: Serializer, input: CrossZoneLoadBalancing) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CrossZoneLoadBalancing"))
        field(ENABLED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
    }
}

/**
 * All four AccessLog properties are optional and written independently. With enabled true and the
 * rest null, only Enabled is written.
 */
private fun serializeAccessLogDocument(serializer: Serializer, input: AccessLog) {
    val EMITINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("EmitInterval"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val S3BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("S3BucketName"))
    val S3BUCKETPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("S3BucketPrefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AccessLog"))
        field(EMITINTERVAL_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(S3BUCKETNAME_DESCRIPTOR)
        field(S3BUCKETPREFIX_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.emitInterval?.let { field(EMITINTERVAL_DESCRIPTOR, it) }
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.s3BucketName?.let { field(S3BUCKETNAME_DESCRIPTOR, it) }
        input.s3BucketPrefix?.let { field(S3BUCKETPREFIX_DESCRIPTOR, it) }
    }
}

/**
 * Enabled and Timeout are written independently, so a timeout can be sent without the enabled flag
 * and the flag without a timeout.
 */
private fun serializeConnectionDrainingDocument(serializer: Serializer, input: ConnectionDraining) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Timeout"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ConnectionDraining"))
        field(ENABLED_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
    }
}

/**
 * Writes only IdleTimeout, and omits it when null.
 */
private fun serializeConnectionSettingsDocument(serializer: Serializer, input: ConnectionSettings) {
    val IDLETIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("IdleTimeout"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ConnectionSettings"))
        field(IDLETIMEOUT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.idleTimeout?.let { field(IDLETIMEOUT_DESCRIPTOR, it) }
    }
}

/**
 * Key and Value are each skipped when null, so a list element may carry only one of them or
 * neither.
 */
private fun serializeAdditionalAttributeDocument(serializer: Serializer, input: AdditionalAttribute) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AdditionalAttribute"))
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
