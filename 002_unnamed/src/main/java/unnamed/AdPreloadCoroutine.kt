/*
 * Runs six suspend bodies through one resumable coroutine, and kind picks the body. Kind 0 applies
 * preference migrations in turn. Kind 1 runs a block under a mutation guard. Kind 2 emits the
 * animator duration scale whenever the observed setting changes. Kinds 3 and 4 look up or remove a
 * preload under the manager's mutex, and any other kind starts a traced prewarm. A constructor
 * fixes kind and the captured arguments, create copies them into a fresh instance bound to a
 * continuation, and invoke then calls invokeSuspend with Unit. The label in variant says where a
 * resume continues, and each body writes the other fields before any call that may suspend and
 * reads them back on the matching label.
 */
package unnamed

import kotlin.coroutines.Continuation

import dramerex.a53
import dramerex.jd3
import dramerex.ma3
import dramerex.p24
import dramerex.p83
import dramerex.pu2
import dramerex.s24
import dramerex.sy2
import dramerex.vs2
import dramerex.vx2
import dramerex.z14

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 */
class AdPreloadCoroutine : LambdaBase, BinaryFunction {
    /**
     * Keeps a local across a suspension, and which one depends on kind and label: the current data
     * in kind 0, the collector in kind 2, the manager in kind 4 after removal, and the span in the
     * prewarm body.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * Resume label. It is 0 on first entry and is set just before each call that may suspend, so
     * the next invokeSuspend enters the matching branch. A label the body does not expect fails
     * with the resume-before-invoke error.
     */
    @JvmField
    var variant: Byte = 0

    /**
     * Another slot that keeps a local across a suspension, such as the result list in kind 0, the
     * mutator entry in kind 1, the cursor in kind 2 or a mutex in kind 3.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Chooses the body in create, invoke and invokeSuspend: 0 migrations, 1 guarded mutation, 2
     * duration-scale flow, 3 run a preload, 4 remove a preload, and any other value the prewarm.
     */
    @JvmField
    val kind: Byte

    /**
     * Takes the create argument in kinds 0 and 1 (initial data and scope). It holds the manager in
     * kinds 3 and 4, the observer in kind 2, and the locked mutex in the prewarm body.
     */
    @JvmField
    var started: Any? = null

    /**
     * First captured argument, read by every kind: the migration list, the guard, the holder, the
     * preload ID or the prewarmer.
     */
    @JvmField
    val state: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    var tempValue: Any? = null

    /**
     * Slot for a resumable local such as the current migration, the guard, the format or the
     * preload ID. In kind 2 it holds the observed Uri.
     */
    @JvmField
    var tempRef: Any? = null

    /**
     * Used for kinds 3 and 4, which share the same captures: manager in started, ID in state,
     * format in secondArg.
     */
    constructor(
        format: ma3,
        manager: vx2,
        preloadId: String,
        continuation: Continuation<*>?,
        b: Byte,
    ) : super(2, continuation) {
        this.kind = b
        this.started = manager
        this.state = preloadId
        this.secondArg = format
    }

    /**
     * Kind 2 keeps the resolver and Uri in the temporary slots. These slots are never overwritten
     * in that body, so they last for its whole run.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserverAdapter,
        holder: Holder,
        context: Context,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        this.kind = 2
        this.tempValue = resolver
        this.tempRef = uri
        this.started = observer
        this.state = holder
        this.secondArg = context
    }

    /**
     * Used for kinds 0, 1 and 5, which capture only two values.
     */
    constructor(
        first: Any?,
        second: Any?,
        continuation: Continuation<*>?,
        b: Byte,
    ) : super(2, continuation) {
        this.kind = b
        this.state = first
        this.secondArg = second
    }

