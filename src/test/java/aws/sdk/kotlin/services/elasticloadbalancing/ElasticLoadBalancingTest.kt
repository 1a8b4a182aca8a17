/*
 * Checks the generated service code against fixed inputs: request equality and text form, exact
 * form-url bodies, and parsing of a limits response and of empty responses. It also checks the
 * mapping of error codes to exception classes and metadata, and the in-service waiter. Small
 * helpers build instance lists, HTTP responses and a call-counting fake client, and the response
 * and error tests share two deserializers.
 */
package aws.sdk.kotlin.services.elasticloadbalancing

import aws.sdk.kotlin.services.elasticloadbalancing.model.*
import aws.sdk.kotlin.services.elasticloadbalancing.transform.*
import aws.sdk.kotlin.services.elasticloadbalancing.waiters.*
import aws.smithy.kotlin.runtime.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import kotlinx.coroutines.test.runTest
import kotlin.test.*

class ElasticLoadBalancingTest {
    private val context = ExecutionContext()
    // Keeps argument order, so ids("i-1", "i-2") and ids("i-2", "i-1") give lists with equal
    // elements in a different order.
    private fun ids(vararg ids: String) = ids.map { Instance { instanceId = it } }
    private fun response(status: Int, body: String?) = HttpResponse(HttpStatusCode(status), HttpBody(body?.encodeToByteArray()))
    // The error test tells these two apart by comparing with limits.
    private val limits = DescribeAccountLimitsOperationDeserializer()
    private val certificate = SetLoadBalancerListenerSSLCertificateOperationDeserializer()

    @Test
    fun deregisterRequestComparesInstancesInOrder() {
        // A copy with an equal list must give an equal request and hash; the reversed list must
        // not. toString joins fields with a bare comma and shows the unset name as null.
        val request = DeregisterInstancesFromLoadBalancerRequest { instances = ids("i-1", "i-2") }
        val same = request.copy { instances = ids("i-1", "i-2") }
        assertEquals(request to request.hashCode(), same to same.hashCode())
        assertNotEquals(request, request.copy { instances = ids("i-2", "i-1") })
        assertEquals("DeregisterInstancesFromLoadBalancerRequest(instances=[Instance(instanceId=i-1), Instance(instanceId=i-2)],loadBalancerName=null)", "$request")
    }

    @Test
    fun requestBodies() {
        val deregister = DeregisterInstancesFromLoadBalancerRequest { loadBalancerName = "web lb"; instances = ids("i-1", "i-2") }
        fun body(r: DeregisterInstancesFromLoadBalancerRequest) = serializeDeregisterInstancesFromLoadBalancerOperationBody(context, r).decodeToString()
        // Action and Version come first, list members count from 1, and the space in "web lb" is
        // sent as %20, not +.
        assertEquals("Action=DeregisterInstancesFromLoadBalancer&Version=2012-06-01&Instances.member.1.InstanceId=i-1&Instances.member.2.InstanceId=i-2&LoadBalancerName=web%20lb", body(deregister))
        // A null name drops the key instead of sending it empty.
        assertFalse("LoadBalancerName" in body(deregister.copy { loadBalancerName = null }))
        val removeTags = RemoveTagsRequest { loadBalancerNames = listOf("a", "b"); tags = listOf(TagKeyOnly { key = "env" }) }
        // Strings sit directly under member.N, while struct members add their field name, as in
        // Tags.member.1.Key.
        assertEquals("Action=RemoveTags&Version=2012-06-01&LoadBalancerNames.member.1=a&LoadBalancerNames.member.2=b&Tags.member.1.Key=env", serializeRemoveTagsOperationBody(context, removeTags).decodeToString())
    }

    @Test
    fun loadBalancerAttributesDocument() {
        fun body(block: LoadBalancerAttributes.Builder.() -> Unit) = FormUrlSerializer().also { serializeLoadBalancerAttributesDocument(it, LoadBalancerAttributes(block)) }.toByteArray().decodeToString()
        // Sections come out as CrossZoneLoadBalancing, AccessLog, ConnectionSettings,
        // AdditionalAttributes, which is not the class's field order. Unset S3BucketPrefix and
        // ConnectionDraining are left out, and the empty list still gives AdditionalAttributes=.
        assertEquals("CrossZoneLoadBalancing.Enabled=false&AccessLog.EmitInterval=5&AccessLog.Enabled=true&AccessLog.S3BucketName=logs&ConnectionSettings.IdleTimeout=60&AdditionalAttributes=", body {
            crossZoneLoadBalancing = CrossZoneLoadBalancing { enabled = false }
            accessLog = AccessLog { enabled = true; s3BucketName = "logs"; emitInterval = 5 }
            connectionSettings = ConnectionSettings { idleTimeout = 60 }
            additionalAttributes = listOf()
        })
        // One element gives member.1 keys for both Key and Value, and nothing else is written.
        assertEquals("AdditionalAttributes.member.1.Key=k1&AdditionalAttributes.member.1.Value=v1", body { additionalAttributes = listOf(AdditionalAttribute { key = "k1"; value = "v1" }) })
    }

