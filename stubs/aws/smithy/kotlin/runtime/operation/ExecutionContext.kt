// Stand-in for the client runtime's operation context: written from this project's callers.
package aws.smithy.kotlin.runtime.operation

/** Per-call context handed to serializers and deserializers; they read nothing from it. */
public class ExecutionContext
