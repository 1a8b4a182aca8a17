/*
 * Holds the cross-zone flag, built from a block. The test shows that false is written as
 * CrossZoneLoadBalancing.Enabled=false rather than left out like null.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class CrossZoneLoadBalancing private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CrossZoneLoadBalancing = Builder().apply(block).build()
    }

    public val enabled: Boolean? = builder.enabled

    public class Builder @PublishedApi internal constructor() {
        public var enabled: Boolean? = null

        @PublishedApi
        internal fun build(): CrossZoneLoadBalancing = CrossZoneLoadBalancing(this)
    }
}