    @Test
    fun responses() = runTest {
        // The result sits inside DescribeAccountLimitsResult, beside ResponseMetadata and under a
        // namespace, which the parser must see past.
        val body = """<DescribeAccountLimitsResponse xmlns="http://elasticloadbalancing.amazonaws.com/doc/2012-06-01/"><DescribeAccountLimitsResult><Limits><member><Name>classic-load-balancers</Name><Max>20</Max></member><member><Name>classic-listeners</Name><Max>100</Max></member></Limits><NextMarker>n2</NextMarker></DescribeAccountLimitsResult><ResponseMetadata><RequestId>r0</RequestId></ResponseMetadata></DescribeAccountLimitsResponse>"""
        val result = limits.deserialize(context, response(200, body))
        // Appending the marker as a pair with a null name checks both limits in order and
        // NextMarker n2 in one assertion.
        assertEquals(listOf("classic-load-balancers" to "20", "classic-listeners" to "100", null to "n2"), result.limits!!.map { it.name to it.max } + (null to result.nextMarker))
        // A 200 with no body gives null limits, not an empty list.
        assertNull(limits.deserialize(context, response(200, null)).limits)
        assertIs<SetLoadBalancerListenerSslCertificateResponse>(certificate.deserialize(context, response(200, null)))
    }

    @Test
    fun errorsMapToExceptions() = runTest {
        // LoadBalancerNotFound is the one code whose class is not named after it.
        val modeled = mapOf(
            "Throttling" to ElasticLoadBalancingException::class, "UnsupportedProtocol" to UnsupportedProtocolException::class,
            "InvalidConfigurationRequest" to InvalidConfigurationRequestException::class, "CertificateNotFound" to CertificateNotFoundException::class,
            "ListenerNotFound" to ListenerNotFoundException::class, "LoadBalancerNotFound" to AccessPointNotFoundException::class,
        )
        // DescribeAccountLimits models no codes; Throttling is modeled by neither.
        for ((code, type) in modeled) for (deserializer in listOf(limits, certificate)) {
            // Every case shares the message and request id, so only the code changes the outcome.
            val body = "<ErrorResponse><Error><Code>$code</Code><Message>Rate exceeded</Message></Error><RequestId>r1</RequestId></ErrorResponse>"
            val ex = assertFailsWith<ElasticLoadBalancingException> { deserializer.deserialize(context, response(400, body)) }
            val metadata = ex.sdkErrorMetadata.attributes
            // limits throws the base class for every code; certificate throws the class from the
            // map.
            assertEquals(if (deserializer == limits) ElasticLoadBalancingException::class else type, ex::class)
            assertEquals(listOf("Rate exceeded", code, "r1"), listOf(ex.message, metadata[ServiceErrorMetadata.ErrorCode], metadata[ServiceErrorMetadata.RequestId]))
            // ErrorType Client is present exactly when a subclass is thrown.
            assertEquals(ex::class != ElasticLoadBalancingException::class, metadata[ServiceErrorMetadata.ErrorType] == ServiceException.ErrorType.Client)
        }
        // A 500 with no body and a 500 whose text is not XML both end in the same parse-failure
        // message.
        for ((deserializer, body) in listOf(limits to null, certificate to "not xml")) {
            val ex = assertFailsWith<ElasticLoadBalancingException> { deserializer.deserialize(context, response(500, body)) }
            assertEquals("Failed to parse response as 'awsQuery' error", ex.message)
        }
        val bare = UnsupportedProtocolException.Builder()
        deserializeUnsupportedProtocolExceptionError(bare, "<Error><Message>No UDP</Message></Error>".encodeToByteArray())
        assertEquals("No UDP", bare.build().message)
    }

    // answer receives the 1-based call number, so a test can script a response per attempt and
    // read calls afterwards.
    private class Client(val answer: (Int) -> DescribeInstanceHealthResponse) : ElasticLoadBalancingClient {
        var calls = 0
        override suspend fun describeInstanceHealth(input: DescribeInstanceHealthRequest) = answer(++calls)
    }

    // Each state, null included, becomes one InstanceState; no arguments give an empty list.
    private fun health(vararg states: String?) = DescribeInstanceHealthResponse { instanceStates = states.map { InstanceState { state = it } } }

    // runTest runs delays in virtual time, so the back-off between up to 20 polls costs no real
    // time.
    @Test
    fun waiterPollsUntilAnInstanceIsInService() = runTest {
        // Null states, an empty list, and [null, OutOfService] keep the waiter polling. The fourth
        // answer holds an InService state, so attempts is 4.
        val answers = listOf(DescribeInstanceHealthResponse {}, health(), health(null, "OutOfService"), health("OutOfService", "InService"))
        val outcome = Client { answers[it - 1] }.waitUntilAnyInstanceInService { loadBalancerName = "web" }
        assertEquals(4 to answers[3], outcome.attempts to outcome.response)
        val never = Client { health("OutOfService") }
        assertFailsWith<IllegalStateException> { never.waitUntilAnyInstanceInService {} }
        // An exception from the call is not retried; it escapes after the first call.
        val failing = Client { throw AccessPointNotFoundException.Builder().build() }
        assertFailsWith<AccessPointNotFoundException> { failing.waitUntilAnyInstanceInService {} }
        assertEquals(20 to 1, never.calls to failing.calls)
    }
}
