/*
 * Runs as a two-argument suspend lambda that takes a ChannelCoroutine receiver and, in an endless
 * loop, awaits events from it through switchTo with LoadState.Main. For each event it reads only
 * the first pointer; when that pointer has type 2, event type 4 launches a ControllerTask on scope
 * and event type 5 resets visibleState. invokeSuspend keeps the receiver, the pass value and the
 * resumed flag in fields, so it can continue after each suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContentCollector(val scope: CoroutineScope4,
                       val visibleState: MovableContentController,
                       completion: Continuation<Any?>?)
    : SuspendLambdaBase(2, completion), SuspendFunction {

    /**
     * Stays false until the first switchTo call; once true, invokeSuspend treats its argument as
     * the awaited event instead of starting over.
     */
    var resumed: Boolean = false
    var delegate: LoadState? = null
    var label: Continuation<Any?>? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val p2 = ContentCollector(scope, visibleState, completion)
        p2.label = value as Continuation<Any?>?
        return p2
    }

    /**
     * Starts a fresh instance for the receiver and reports COROUTINE_SUSPENDED whatever
     * invokeSuspend returned.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val pointerScope = receiver as ChannelCoroutine
        (create(completion as Continuation<Any?>?, pointerScope) as ContentCollector).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pointerScope = label as ChannelCoroutine
        val pass: LoadState
        var scheme: Any?

        if (resumed) {
            if (!resumed) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            pass = delegate as LoadState
            // A failed result is rethrown here, which ends the event loop.
            ResultUtils.throwOnFailure(result)
            scheme = result
        } else {
            ResultUtils.throwOnFailure(result)
            pass = LoadState.Main
            label = pointerScope
            delegate = pass
            resumed = true
            // Either COROUTINE_SUSPENDED, in which case the event arrives later through a resume,
            // or the event itself when it is available at once.
            scheme = pointerScope.switchTo(pass, this)
            if (scheme === COROUTINE_SUSPENDED) {
                return scheme
            }
        }
        while (true) {
            val path = scheme as MotionEventInfo
            val query = path.pointers[0] as PointerInfo
            if (query.type == 2) {
                when (path.eventType.toInt()) {
                    4 -> {
                        val task = ControllerTask(visibleState, null, 2.toByte())
                        CoroutineLauncher.launchCoroutine(scope, null, 0, task, 3)
                    }
                    5 -> visibleState.reset()
                }
            }
            // The fields are rewritten before every wait so that the next resume finds the same
            // receiver and pass value.
            label = pointerScope
            delegate = pass
            resumed = true
            scheme = pointerScope.switchTo(pass, this)
            if (scheme === COROUTINE_SUSPENDED) {
                return scheme
            }
        }
    }
}
