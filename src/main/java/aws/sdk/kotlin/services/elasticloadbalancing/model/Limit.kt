/*
 * Holds one account limit's name and its maximum as text, such as "20". It has no companion
 * invoke.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class Limit private constructor(builder: Builder) {
    public val max: String? = builder.max
    public val name: String? = builder.name

    public class Builder @PublishedApi internal constructor() {
        public var max: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): Limit = Limit(this)
    }
}
