/*
 * Wraps the instance list returned after deregistration; the companion invoke and copy both go
 * through a Builder whose build hands itself to the private constructor, and equality and hashing
 * rest on that single list.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DeregisterInstancesFromLoadBalancerResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeregisterInstancesFromLoadBalancerResponse = Builder().apply(block).build()
    }

    public val instances: List<Instance>? = builder.instances

    public override fun toString(): String = buildString {
        append("DeregisterInstancesFromLoadBalancerResponse(")
        append("instances=$instances")
        append(")")
    }

    public override fun hashCode(): Int {
        // Delegates to the list's hash, or 0 when no list was set, so a response without a list
        // hashes differently from one holding an empty list, a difference equals also keeps.
        return instances?.hashCode() ?: 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DeregisterInstancesFromLoadBalancerResponse

        if (instances != other.instances) return false

        return true
    }

    /**
     * Without a block, the default empty lambda yields a new response equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeregisterInstancesFromLoadBalancerResponse = Builder(this).apply(block).build()

    public class Builder @PublishedApi internal constructor() {
        public var instances: List<Instance>? = null

        @PublishedApi
        internal constructor(x: DeregisterInstancesFromLoadBalancerResponse) : this() {
            this.instances = x.instances
        }
        @PublishedApi
        internal fun build(): DeregisterInstancesFromLoadBalancerResponse = DeregisterInstancesFromLoadBalancerResponse(this)
    }
}
