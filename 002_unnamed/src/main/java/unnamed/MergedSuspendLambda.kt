/*
 * Runs many unrelated coroutine bodies from one class: widget state loading and restore, package
 * filtering, background work requests, constraint waits, flow sharing, palette loading, drag
 * scrolling, timeouts, lifecycle-bound tasks, ad listener calls and broadcast receiver work. The
 * byte `kind` picks the body in `create`, `invoke` and `invokeSuspend`, and four untyped slots
 * carry the captured values. A two-argument `invoke` calls `create` to build a fresh copy with the
 * same slots plus the new argument, then runs `invokeSuspend(Unit)` on that copy. Each body is a
 * small state machine. Before any call that may suspend, it saves what it needs into a slot and
 * sets `started`. A later resume re-enters with `started` true, rethrows a failed result and
 * continues from the saved slots. The slot each constructor fills, the one `create` writes `value`
 * into, and the one the body reads must all agree for every kind.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.lorsaza.gphone.acc.root.BatchCmdWorker
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Several suspend lambda bodies merged into one class. [kind] selects the body, the four
 * captured slots hold its values and [started] marks a call that resumes after a suspension.
 */
class MergedSuspendLambda : BaseSuspendLambda, SuspendBinaryBlock {
    /**
     * False until a body first hands `this` to a call that may suspend. `invokeSuspend` uses it to
     * tell a first entry from a resume, so every branch sets it before such a call. It is never
     * reset, so an instance runs its body once; `invoke` avoids reuse by working on fresh copies
     * from `create`.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction and read by every dispatch below. Values 0 through 25 have their own
     * branches, and the `else` branches in `create` and `invokeSuspend` serve 26 and any other
     * value.
     */
    @JvmField
    val kind: Byte

    /**
     * First slot. Depending on kind it holds a name string, the receiver passed to `invoke`
     * (stored by `create`), or a value saved across a suspension, such as the producer scope in
     * kind 2 or the received widget ids in kind 19.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second slot, most often the Context. For kinds 1, 10, 13, 14, 16 and 26 `create` puts the
     * `invoke` receiver here, and some bodies clear it once the receiver has been handed to the
     * block that uses it.
     */
    @JvmField
    var host: Any? = null

    /**
     * Third slot, typically the main input of the body. Kind 6 moves its producer scope here while
     * it waits for the load result.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Fourth slot, typically a second input or a sink. Kind 22 uses it to keep the init request
     * across its suspension.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 15 body: `session` is marked failed and receives the error with `context`, and `job` is
     * cancelled afterwards. `target` carries the session and `extra` the job. `create` rebuilds it
     * from the same four slots and ignores the `invoke` argument.
     */
    constructor(
        session: WidgetSession?,
        context: Context?,
        e: Throwable?,
        job: TimedJob?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 15
        target = session
        host = context
        payload = e
        extra = job
        val opaque = -402845441 + 2
    }

    /**
     * Generic constructor for a Context plus two Serializable values, with the caller choosing
     * `kind`. `create` uses it for kind 19, whose two IntArrays are the old and new widget id
     * lists. `target` stays free and later holds the restored ids.
     */
    constructor(
        context: Context?,
        first: Serializable?,
        second: Serializable?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        host = context
        payload = first
        extra = second
        val opaque = 1953300480 - 32391
    }

    /**
     * Kind 3 body. `target` stays null here; `create` fills it with the session scope received by
     * `invoke`, which the body then reads as a `SessionScope`.
     */
    constructor(
        task: WidgetTask?,
        context: Context?,
        widgetId: WidgetId?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 3
        extra = task
        host = context
        payload = widgetId
    }

    /**
     * Kind 22 body; `completion` comes first in this signature. `extra` is left empty so the body
     * can park the request there while it waits.
     */
    constructor(
        completion: SuspendContinuation?,
        request: InitRequest?,
        loader: dramerex.eg?,
        set: Set<*>?
    ) : super(2, completion) {
        kind = 22
        host = request
        target = loader
        payload = set
    }

    /**
     * Fills `payload`, `host` and `extra` and leaves `target` for `create` to fill with the
     * `invoke` receiver. Kinds 2, 11 and 12 use this constructor, so their bodies read the scope
     * from `target`.
     */
    constructor(
        value: Any?,
        context: Context?,
        other: Any?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        payload = value
        host = context
        extra = other
    }

    /**
     * Two-value form used by kinds 9 and 18. `payload` and `extra` hold the inputs, and `create`
     * puts the `invoke` receiver (event handler or scroll dispatcher) into `target`.
     */
    constructor(first: Any?, second: Any?, completion: SuspendContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        payload = first
        extra = second
    }

    /**
     * Three-value form for kinds 1, 4, 5, 10, 13, 14 and 16. `host` is left free, either for the
     * `invoke` receiver or as spill space across a suspension, as kinds 4, 5 and 14 use it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        target = first
        payload = second
        extra = third
    }

    /**
     * Four-value form for kinds 0, 7, 8, 17, 20, 21 and 24. All slots are filled here, so `create`
     * ignores its `value` argument for these kinds.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        host = first
        target = second
        payload = third
        extra = fourth
        val opaque = 131087 - (0xffffdffd.toInt() xor 0x30c3f52d)
    }

    /**
     * Kind 6 body: `target` holds the name passed to the background loader and `host` the Context.
     * `create` later places the producer scope into `extra`.
     */
    constructor(className: String?, context: Context?, completion: SuspendContinuation?) : super(2, completion) {
        kind = 6
        target = className
        host = context
    }

    /**
     * Kind 26 body, which runs `block` and then finishes the broadcast's PendingResult. `host` is
     * filled by `create` with the scope that `block` receives.
     */
    constructor(
        receiverName: String?,
        block: SuspendBinaryBlock?,
        result: BroadcastReceiver.PendingResult?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 26
        val logChannel = LogChannel.DEFAULT
        target = receiverName
        payload = block
        extra = result
        val opaque = -1346822655 - -4121
    }

