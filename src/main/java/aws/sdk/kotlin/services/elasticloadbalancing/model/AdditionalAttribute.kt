/*
 * Holds one free-form key and value pair, built from a block. Inside LoadBalancerAttributes it is
 * written as AdditionalAttributes.member.N.Key and .Value.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class AdditionalAttribute private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AdditionalAttribute = Builder().apply(block).build()
    }

    public val key: String? = builder.key
    public val value: String? = builder.value

    public class Builder @PublishedApi internal constructor() {
        public var key: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): AdditionalAttribute = AdditionalAttribute(this)
    }
}
