/*
 * Base of all service errors: it sets no ErrorType, and the tests expect it for codes an operation
 * does not model.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

import aws.smithy.kotlin.runtime.ServiceException

public open class ElasticLoadBalancingException : ServiceException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
