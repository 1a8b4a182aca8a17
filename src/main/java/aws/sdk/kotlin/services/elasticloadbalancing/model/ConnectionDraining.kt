/*
 * Holds the connection-draining flag and timeout as an immutable value, built by running a block
 * on a Builder; unset fields stay null.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class ConnectionDraining private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ConnectionDraining = Builder().apply(block).build()
    }

    public val enabled: Boolean? = builder.enabled
    public val timeout: Int? = builder.timeout

    public class Builder @PublishedApi internal constructor() {
        public var enabled: Boolean? = null
        public var timeout: Int? = null

        @PublishedApi
        internal fun build(): ConnectionDraining = ConnectionDraining(this)
    }
}
