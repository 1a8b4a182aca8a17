/*
 * Defines a service error carrying only an optional message; the companion invoke runs a Builder
 * lambda and build passes the Builder to the private constructor, which reads its message and tags
 * the error metadata, while copy seeds a new Builder from an existing instance.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class DependencyThrottleException private constructor(builder: Builder) : ElasticLoadBalancingException() {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DependencyThrottleException = Builder().apply(block).build()
    }

    override val message: kotlin.String? = builder.message

    init {
        // Marks this error as caused by the client in the inherited metadata map; this runs on
        // every construction, including through copy.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public override fun toString(): String = buildString {
        append("DependencyThrottleException(")
        append("message=$message")
        append(")")
    }

    public override fun hashCode(): Int {
        // A null message hashes to 0, consistent with equals comparing messages only.
        return message?.hashCode() ?: 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DependencyThrottleException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DependencyThrottleException = Builder(this).apply(block).build()

    public class Builder @PublishedApi internal constructor() {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: DependencyThrottleException) : this() {
            this.message = x.message
        }
        @PublishedApi
        internal fun build(): DependencyThrottleException = DependencyThrottleException(this)
    }
}
