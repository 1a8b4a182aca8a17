// Stand-in for the runtime's acceptor-based retry policy.
package aws.smithy.kotlin.runtime.retries.policy

enum class RetryDirective { TerminateAndSucceed }

class OutputAcceptor<O>(val directive: RetryDirective, val matcher: (O) -> Boolean)

// The first acceptor whose matcher holds decides; null when none does.
class AcceptorRetryPolicy<I, O>(input: I, private val acceptors: List<OutputAcceptor<O>>) {
    fun evaluate(response: O): RetryDirective? = acceptors.firstOrNull { it.matcher(response) }?.directive
}