    /**
     * Listener-call form for kinds 23 and 25. The name is used only for the log line, and the two
     * extra values become the call's arguments.
     */
    constructor(
        listenerName: String?,
        listener: AdListenerBase?,
        completion: SuspendContinuation?,
        first: Any?,
        second: Any?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        target = listenerName
        host = listener
        payload = first
        extra = second
    }

    /**
     * Body of kind 25. On first entry it logs the call, casts the listener to
     * `AdLoadListenerAdapter` (a ClassCastException if it is another type) and passes the ad and
     * error with `this` as continuation. If the listener suspends, that marker is returned. A
     * later resume only rethrows a failed result and returns Unit.
     */
    private fun invokeAdFailedToLoad(result: Any?): Any? {
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            val logger = dramerex.j21.a
            AdLogs.logJoined("Invoking function [onAdFailedToLoad] asynchronously on listener [", target as String?, "]", null)
            val listener = host as AdListenerBase? as AdLoadListenerAdapter?
            val ad = payload as dramerex.m21?
            val error = extra as LoadError?
            started = true
            val outcome = listener!!.onAdFailedToLoad(ad, error, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.VALUE
    }

    /**
     * Builds a new instance of the same kind from this one's slots, so each `invoke` runs on its
     * own state and the original keeps its captured values. For kinds whose body needs the
     * `invoke` receiver, `value` goes into the slot that body reads. For example, kind 2 with
     * scope S yields payload=session, host=context, extra=sink, target=S. Kinds 0, 4, 5, 7, 8, 15,
     * 17 and 19–25 drop `value`.
     */
    override fun create(completion: SuspendContinuation?, value: Any?): SuspendContinuation {
        val opaque = -1787035648 - 131086
        when (kind.toInt()) {
            // The four-value constructor puts `host` back into `host` and `target` back into
            // `target`, so the argument order here mirrors that constructor, not the slot order.
            0 -> return MergedSuspendLambda(
                host as Context?, target as String?, payload as WidgetId?, extra as ActionParams?, completion, 0
            )
            1 -> {
                val created = MergedSuspendLambda(
                    target as SourceFlow?, payload as StateHolder?, extra as ValueTransform?, completion, 1
                )
                created.host = value
                return created
            }
            2 -> {
                val created = MergedSuspendLambda(
                    payload as WidgetSession?, host as Context?, extra as ValueSink?, completion, 2
                )
                created.target = value
                return created
            }
            3 -> {
                // The three-argument kind 3 constructor leaves `target` empty, so it is set right
                // after from `value`.
                val created = MergedSuspendLambda(extra as WidgetTask?, host as Context?, payload as WidgetId?, completion)
                created.target = value as SuspendContinuation?
                return created
            }
            4 -> return MergedSuspendLambda(
                target as PackageStore?, payload as List<*>?, extra as List<*>?, completion, 4
            )
            5 -> return MergedSuspendLambda(
                target as CommandHost?, payload as List<*>?, extra as ArrayList<*>?, completion, 5
            )
            6 -> {
                // The name and Context go back to `target` and `host`; the producer scope from
                // `value` goes into `extra`, where the kind 6 body first looks for it.
                val created = MergedSuspendLambda(target as String?, host as Context?, completion)
                created.extra = value
                return created
            }
            7 -> return MergedSuspendLambda(
                host as ConstraintsTracker?, target as WorkSpecData?, payload as AtomicInteger?,
                extra as CancellableFuture?, completion, 7
            )
            8 -> return MergedSuspendLambda(
                host as ConstraintTrackingWorker?, target as DelegateWorker?, payload as ConstraintsTracker?,
                extra as WorkSpecData?, completion, 8
            )
            9 -> {
                val created = MergedSuspendLambda(payload as ValueRef?, extra as EventSource?, completion, 9)
                created.target = value
                return created
            }
            10 -> {
                val created = MergedSuspendLambda(
                    target as UpstreamFlow?, payload as ValueFlow?, extra as Float?, completion, 10
                )
                created.host = value
                return created
            }
            11 -> {
                val created = MergedSuspendLambda(
                    payload as SuspendAction?, host as Context?, extra as StateListener?, completion, 11
                )
                created.target = value
                return created
            }
            12 -> {
                val created = MergedSuspendLambda(
                    payload as PaletteSource?, host as Context?, extra as PaletteOptions?, completion, 12
                )
                created.target = value
                return created
            }
            13 -> {
                val created = MergedSuspendLambda(
                    target as RequestSource?, payload as RequestOptions?, extra as SuspendBinaryBlock?, completion, 13
                )
                created.host = value
                return created
            }
            14 -> {
                val created = MergedSuspendLambda(
                    target as ThreadBoundDispatcher?, payload as ResumableContinuation?, extra as ContextBlock?,
                    completion, 14
                )
                created.host = value
                return created
            }
            // Kind 15 has its own constructor with a fixed kind, so no kind byte is passed.
            15 -> return MergedSuspendLambda(
                target as WidgetSession?, host as Context?, payload as Throwable?, extra as TimedJob?, completion
            )
            16 -> {
                val created = MergedSuspendLambda(
                    target as InputScope?, payload as GestureHandler?, extra as GestureState?, completion, 16
                )
                created.host = value
                return created
            }
            17 -> return MergedSuspendLambda(
                host as TimedJob?, target as ClockSource?, payload as ScopeHandle?, extra as TimedBlock?, completion, 17
            )
            18 -> {
                val created = MergedSuspendLambda(payload as DragHandler?, extra as ValueRef?, completion, 18)
                created.target = value
                return created
            }
            19 -> return MergedSuspendLambda(
                host as Context?, payload as IntArray?, extra as IntArray?, completion, 19
            )
            20 -> return MergedSuspendLambda(
                host as ValueRef?, target as LifecycleTask?, payload as LifecycleHost?, extra as LifecycleWatcher?,
                completion, 20
            )
            21 -> return MergedSuspendLambda(
                host as dramerex.lr?, target as dramerex.t61?, payload as AdConfigProvider?,
                extra as dramerex.d61?, completion, 21
            )
            // Kind 22's constructor expects `completion` first, which is why the argument order
            // differs from its neighbours.
            22 -> return MergedSuspendLambda(
                completion, host as InitRequest?, target as dramerex.eg?, payload as Set<*>?
            )
            23 -> return MergedSuspendLambda(
                target as String?, host as AdListenerBase?, completion, payload as String?, extra as String?, 23
            )
            24 -> return MergedSuspendLambda(
                host as dramerex.fo1?, target as String?, payload as String?, extra as UUID?, completion, 24
            )
            25 -> return MergedSuspendLambda(
                target as String?, host as AdListenerBase?, completion, payload as dramerex.m21?,
                extra as LoadError?, 25
            )
            else -> {
                // Serves kind 26 and any kind without its own branch, rebuilding a
                // receiver-finishing body whose scope comes from `value`.
                val receiverName = target as String?
                val block = payload as SuspendBinaryBlock?
                val logChannel = LogChannel.DEFAULT
                val created = MergedSuspendLambda(
                    receiverName, block, extra as BroadcastReceiver.PendingResult?, completion
                )
                created.host = value
                return created
            }
        }
    }

    /**
     * Entry point for two-argument calls. `p1` is the receiver (a scope, event handler, share
     * command or scroll dispatcher) and `p2` the completion. Every branch builds a copy with
     * `create` and starts its body with `invokeSuspend(Unit)`. Most branches return that body's
     * result as is, either its value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val opaque = 0x1b90000 xor 0x1bd1452
        val currentKind = kind
        val unit = UnitValue.VALUE
        when (currentKind.toInt()) {
            0 -> {
                val scope = p1 as ScopeHandle?
                (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
                // Kind 0 discards whatever its body returned and always reports Unit.
                return unit
            }
            1 -> {
                val scope = p1 as CollectScope?
                (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
                // Kind 1 reports COROUTINE_SUSPENDED to its caller whatever the body returned.
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            2 -> {
                val scope = p1 as StateProducerScope?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            3 -> {
                val scope = p1 as SessionScope?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            4 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            5 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            6 -> {
                val scope = p1 as StateProducerScope?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            7 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            8 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            9 -> {
                val handler = p1 as EventHandler?
                return (create(p2 as SuspendContinuation?, handler) as MergedSuspendLambda).invokeSuspend(unit)
            }
            10 -> {
                val command = p1 as ShareCommand?
                return (create(p2 as SuspendContinuation?, command) as MergedSuspendLambda).invokeSuspend(unit)
            }
            11 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            12 -> {
                val scope = p1 as StateProducerScope?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            13 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            14 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            15 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            16 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            17 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            18 -> {
                val dispatcher = p1 as ScrollDispatcher?
                return (create(p2 as SuspendContinuation?, dispatcher) as MergedSuspendLambda).invokeSuspend(unit)
            }
            19 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            20 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            21 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            22 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            23 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            24 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            25 -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as ScopeHandle?
                return (create(p2 as SuspendContinuation?, scope) as MergedSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs the body selected by `kind`. On first entry (`started` false) a branch checks `result`,
     * gathers inputs from the slots and saves what it needs later. It then sets `started` and
     * passes `this` to a suspending call, returning COROUTINE_SUSPENDED if that call suspends.
     * When resumed, the branch enters the `started` path, rethrows a failure carried in `result`,
     * restores the saved slots and treats `result` as the call's value. Looping bodies (9, 17, 18)
     * pass through this entry once for every wait.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val currentKind = kind
        when (currentKind.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.VALUE
                    }
                    ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // `Class.forName` throws ClassNotFoundException for an unknown name. A class
                    // that does not implement WidgetActionCallback is rejected through
                    // `illegalState` with the message below.
                    val className = target as String?
                    started = true
                    val callbackType: Class<WidgetActionCallback> = WidgetActionCallback::class.java
                    val loaded = Class.forName(className)
                    if (callbackType.isAssignableFrom(loaded)) {
                        NullChecks.checkValue(loaded.getDeclaredConstructor().newInstance())
                        throw NullPointerException()
                    }
                    ClockSource.illegalState("Provided class must implement ActionCallback.")
                }
                return null
            }
            1 -> {
                // The collect scope arrives in `host` from `create`; it is read before the branch
                // so the first path can hand it to the block.
                val scope = host as CollectScope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val source = target as SourceFlow?
                    val holder = payload as StateHolder?
                    val transform = extra as ValueTransform?
                    val block = CollectBlock(scope, source, holder, transform, null, 0)
                    // Clearing `host` drops this instance's reference to the collect scope before
                    // suspending; the CollectBlock already holds it.
                    host = null
                    started = true
                    if (CoroutineOps.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached once the scoped block has returned, on either path. Nothing else runs in
                // this branch, and it returns null afterwards.
                Failures.nothingValue()
                return null
            }
            2 -> {
                val context = host as Context?
                val session = payload as WidgetSession?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var scope: StateProducerScope? = null
                var loaded: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the producer scope comes back from `target`, where the first pass
                    // saved it, and `result` is the loaded widget state.
                    val savedScope = target as StateProducerScope?
                    CoroutineUtils.throwOnFailure(result)
                    loaded = result
                    scope = savedScope
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = target as StateProducerScope?
                    if ((session!!.glanceState as MutableValueState).getValue() != null) {
                        loaded = null
                    } else {
                        val definition = StoreDefinition.DEFAULT
                        val store = StateStore.INSTANCE
                        val key = session.widgetKey
                        // The scope is parked in `target` only on the loading path, because it is
                        // the only path that can suspend before the snapshot work.
                        target = scope
                        started = true
                        loaded = store.loadState(context, definition, key, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                }
                val sizeSink = extra as ValueSink?
                val snapshot = SnapshotAccess.currentSnapshot()
                // Only a writable snapshot can open a nested writable one. With a read-only
                // snapshot, or none, the branch falls through to the `illegalState` call at the
                // end.
                val writable: WritableStateSnapshot? = if (snapshot is WritableStateSnapshot) {
                    snapshot
                } else {
                    null
                }
                if (writable != null) {
                    // All writes below happen in one nested snapshot. `makeCurrent` routes them
                    // there, and the `finally` blocks restore the previous snapshot and dispose
                    // the nested one even when a write throws. The writes become visible together
                    // at `applyChanges`.
                    val nested = writable.takeNestedWritable(null, null)
                    if (nested != null) {
                        try {
                            val previous = nested.makeCurrent()
                            try {
                                val widgetId = session!!.widgetId
                                val options = session.optionsState
                                // Preview ids skip the AppWidgetManager lookups entirely, so no
                                // size or options are written for them; the loaded state and the
                                // ready flag are still set.
                                if (!WidgetIds.isPreviewId(widgetId)) {
                                    val manager = context!!.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                                    val info: AppWidgetProviderInfo? = manager.getAppWidgetInfo(widgetId.appWidgetId)
                                    val size: Long
                                    // A widget the manager no longer knows has no provider info
                                    // and gets a packed size of 0.
                                    if (info == null) {
                                        size = 0L
                                    } else {
                                        // Smallest size the widget can take, in dp.
                                        val minWidth = Math.min(
                                            info.minWidth,
                                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE
                                        )
                                        // Resize bit 2 allows vertical resizing, so
                                        // `minResizeHeight` counts only then. Otherwise
                                        // `Int.MAX_VALUE` keeps `minHeight`. For example,
                                        // minHeight 180 with vertical resize and minResizeHeight
                                        // 110 gives 110, while without that bit it gives 180.
                                        val minHeight = Math.min(
                                            info.minHeight,
                                            if ((info.resizeMode and 2) != 0) info.minResizeHeight else Int.MAX_VALUE
                                        )
                                        // Provider sizes are in pixels and are divided by the
                                        // display density before packing. For example, a width of
                                        // 330 px at density 2.75 packs as 120.
                                        val density = displayMetrics.density
                                        size = SizePacking.packSize(minWidth / density, minHeight / density)
                                    }
                                    // The size sink is written on every non-preview run, so each
                                    // session start refreshes the minimum size.
                                    sizeSink!!.setValue(PackedSize(size))
                                    // Options are fetched from the manager only when the state
                                    // holds no Bundle yet, so a bundle already present is never
                                    // overwritten here.
                                    if (((options as MutableValueState).getValue() as Bundle?) == null) {
                                        val appWidgetOptions: Bundle = manager.getAppWidgetOptions(widgetId.appWidgetId)
                                        (options as MutableValueState).setValue(appWidgetOptions)
                                    }
                                }
                                if (loaded != null) {
                                    (session.glanceState as MutableValueState).setValue(loaded)
                                }
                                // The producer scope receives `true` only after size, options and
                                // state have been written inside the same snapshot.
                                scope!!.setValue(true)
                            } finally {
                                StateSnapshot.restoreCurrent(previous)
                            }
                            // `throwIfFailed` turns a failed apply of the nested snapshot into an
                            // exception. It runs after the previous snapshot is restored and
                            // before `dispose`.
                            nested.applyChanges().throwIfFailed()
                        } finally {
                            nested.dispose()
                        }
                        return UnitValue.VALUE
                    }
                }
                ClockSource.illegalState("Cannot create a mutable snapshot of a read-only snapshot")
                return null
            }
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The receiver that `create` stored in `target` is read here as the session
                    // scope for the context element.
                    val sessionScope = (target as SuspendContinuation?) as SessionScope?
                    val reference = AtomicReference<Any?>(null)
                    val element = ReferenceElement(reference, sessionScope)
                    val task = extra as WidgetTask?
                    val context = host as Context?
                    val widgetId = payload as WidgetId?
                    val block = SecondaryBlock(task, context, widgetId, null, 6)
                    started = true
                    // The SecondaryBlock runs with the ReferenceElement added to its context. This
                    // body has no value of its own and returns Unit once the block completes.
                    if (CoroutineBuilders.runWithContext(element, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.VALUE
            }
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var entries: Any? = null
                var ids: LongKeySet? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ids = host as LongKeySet?
                    CoroutineUtils.throwOnFailure(result)
                    entries = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val emptyKeys = LongSetDefaults.EMPTY_KEYS
                    val created = LongKeySet(6)
                    val store = target as PackageStore?
                    val packages = payload as List<*>?
                    host = created
                    started = true
                    val properties = PackageStore.properties
                    // The package query runs on the IO dispatcher. Its result, a list of
                    // PackageEntry, is the only input to the id set.
                    entries = CoroutineBuilders.runWithContext(
                        DispatcherHolder.io, PackageQueryBlock(store, packages, null, 6), this
                    )
                    if (entries === suspended) {
                        return suspended
                    }
                    ids = created
                }
                @Suppress("UNCHECKED_CAST")
                for (entry in entries as List<PackageEntry>) {
                    val packageId = entry.packageId
                    val sizeBefore = ids!!.size
                    val index = ids.findInsertIndex(packageId)
                    // Each queried package id is written into the set's key table at the slot
                    // `findInsertIndex` picks for it.
                    ids.keys[index] = packageId
                }
                // The app list in `extra` is filtered in its original order, keeping only apps
                // whose id came back from the query. For example, apps A(1), B(2), C(3) with query
                // ids {3, 1} give [A, C]; an empty query result gives an empty list.
                val apps: Iterable<*>? = extra as List<*>?
                val matching = ArrayList<Any?>()
                for (app in apps!!) {
                    if (ids!!.contains((app as AppItem).packageId)) {
                        matching.add(app)
                    }
                }
                return matching
            }
            5 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var request: WorkRequestInfo? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    request = host as WorkRequestInfo?
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The worker's input data holds the single key "a" with the command name, and
                    // the request carries the tag "BatchCmdWorker".
                    val pairs = arrayOf(KeyValuePair("a", "ClearCacheOfPkgs"))
                    val dataBuilder = WorkDataBuilder(10)
                    val pair = pairs[0]
                    val command = pair.second as String?
                    dataBuilder.put(pair.first, command)
                    val data = dataBuilder.build()
                    val builder: RequestBuilderBase = ((WorkRequestBuilder(BatchCmdWorker::class.java)
                        .addTag("BatchCmdWorker") as WorkRequestBuilder).setInputData(data) as WorkRequestBuilder)
                    val networkRequest = NetworkRequestHolder(null)
                    // Constraints are built with an empty, immutable set of content triggers.
                    val triggers = CollectionUtils.toImmutableSet(LinkedHashSet<Any?>())
                    val created = (builder.setConstraints(
                        WorkConstraints(networkRequest, 1, false, false, false, false, -1L, -1L, triggers)
                    ) as WorkRequestBuilder).build() as WorkRequestInfo
                    val json = JSONObject()
                    val packages = payload as List<*>?
                    val answers = extra as ArrayList<*>?
                    JsonUtils.putCollection(json, "pkgs", packages)
                    JsonUtils.putCollection(json, "ans", answers)
                    val store = WorkerPayloadStore.INSTANCE
                    val id = created.id
                    // The built request is parked in `host` so the resume path can enqueue it.
                    host = created
                    started = true
                    if (store.save(id, json, this) === suspended) {
                        return suspended
                    }
                    request = created
                }
                // Enqueueing happens on both paths only after `save` has returned, so the JSON for
                // this id is stored before the request reaches WorkManager.
                WorkManagerAccess.enqueue(WorkManagerAccess.getInstance(target as CommandHost?), request)
                return UnitValue.VALUE
            }
            6 -> {
                // On first entry the producer scope is in `extra`, where `create` placed it.
                var scope = extra as StateProducerScope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var loaded: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = payload as StateProducerScope?
                    CoroutineUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val defaults = CoroutineDefaults.DEFAULT
                    val background = BackgroundContext.INSTANCE
                    val name = target as String?
                    val context = host as Context?
                    val block = LoadBlock(name, context, null, 0)
                    // Before suspending, the scope moves from `extra` to `payload` and `extra` is
                    // cleared. The resume path therefore reads it from `payload`.
                    extra = null
                    payload = scope
                    started = true
                    // The named value is loaded on the background context, and the result,
                    // possibly null, is sent to the producer scope unchanged.
                    loaded = CoroutineBuilders.runWithContext(background, block, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                scope!!.setValue(loaded)
                return UnitValue.VALUE
            }
            7 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var stopReason: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    stopReason = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val tracker = host as ConstraintsTracker?
                    val spec = target as WorkSpecData?
                    started = true
                    // Suspends until the tracker reports the spec's constraints as unmet, then
                    // yields a number that is treated as an int below.
                    stopReason = ConstraintWaiter.awaitUnmet(tracker, spec, this)
                    if (stopReason === suspended) {
                        return suspended
                    }
                }
                // The int is stored in the AtomicInteger before `cancel(true)`, so it is already
                // in place when the cancellation is observed. `cancel(true)` also asks the future
                // to interrupt its running work.
                val intValue = (stopReason as Number).toInt()
                (payload as AtomicInteger).set(intValue)
                (extra as CancellableFuture).cancel(true)
                return UnitValue.VALUE
            }
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                val outcome: Any?
                if (wasStarted) {
                    if (wasStarted) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val worker = host as ConstraintTrackingWorker?
                    val delegate = target as DelegateWorker?
                    val tracker = payload as ConstraintsTracker?
                    val spec = extra as WorkSpecData?
                    started = true
                    // The delegate, tracker and spec go to the worker's suspending method. Its
                    // value, or the suspension marker, is returned unchanged, and on resume the
                    // delivered result is returned as is.
                    val value = worker!!.瓘(delegate, tracker, spec, this)
                    outcome = if (value === suspended) suspended else value
                }
                return outcome
            }
            9 -> {
                // The ValueRef holds the current channel item. On resume the newly received item
                // is stored into the ref saved in `host` before the loop resumes from the top.
                val ref = payload as ValueRef?
                val handler = target as EventHandler?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val savedRef = host as ValueRef?
                    CoroutineUtils.throwOnFailure(result)
                    savedRef!!.element = result as ChannelItem?
                } else {
                    CoroutineUtils.throwOnFailure(result)
                }
                var outcome: Any? = null
                while (true) {
                    val current = ref!!.element
                    // A closed or finished item ends the loop with Unit. Items that are neither
                    // these states nor a PendingEvent are passed over without calling the handler.
                    if (current is ClosedState || current is FinishedState) {
                        outcome = UnitValue.VALUE
                        break
                    }
                    val event: PendingEvent? = if (current is PendingEvent) {
                        current
                    } else {
                        null
                    }
                    if (event != null) {
                        handler!!.invoke(event)
                    }
                    val channel = (extra as EventSource).channel
                    val refToUpdate: ValueRef
                    val item: ChannelItem?
                    if (channel != null) {
                        // Handler and ref are saved into `target` and `host` before every
                        // `receive`, because each receive can suspend and the resume path reads
                        // them from there.
                        target = handler
                        host = ref
                        started = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            outcome = suspended
                            break
                        }
                        refToUpdate = ref
                        item = received as ChannelItem?
                    } else {
                        refToUpdate = ref
                        item = null
                    }
                    refToUpdate.element = item
                }
                return outcome
            }
            10 -> {
                val flow = payload as ValueFlow?
                val command = host as ShareCommand?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Ordinal 0 collects the upstream into the flow, which may suspend. Ordinal 1
                    // does nothing. Ordinal 2 resets the flow to the value in `extra`. Any other
                    // ordinal goes to `noWhenBranchMatched`.
                    val ordinal = command!!.ordinal
                    if (ordinal == 0) {
                        val upstream = target as UpstreamFlow?
                        host = null
                        started = true
                        if (upstream!!.collect(flow, this) === suspended) {
                            return suspended
                        }
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            Failures.noWhenBranchMatched()
                            return null
                        }
                        val initial = extra as Float?
                        if (initial === FlowMarkers.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        flow!!.resetValue(initial)
                    }
                }
                return UnitValue.VALUE
            }
            11 -> {
                val context = host as Context?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                val receiver: StateReceiver?
                if (!wasStarted) {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = target as ScopeHandle?
                    val lock = StateReceiver.LOCK
                    val listener = extra as StateListener?
                    val callback = ReceiverCallback(scope, listener, 25)
                    val created = StateReceiver(callback)
                    // The receiver is registered before the initial check. The `try` covers both
                    // the check and the action, so a throw from either unregisters the receiver
                    // before it is rethrown.
                    context!!.registerReceiver(created, StateReceiver.FILTER)
                    try {
                        created.checkInitial(context)
                        val action = payload as SuspendAction?
                        target = created
                        started = true
                        outcome = action!!.invoke(this)
                    } catch (e: Throwable) {
                        context.unregisterReceiver(created)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    receiver = created
                } else {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume a failed result also unregisters the receiver before it is
                    // rethrown, so no registration survives the body.
                    receiver = target as StateReceiver?
                    try {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        context!!.unregisterReceiver(receiver)
                        throw e
                    }
                }
                // Normal completion on either path unregisters the receiver and returns the
                // action's result.
                context!!.unregisterReceiver(receiver)
                return outcome
            }
            12 -> {
                // The producer scope comes from `target`, where `create` stored it. All eight
                // loaders start as children of that scope.
                val scope = target as StateProducerScope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var loaded: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // One loader per palette entry, all run concurrently.
                    val first = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 0)
                    )
                    val second = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 1)
                    )
                    val third = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 2)
                    )
                    val fourth = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 3)
                    )
                    val fifth = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 4)
                    )
                    val sixth = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 5)
                    )
                    val seventh = CoroutineBuilders.startAsync(
                        3, null, scope, PaletteLoadBlock(host as Context?, extra as PaletteOptions?, null, 6)
                    )
                    val lastContext = host as Context?
                    val lastOptions = extra as PaletteOptions?
                    val deferreds = AppUtils.arrayToList(
                        arrayOf<DeferredBase?>(
                            first, second, third, fourth, fifth, sixth, seventh,
                            CoroutineBuilders.startAsync(3, null, scope, PaletteLoadBlock(lastContext, lastOptions, null, 7))
                        )
                    ) as Collection<*>?
                    target = scope
                    started = true
                    // Waits for all eight loaders; on resume `result` is the list of their values.
                    loaded = CoroutineUtils.awaitAllDeferred(deferreds, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Results are read by position, so loader i fills slot i of the PaletteSet. A list
                // shorter than eight throws IndexOutOfBoundsException.
                val list = loaded as List<*>
                val entry0 = list[0] as PaletteEntry?
                val entry1 = list[1] as PaletteEntry?
                val entry2 = list[2] as PaletteEntry?
                val entry3 = list[3] as PaletteEntry?
                val entry4 = list[4] as PaletteEntry?
                val entry5 = list[5] as PaletteEntry?
                val entry6 = list[6] as PaletteEntry?
                val entry7 = list[7] as PaletteEntry?
                val palettes = PaletteSet(entry0, entry1, entry2, entry3, entry4, entry5, entry6, entry7)
                // The cache gets the source and the palettes before the scope receives them, so
                // anything reacting to the new value finds the cache already updated.
                PaletteCache.source = payload as PaletteSource?
                PaletteCache.palettes = palettes
                scope!!.setValue(palettes)
                return UnitValue.VALUE
            }
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = host as ScopeHandle?
                    val defaults = CoroutineDefaults.DEFAULT
                    // The RequestBlock runs on the UI dispatcher with the request source, options,
                    // the receiver scope from `host` and the block from `extra`, and this body
                    // returns Unit when it finishes.
                    val dispatcher = AppDispatchers.INSTANCE.uiDispatcher
                    val source = target as RequestSource?
                    val options = payload as RequestOptions?
                    val block = extra as SuspendBinaryBlock?
                    val request = RequestBlock(source, options, scope, block, null)
                    started = true
                    if (CoroutineBuilders.runWithContext(dispatcher, request, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.VALUE
            }
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var continuation: SuspendContinuation? = null
                var outcome: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val saved = host as SuspendContinuation?
                    CoroutineUtils.throwOnFailure(result)
                    continuation = saved
                    outcome = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The scope must carry an interceptor element; without one the `!!` throws
                    // NullPointerException.
                    val interceptor = (host as ScopeHandle).scopeContext().get(ContextKeys.INTERCEPTOR) as InterceptorElement?
                    val dispatcher = target as ThreadBoundDispatcher?
                    val withWrapper = interceptor!!.plus(InterceptorWrapper(interceptor))
                    val local = dispatcher!!.threadLocal
                    // The block's context is the interceptor plus an InterceptorWrapper around it,
                    // plus a ThreadLocalElement tied to the dispatcher's thread local.
                    val combined = withWrapper.plus(ThreadLocalElement(withWrapper, local))
                    continuation = payload as ResumableContinuation?
                    val block = extra as ContextBlock?
                    host = continuation
                    started = true
                    outcome = CoroutineBuilders.runWithContext(combined, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The block's outcome, or a failure, is handed to the saved continuation. This
                // body itself always ends with Unit.
                continuation!!.resumeWith(outcome)
                return UnitValue.VALUE
            }
            15 -> {
                val unit: Any = UnitValue.VALUE
                val error = payload as Throwable?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val session = target as WidgetSession?
                    val context = host as Context?
                    started = true
                    // The session is flagged failed before `onError` runs, so the handler already
                    // sees it as failed. If `onError` throws, the exception propagates and the job
                    // below is not cancelled.
                    session!!.failed.set(true)
                    session.onError(context, error)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // The job is cancelled with a cancellation that carries the original error as its
                // cause.
                CoroutineOps.cancelWith(
                    extra as TimedJob?, Cancellations.create("Error in composition effect coroutine", error)
                )
                return unit
            }
            16 -> {
                val inputScope = target as InputScope?
                val scope = host as ScopeHandle?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The gesture block gets the receiver scope from `host`, a wrapper around the
                    // input scope, the handler and the gesture state.
                    val wrapper = InputScopeWrapper(inputScope)
                    val handler = payload as GestureHandler?
                    val state = extra as GestureState?
                    val block = GestureBlock(scope, wrapper, handler, state, null)
                    // `host` is cleared once the scope has been captured by the block, so the
                    // instance no longer holds it during the gesture loop.
                    host = null
                    started = true
                    if (GestureLoop.runLoop(inputScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.VALUE
            }
            17 -> {
                val job = host as TimedJob?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (!wasStarted || wasStarted) {
                    CoroutineUtils.throwOnFailure(result)
                    var delay: Long
                    // Waits until the deadline passes, then cancels the scope.
                    do {
                        // The deadline is read again on every pass, so a deadline moved while
                        // waiting is honoured. For example, with a deadline of 1000 and a current
                        // time of 1200, 1000 <= 1200 cancels at once.
                        val deadline = (job!!.deadline.get() as Number).toLong()
                        if (deadline <= System.currentTimeMillis()) {
                            val scope = payload as ScopeHandle?
                            val hashCode = (extra as TimedBlock?)!!.hashCode()
                            // The scope is cancelled with a TimeoutCancellation tagged with the
                            // block's hash code, which ties the timeout to that block instance.
                            CoroutineOps.cancelWith(scope, TimeoutCancellation("Timed out of executing block.", hashCode))
                            return UnitValue.VALUE
                        }
                        // After each delay, a resume re-enters this branch from the top and checks
                        // the deadline again rather than returning.
                        delay = job.remainingDelay()
                        started = true
                    } while (Delays.delayFor(delay, this) !== suspended)
                    return suspended
                }
                ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            18 -> {
                val ref = extra as ValueRef?
                val handler = payload as DragHandler?
                val dispatcher = target as ScrollDispatcher?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var next: Any? = null
                var refToUpdate: ValueRef? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val savedRef = host as ValueRef?
                    CoroutineUtils.throwOnFailure(result)
                    refToUpdate = savedRef
                    next = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The first drag event is scrolled immediately but not recorded in the
                    // velocity tracker; only later events feed the tracker.
                    val position = (ref!!.element as DragEvent).position
                    val offset = handler!!.scrollLogic.adjustOffset(position)
                    val logic = handler.scrollLogic
                    logic.adjustOffset(dispatcher!!.scrollBy(1, logic.toScrollDelta(offset)))
                    // A final first event ends the drag without waiting for more input.
                    if ((ref.element as DragEvent).isFinal) {
                        return UnitValue.VALUE
                    }
                    val events = handler.events
                    // Dispatcher and ref are saved in `target` and `host` before waiting for the
                    // next event, because the resume path restores the ref from `host`.
                    target = dispatcher
                    host = ref
                    started = true
                    next = CoroutineOps.runScoped(SecondaryBlock(events, null, 28), this)
                    if (next === suspended) {
                        return suspended
                    }
                    refToUpdate = ref
                }
                while (true) {
                    // Each waited-for event replaces the ref's element before it is processed.
                    refToUpdate!!.element = next
                    val event = ref!!.element as DragEvent
                    val tracker = handler!!.velocityTracker
                    val logic = handler.scrollLogic
                    val uptime = event.uptime
                    val position = event.position
                    // The packed position holds x in the high and y in the low 32 bits.
                    (tracker.xTracker as AxisTracker).addDataPoint(Float.fromBits((position shr 32).toInt()), uptime)
                    (tracker.yTracker as AxisTracker).addDataPoint(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
                    // At most one already-queued drag is merged per pass. Its point is added to
                    // the tracker before merging, so velocity sees both samples while the scroll
                    // uses the merged position.
                    val pending = DragHandler.pollNextDrag(handler.events)
                    if (pending != null) {
                        val pendingTracker = handler.velocityTracker
                        val pendingUptime = pending.uptime
                        val pendingPosition = pending.position
                        (pendingTracker.xTracker as AxisTracker).addDataPoint(
                            Float.fromBits((pendingPosition shr 32).toInt()), pendingUptime
                        )
                        (pendingTracker.yTracker as AxisTracker).addDataPoint(
                            Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingUptime
                        )
                        ref.element = (ref.element as DragEvent).merge(pending)
                    }
                    logic.adjustOffset(
                        dispatcher!!.scrollBy(1, logic.toScrollDelta(logic.adjustOffset((ref.element as DragEvent).position)))
                    )
                    // The loop ends with Unit as soon as the current, possibly merged, event is
                    // final.
                    if ((ref.element as DragEvent).isFinal) {
                        return UnitValue.VALUE
                    }
                    val events = handler.events
                    target = dispatcher
                    host = ref
                    started = true
                    next = CoroutineOps.runScoped(SecondaryBlock(events, null, 28), this)
                    if (next === suspended) {
                        break
                    }
                    refToUpdate = ref
                }
                // Reached only through the `break`, when waiting for the next event suspended.
                return suspended
            }
            19 -> {
                val unit: Any = UnitValue.VALUE
                val context = host as Context?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var ids: IntArray? = null
                // Failures while restoring are not reported.
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the widget ids saved in `target` are used for logging, and a
                    // failed result ends the body with Unit.
                    ids = target as IntArray?
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        return unit
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    try {
                        // Old widget ids in `payload` are remapped to the new ids in `extra`
                        // before the provider's current widgets are looked up.
                        WidgetBackup.remapWidgetIds(context, payload as IntArray?, extra as IntArray?)
                        val providerState = WidgetFindAppsProvider.sharedState
                        val widgetIds = WidgetLookup.getWidgetIds(context, WidgetFindAppsProvider::class.java)
                        // A null or empty id list returns Unit without touching options, updating
                        // or logging.
                        if (widgetIds == null || widgetIds.isEmpty()) {
                            return unit
                        }
                        val manager = AppWidgetManager.getInstance(context)
                        val pairs = arrayOfNulls<KeyValuePair>(1)
                        val restored = true
                        // Every widget of this provider gets the AppWidgetManager
                        // restore-completed option set to true before the widgets are updated.
                        pairs[0] = KeyValuePair("appWidgetRestoreCompleted", restored)
                        val bundle = WidgetBackup.bundleOf(pairs)
                        for (widgetId in widgetIds) {
                            manager.updateAppWidgetOptions(widgetId, bundle)
                        }
                        val providerStateForUpdate = WidgetFindAppsProvider.sharedState
                        // The ids are parked in `target` so the resume path can still log them
                        // after the update.
                        target = widgetIds
                        started = true
                        val updated = WidgetUpdater.updateAll(WidgetTask(13), context, this)
                        if ((if (updated !== suspended) unit else updated) === suspended) {
                            return suspended
                        }
                        ids = widgetIds
                    } catch (e: Throwable) {
                        return unit
                    }
                }
                try {
                    val length = ids!!.size
                    // One info line is logged per restored id, for example "widget #42 settings
                    // restored".
                    for (index in 0 until length) {
                        AppUtils.logInfo(context, "widget #" + ids[index] + " settings restored")
                    }
                } catch (e: Throwable) {
                    // Logging failures are ignored.
                }
                return unit
            }
            20 -> {
                val watcher = extra as LifecycleWatcher?
                val lifecycleHost = payload as LifecycleHost?
                val task = target as LifecycleTask?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lifecycleHost!!.getLifecycle().detachObserver(watcher)
                        throw e
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // When the ref holds a JobHolder, it receives the job of the task's context
                    // before the task runs.
                    val holder = (host as ValueRef).element as JobHolder?
                    if (holder != null) {
                        holder.job = CoroutineOps.jobOf(task!!.taskContext)
                    }
                    try {
                        started = true
                        if (task!!.run(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The lifecycle observer is detached on every exit: normal completion, a
                        // throw before suspension, and a failed resume.
                        lifecycleHost!!.getLifecycle().detachObserver(watcher)
                        throw e
                    }
                }
                lifecycleHost!!.getLifecycle().detachObserver(watcher)
                return UnitValue.VALUE
            }
            21 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val loader = host as dramerex.lr?
                    val request = target as dramerex.t61?
                    val adLoader = loader!!.f
                    val config = (payload as AdConfigProvider).currentConfig()
                    started = true
                    // `host`, `target`, host's `f` and the config current at this moment are
                    // passed to `AdEventDispatcher.dispatch`. `onPause` on `extra` runs only after
                    // dispatch completes, on either path.
                    if (AdEventDispatcher.dispatch(loader, request, adLoader, config, this) === suspended) {
                        return suspended
                    }
                }
                (extra as dramerex.d61).onPause()
                return UnitValue.VALUE
            }
            22 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var request: InitRequest? = null
                var outcome: Any? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val saved = extra as InitRequest?
                    CoroutineUtils.throwOnFailure(result)
                    request = saved
                    outcome = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    request = host as InitRequest?
                    val loader = target as dramerex.eg?
                    val set = payload as Set<*>?
                    extra = request
                    started = true
                    outcome = dramerex.eg.a(loader, set, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val config = outcome as dramerex.kf?
                val listener = request!!.listener
                ((dramerex.d21.a() as dramerex.vh0).Z0.get() as dramerex.fn).d = true
                // The initialized flag and status are written together under the InitState class
                // lock. The listener is notified afterwards, outside the lock, with the flag
                // value.
                synchronized(InitState::class.java) {
                    InitState.initialized = true
                    InitState.status = 2
                }
                InitState.notifyListener(listener, InitState.initialized)
                return UnitValue.VALUE
            }
            23 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val logger = dramerex.j21.a
                    AdLogs.logJoined("Invoking function [onAppEvent] asynchronously on listener [", target as String?, "]", null)
                    // The listener must be an `AppEventListenerAdapter`; otherwise the cast throws
                    // ClassCastException before anything is called.
                    val listener = host as AdListenerBase? as AppEventListenerAdapter?
                    val name = payload as String?
                    val data = extra as String?
                    started = true
                    // The event name and data are forwarded unchanged; this body returns Unit once
                    // the listener finishes.
                    if (listener!!.onAppEvent(name, data, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.VALUE
            }
            24 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val adSource = (host as dramerex.fo1).a
                    // When host's `a` is null, `y21.c` is returned without any call or suspension.
                    if (adSource == null) {
                        return dramerex.y21.c
                    }
                    val first = target as String?
                    val second = payload as String?
                    val uuid = extra as UUID?
                    started = true
                    outcome = adSource.b(first, second, uuid, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A non-null AdResponse is returned as is; a null result falls back to the same
                // `y21.c` value as the missing-source case.
                val response = outcome as AdResponse?
                if (response != null) {
                    return response
                }
                return dramerex.y21.c
            }
            25 -> return invokeAdFailedToLoad(result)
            else -> {
                val receiverName = target as String?
                val pendingResult = extra as BroadcastReceiver.PendingResult?
                val logChannel = LogChannel.DEFAULT
                // The scope comes from `host`, filled by `create`, and is passed to the block as
                // its receiver.
                val scope = host as ScopeHandle?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var cancellation: CancellationException? = null
                // Only cancellation is rethrown; other failures are dropped once the result is finished.
                if (wasStarted) {
                    if (!wasStarted) {
                        ClockSource.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        cancellation = e
                    } catch (e: Throwable) {
                        val channel = LogChannel.DEFAULT
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    try {
                        val block = payload as SuspendBinaryBlock?
                        host = null
                        started = true
                        if (block!!.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        cancellation = e
                    } catch (e: Throwable) {
                        val channel = LogChannel.DEFAULT
                    }
                }
                // `finish()` is called on every outcome so the asynchronous broadcast is always
                // released. A cancellation is rethrown only after that, while any other failure
                // ends with Unit.
                if (cancellation != null) {
                    val channel = LogChannel.DEFAULT
                    if (pendingResult != null) {
                        try {
                            pendingResult.finish()
                        } catch (e: Throwable) {
                            // Errors from `finish()` are logged with the receiver name unless the
                            // process is shutting down, and are never rethrown.
                            if (!ProcessState.isShuttingDown()) {
                                val category = ErrorCategory.RECEIVER
                                AppUtils.logError("PendingResult.finish() error for BroadcastReceiver, " + receiverName, e)
                            }
                        }
                    }
                    throw cancellation
                }
                if (pendingResult != null) {
                    try {
                        pendingResult.finish()
                    } catch (e: Throwable) {
                        if (!ProcessState.isShuttingDown()) {
                            val category = ErrorCategory.RECEIVER
                            AppUtils.logError("PendingResult.finish() error for BroadcastReceiver, " + receiverName, e)
                        }
                    }
                }
                return UnitValue.VALUE
            }
        }
    }
}
