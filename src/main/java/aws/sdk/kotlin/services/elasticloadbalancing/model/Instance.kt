/*
 * Wraps an instance id as a value whose equality, hash and text form all rest on that one field,
 * so lists of instances compare element by element.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class Instance private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Instance = Builder().apply(block).build()
    }

    public val instanceId: String? = builder.instanceId

    public override fun toString(): String = buildString {
        append("Instance(")
        append("instanceId=$instanceId")
        append(")")
    }

    /**
     * A null id hashes to 0, and equals treats two null ids as equal, so the two agree.
     */
    public override fun hashCode(): Int = instanceId?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as Instance

        return instanceId == other.instanceId
    }

    public class Builder @PublishedApi internal constructor() {
        public var instanceId: String? = null

        @PublishedApi
        internal fun build(): Instance = Instance(this)
    }
}
