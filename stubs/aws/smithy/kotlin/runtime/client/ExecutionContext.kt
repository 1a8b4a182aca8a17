// Stand-in for the runtime's per-call context; serializers take it, nothing reads it.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
