/*
 * Carries no fields; the tests expect an empty 200 body to deserialize to an instance of it.
 */
package aws.sdk.kotlin.services.elasticloadbalancing.model

public class SetLoadBalancerListenerSslCertificateResponse private constructor(builder: Builder) {
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal fun build(): SetLoadBalancerListenerSslCertificateResponse = SetLoadBalancerListenerSslCertificateResponse(this)
    }
}
