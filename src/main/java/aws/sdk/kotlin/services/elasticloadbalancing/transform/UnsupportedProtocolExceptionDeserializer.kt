/*
 * Turns the body of an UnsupportedProtocolException error response into that exception. The
 * HttpDeserialize class reads the whole response body and passes the bytes to the top-level
 * function. That function fills the builder from the XML, and then the class builds the exception.
 * Message is the only field it reads; every other field is skipped.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.UnsupportedProtocolException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class UnsupportedProtocolExceptionDeserializer : HttpDeserialize<UnsupportedProtocolException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnsupportedProtocolException {
        val builder = UnsupportedProtocolException.Builder()
        // If readAll returns null, parsing is skipped, so the exception is built without a
        // message.
        response.body.readAll()?.let { deserializeUnsupportedProtocolExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeUnsupportedProtocolExceptionError(builder: UnsupportedProtocolException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    // The object descriptor expects an Error element in the shown namespace, marked with XmlError,
    // whose only declared field is Message.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2012-06-01/"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Field indexes are read until findNextFieldIndex returns null. Unknown fields go through
        // skipValue so the reader moves past their content instead of stopping.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
