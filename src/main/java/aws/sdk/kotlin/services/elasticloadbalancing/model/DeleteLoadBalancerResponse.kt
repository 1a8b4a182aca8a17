/*
 * Models a response with no fields, built through the same invoke-and-Builder pattern as the other
 * models.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DeleteLoadBalancerResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteLoadBalancerResponse = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("DeleteLoadBalancerResponse(")
        append(")")
    }

    /**
     * With no fields to hash, the class's own hash code is used, so all instances share one hash,
     * matching equals, which treats any two instances of this exact class as equal.
     */
    public override fun hashCode(): Int {
        return this::class.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        return true
    }

    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: DeleteLoadBalancerResponse) : this()
        @PublishedApi
        internal fun build(): DeleteLoadBalancerResponse = DeleteLoadBalancerResponse(this)
    }
}
