// Stand-in for the runtime's retry strategy: calls a block until a policy's acceptor ends it.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.AcceptorRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective

data class Outcome<T>(val attempts: Int, val response: T)

class StandardRetryStrategyOptions(val maxAttempts: Int)

/**
 * This stub never uses tokenBucket, unlike the real strategy, which acquires a token per attempt.
 */
class StandardRetryStrategy(
    private val options: StandardRetryStrategyOptions,
    tokenBucket: InfiniteTokenBucket,
    private val delayProvider: ExponentialBackoffWithJitter,
) {
    // A block that throws ends the retries with its exception.
    suspend fun <I, R> retry(policy: AcceptorRetryPolicy<I, R>, block: suspend () -> R): Outcome<R> {
        for (attempt in 1..options.maxAttempts) {
            val response = block()
            if (policy.evaluate(response) == RetryDirective.TerminateAndSucceed) return Outcome(attempt, response)
            if (attempt < options.maxAttempts) delayProvider.backoff(attempt)
        }
        throw IllegalStateException("No success after ${options.maxAttempts} attempts")
    }
}
