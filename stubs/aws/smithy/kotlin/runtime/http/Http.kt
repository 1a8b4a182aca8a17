// Stand-in for the runtime's HTTP status and body types.
package aws.smithy.kotlin.runtime.http

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class HttpBody(internal val bytes: ByteArray?)

// An empty body reads as no body.
suspend fun HttpBody.readAll(): ByteArray? = bytes?.takeIf { it.isNotEmpty() }
