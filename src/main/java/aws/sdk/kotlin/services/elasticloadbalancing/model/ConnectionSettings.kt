/*
 * Holds the idle timeout as an immutable value; the test expects 60 to be written as
 * ConnectionSettings.IdleTimeout=60.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class ConnectionSettings private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ConnectionSettings = Builder().apply(block).build()
    }

    public val idleTimeout: Int? = builder.idleTimeout

    public class Builder @PublishedApi internal constructor() {
        public var idleTimeout: Int? = null

        @PublishedApi
        internal fun build(): ConnectionSettings = ConnectionSettings(this)
    }
}
