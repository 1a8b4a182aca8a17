/*
 * Runs three demonstrations in one blocking call. It form-url encodes an attributes document with
 * connection draining set and prints the text. It feeds a 400 response carrying a ListenerNotFound
 * error to the certificate deserializer and prints the exception. It then polls a scripted client
 * through the in-service waiter.
 */
import aws.sdk.kotlin.services.elasticloadbalancing.ElasticLoadBalancingClient
import aws.sdk.kotlin.services.elasticloadbalancing.model.*
import aws.sdk.kotlin.services.elasticloadbalancing.transform.*
import aws.sdk.kotlin.services.elasticloadbalancing.waiters.waitUntilAnyInstanceInService
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import kotlinx.coroutines.runBlocking

/**
 * runBlocking is needed because deserialize and the waiter both suspend.
 */
fun main() = runBlocking {
    val serializer = FormUrlSerializer()
    serializeLoadBalancerAttributesDocument(serializer, LoadBalancerAttributes {
        connectionDraining = ConnectionDraining { enabled = true; timeout = 300 }
    })
    println(serializer.toByteArray().decodeToString())

    val error = "<Error><Code>ListenerNotFound</Code><Message>No listener on 443</Message></Error>".encodeToByteArray()
    try {
        SetLoadBalancerListenerSSLCertificateOperationDeserializer().deserialize(ExecutionContext(), HttpResponse(HttpStatusCode(400), HttpBody(error)))
    } catch (e: ElasticLoadBalancingException) {
        println(e)
    }

    // The waiter's caller hands in the client: this one answers OutOfService, then InService.
    val states = ArrayDeque(listOf("OutOfService", "InService"))
    // removeFirst throws once the deque is empty, so a third poll would fail; the waiter has to
    // stop at the second answer.
    val client = object : ElasticLoadBalancingClient {
        override suspend fun describeInstanceHealth(input: DescribeInstanceHealthRequest) =
            DescribeInstanceHealthResponse { instanceStates = listOf(InstanceState { state = states.removeFirst() }) }
    }
    println(client.waitUntilAnyInstanceInService { loadBalancerName = "web" })
}
