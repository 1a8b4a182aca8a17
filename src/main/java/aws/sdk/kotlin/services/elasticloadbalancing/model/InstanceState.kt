/*
 * Pairs an instance id with a health state string. The waiter test treats InService as success and
 * null or OutOfService as not yet.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class InstanceState private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InstanceState = Builder().apply(block).build()
    }

    public val instanceId: String? = builder.instanceId
    public val state: String? = builder.state

    public class Builder @PublishedApi internal constructor() {
        public var instanceId: String? = null
        public var state: String? = null

        @PublishedApi
        internal fun build(): InstanceState = InstanceState(this)
    }
}
