/*
 * Builds the form-url-encoded request body for DeregisterInstancesFromLoadBalancer. The top-level
 * function describes the request shape with field descriptors and object traits, then writes the
 * instances list and the load balancer name into one struct. Each Instance in the list is handed
 * to serializeInstanceDocument, which writes into the same serializer. Any null input field is
 * left out of the body entirely.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.DeregisterInstancesFromLoadBalancerRequest
import aws.sdk.kotlin.services.elasticloadbalancing.model.Instance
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

internal fun serializeDeregisterInstancesFromLoadBalancerOperationBody(context: ExecutionContext, input: DeregisterInstancesFromLoadBalancerRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Instances"))
    val LOADBALANCERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LoadBalancerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DeregisterEndPointsInput"))
        // These QueryLiteral traits attach fixed Action and Version pairs to the body whatever the
        // input holds.
        trait(QueryLiteral("Action", "DeregisterInstancesFromLoadBalancer"))
        trait(QueryLiteral("Version", "2012-06-01"))
        field(INSTANCES_DESCRIPTOR)
        field(LOADBALANCERNAME_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null instances list omits the Instances key rather than writing an empty list.
        input.instances?.let { instances ->
            listField(INSTANCES_DESCRIPTOR) {
                for (element in instances) {
                    // Wrapping each element with asSdkSerializable lets the list writer call
                    // serializeInstanceDocument with the shared serializer, so nested keys land
                    // inside the Instances list.
                    serializeSdkSerializable(element.asSdkSerializable(::serializeInstanceDocument))
                }
            }
        }
        input.loadBalancerName?.let { loadBalancerName ->
            field(LOADBALANCERNAME_DESCRIPTOR, loadBalancerName)
        }
        
    }
    
    // The bytes are only complete once serializeStruct has returned.
    return serializer.toByteArray()
}

private fun serializeInstanceDocument(serializer: Serializer, input: Instance) {
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Instance"))
        field(INSTANCEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null instanceId produces an Instance struct with no fields.
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
    }
}
