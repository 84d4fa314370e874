/*
 * Holds three objects and two flags, and invoke runs the routine matching kind: 0 and 1 pick their
 * own routine, and every other value runs the third. The first constructor fixes kind at 2, so it
 * always leads to invokeSuspendThird; the second takes kind as given. The field named CronetEngine
 * holds a CronetEngine, a CallbackListener or a TaskObserver depending on the routine.
 */
package unnamed

import org.chromium.net.CronetEngine

// One of three suspend blocks, picked by kind.
class SdkLoadTask : suspend (WorkScope) -> Any? {
    val kind: Byte
    val task: Any?
    val someThreadFiller: Any?
    val CronetEngine: Any?
    val firstFlag: Boolean
    val secondFlag: Boolean

    constructor(i90: dramerex.i90, ua1: dramerex.ua1, CronetEngine: CronetEngine, firstFlag: Boolean, secondFlag: Boolean) {
        this.kind = 2
        this.task = i90
        this.someThreadFiller = ua1
        this.CronetEngine = CronetEngine
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    constructor(task: Any?, someThreadFiller: Any?, firstFlag: Boolean, secondFlag: Boolean, CronetEngine: Any?, kind: Byte) {
        this.kind = kind
        this.task = task
        this.someThreadFiller = someThreadFiller
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.CronetEngine = CronetEngine
    }

    override suspend fun invoke(scope: WorkScope): Any? =
        when (kind.toInt()) {
            0 -> invokeSuspendFirst()
            1 -> invokeSuspendSecond()
            else -> invokeSuspendThird()
        }

    suspend fun invokeSuspendFirst(): Any {
        val lifecycleScope = this.task as androidx.fragment.app.blg
        val registration = RegistrationFactory.create(lifecycleScope, true, this.someThreadFiller as RegistrationOptions)
        val callback = LifecycleCallback(this.task as androidx.fragment.app.blg, this.firstFlag, this.secondFlag, this.CronetEngine as CallbackListener, registration)
        // The callback is registered globally and tied to the lifecycle through an observer before
        // the call suspends until the lifecycle reaches STARTED.
        CallbackRegistry.INSTANCE.register(callback)
        lifecycleScope.lifecycle.グ(CallbackLifecycleObserver(callback, 0))
        val startedAction = StartedAction(lifecycleScope, callback, null, 0)
        LifecycleAwait.awaitState(lifecycleScope.lifecycle, LifecycleStage.STARTED, startedAction)
        return Unit
    }

    suspend fun invokeSuspendThird(): Any? {
        val i90Task = this.task as dramerex.i90
        val ua1Input = this.someThreadFiller as dramerex.ua1
        val cronetEngine = this.CronetEngine as CronetEngine
        return i90Task.a(ua1Input, cronetEngine, this.firstFlag, this.secondFlag)
    }

    suspend fun invokeSuspendSecond(): Any? {
        val context = this.task as ExecutionContext
        val input = this.someThreadFiller as TaskInput
        val observer = this.CronetEngine as TaskObserver
        val action = ContextTask(input, this.firstFlag, this.secondFlag, observer, null)
        // The task is built from the stored input, flags and observer, and the result of launching
        // it in the stored context is returned.
        return CoroutineCalls.launch(context, action)
    }
}
