/*
 * Turns a DescribeAccountLimits HTTP response into a DescribeAccountLimitsResponse or throws an
 * ElasticLoadBalancingException. deserialize checks the status first, and any non-success response
 * goes to throwDescribeAccountLimitsError, whose Nothing return type means it never returns. On
 * success the body bytes are parsed as XML into a builder. Each Limits entry is read by
 * deserializeLimitDocument on the same XmlDeserializer, so the read position moves through the
 * document in order.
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class DescribeAccountLimitsOperationDeserializer : HttpDeserialize<DescribeAccountLimitsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeAccountLimitsResponse {
        if (!response.status.isSuccess()) {
            throwDescribeAccountLimitsError(context, response)
        }
        val builder = DescribeAccountLimitsResponse.Builder()
        val payload = response.body.readAll()
        // A null body yields a response whose fields are all unset.
        if (payload != null) {
            deserializeDescribeAccountLimitsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

private suspend fun throwDescribeAccountLimitsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The read bytes are attached to the response so the error metadata can be built from them.
    val wrappedResponse = response.withPayload(payload)
    // Parse failure, including an empty body rejected by checkNotNull, becomes an exception that
    // wraps the cause and carries response metadata but no parsed error details.
    val errorDetails: ErrorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // No error codes are modeled for this operation.
    val ex = ElasticLoadBalancingException(errorDetails.message)
    // The parsed code and message are attached from errorDetails together with the response.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeAccountLimitsOperationBody(builder: DescribeAccountLimitsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val LIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Limits"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeAccountLimitsResult"))
        field(LIMITS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order; the loop ends when findNextFieldIndex returns null, and
        // unrecognised elements are skipped so that extra fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LIMITS_DESCRIPTOR.index -> builder.limits = deserializer.deserializeList(LIMITS_DESCRIPTOR) {
                    // Entries are collected while hasNextElement is true, so an empty Limits
                    // element gives an empty list.
                    buildList { while (hasNextElement()) add(deserializeLimitDocument(deserializer)) }
                }
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Reads one Limit struct at the deserializer's current position; Max is kept as a string, not a
 * number.
 */
private fun deserializeLimitDocument(deserializer: XmlDeserializer): Limit {
    val builder = Limit.Builder()
    val MAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Max"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Limit"))
        field(MAX_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MAX_DESCRIPTOR.index -> builder.max = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any element absent from the XML stays null in the built Limit.
    return builder.build()
}
