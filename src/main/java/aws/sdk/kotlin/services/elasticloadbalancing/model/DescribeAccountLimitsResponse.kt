/*
 * Holds a page of account limits and the next-page marker. It has no companion invoke, so only
 * code that can reach the internal Builder creates it.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class DescribeAccountLimitsResponse private constructor(builder: Builder) {
    public val limits: List<Limit>? = builder.limits
    public val nextMarker: String? = builder.nextMarker

    public class Builder @PublishedApi internal constructor() {
        public var limits: List<Limit>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal fun build(): DescribeAccountLimitsResponse = DescribeAccountLimitsResponse(this)
    }
}
