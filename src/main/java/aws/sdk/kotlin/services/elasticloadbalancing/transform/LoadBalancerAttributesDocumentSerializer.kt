package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.LoadBalancerAttributes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the attributes as a form-url struct; any null member is left out entirely rather than
 * written as an empty value.
 */
fun serializeLoadBalancerAttributesDocument(serializer: Serializer, input: LoadBalancerAttributes) {
    val ACCESSLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AccessLog"))
    val ADDITIONALATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AdditionalAttributes"))
    val CONNECTIONDRAINING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ConnectionDraining"))
    val CONNECTIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ConnectionSettings"))
    val CROSSZONELOADBALANCING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("CrossZoneLoadBalancing"))
    // Descriptors are rebuilt on every call, and registering a field here does not make it appear
    // in the output.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LoadBalancerAttributes"))
        field(ACCESSLOG_DESCRIPTOR)
        field(ADDITIONALATTRIBUTES_DESCRIPTOR)
        field(CONNECTIONDRAINING_DESCRIPTOR)
        field(CONNECTIONSETTINGS_DESCRIPTOR)
        field(CROSSZONELOADBALANCING_DESCRIPTOR)
    }
    // Members are written in the order of this block, not the order they are registered above, so
    // cross-zone settings come first.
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
        // A null list writes nothing, while an empty list still opens the list field.
        if (input.additionalAttributes != null) {
            listField(ADDITIONALATTRIBUTES_DESCRIPTOR) {
                for (element0 in input.additionalAttributes) {
                    serializeSdkSerializable(element0.asSdkSerializable(::serializeAdditionalAttributeDocument))
                }
            }
        }
    }
}
