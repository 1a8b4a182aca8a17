/*
 * Groups a load balancer's attribute sections, each null unless set; the serialized document
 * includes only the sections that are present, in its own order.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class LoadBalancerAttributes private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LoadBalancerAttributes = Builder().apply(block).build()
    }

    public val accessLog: AccessLog? = builder.accessLog
    /**
     * An empty list is still written, as AdditionalAttributes=, while null writes nothing; each
     * element adds Key and Value under member.N.
     */
    public val additionalAttributes: List<AdditionalAttribute>? = builder.additionalAttributes
    /**
     * Null here leaves every ConnectionDraining key out of the document.
     */
    public val connectionDraining: ConnectionDraining? = builder.connectionDraining
    public val connectionSettings: ConnectionSettings? = builder.connectionSettings
    public val crossZoneLoadBalancing: CrossZoneLoadBalancing? = builder.crossZoneLoadBalancing

    public class Builder @PublishedApi internal constructor() {
        public var accessLog: AccessLog? = null
        public var additionalAttributes: List<AdditionalAttribute>? = null
        public var connectionDraining: ConnectionDraining? = null
        public var connectionSettings: ConnectionSettings? = null
        public var crossZoneLoadBalancing: CrossZoneLoadBalancing? = null

        @PublishedApi
        internal fun build(): LoadBalancerAttributes = LoadBalancerAttributes(this)
    }
}
