/*
 * Wraps one call to classifierHelper.classify as a two-argument suspend lambda: invoke turns its
 * argument into a TextClassifier, create makes a fresh copy holding it, and invokeSuspend starts
 * the call with itself as continuation and is entered again when it resumes.
 */
package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Suspend lambda that classifies [text] with the given helper, waiting at most [timeoutMillis].
 * The lambda argument is the [TextClassifier] to use.
 */
class ClassifyTextSuspend(@JvmField val classifierHelper: TextClassifierHelper, @JvmField val text: String, @JvmField val timeoutMillis: Long, completion: Continuation?) : SuspendLambda(2, completion), BinaryFunction {

    /** True once the body has run up to its suspension point. */
    @JvmField
    var started: Boolean = false

    /**
     * Read once by the first invokeSuspend, then cleared.
     */
    @JvmField
    var argument: Any? = null

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val lambda = ClassifyTextSuspend(classifierHelper, text, timeoutMillis, completion)
        lambda.argument = value
        return lambda
    }

    /**
     * Each call builds a new instance, so the started flag of this one is never reused.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val classifier: TextClassifier? = ClassifierUtils.toTextClassifier(value)
        return (create(completion as Continuation?, classifier) as ClassifyTextSuspend).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val classifier: TextClassifier? = ClassifierUtils.toTextClassifier(argument)
        val z = started
        if (z) {
            if (!z) {
                Errors.reportError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)
            argument = null
            started = true
            // If classify suspends, it later resumes this object, and invokeSuspend takes the
            // started branch, which only checks the result.
            val result = classifierHelper.classify(text, timeoutMillis, classifier, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result === suspended) return suspended
        }
        return UnitValue.INSTANCE
    }
}
