/*
 * Holds the health states the waiter inspects. The block-based invoke is how the fake clients
 * script each poll's answer.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DescribeInstanceHealthResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeInstanceHealthResponse = Builder().apply(block).build()
    }

    /**
     * The list can be null or empty; the waiter test treats both as not yet in service.
     */
    public val instanceStates: List<InstanceState>? = builder.instanceStates

    public class Builder @PublishedApi internal constructor() {
        public var instanceStates: List<InstanceState>? = null

        @PublishedApi
        internal fun build(): DescribeInstanceHealthResponse = DescribeInstanceHealthResponse(this)
    }
}
