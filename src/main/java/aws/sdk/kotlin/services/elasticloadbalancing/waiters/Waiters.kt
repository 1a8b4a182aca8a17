/*
 * Polls DescribeInstanceHealth until at least one instance reports the InService state. A jittered
 * exponential delay, a single success acceptor and an acceptor policy are combined into a standard
 * retry strategy. That strategy then repeats the same request and returns an Outcome. The builder
 * overload only builds the request and delegates to the request overload.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.waiters

import aws.sdk.kotlin.services.elasticloadbalancing.ElasticLoadBalancingClient
import aws.sdk.kotlin.services.elasticloadbalancing.model.DescribeInstanceHealthRequest
import aws.sdk.kotlin.services.elasticloadbalancing.model.DescribeInstanceHealthResponse
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategyOptions
import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitterOptions
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.AcceptorRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.OutputAcceptor
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Wait until any instance is InService
 * @param request Request object used to initiate this operation
 */
public suspend fun ElasticLoadBalancingClient.waitUntilAnyInstanceInService(request: DescribeInstanceHealthRequest): Outcome<DescribeInstanceHealthResponse> {
    // The delay starts at 15 seconds and grows by a factor of 1.5 per attempt, with 1.0 as the
    // jitter setting and a cap of 120 seconds. For example, the bases run 15s, 22.5s, 33.75s and
    // so on until they reach 120s.
    val delay = ExponentialBackoffWithJitter(
        ExponentialBackoffWithJitterOptions(
            15000.toDuration(DurationUnit.MILLISECONDS),
            1.5,
            1.0,
            120000.toDuration(DurationUnit.MILLISECONDS)
        )
    )

    // A null instanceStates is treated as an empty list, and entries with a null state are
    // dropped. An empty result therefore never matches, and polling goes on.
    val acceptors = listOf(
        OutputAcceptor<DescribeInstanceHealthResponse>(RetryDirective.TerminateAndSucceed) {
            (it.instanceStates ?: listOf())
                .flatMap { listOfNotNull(it.state) }
                .any { (it.toString() == "InService") }
        }
    )

    val policy = AcceptorRetryPolicy(request, acceptors)

    // Polling allows at most 20 attempts. InfiniteTokenBucket puts no token limit on the retries.
    val strategy = StandardRetryStrategy(StandardRetryStrategyOptions(20), InfiniteTokenBucket, delay)

    // Every attempt sends the identical request object.
    return strategy.retry(policy) {
        describeInstanceHealth(request)
    }
}

/**
 * Wait until any instance is InService
 * @param block Builder used to construct the request for this operation
 */
public suspend fun ElasticLoadBalancingClient.waitUntilAnyInstanceInService(block: DescribeInstanceHealthRequest.Builder.() -> Unit): Outcome<DescribeInstanceHealthResponse> = waitUntilAnyInstanceInService(DescribeInstanceHealthRequest.Builder().apply(block).build())
