/*
 * Holds one tag key with no value, built from a block; RemoveTagsRequest lists these.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class TagKeyOnly private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagKeyOnly = Builder().apply(block).build()
    }

    public val key: String? = builder.key

    public class Builder @PublishedApi internal constructor() {
        public var key: String? = null

        @PublishedApi
        internal fun build(): TagKeyOnly = TagKeyOnly(this)
    }
}