    /**
     * Builds a new instance for each start so that labels and saved locals are never shared
     * between runs. For kinds 0 and 1, value becomes started. For kind 2 it becomes spilled, where
     * the body reads its collector. Kinds 3 and above ignore it.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val second = secondArg
        val first = state
        when (kind.toInt()) {
            0 -> {
                val lambda = AdPreloadCoroutine(first as ArrayList<*>, second as ArrayList<*>, continuation, 0.toByte())
                lambda.started = value
                return lambda
            }
            1 -> {
                val lambda = AdPreloadCoroutine(first as MutationGuard, second as kotlin.Function1, continuation, 1.toByte())
                lambda.started = value
                return lambda
            }
            2 -> {
                val lambda = AdPreloadCoroutine(
                    tempValue as ContentResolver,
                    tempRef as Uri,
                    started as ContentObserverAdapter,
                    first as Holder,
                    second as Context,
                    continuation
                )
                lambda.spilled = value
                return lambda
            }
            3 -> {
                val manager = started as vx2
                val preloadId = first as String
                return AdPreloadCoroutine(second as ma3, manager, preloadId, continuation, 3.toByte())
            }
            4 -> {
                val manager = started as vx2
                val preloadId = first as String
                return AdPreloadCoroutine(second as ma3, manager, preloadId, continuation, 4.toByte())
            }
            else -> return AdPreloadCoroutine(first as vs2, second as String, continuation, 5.toByte())
        }
    }

    /**
     * Every start goes through a fresh instance. Kinds 0 to 4 get theirs from create so value is
     * passed on, while the prewarm kind is built directly because it needs no value.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = Unit
        when (kind.toInt()) {
            0, 1, 2, 3, 4 ->
                return (create(value, continuation as Continuation<*>) as AdPreloadCoroutine).invokeSuspend(kotlin.Result.success(unit))
            else ->
                return AdPreloadCoroutine(
                    state as vs2,
                    secondArg as String,
                    continuation as Continuation<*>,
                    5.toByte()
                ).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // Applies every migration whose check passes and records a cleanup step for it.
                var data = started
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val list: MutableList<Any?>
                val iterator: Iterator<*>
                var resumedMigration: PrefsMigration? = null
                var shouldRun: Any? = null
                // Label 0 starts the walk over the migrations. Label 1 resumes after
                // shouldMigrate, with its Boolean in outcome and the migration in tempRef. Label 2
                // resumes after migrateFunction, with the new data in outcome.
                when (variant.toInt()) {
                    0 -> {
                        outcome.getOrThrow()
                        val iterable = state as ArrayList<*>
                        list = secondArg as ArrayList<Any?>
                        iterator = iterable.iterator()
                    }
                    1 -> {
                        data = spilled
                        resumedMigration = tempRef as PrefsMigration
                        iterator = tempValue as Iterator<*>
                        list = saved as MutableList<Any?>
                        outcome.getOrThrow()
                        shouldRun = outcome.getOrNull()
                    }
                    2 -> {
                        iterator = tempValue as Iterator<*>
                        list = saved as MutableList<Any?>
                        outcome.getOrThrow()
                        data = outcome.getOrNull()
                    }
                    else -> {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A migration restored on label 1 skips the iterator step, so its saved check
                // result is used once and then cleared. When the iterator runs out the latest data
                // is returned, so an empty list returns the initial data unchanged.
                while (true) {
                    val current: PrefsMigration
                    val resumedWith = resumedMigration
                    if (resumedWith != null) {
                        current = resumedWith
                        resumedMigration = null
                    } else {
                        if (!iterator.hasNext()) {
                            return data
                        }
                        current = iterator.next() as PrefsMigration
                        // Fields are stored before shouldMigrate because it may suspend, and
                        // current goes into tempRef so label 1 can rebuild it.
                        started = null
                        saved = list
                        tempValue = iterator
                        tempRef = current
                        spilled = data
                        variant = 1
                        shouldRun = current.shouldMigrate(data, this)
                        if (shouldRun === suspended) {
                            return suspended
                        }
                    }
                    // The cleanup step is added before migrateFunction runs, so it stays in the
                    // list even if that call throws.
                    if (shouldRun as Boolean) {
                        list.add(CleanupLambda(current, null, 0.toByte()))
                        started = null
                        saved = list
                        tempValue = iterator
                        // tempRef and spilled are cleared because label 2 restores only the
                        // iterator and list and takes data from outcome.
                        tempRef = null
                        spilled = null
                        variant = 2
                        // The result replaces data, so each migration sees the previous one's
                        // output. For example, with migrations A, B and C where B's check fails,
                        // data goes d0 to A's result, stays the same past B, and becomes C's
                        // result, with two cleanup steps listed.
                        data = current.migrateFunction.invoke(
                            SharedPrefsSnapshot(current.preferences.getValue() as SharedPreferences, current.keys),
                            data,
                            this
                        )
                        if (data === suspended) {
                            return suspended
                        }
                    }
                }
            }

            1 -> {
                // Runs the block as the current mutator while holding the guard's mutex.
                var guard = state as MutationGuard
                val scope = started as ScopeHandle?
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = variant.toInt()
                lateinit var mutex: SuspendMutex
                lateinit var entry: MutatorEntry
                lateinit var block: kotlin.Function1
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        // The entry wraps the Job of the caller's context so a later mutator can
                        // cancel it. The scope must not be null here.
                        entry = MutatorEntry(scope!!.currentContext().get(JobKey.KEY) as JobHandle?)
                        val reference = guard.currentMutator as AtomicReference<Any?>
                        // Installs entry as the current mutator. The inner loop retries
                        // compareAndSet while the reference still holds previous, and the outer
                        // loop reads again once another thread has replaced it.
                        acquire@ while (true) {
                            val previous = reference.get() as MutatorEntry?
                            if (previous != null && Comparisons.compare(1, 1) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                            do {
                                if (reference.compareAndSet(previous, entry)) {
                                    // A displaced mutator has its job cancelled, so the most
                                    // recent caller is the one that proceeds.
                                    if (previous != null) {
                                        previous.job.cancel(KindedCancellationException("Mutation interrupted", 2.toByte()))
                                    }
                                    mutex = guard.mutex
                                    block = secondArg as kotlin.Function1
                                    started = null
                                    saved = entry
                                    tempValue = mutex
                                    spilled = block
                                    tempRef = guard
                                    variant = 1
                                    // If lock completes at once, execution goes on with the locals
                                    // already set. Otherwise the resume enters label 1 and reloads
                                    // them from the fields.
                                    if (mutex.lock(this) !== suspended) {
                                        break@acquire
                                    }
                                    return suspended
                                }
                            } while (reference.get() === previous)
                        }
                    }
                    1 -> {
                        guard = tempRef as MutationGuard
                        block = spilled as kotlin.Function1
                        mutex = tempValue as SuspendMutex
                        entry = saved as MutatorEntry
                        outcome.getOrThrow()
                    }
                    2 -> {
                        guard = spilled as MutationGuard
                        mutex = tempValue as SuspendMutex
                        entry = saved as MutatorEntry
                    }
                    else -> {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 2 means the block has already finished, and outcome carries its result or
                // failure.
                var result: Any? = null
                try {
                    if (label == 2) {
                        outcome.getOrThrow()
                        result = outcome.getOrNull()
                    } else {
                        // On this path guard is saved in spilled, not tempRef, because that is
                        // where label 2 reads it back.
                        started = null
                        saved = entry
                        tempValue = mutex
                        spilled = guard
                        tempRef = null
                        variant = 2
                        result = block.invoke(this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                } catch (failure: Throwable) {
                    try {
                        val reference = guard.currentMutator as AtomicReference<Any?>
                        // Clears entry only while it is still current, so a newer mutator that
                        // took over is left in place. The mutex is unlocked in finally before the
                        // failure is rethrown.
                        while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                        }
                    } finally {
                        mutex.unlock(null)
                    }
                    throw failure
                }
                // The success path releases the same way as the failure path, then returns the
                // block's result.
                try {
                    val reference = guard.currentMutator as AtomicReference<Any?>
                    while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                    }
                } finally {
                    mutex.unlock(null)
                }
                return result
            }

            2 -> {
                // Emits the animator duration scale each time the observed setting changes.
                val observer = started as ContentObserverAdapter
                val resolver = tempValue as ContentResolver
                val collector = spilled as ValueCollector
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = variant.toInt()
                lateinit var cursor: ChannelCursor
                // Label 0 registers the observer once. Labels 1 and 2 resume inside the loop, with
                // the cursor restored from saved.
                if (label == 0) {
                    outcome.getOrThrow()
                    // Register content observer
                    resolver.registerContentObserver(tempRef as Uri, false, observer)
                } else if (label == 1 || label == 2) {
                    cursor = saved as ChannelCursor
                } else {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var hasMore: Any?
                    if (label == 0) {
                        // The cursor is created from the holder only on first entry, and each
                        // hasNext call may suspend until another element arrives.
                        cursor = ChannelCursor(state as Holder)
                    } else {
                        outcome.getOrThrow()
                    }
                    // Label 1 resumes after hasNext, with its Boolean in outcome. Label 2 resumes
                    // after emit and so falls through to a fresh hasNext.
                    if (label == 1) {
                        hasMore = outcome.getOrNull()
                    } else {
                        spilled = collector
                        saved = cursor
                        variant = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) {
                            return suspended
                        }
                    }
                    // The element itself is dropped, because each one only triggers a fresh read
                    // of the global setting, which gives 1.0 when it is unset.
                    while (hasMore as Boolean) {
                        cursor.next()
                        val context = secondArg as Context
                        val durationScaleKey: ContextElementKey = DurationScaleKeys.KEY
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            1.0f
                        )
                        spilled = collector
                        saved = cursor
                        variant = 2
                        // The collector is stored before emit so that label 2 can continue the
                        // loop once a suspended emit resumes.
                        if (collector.emit(scale, this) === suspended) {
                            return suspended
                        }
                        spilled = collector
                        saved = cursor
                        variant = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) {
                            return suspended
                        }
                    }
                } catch (failure: Throwable) {
                    // Unregister content observer
                    resolver.unregisterContentObserver(observer)
                    throw failure
                }
                // Unregister content observer
                resolver.unregisterContentObserver(observer)
                // Reached when the cursor reports no more elements. The observer is unregistered
                // on this path and on the failure path, including cancellation.
                return Unit
            }

            3 -> {
                // Looks up the preload under its ID and runs it.
                val requestedId = state as String
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = variant.toInt()
                val preloadId: String
                val format: ma3
                val manager: vx2
                val mutex: SuspendMutex
                // Label 1 resumes after the lock and reloads the locals. Label 2 resumes after the
                // preload's own call and returns its outcome unchanged.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            outcome.getOrThrow()
                            return outcome.getOrNull()
                        }
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    preloadId = spilled as String
                    format = tempRef as ma3
                    manager = tempValue as vx2
                    mutex = saved as SuspendMutex
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    manager = started as vx2
                    // The mutex is held only for the map lookup and is released before the preload
                    // runs, so the preload's run never holds the mutex.
                    mutex = manager.r
                    format = secondArg as ma3
                    saved = mutex
                    tempValue = manager
                    tempRef = format
                    spilled = requestedId
                    variant = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    preloadId = requestedId
                }
                var preload: dramerex.l6? = null
                try {
                    val map = manager.a(format)
                    // A null map for the format is treated the same as a missing ID.
                    preload = if (map != null) map.get(preloadId) as dramerex.l6? else null
                } finally {
                    mutex.unlock(null)
                }
                if (preload == null) {
                    dramerex.j21.c("No preload found for preload ID " + requestedId, null)
                    // A missing preload is logged and yields false rather than throwing.
                    return false
                }
                // Every field is cleared before the last call because label 2 needs none of them.
                saved = null
                tempValue = null
                tempRef = null
                spilled = null
                variant = 2
                val result = preload.v(this)
                if (result !== suspended) {
                    return result
                }
                return suspended
            }

            4 -> {
                // Removes the preload under its ID, releases it and lets the manager continue.
                var format = secondArg as ma3
                var preloadId = state as String
                var manager = started as vx2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = variant.toInt()
                when (label) {
                    0, 1 -> {
                        val lockedManager: vx2
                        val mutex: SuspendMutex
                        if (label == 0) {
                            outcome.getOrThrow()
                            // The flag defaults to false. When it is true, the validator's b is
                            // called with the format and ID before the removal.
                            if (manager.g.a(
                                    "gads:preload_validator_start_or_stop_in_failed_to_load_callback_check:enabled",
                                    false,
                                    dramerex.`is`.a
                                ) as Boolean
                            ) {
                                val validator = manager.p
                                validator.b(format, preloadId)
                            }
                            // Format, ID, manager and mutex are saved so that label 1 can rebuild
                            // them after a suspended lock.
                            mutex = manager.r
                            spilled = mutex
                            saved = manager
                            tempValue = format
                            tempRef = preloadId
                            variant = 1
                            if (mutex.lock(this) === suspended) {
                                return suspended
                            }
                            lockedManager = manager
                        } else {
                            preloadId = tempRef as String
                            format = tempValue as ma3
                            lockedManager = saved as vx2
                            mutex = spilled as SuspendMutex
                            outcome.getOrThrow()
                        }
                        var preload: dramerex.l6? = null
                        try {
                            val map = lockedManager.a(format)
                            // The removal happens under the lock, so when two runs remove one ID
                            // only one gets the preload and the other returns false.
                            preload = if (map != null) map.remove(preloadId) as dramerex.l6? else null
                        } finally {
                            mutex.unlock(null)
                        }
                        if (preload == null) {
                            return false
                        }
                        // Only the manager is kept, in spilled, because label 2 needs nothing else
                        // for the final z call.
                        spilled = manager
                        saved = null
                        tempValue = null
                        tempRef = null
                        variant = 2
                        if (preload.B(this) === suspended) {
                            return suspended
                        }
                    }
                    // Label 2 resumes after the preload's B call and goes on to the final manager
                    // call.
                    2 -> {
                        manager = spilled as vx2
                        outcome.getOrThrow()
                    }
                    // Label 3 resumes after z and returns true.
                    3 -> {
                        outcome.getOrThrow()
                        return true
                    }
                    else -> {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Every path that found a preload ends by calling z on the manager and returns
                // true.
                spilled = null
                variant = 3
                if (manager.z(this) !== suspended) {
                    return true
                }
                return suspended
            }

            else -> {
                // Starts a prewarm for the preload ID inside a traced span.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = variant.toInt()
                val prewarmer: vs2
                val preloadId: String
                val span: z14
                lateinit var mutex: SuspendMutex
                var tracingActive = false
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        prewarmer = state as vs2
                        val tracer: jd3 = prewarmer.e
                        val spanName = dramerex.w31.CUI_NAME_PLAY_PREWARM
                        preloadId = secondArg as String
                        val mode = SpanMode.DEFAULT
                        val options = s24(
                            a53(),
                            dramerex.uq1(),
                            p83(null, 0, 255, false),
                            dramerex.mc()
                        )
                        // The span comes from p24.a when p24.b().a is non-null and from jd3.a
                        // otherwise. Label 2 or 1 records which path was taken, but both labels
                        // resume in the same way.
                        tracingActive = p24.b().a != null
                        span = if (tracingActive) {
                            p24.a(spanName, mode, true)
                        } else {
                            jd3.a(tracer, spanName, mode, options)
                        }
                    }
                    1, 2 -> {
                        mutex = started as SuspendMutex
                        span = spilled as z14
                        preloadId = tempValue as String
                        prewarmer = saved as vs2
                    }
                    else -> {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (label == 0) {
                        // The prewarmer's mutex f is saved in started before lock, because labels
                        // 1 and 2 read it from there to unlock later.
                        mutex = prewarmer.f
                        saved = prewarmer
                        tempValue = preloadId
                        tempRef = span
                        spilled = span
                        started = mutex
                        variant = if (tracingActive) 2 else 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        outcome.getOrThrow()
                    }
                    try {
                        // The helper is created once, lazily, from the application context,
                        // falling back to the given context when that is null, and is cached in h
                        // for later calls.
                        var helper = prewarmer.h
                        if (helper == null) {
                            val context = prewarmer.d.a
                            val applicationContext = context.applicationContext
                            helper = dramerex.sa(sy2(applicationContext ?: context), 22.toByte())
                            prewarmer.h = helper
                        }
                        // The elapsed-realtime timestamp is stored in g each time a request is
                        // sent.
                        prewarmer.g = SystemClock.elapsedRealtime()
                        val request = pu2()
                        // An empty ID still sends a request, just with no IDs added.
                        if (preloadId.length > 0) {
                            request.a.add(preloadId)
                        }
                        helper.a(pu2(request))
                        // Any job held in i is cancelled before the new one is launched, so at
                        // most one launched task is kept per prewarmer.
                        val previousJob = prewarmer.i
                        if (previousJob != null) {
                            previousJob.cancel(null)
                        }
                        prewarmer.i = prewarmer.a.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, TaskLambda(prewarmer, null, 15.toByte()) as suspend CoroutineScope.() -> Unit)
                    } finally {
                        // The mutex is unlocked before any failure reaches the span handling.
                        mutex.unlock(null)
                    }
                } catch (failure: Throwable) {
                    // Every failure is recorded with span.b. PassThroughException and a31 are
                    // rethrown as they are, ReportedException is wrapped in n41,
                    // CancellationException in a21, and anything else in f21. span.a runs only for
                    // failures that are neither reported nor cancellations.
                    try {
                        span.b(failure)
                        if (failure is PassThroughException) {
                            throw failure
                        }
                        if (failure !is ReportedException && failure !is CancellationException) {
                            span.a(failure)
                        }
                        if (failure is ReportedException) {
                            throw dramerex.n41(failure)
                        }
                        if (failure is CancellationException) {
                            throw dramerex.a21(failure)
                        }
                        if (failure is dramerex.a31) {
                            throw failure
                        }
                        throw dramerex.f21(failure)
                    } catch (thrown: Throwable) {
                        // Whatever leaves the handler closes the span with that throwable
                        // attached.
                        try {
                            throw thrown
                        } finally {
                            Closeables.closeFinally(span, thrown)
                        }
                    }
                }
                // On normal completion the span is closed with no failure.
                Closeables.closeFinally(span, null)
                return Unit
            }
        }
    }
}
