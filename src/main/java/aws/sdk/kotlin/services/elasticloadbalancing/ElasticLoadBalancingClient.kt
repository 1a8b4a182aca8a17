/*
 * Declares the one suspending call the waiter polls; the tests and the example supply fake
 * implementations that ignore the request.
 */
package aws.sdk.kotlin.services.elasticloadbalancing

import aws.sdk.kotlin.services.elasticloadbalancing.model.DescribeInstanceHealthRequest
import aws.sdk.kotlin.services.elasticloadbalancing.model.DescribeInstanceHealthResponse

public interface ElasticLoadBalancingClient {
    public suspend fun describeInstanceHealth(input: DescribeInstanceHealthRequest): DescribeInstanceHealthResponse
}
