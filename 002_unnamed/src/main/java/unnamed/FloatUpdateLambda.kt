/*
 * Suspendable block that animates one of subject's animation holders toward the float previous,
 * with case choosing which holder: case 1 uses offsetAnimation and any other value uses
 * sizeAnimation. Both branches pick the animation spec the same way and hand the work to
 * RangeHolder.measure with this block as continuation. invoke never runs this instance itself; it
 * builds a fresh copy through create, so each run starts with labelState false.
 */
package unnamed

class FloatUpdateLambda(
    @JvmField val subject: SizeAnimator,
    @JvmField val previous: Float,
    completion: Continuation<Unit>?,
    @JvmField val case: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope4, Continuation<Unit>, Any?> {
    // Set once the body has run; a later call resumes instead of starting again.
    @JvmField
    var labelState = false

    /**
     * Copies subject and previous into a new instance bound to continuation; the scope passed as
     * value is not stored, and any case other than 0 becomes 1.
     */
    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<Unit> {
        val a4 = previous
        val s = subject
        return when (case.toInt()) {
            0 -> FloatUpdateLambda(s, a4, continuation as Continuation<Unit>?, 0)
            else -> {
                FloatUpdateLambda(s, a4, continuation as Continuation<Unit>?, 1)
            }
        }
    }

    /**
     * Both branches do the same: create a fresh instance and run its body with Unit as input.
     */
    override fun invoke(scope: CoroutineScope4, continuation: Continuation<Unit>): Any? {
        val s = scope
        val c = continuation
        val unit = Unit
        return when (case.toInt()) {
            1 -> (create(c, s) as FloatUpdateLambda).invokeSuspend(unit)
            else -> {
                (create(c, s) as FloatUpdateLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when measure suspends; when resumed, labelState is true, so only
     * the failure check on input runs and the block ends with Unit.
     */
    override fun invokeSuspend(input: Any?): Any? {
        val result = CoroutineSingletons.COROUTINE_SUSPENDED
        val f: Float = previous
        return when (case.toInt()) {
            1 -> {
                val bam1 = subject
                if (labelState) {
                    if (!labelState) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(input)
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    // With no holder there is nothing to animate, so the block finishes with Unit
                    // before labelState is set.
                    val idr1 = bam1.offsetAnimation ?: return Unit
                    val f1 = f
                    // When isLarge is true, BuildChecker.value is used in place of the subject's
                    // own animatable.
                    val animationSpec = if (bam1.isLarge) BuildChecker.value else bam1.animatable
                    // Set before the call so that a resume after suspension takes the first branch
                    // and does not start the animation a second time.
                    labelState = true
                    // Only a COROUTINE_SUSPENDED result is passed up; any other return value from
                    // measure is dropped and the block yields Unit.
                    if (RangeHolder.measure(idr1, f1, animationSpec, null, this, 12) === result) {
                        return result
                    }
                }
                Unit
            }
            else -> {
                val bam1 = subject
                if (labelState) {
                    if (!labelState) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(input)
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    // Same early exit as the offset case, here when sizeAnimation is null.
                    val idr1 = bam1.sizeAnimation ?: return Unit
                    val f1 = f
                    val animationSpec = if (bam1.isLarge) BuildChecker.value else bam1.animatable
                    labelState = true
                    if (RangeHolder.measure(idr1, f1, animationSpec, null, this, 12) === result) {
                        return result
                    }
                }
                Unit
            }
        }
    }
}
