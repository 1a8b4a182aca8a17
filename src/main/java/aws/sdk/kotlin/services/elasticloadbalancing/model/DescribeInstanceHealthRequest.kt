/*
 * Holds a health query: a load balancer name and optional instances. It is built from a block,
 * with both fields null unless set; the shown callers set only the name.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DescribeInstanceHealthRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeInstanceHealthRequest = Builder().apply(block).build()
    }

    public val instances: List<Instance>? = builder.instances
    public val loadBalancerName: String? = builder.loadBalancerName

    public class Builder @PublishedApi internal constructor() {
        public var instances: List<Instance>? = null
        public var loadBalancerName: String? = null

        @PublishedApi
        internal fun build(): DescribeInstanceHealthRequest = DescribeInstanceHealthRequest(this)
    }
}
