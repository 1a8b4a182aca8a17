/*
 * Holds access-log settings as an immutable value: the companion invoke runs a block on a fresh
 * Builder, and the private constructor copies its four fields, each null unless set.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class AccessLog private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AccessLog = Builder().apply(block).build()
    }

    public val emitInterval: Int? = builder.emitInterval
    public val enabled: Boolean? = builder.enabled
    public val s3BucketName: String? = builder.s3BucketName
    public val s3BucketPrefix: String? = builder.s3BucketPrefix

    public class Builder @PublishedApi internal constructor() {
        public var emitInterval: Int? = null
        public var enabled: Boolean? = null
        public var s3BucketName: String? = null
        public var s3BucketPrefix: String? = null

        @PublishedApi
        internal fun build(): AccessLog = AccessLog(this)
    }
}
