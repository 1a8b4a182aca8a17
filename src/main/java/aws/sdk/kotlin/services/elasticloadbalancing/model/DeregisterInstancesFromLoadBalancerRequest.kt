/*
 * Holds the inputs for removing instances from a named load balancer: both fields are nullable and
 * read from a Builder at construction, value equality and hashing cover both, and copy starts a
 * Builder from an existing request so one field can be changed without touching the other.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DeregisterInstancesFromLoadBalancerRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeregisterInstancesFromLoadBalancerRequest = Builder().apply(block).build()
    }

    public val instances: List<Instance>? = builder.instances
    public val loadBalancerName: kotlin.String? = builder.loadBalancerName

    public override fun toString(): String = buildString {
        append("DeregisterInstancesFromLoadBalancerRequest(")
        append("instances=$instances,")
        append("loadBalancerName=$loadBalancerName")
        append(")")
    }

    public override fun hashCode(): Int {
        // Combines the two field hashes with the usual multiplier of 31, treating null as 0; for
        // example, null instances and a name hashing to 5 give 31*0+5 = 5.
        var result = instances?.hashCode() ?: 0
        result = 31 * result + (loadBalancerName?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DeregisterInstancesFromLoadBalancerRequest

        // List equality is element-wise and in order, so the same instances listed in a different
        // order make two requests unequal.
        if (instances != other.instances) return false
        if (loadBalancerName != other.loadBalancerName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeregisterInstancesFromLoadBalancerRequest = Builder(this).apply(block).build()

    public class Builder @PublishedApi internal constructor() {
        public var instances: List<Instance>? = null
        public var loadBalancerName: kotlin.String? = null

        @PublishedApi
        internal constructor(x: DeregisterInstancesFromLoadBalancerRequest) : this() {
            this.instances = x.instances
            this.loadBalancerName = x.loadBalancerName
        }
        @PublishedApi
        internal fun build(): DeregisterInstancesFromLoadBalancerRequest = DeregisterInstancesFromLoadBalancerRequest(this)
    }
}
