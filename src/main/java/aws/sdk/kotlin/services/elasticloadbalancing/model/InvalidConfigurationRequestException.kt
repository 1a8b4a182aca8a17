/*
 * Models the invalid-configuration error, built only through its Builder. It takes its message
 * from the Builder and tags its own metadata as a Client error.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class InvalidConfigurationRequestException private constructor(builder: Builder) : ElasticLoadBalancingException() {
    override val message: String? = builder.message

    init {
        // The tests check that this type is present exactly on the modeled subclasses and never on
        // the base class.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidConfigurationRequestException = InvalidConfigurationRequestException(this)
    }
}
