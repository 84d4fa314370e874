/*
 * Implements suspending two-argument blocks whose body is chosen by the tag byte, in the usual
 * coroutine state-machine shape. invoke calls create to build a fresh instance carrying the
 * captured value and slot, then starts it with invokeSuspend(Unit). invokeSuspend uses started to
 * tell the first run apart from a later resume: the first run does the work and may return
 * COROUTINE_SUSPENDED, while a resume only rethrows a failed result. The bodies emit a value to a
 * collector, finish a widget configuration, wait on an awaiter tied to a view, schedule interval
 * work on the IO dispatcher, or run work once a lifecycle reaches RESUMED.
 */
package unnamed

import kotlin.coroutines.Continuation

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd

import kotlinx.coroutines.CoroutineScope
/**
 * Several suspending two-argument blocks merged into one class; [tag] selects the body that runs.
 */
class SuspendBlock : LambdaBase, BinaryFunction {

    /**
     * Stays false until the suspending call has been made. A resume with started set skips the
     * work and only checks the result.
     */
    var started: Boolean = false
    val tag: Byte
    /**
     * The value captured at construction. Its type depends on the tag, for example ValueCollector
     * for tag 0, Context for tag 1 and View for tag 2.
     */
    val capturedValue: Any?
    var slot: Any? = null

    constructor(capturedValue: Any?, completion: Continuation<*>?, tag: Byte) : super(2, completion) {
        this.tag = tag
        this.capturedValue = capturedValue
    }

    constructor(slot: Any?, capturedValue: Any?, completion: Continuation<*>?, tag: Byte) : super(2, completion) {
        this.tag = tag
        this.slot = slot
        this.capturedValue = capturedValue
    }

    /**
     * Tags 0 and 4 put the argument value into slot of the new instance. Tags 1 to 3 copy this
     * instance's slot instead and do not store the value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val captured = capturedValue
        return when (tag.toInt()) {
            0 -> {
                val block = SuspendBlock(captured as ValueCollector, completion, 0)
                block.slot = value
                block
            }
            1 -> SuspendBlock(slot as WidgetClearCacheConfWnd, captured as Context, completion, 1)
            2 -> SuspendBlock(slot as Awaiter, captured as View, completion, 2)
            3 -> SuspendBlock(slot as Defaults, captured as IntervalTarget, completion, 3)
            else -> {
                val block = SuspendBlock(captured as ResumeTracker, completion, 4)
                block.slot = value
                block
            }
        }
    }

    override operator fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (tag.toInt()) {
            // Every call builds a new instance through create, so started and slot never carry
            // over between invocations. Tags 1 to 4 additionally check that the first argument is
            // a CoroutineScope.
            0 -> (create(o, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(kotlin.Result.success(unit))
            1 -> {
                val scope = o as CoroutineScope
                (create(scope, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(kotlin.Result.success(unit))
            }
            2 -> {
                val scope = o as CoroutineScope
                (create(scope, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(kotlin.Result.success(unit))
            }
            3 -> {
                val scope = o as CoroutineScope
                (create(scope, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(kotlin.Result.success(unit))
            }
            else -> {
                val scope = o as CoroutineScope
                (create(scope, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val unit = Unit
        val captured = capturedValue
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (tag.toInt()) {
            0 -> {
                // The value is read before slot is cleared, so it can still be emitted while the
                // suspended frame no longer holds it in slot.
                val value = slot
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = captured as ValueCollector
                    slot = null
                    started = true
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val context = captured as Context
                val wnd = slot as WidgetClearCacheConfWnd
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    (wnd.appWidgetIdHolder.value as widgetSettings).save(context)
                    AppWidgetManager.getInstance(context)
                    wnd.finishConfiguration()
                    started = true
                    if (WidgetCacheUpdater.updateWidgets(context, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                // The view's tag entry is cleared only while it still points to this awaiter, so
                // an entry that a newer owner has taken over is left alone.
                val awaiter = slot as Awaiter
                val view = captured as View
                if (started) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        if (ViewTags.getOwner(view) === awaiter) {
                            view.setTag(2131296357, null)
                        }
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        started = true
                        if (awaiter.awaitCompletion(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The view tag is released whether the wait ends normally or with an error.
                        if (ViewTags.getOwner(view) === awaiter) {
                            view.setTag(2131296357, null)
                        }
                        throw e
                    }
                }
                if (ViewTags.getOwner(view) === awaiter) {
                    view.setTag(2131296357, null)
                }
                return unit
            }
            3 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The intervals are computed on the calling thread first, and IntervalTask
                    // then runs with them on the IO dispatcher.
                    val intervals = IntervalCalculator.computeIntervals(slot as Defaults)
                    val dispatcher = CoroutineDispatchers.ioDispatcher
                    val task = IntervalTask(captured as IntervalTarget, intervals, null, 6)
                    started = true
                    if (CoroutineLauncher.runWith(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val scope = slot as CoroutineScope
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tracker = captured as ResumeTracker
                    val lifecycle = tracker.lifecycle
                    // needsDispatch decides the path. When the immediate main dispatcher needs no
                    // dispatch for this coroutine's context, the lifecycle state is checked
                    // directly. Otherwise the work goes straight to LifecycleAwait.runWhenAtLeast.
                    val dispatcher = MainDispatcherHolder.dispatcher.immediate
                    val needsDispatch = dispatcher.isDispatchNeeded(context)
                    val resumed = LifecycleState.RESUMED
                    if (!needsDispatch) {
                        // Already on the right thread: run directly when the lifecycle is at least resumed.
                        val state = lifecycle.currentState
                        // A destroyed lifecycle fails at once with DestroyedException instead of
                        // waiting.
                        if (state == LifecycleState.DESTROYED) {
                            throw DestroyedException(null, 1)
                        }
                        if (state >= resumed) {
                            // The counter increment and refresh happen only while the scope is
                            // active, and in either case the block finishes without suspending. A
                            // state below RESUMED falls through to the waiting path below.
                            if (ScopeChecks.isActive(scope)) {
                                tracker.resumeCount++
                                tracker.refresh()
                            }
                            return unit
                        }
                    }
                    // ResumeTask receives the scope and tracker. slot is cleared first, so the
                    // suspended frame no longer holds the scope.
                    val task = ResumeTask(scope, tracker, 0)
                    slot = null
                    started = true
                    if (LifecycleAwait.runWhenAtLeast(lifecycle, resumed, needsDispatch, dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
