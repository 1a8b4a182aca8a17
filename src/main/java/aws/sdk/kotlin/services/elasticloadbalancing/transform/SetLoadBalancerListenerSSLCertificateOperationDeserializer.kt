/*
 * Turns the HTTP response of SetLoadBalancerListenerSSLCertificate into an empty result object or
 * a thrown exception. On a success status the body is ignored. On failure the body is read once
 * and parsed into error details. The error code then picks a modeled exception deserializer, which
 * parses the same bytes again for the message. Error metadata is attached before the exception is
 * thrown. If the body cannot be parsed, a generic service exception is thrown instead.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.elasticloadbalancing.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class SetLoadBalancerListenerSSLCertificateOperationDeserializer : HttpDeserialize<SetLoadBalancerListenerSslCertificateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetLoadBalancerListenerSslCertificateResponse {
        if (!response.status.isSuccess()) {
            // The helper's return type is Nothing, so control never reaches the builder on a
            // failure status.
            throwSetLoadBalancerListenerSslCertificateError(context, response)
        }

        val builder = SetLoadBalancerListenerSslCertificateResponse.Builder()
        return builder.build()
    }
}

private suspend fun throwSetLoadBalancerListenerSslCertificateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by readAll, so the already-read bytes travel with the wrapped
    // response. The deserializers below call readAll again on it.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        // A null payload becomes an IllegalStateException here, and the catch below turns it into
        // the same failure as a malformed body.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // Metadata is attached with null details because no code or message could be recovered;
        // the original exception is kept as the cause.
        throw ElasticLoadBalancingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The code LoadBalancerNotFound maps to AccessPointNotFoundException. Any code not listed
    // falls back to the generic service exception, which carries the parsed message.
    val ex = when (errorDetails.code) {
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidConfigurationRequest" -> InvalidConfigurationRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CertificateNotFound" -> CertificateNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "LoadBalancerNotFound" -> AccessPointNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ElasticLoadBalancingException(errorDetails.message)
    }

    // Every branch of the when reaches this line, so modeled and generic errors alike carry the
    // response and parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

// Each modeled error below is built with the Message of the error body.
private open class MessageErrorDeserializer<T>(private val build: (String?) -> T) : HttpDeserialize<T> {
    /**
     * A null body skips parsing and calls build(null), so the exception's message stays null.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T =
        build(response.body.readAll()?.let { parseRestXmlErrorResponse(it).message })
}

/**
 * Each subclass only supplies a builder lambda that copies the parsed message into its exception
 * type.
 */
private class InvalidConfigurationRequestExceptionDeserializer :
    MessageErrorDeserializer<InvalidConfigurationRequestException>({ InvalidConfigurationRequestException.Builder().apply { message = it }.build() })

private class CertificateNotFoundExceptionDeserializer :
    MessageErrorDeserializer<CertificateNotFoundException>({ CertificateNotFoundException.Builder().apply { message = it }.build() })

private class ListenerNotFoundExceptionDeserializer :
    MessageErrorDeserializer<ListenerNotFoundException>({ ListenerNotFoundException.Builder().apply { message = it }.build() })

private class AccessPointNotFoundExceptionDeserializer :
    MessageErrorDeserializer<AccessPointNotFoundException>({ AccessPointNotFoundException.Builder().apply { message = it }.build() })
