/*
 * Drives a sequence producer by calling supplier repeatedly, handing each non-null value to the
 * producer's await and suspending, and ending at the first null. create stores the producer as
 * scopeRef, and each hand-off sets pendingValue and resumed so the next resume continues the loop.
 */
package unnamed

class SupplierSequenceStep(
    val supplier: ValueSupplier,
    completion: Completion?
) : SuspendBase(2, completion), BinaryFunction {
    var pendingValue: Any? = null
    var scopeRef: Completion? = null
    var resumed: Boolean = false

    override fun create(completion: Completion?, value: Any?): Completion {
        val copy = SupplierSequenceStep(supplier, completion)
        copy.scopeRef = value as Completion?
        return copy
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val producer = scope as SequenceProducer?
        return (create(completion as Completion?, producer) as SupplierSequenceStep).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val producer = scopeRef as SequenceProducer?
        val wasResumed = resumed
        if (wasResumed) {
            if (!wasResumed) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previous = pendingValue
            ResultChecks.throwOnFailure(result)
            if (previous == null) {
                return KotlinUnit.INSTANCE
            }
        } else {
            ResultChecks.throwOnFailure(result)
        }
        while (true) {
            // Example: a supplier returning 1, 2, then null hands over 1 and 2; then the loop
            // breaks and Unit ends the sequence.
            val next = supplier.invoke()
            if (next != null) {
                scopeRef = producer
                pendingValue = next
                // Set before the hand-off, so resuming this instance re-enters the loop instead of
                // starting again.
                resumed = true
                producer!!.await(this, next)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            if (null == null) {
                break
            }
        }
        return KotlinUnit.INSTANCE
    }
}
