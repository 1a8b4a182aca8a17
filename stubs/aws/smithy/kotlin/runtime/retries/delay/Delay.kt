// Stand-in for the runtime's back-off delay and token bucket.
package aws.smithy.kotlin.runtime.retries.delay

import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration

class ExponentialBackoffWithJitterOptions(
    val initialDelay: Duration,
    val scaleFactor: Double,
    val jitter: Double,
    val maxBackoff: Duration,
)

class ExponentialBackoffWithJitter(private val options: ExponentialBackoffWithJitterOptions) {
    // Waits min(initial * scale^(attempt-1), max), less a random part of up to jitter of it.
    suspend fun backoff(attempt: Int) {
        val base = minOf(options.initialDelay * options.scaleFactor.pow(attempt - 1), options.maxBackoff)
        kotlinx.coroutines.delay(base * (1 - options.jitter * Random.nextDouble()))
    }
}

// Never throttles.
object InfiniteTokenBucket
