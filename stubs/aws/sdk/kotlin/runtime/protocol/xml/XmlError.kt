// Stand-in for the SDK runtime's XML error-response parser.
package aws.sdk.kotlin.runtime.protocol.xml

import aws.sdk.kotlin.runtime.http.ErrorDetails
import javax.xml.parsers.DocumentBuilderFactory

// Reads <ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse> or a bare <Error>.
fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(payload.inputStream())
    fun text(name: String) = document.getElementsByTagName(name).item(0)?.textContent
    return ErrorDetails(checkNotNull(text("Code")) { "no error code in the response" }, text("Message"), text("RequestId"))
}
