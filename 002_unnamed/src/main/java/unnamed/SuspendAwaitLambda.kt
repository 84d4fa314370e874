/*
 * Runs AwaitSupport.await once as a coroutine step. It passes the optional ChoreographerClock
 * given as invoke's first argument along with the captured scope, store, config and options.
 * create builds a new instance that holds the argument, invoke starts it with Unit, and label
 * marks the await as started, so a resumed step only rethrows a failure and returns Unit.
 */
package unnamed

class SuspendAwaitLambda(
  val scope: CoroutineScope,
  val store: DensityWrapper,
  val config: ActionHandler,
  val options: AwaitOptions,
  completion: Continuation3?,
) : SuspendLambdaBase(2, completion), BinaryFunction {
  var label: Boolean = false
  var result: Continuation3? = null
  private var clock: ChoreographerClock? = null

  override fun create(completion: Continuation3, value: Any?): Continuation3 {
    val lambda = SuspendAwaitLambda(scope, store, config, options, completion)
    lambda.clock = value as ChoreographerClock?
    return lambda
  }

  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation3, p1 as ChoreographerClock?) as SuspendAwaitLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val clock = this.clock
    if (label) {
      ResultKt.throwOnFailure(result)
    } else {
      ResultKt.throwOnFailure(result)
      // The clock was already read into a local, so clearing the field here leaves the instance
      // holding no clock once the await has started.
      this.clock = null
      label = true
      val outcome = AwaitSupport.await(clock, scope, store, config, options, this)
      if (outcome === CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
    }
    return Unit
  }
}
