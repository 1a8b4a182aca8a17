package aws.sdk.kotlin.services.elasticloadbalancing.transform

import aws.sdk.kotlin.services.elasticloadbalancing.model.DescribeAccountLimitsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeAccountLimitsOperationDeserializer : HttpDeserialize<DescribeAccountLimitsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeAccountLimitsResponse {
        if (!response.status.isSuccess()) {
            // Non-success statuses are expected to throw here, so the body below is read only for
            // successful responses.
            throwDescribeAccountLimitsError(context, response)
        }
        val builder = DescribeAccountLimitsResponse.Builder()
        val payload = response.body.readAll()
        // A missing body yields a response built with no fields set rather than an error.
        if (payload != null) {
            deserializeDescribeAccountLimitsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
