/*
 * Runs a two-argument suspending body once as a restartable coroutine step, with label marking
 * that the body has started so a resumed call only rethrows a failure and continues. create copies
 * the body and kind into a fresh instance that holds the input, and invoke starts it with Unit.
 * With kind 1 the result's guard flag is set to true; with any other kind the input is a
 * CoroutineScope and the step ends with Unit.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
class TimedLambda(val body: BinaryFunction, completion: Continuation<*>?, val kind: Byte) : LambdaBase(2, completion), BinaryFunction {
  var label: Boolean = false
  var input: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = TimedLambda(body, completion, kind)
    lambda.input = value
    return lambda
  }

  /**
   * p1 becomes the input and p2 the completion, and the new instance runs rather than this one.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as TimedLambda).invokeSuspend(kotlin.Result.success(Unit))

  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    return if (kind == 1.toByte()) {
      // the input is cleared once the body has been started
      val handle = input as GuardedValue?
      var value = result.getOrNull()
      if (label) {
        result.getOrThrow()
      } else {
        result.getOrThrow()
        input = null
        label = true
        // Returning the suspension marker leaves label set, so the resumed call skips the body and
        // goes on with the delivered result.
        value = body(handle, this)
        if (value === suspended) return suspended
      }
      (((value as GuardedValue).guard.flag as AtomicBoolean)).set(true)
      value
    } else {
      if (label) {
        result.getOrThrow()
      } else {
        result.getOrThrow()
        val scope = input as CoroutineScope
        label = true
        if (body(scope, this) === suspended) return suspended
      }
      Unit
    }
  }
}
