/*
 * Names the load balancers and the tag keys to remove. The test expects names as
 * LoadBalancerNames.member.N and tags as Tags.member.N.Key.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class RemoveTagsRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RemoveTagsRequest = Builder().apply(block).build()
    }

    public val loadBalancerNames: List<String>? = builder.loadBalancerNames
    public val tags: List<TagKeyOnly>? = builder.tags

    public class Builder @PublishedApi internal constructor() {
        public var loadBalancerNames: List<String>? = null
        public var tags: List<TagKeyOnly>? = null

        @PublishedApi
        internal fun build(): RemoveTagsRequest = RemoveTagsRequest(this)
    }
}
