/*
 * Runs many unrelated suspend bodies from one continuation class. The kind field chooses the body
 * and label records where that body resumes. captured holds the object the body works on, and held
 * carries a value across a suspension. create builds a fresh instance of the same kind bound to
 * the caller's continuation. invoke builds or creates that instance and starts it with
 * invokeSuspend(Unit). Every body follows one protocol: it stores the next label and any values it
 * will need, makes the call, and returns COROUTINE_SUSPENDED if the callee suspended. On resume it
 * runs throwOnFailure on the result before continuing from the saved label.
 */
package unnamed

import kotlin.coroutines.Continuation

import dramerex.ab4
import dramerex.e93
import dramerex.em2
import dramerex.ig2
import dramerex.ii2
import dramerex.ik3
import dramerex.q14
import dramerex.sh2
import dramerex.uh3
import dramerex.ze3

import android.database.SQLException
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.webkit.WebResourceRequest

import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs,
 * [label] is the resume point inside that body.
 */
class CoroutineLambda : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the chosen body. 0 means not started yet. Each body writes the next
     * value just before a call that may suspend, so the next invokeSuspend re-enters at the step
     * after that call. Any label a body does not expect raises the "resume before invoke"
     * illegal-state error.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed at construction and read by create, invoke and invokeSuspend. Values 0 to 28 have
     * explicit branches. invokeSuspend sends every other value to its final ScreenController
     * branch, and create rebuilds such an instance as kind 29, which lands in the same branch.
     */
    @JvmField
    val kind: Byte

    /**
     * Slot whose meaning depends on kind and label. For some kinds it starts as the first
     * constructor argument, such as a store, job, view or loader. For others, create puts the
     * coroutine argument here, usually a scope or a connection. Bodies overwrite it with whatever
     * must survive a suspension and set it to null once later steps no longer read it, so the
     * object is not kept reachable.
     */
    @JvmField
    var held: Any? = null

    /**
     * Object the body operates on. create and invoke pass it unchanged to every new instance.
     */
    @JvmField
    val captured: Any?

    constructor(store: StoreImpl, update: StoreUpdate, marker: UpdateMarker?, completion: Continuation<*>?) : super(2, completion) {
        // Constructor used only for the store-update body. It always sets kind 6, and the marker
        // argument is not stored; create passes null for it.
        kind = 6
        held = store
        captured = update
        val i = 43 - 0
    }

    /**
     * Constructor for bodies that need a single object. held starts as null unless the caller
     * assigns it afterwards, as create does with the coroutine argument for several kinds.
     */
    constructor(captured: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Constructor for bodies that need two objects: the first goes to held and the second to
     * captured.
     */
    constructor(held: Any?, captured: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.held = held
        this.captured = captured
    }

    /**
     * Body for kind 20. First it asks ii2.a(gate) for a Boolean. On true it passes a SessionRunner
     * for the session to a second ii2.a call and ends. On false with no tracker in session.i, it
     * only calls session.f.a's a. Otherwise it traces the tracker, clears session.i, waits a
     * flag-controlled delay and then calls session.f.a's a. Labels: 1 is the Boolean query, 2 the
     * runner, 3 the delay, 4 the final call after the delay, and 5 the call on the no-tracker
     * path.
     */
    private fun finishSession(result: kotlin.Result<Any?>): Any? {
        var session = captured as sh2
        val gate = session.g
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Labels 0 and 1 share the decision code. Label 0 issues the query, while label 1 arrives
        // with the answer already in result.
        when (label.toInt()) {
            0, 1 -> {
                val ready: Any?
                if (label.toInt() == 0) {
                    result.getOrThrow()
                    label = 1
                    ready = ii2.a(gate, this)
                    if (ready === suspended) {
                        return suspended
                    }
                } else {
                    result.getOrThrow()
                    ready = result.getOrNull()
                }
                // A true answer bypasses the tracker path entirely, including the delay.
                if (ready as Boolean) {
                    val runner = SessionRunner(session)
                    label = 2
                    if (ii2.a(gate, runner, this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                }
                // With no tracker there is nothing to trace or wait for, so only the final call
                // runs, under its own label 5.
                val tracker = session.i
                if (tracker == null) {
                    val target = session.f.a
                    label = 5
                    if (target.a(this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                }
                val tracing = session.e
                tracing.f.traced("FinishOmidSession", ig2(tracker, 0))
                // The tracker is cleared before suspending, so the session no longer references it
                // while the delay runs.
                session.i = null
                val flags: FlagReader = session.ギ as dramerex.iz0
                val companion = TimeSpan.companionInstance
                // The delay comes from the flag reader with a 2-second default. The rawValue of
                // the resulting TimeSpan is what delayFor receives.
                val delay = (flags.readFlag("gads:omid:destroy_webview_delay", Durations.of(2, TimeUnitType.SECONDS),
                        dramerex.`is`.`a$18`) as TimeSpan).rawValue
                // The session is saved in held so that a label-3 resume can reload it after the
                // delay.
                held = session
                label = 3
                if (Delays.delayFor(delay, this) === suspended) {
                    return suspended
                }
            }
            // Each of these labels was set just before the last call on its path. On resume only
            // the failure check remains, and the body ends with Unit.
            2, 4, 5 -> {
                result.getOrThrow()
                return UnitValue.INSTANCE
            }
            // Resuming after the delay: the session comes back from held, and the code falls
            // through to the shared final call.
            3 -> {
                session = held as sh2
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached either when the delay did not suspend or after a label-3 resume. held is dropped
        // because no later step reads it.
        val target = session.f.a
        held = null
        label = 4
        if (target.a(this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body for kind 23. It calls c on the held ab4 object and then always calls uh3.g on the
     * captured object. An Exception from either step is logged with j21.c and not rethrown,
     * whether it is thrown at call time or delivered on resume. So a failure in the first step
     * never prevents the second, and the body still ends with Unit.
     */
    private fun shutDownSandbox(result: kotlin.Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                try {
                    val engine: dramerex.ur0 = held as ab4
                    label = 1
                    if (engine.c(this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    dramerex.j21.c("Failed to warm up the WebView engine after falling back from JavaScriptSandbox engine.", e)
                }
            }
            // Resuming after c: a failure carried in result is rethrown by throwOnFailure and
            // caught immediately, then control falls through to the second step.
            1 -> {
                try {
                    result.getOrThrow()
                } catch (e: Exception) {
                    dramerex.j21.c("Failed to warm up the WebView engine after falling back from JavaScriptSandbox engine.", e)
                }
            }
            // Resuming after g: any failure is logged the same way, and the body ends normally.
            2 -> {
                try {
                    result.getOrThrow()
                } catch (e: Exception) {
                    dramerex.j21.c("Failed to shut down the JavaScriptSandbox engine.", e)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached after the first step, whether it succeeded, failed or resumed.
        try {
            val sandbox = captured as uh3
            label = 2
            if (uh3.g(sandbox, this) === suspended) {
                return suspended
            }
        } catch (e: Exception) {
            dramerex.j21.c("Failed to shut down the JavaScriptSandbox engine.", e)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body for kind 24. If loader.B is set, it reports "awfllc" through tracker.a with B's name
     * and the current SystemClock.elapsedRealtime as a millisecond duration. Afterwards, if
     * loader.C is still null, it gets a q14 from kd0.a for "native:view_load" and stores it in C.
     * A C that is already set is left in place.
     */
    private fun recordViewLoad(result: kotlin.Result<Any?>): Any? {
        var loader = captured as dramerex.d61
        val tracker = loader.d
        val unit = UnitValue.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                // With no B the report is skipped, and control goes straight to the C check below.
                val previous = loader.B
                if (previous != null) {
                    label = 1
                    val name = previous.a
                    val companion = TimeSpan.companionInstance
                    val reported = tracker.a("awfllc", name,
                            LongDurations.of(SystemClock.elapsedRealtime(), TimeUnitType.MILLISECONDS), this)
                    if (reported === suspended) {
                        return suspended
                    }
                }
            }
            // Label 1 resumes after the report and continues to the C check.
            1 -> result.getOrThrow()
            // Label 2 resumes with the q14 in result. The loader is taken from held, where it was
            // saved before kd0.a suspended.
            2 -> {
                loader = held as dramerex.d61
                result.getOrThrow()
                loader.C = result.getOrNull() as q14
                return unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // kd0.a runs only while C is null. A second run of this body after C is set therefore
        // calls nothing more.
        var loadTime = loader.C
        if (loadTime == null) {
            held = loader
            label = 2
            val started = dramerex.kd0.a(tracker, "native:view_load", this)
            if (started === suspended) {
                return suspended
            }
            loadTime = started as q14
        }
        loader.C = loadTime
        return unit
    }

    /**
     * Body for kind 25; kind 19 follows the same steps with a Uri instead of a WebResourceRequest.
     * If the s61 view has a value in v, the request URL as a string is passed to ze3.a. Then the
     * body reads a PageLoadListener through q.getValue with s61.x[4] and, when one is present,
     * waits for notifyLoaded.
     */
    private fun handleRequestUrl(result: kotlin.Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                val urlHandler = (held as dramerex.s61).v
                // A null v skips the URL step, but the listener step below still runs.
                if (urlHandler != null) {
                    val url = (captured as WebResourceRequest).url.toString()
                    label = 1
                    if (ze3.a(urlHandler, url, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Label 1 means the URL step finished; control continues to the listener step.
            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The listener is read only after the URL step completes, so it reflects the view's state
        // at that moment rather than at start.
        val view = held as dramerex.s61
        val listener = view.q.getValue(view, dramerex.s61.x[4]) as PageLoadListener?
        if (listener != null) {
            label = 2
            if (listener.notifyLoaded(this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body for kind 26. It waits a flag-controlled delay and then hands storage.g and the captured
     * SnapshotTarget to a91.a. Label 1 is the delay and label 2 is the a91.a call.
     */
    private fun snapshotLocalStorage(result: kotlin.Result<Any?>): Any? {
        val storage = held as dramerex.yy0
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                val flags = storage.i.s
                val companion = TimeSpan.companionInstance
                // The default delay is 60 seconds when the flag gives no other value.
                val delay = (flags.readFlag("gads:h5_local_storage_snapshot_delay_sec", Durations.of(60, TimeUnitType.SECONDS),
                        dramerex.`is`.`a$21`) as TimeSpan).rawValue
                label = 1
                if (Delays.delayFor(delay, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached directly when the delay did not suspend, or after a label-1 resume.
        val snapshots = storage.g
        val target = captured as SnapshotTarget
        label = 2
        if (dramerex.a91.a(snapshots, target, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body for kind 27. It polls SharedFlags.busy every 50 ms while the scope in held is active.
     * When busy is clear and SharedFlags.pending is non-null, it pauses 3000 ms and then runs
     * FragmentWorkLambda on the default dispatcher. Example: busy clears just before the third
     * poll and pending is set, so the work starts after about 100 ms of polling plus 3000 ms. If
     * busy clears with pending null, or the scope stops, the body ends with Unit instead.
     */
    private fun waitForVisibleFragment(result: kotlin.Result<Any?>): Any? {
        val scope = held as CoroutineScopeHandle?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0, 1 -> {
                result.getOrThrow()
                var ready = false
                // Polls every 50 ms while the busy flag is set and the scope is active.
                do {
                    // Leaving the poll loop leads to the fragment work only when busy is clear and
                    // pending is set. Every other way out returns Unit.
                    if (!SharedFlags.busy || !Scopes.isActive(scope)) {
                        if (!SharedFlags.busy && SharedFlags.pending != null) {
                            // The 3-second pause happens only while the scope is active. If it is
                            // not, ready is still set, and the isActive check after the switch
                            // returns Unit.
                            if (Scopes.isActive(scope)) {
                                held = scope
                                label = 2
                                if (Delays.delayMillis(3000L, this) === suspended) {
                                    return suspended
                                }
                            }
                            ready = true
                            break
                        }
                        return UnitValue.INSTANCE
                    }
                    // Each poll stores the scope and label 1 before delaying, so a resume
                    // re-enters the 0/1 branch and checks the flags again.
                    held = scope
                    label = 1
                } while (Delays.delayMillis(50L, this) !== suspended)
                // ready stays false only when a 50 ms delay suspended, so leaving the loop without
                // it means returning the suspension marker.
                if (!ready) {
                    return suspended
                }
            }
            2 -> result.getOrThrow()
            3 -> {
                result.getOrThrow()
                return UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Checked again after any delay, because the scope may have been cancelled during the
        // 3-second wait.
        if (Scopes.isActive(scope)) {
            val fragment = captured as androidx.fragment.app.FragmentActivity
            val work = FragmentLambda(fragment, null, 2)
            held = null
            label = 3
            // held is cleared because the scope is not read after this call, and label 3 only
            // checks for failure.
            val done = (suspend { withContext(CoroutineDispatchers.defaultDispatcher, FragmentWorkLambda(fragment, work, null, 26) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
            if (done === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body for kind 28. It takes jobs from launcher.queue one by one and skips any that are
     * running, cancelled or done. The rest are started and collected until launcher.batchSize is
     * reached; then the whole batch is joined before more are started. Example: batchSize 3 and 7
     * startable jobs give batches of 3 and 3, then the last job is joined under label 2. After
     * that the list is cleared and RelaunchLambda is launched on the shared dispatcher.
     */
    private fun launchJobsInBatches(result: kotlin.Result<Any?>): Any? {
        val launcher = captured as BatchLauncher
        val state = label.toInt()
        val list: MutableList<Any?>
        // Label 0 starts with an empty list. Label 1 resumes after a full batch and clears it.
        // Label 2 resumes after the final partial batch and skips the loop.
        when (state) {
            0 -> {
                result.getOrThrow()
                list = ArrayList()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                list = held as MutableList<Any?>
                result.getOrThrow()
                list.clear()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                list = held as MutableList<Any?>
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (state != 2) {
            // Starts queued jobs and waits for each full batch before starting the next one.
            while (true) {
                val queue = launcher.queue
                val count = queue.count
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                // When the queue runs dry with no unjoined jobs, the body returns Unit without
                // launching RelaunchLambda. With the 7-job example and batchSize 7, or any exact
                // multiple, that is how it ends.
                if (count <= 0) {
                    if (list.isEmpty()) {
                        return UnitValue.INSTANCE
                    }
                    held = list
                    label = 2
                    if (CoroutineHelpers.joinAll(list, this) !== suspended) {
                        break
                    }
                    return suspended
                }
                // Jobs in any of the three checked states are dropped from the queue without being
                // started or joined.
                val job = queue.removeFirst() as JobHandle
                if (job.isRunning() || job.isCancelled() || job.isDone()) {
                    continue
                }
                job.start()
                list.add(job)
                // With a batchSize of 1 or less, every started job is joined on its own before the
                // next one starts.
                if (list.size < launcher.batchSize) {
                    continue
                }
                held = list
                label = 1
                // The list is stored in held before joinAll, so the label-1 resume can clear the
                // same list and continue taking from the queue.
                if (CoroutineHelpers.joinAll(list, this) === suspended) {
                    return suspended
                }
                list.clear()
            }
        }
        // Clearing here releases the joined jobs before the relaunch.
        list.clear()
        launcher.scope.launch(DispatcherPool.sharedDispatcher, CoroutineStart.DEFAULT, RelaunchLambda(launcher, null, 22) as suspend CoroutineScope.() -> Unit)
        return UnitValue.INSTANCE
    }

    /**
     * Builds the instance that actually runs, with the caller's completion and held and captured
     * cast to the types that kind's body reads. For kinds 1, 2, 3, 9, 10, 16, 18, 27 and the
     * default, the coroutine argument value goes into held, because those bodies read a scope or
     * connection from there.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val capturedValue = captured
        return when (kind.toInt()) {
            0 -> CoroutineLambda(held as StateHolder, capturedValue as ValueReceiver, completion, 0)
            1 -> CoroutineLambda(capturedValue as StagedRunner, completion, 1).also { it.held = value }
            2 -> CoroutineLambda(capturedValue as StagedWorker, completion, 2).also { it.held = value }
            3 -> CoroutineLambda(capturedValue as AsyncRequestWorker, completion, 3).also { it.held = value }
            4 -> CoroutineLambda(capturedValue as ObservedTask, completion, 4)
            5 -> CoroutineLambda(held as JobHandle?, capturedValue as BlinkState, completion, 5)
            // Kind 6 goes through its dedicated constructor, which fixes kind to 6 and stores the
            // store and update.
            6 -> CoroutineLambda(held as StoreImpl, capturedValue as StoreUpdate, null, completion)
            7 -> CoroutineLambda(held as SessionsStarter, capturedValue as SessionsListener, completion, 7)
            8 -> CoroutineLambda(held as FlowSource, capturedValue as FlowTarget, completion, 8)
            9 -> CoroutineLambda(capturedValue as ChannelConsumer, completion, 9).also { it.held = value }
            10 -> CoroutineLambda(capturedValue as StagedJob, completion, 10).also { it.held = value }
            11 -> CoroutineLambda(held as LongArray, capturedValue as Set<*>, completion, 11)
            12 -> CoroutineLambda(held as ConfigLoader, capturedValue as LoadRequest, completion, 12)
            13 -> CoroutineLambda(capturedValue as ChannelWorker, completion, 13)
            14 -> CoroutineLambda(held as FlowSource, capturedValue as EventSink, completion, 14)
            15 -> CoroutineLambda(held as JobHandle, capturedValue as CompletionHandler, completion, 15)
            16 -> CoroutineLambda(capturedValue as QuerySource, completion, 16).also { it.held = value }
            17 -> CoroutineLambda(held as dramerex.dp1, capturedValue as SuspendAction, completion, 17)
            18 -> CoroutineLambda(capturedValue as e93, completion, 18).also { it.held = value }
            19 -> CoroutineLambda(held as dramerex.s61, capturedValue as Uri, completion, 19)
            20 -> CoroutineLambda(capturedValue as sh2, completion, 20)
            21 -> CoroutineLambda(capturedValue as dramerex.ll1, completion, 21)
            22 -> CoroutineLambda(held as dramerex.dp1, capturedValue as EventPayload, completion, 22)
            23 -> CoroutineLambda(held as ab4, capturedValue as uh3, completion, 23)
            24 -> CoroutineLambda(capturedValue as dramerex.d61, completion, 24)
            25 -> CoroutineLambda(held as dramerex.s61, capturedValue as WebResourceRequest, completion, 25)
            26 -> CoroutineLambda(held as dramerex.yy0, capturedValue as SnapshotTarget, completion, 26)
            27 -> CoroutineLambda(capturedValue as androidx.fragment.app.FragmentActivity, completion, 27).also { it.held = value }
            28 -> CoroutineLambda(capturedValue as BatchLauncher, completion, 28)
            else -> CoroutineLambda(capturedValue as ScreenController, completion, 29).also { it.held = value }
        }
    }

    /**
     * Called with the coroutine argument p1 and the continuation p2. Kinds 17 and 19 to 26 build
     * their instance directly from held and captured, which matches what create would build
     * because none of them reads p1. Kind 18 copies p1 into held just as create does. Every other
     * kind goes through create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val capturedValue = captured
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            5 -> {
                // Runs the body and always reports suspension to the caller.
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(kotlin.Result.success(unit))
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            17 -> CoroutineLambda(held as dramerex.dp1, capturedValue as SuspendAction, p2 as Continuation<*>, 17)
                    .invokeSuspend(kotlin.Result.success(unit))
            18 -> {
                val lambda = CoroutineLambda(capturedValue as e93, p2 as Continuation<*>, 18)
                lambda.held = p1
                lambda.invokeSuspend(kotlin.Result.success(unit))
            }
            19 -> CoroutineLambda(held as dramerex.s61, capturedValue as Uri, p2 as Continuation<*>, 19)
                    .invokeSuspend(kotlin.Result.success(unit))
            20 -> CoroutineLambda(capturedValue as sh2, p2 as Continuation<*>, 20).invokeSuspend(kotlin.Result.success(unit))
            21 -> CoroutineLambda(capturedValue as dramerex.ll1, p2 as Continuation<*>, 21).invokeSuspend(kotlin.Result.success(unit))
            22 -> CoroutineLambda(held as dramerex.dp1, capturedValue as EventPayload, p2 as Continuation<*>, 22)
                    .invokeSuspend(kotlin.Result.success(unit))
            23 -> CoroutineLambda(held as ab4, capturedValue as uh3, p2 as Continuation<*>, 23).invokeSuspend(kotlin.Result.success(unit))
            24 -> CoroutineLambda(capturedValue as dramerex.d61, p2 as Continuation<*>, 24).invokeSuspend(kotlin.Result.success(unit))
            25 -> CoroutineLambda(held as dramerex.s61, capturedValue as WebResourceRequest, p2 as Continuation<*>, 25)
                    .invokeSuspend(kotlin.Result.success(unit))
            26 -> CoroutineLambda(held as dramerex.yy0, capturedValue as SnapshotTarget, p2 as Continuation<*>, 26)
                    .invokeSuspend(kotlin.Result.success(unit))
            else -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    /**
     * Dispatches on kind. Each branch is its own label-driven state machine, and the longer bodies
     * are in the private helpers above.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (kind.toInt()) {
            // Kind 0 waits for one frame from the frame clock of this coroutine's context. It then
            // collects the StateHolder's current flow into a MergedCollector that wraps the
            // captured receiver.
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val action = FrameAction(12)
                        label = 1
                        if (FrameClocks.of(context).onFrame(FrameCallback(action, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        // A label-2 resume would mean the collection returned normally, which this
                        // body treats as impossible.
                        Unreachable.nothingReturned()
                        return null
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null flow ends the body after the frame wait, with no collection.
                val flow = (held as StateHolder).currentFlow() ?: return UnitValue.INSTANCE
                val collector = MergedCollector(captured as ValueReceiver, 0)
                label = 2
                // The collection never completes normally, so this always ends suspended.
                FlowCollectable.collectFrom(flow as FlowCollectable, collector, this)
                return suspended
            }
            // Kind 1 has two steps: prepare, then complete, which runs only if the scope saved in
            // held is still active. Kinds 2 and 10 follow the same pattern. Label 1 resumes after
            // prepare and label 2 after the second call.
            1 -> {
                val runner = captured as StagedRunner
                val scope = held as CoroutineScopeHandle?
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        held = scope
                        label = 1
                        if (runner.prepare(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If the scope was cancelled while prepare ran, the second step is skipped and the
                // body ends with Unit.
                if (!Scopes.isActive(scope)) {
                    return UnitValue.INSTANCE
                }
                held = null
                label = 2
                if (runner.complete(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Same two-step pattern as kind 1: prepare and then finish on a StagedWorker, with the
            // scope checked between them.
            2 -> {
                val worker = captured as StagedWorker
                val scope = held as CoroutineScopeHandle?
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        held = scope
                        label = 1
                        if (worker.prepare(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!Scopes.isActive(scope)) {
                    return UnitValue.INSTANCE
                }
                held = null
                label = 2
                if (worker.finish(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Kind 3 serves one request from the AsyncRequestWorker. At most one branch runs,
            // checked in the order update, delete, keyed, action, context task, options. For
            // provider branches the named class must be a WidgetFindAppsProvider, or that request
            // is skipped without error. Any branch that completes, including a skipped or
            // unmatched request, returns success().
            3 -> {
                val worker = captured as AsyncRequestWorker
                val context = worker.グ
                val request = worker.矘
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var provider: WidgetFindAppsProvider? = null
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val scope = held as CoroutineScopeHandle
                        // Each request names the provider or callback class to instantiate.
                        if (request.hasUpdate()) {
                            val update = request.getUpdate()
                            // A missing class or a missing no-argument constructor throws from
                            // Class.forName or getDeclaredConstructor and ends the body with that
                            // exception.
                            val instance = Class.forName(update.getProviderClass()).getDeclaredConstructor().newInstance()
                            if (instance is WidgetFindAppsProvider) {
                                provider = instance
                            }
                            if (provider != null) {
                                // The provider receives the widget ids as an int array, along with
                                // the scope from held and the worker's context.
                                val ids = IntLists.toIntArray(update.getWidgetIds())
                                label = 1
                                if (provider.updateWidgets(scope, context, ids, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasDelete()) {
                            val delete = request.getDelete()
                            val instance = Class.forName(delete.getProviderClass()).getDeclaredConstructor().newInstance()
                            if (instance is WidgetFindAppsProvider) {
                                provider = instance
                            }
                            if (provider != null) {
                                val ids = IntLists.toIntArray(delete.getWidgetIds())
                                label = 2
                                if (provider.deleteWidgets(scope, context, ids, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasKeyed()) {
                            val keyed = request.getKeyed()
                            val instance = Class.forName(keyed.getProviderClass()).getDeclaredConstructor().newInstance()
                            if (instance is WidgetFindAppsProvider) {
                                provider = instance
                            }
                            if (provider != null) {
                                val widgetId = keyed.getWidgetId()
                                val key = keyed.getKey()
                                label = 3
                                if (provider.handleKeyed(scope, context, widgetId, key, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasAction()) {
                            // The action parameters are raw bytes, turned back into a Bundle
                            // through a Parcel. When the byte string is empty, a shared empty
                            // array is used instead of allocating one.
                            val action = request.getAction()
                            val className = action.getCallbackClass()
                            val parameters = action.getParameters()
                            val size = parameters.size()
                            val bytes: ByteArray
                            if (size == 0) {
                                bytes = ByteArrays.EMPTY
                            } else {
                                bytes = ByteArray(size)
                                parameters.copyInto(bytes, size)
                            }
                            val i = ActionCallbackBroadcastReceiver.グ
                            val parcel = Parcel.obtain()
                            parcel.unmarshall(bytes, 0, bytes.size)
                            // unmarshall leaves the read position at the end of the data. Without
                            // rewinding to 0, createFromParcel would start reading past the bytes
                            // just loaded.
                            parcel.setDataPosition(0)
                            val bundle = Bundle.CREATOR.createFromParcel(parcel)
                            // The Parcel goes back to its pool once the Bundle has been read from
                            // it.
                            parcel.recycle()
                            CoroutineBuilders.checkValue(bundle)
                            label = 4
                            val callbackType = ActionCallbackType::class.java
                            val callbackClass = Class.forName(className)
                            // The callback class must be assignable to ActionCallbackType;
                            // otherwise the body fails with the illegal-state error below.
                            if (callbackType.isAssignableFrom(callbackClass)) {
                                ActionCallbacks.requireCallback(callbackClass.getDeclaredConstructor().newInstance())
                                throw NullPointerException()
                            }
                            Errors.illegalState("Provided class must implement ActionCallback.")
                            return null
                        } else if (request.hasContextTask()) {
                            val task = ContextTask(context)
                            label = 5
                            if (task.run(this) === suspended) {
                                return suspended
                            }
                        } else if (request.hasOptions()) {
                            val options = request.getOptions()
                            val instance = Class.forName(options.getProviderClass()).getDeclaredConstructor().newInstance()
                            if (instance is WidgetFindAppsProvider) {
                                provider = instance
                            }
                            if (provider != null) {
                                val widgetId = options.getWidgetId()
                                val data = options.getOptions()
                                val size = data.size()
                                val bytes: ByteArray
                                if (size == 0) {
                                    bytes = ByteArrays.EMPTY
                                } else {
                                    bytes = ByteArray(size)
                                    data.copyInto(bytes, size)
                                }
                                // The options bytes become a Bundle the same way as the action
                                // parameters before being passed to changeOptions.
                                val parcel = Parcel.obtain()
                                parcel.unmarshall(bytes, 0, bytes.size)
                                parcel.setDataPosition(0)
                                val bundle = Bundle.CREATOR.createFromParcel(parcel)
                                parcel.recycle()
                                label = 6
                                if (provider.changeOptions(scope, context, widgetId, bundle, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    // Each of these labels marks a branch's single call. On resume only the
                    // failure check remains before the shared success result.
                    1, 2, 3, 4, 5, 6 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return WorkResults.success()
            }
            // Kind 4 calls task.begin() and runs a type-0 TaskStepLambda on the main dispatcher,
            // and every path then runs a type-2 step. A CancellationException first runs a type-1
            // step. Any other Exception first runs TaskErrorLambda with ErrorInfo built from it.
            // Both of those paths then end with Unit. Any other Throwable, or a failure inside
            // those handlers, still runs the type-2 step and is rethrown. Labels: 1 main step; 2,
            // 4 and 6 final steps; 3 cancel step; 5 error report; 7 final step before rethrow.
            4 -> {
                val task = captured as ObservedTask
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

                fun onError(error: Throwable): Any? {
                    val step = TaskStepLambda(task, null, 2)
                    // The error is saved in held so that a label-7 resume can rethrow it after the
                    // final step finishes.
                    held = error
                    label = 7
                    if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) !== suspended) {
                        throw error
                    }
                    return suspended
                }

                fun afterWork(): Any? {
                    val step = TaskStepLambda(task, null, 2)
                    label = 2
                    if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                }

                fun afterCancelled(): Any? {
                    val step = TaskStepLambda(task, null, 2)
                    held = null
                    label = 4
                    if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) !== suspended) {
                        return UnitValue.INSTANCE
                    }
                    return suspended
                }

                // If the type-1 step itself fails, the error path takes over, so the final step
                // still runs and the failure propagates.
                fun onCancelled(): Any? {
                    try {
                        val step = TaskStepLambda(task, null, 1)
                        held = null
                        label = 3
                        if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        return onError(e)
                    }
                    return afterCancelled()
                }

                fun afterFailure(): Any? {
                    val step = TaskStepLambda(task, null, 2)
                    held = null
                    label = 6
                    if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                }

                // ErrorInfo.from sees the original exception, and both are passed to the report
                // step.
                fun onFailure(failure: Exception): Any? {
                    try {
                        val info = ErrorInfo.from(failure)
                        val report = TaskErrorLambda(task, info, failure, null, 1)
                        held = null
                        label = 5
                        if ((suspend { withContext(MainDispatcherHolder.dispatcher, report as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        return onError(e)
                    }
                    return afterFailure()
                }

                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            task.begin()
                            val step = TaskStepLambda(task, null, 0)
                            label = 1
                            if ((suspend { withContext(MainDispatcherHolder.dispatcher, step as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            return onCancelled()
                        } catch (e: Exception) {
                            return onFailure(e)
                        } catch (e: Throwable) {
                            return onError(e)
                        }
                        return afterWork()
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            return onCancelled()
                        } catch (e: Exception) {
                            return onFailure(e)
                        } catch (e: Throwable) {
                            return onError(e)
                        }
                        return afterWork()
                    }
                    // Labels 2, 4 and 6 are the final step on the success, cancel and failure
                    // paths, and each ends with Unit.
                    2, 4, 6 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    3 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            return onError(e)
                        }
                        return afterCancelled()
                    }
                    5 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            return onError(e)
                        }
                        return afterFailure()
                    }
                    // The final step has run, so the saved error is rethrown. A failure of that
                    // step itself takes precedence through throwOnFailure.
                    7 -> {
                        val error = held as Throwable
                        result.getOrThrow()
                        throw error
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Kind 5 first cancels and joins any previous job held in held. It then sets alpha to
            // 1 and, if blinking is false, waits for cancellation indefinitely. Otherwise the
            // value sequence is 1, wait 500 ms, 0, wait 500 ms, 1 and so on until the coroutine is
            // cancelled. Label 2 is the cancellation wait, label 3 a delay after 1, and label 4 a
            // delay after 0.
            5 -> {
                val blink = captured as BlinkState
                val alpha = blink.alpha
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = label.toInt()
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val job = held as JobHandle?
                        if (job != null) {
                            label = 1
                            if (Jobs.cancelAndJoin(job, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2, 3, 4 -> {
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var inLoop = false
                    // Second dispatch on the saved label, inside the try so the catch below covers
                    // resumes as well. Labels 0 and 1 fall into the else branch as a fresh start.
                    when (state) {
                        2 -> {
                            result.getOrThrow()
                            // awaitCancellation never returns normally, so a normal resume at
                            // label 2 is reported as unreachable.
                            throw UnreachableError(4)
                        }
                        3 -> {
                            result.getOrThrow()
                            inLoop = true
                        }
                        // The delay after 0 finished, so alpha returns to 1, and the first delay
                        // below starts the next cycle.
                        4 -> {
                            result.getOrThrow()
                            alpha.setValue(1.0f)
                        }
                        else -> {
                            alpha.setValue(1.0f)
                            if (!blink.blinking) {
                                label = 2
                                Delays.awaitCancellation(this)
                                return suspended
                            }
                        }
                    }
                    // A label-3 resume has already completed the delay after 1, so it goes
                    // straight to setting 0.
                    if (!inLoop) {
                        label = 3
                        if (Delays.delayMillis(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Switches the value between 0 and 1 every 500 ms.
                    do {
                        alpha.setValue(0.0f)
                        label = 4
                        if (Delays.delayMillis(500L, this) === suspended) {
                            break
                        }
                        alpha.setValue(1.0f)
                        label = 3
                    } while (Delays.delayMillis(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Any throwable, including the cancellation that normally stops the loop,
                    // leaves alpha at 0 before propagating.
                    alpha.setValue(0.0f)
                    throw e
                }
            }
            // Kind 6 applies a StoreUpdate to the store. With data cached, it goes straight to the
            // locked update (label 1). A read error matching update.lastState, or a fresh state,
            // first runs readAndInitOrPropagateAndThrowFailure (label 2) and then the locked
            // update (label 3). The locked call's result becomes the body's result.
            6 -> {
                val update = captured as StoreUpdate
                val store = held as StoreImpl
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        // The decision uses the cache's current state at the moment this body
                        // starts.
                        val state = store.cache.current()
                        if (state is DataState) {
                            val transform = update.transform
                            val callerContext = update.callerContext
                            label = 1
                            // withLock's value is returned as it is, so a suspension there
                            // surfaces as COROUTINE_SUSPENDED with label 1 already set.
                            return store.lockHolder().withLock(UpdateLambda(store, null, callerContext, transform, null), this)
                        }
                        // A closed store rethrows its stored error. An unexpected state raises an
                        // illegal-state error, and any other type hits the no-branch-matched
                        // error.
                        if (state !is ReadErrorState && state !is FreshState) {
                            if (state is ClosedState) {
                                throw state.error
                            }
                            if (state is UnexpectedState) {
                                Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            Unreachable.noBranchMatched()
                            return null
                        }
                        // The cached state is compared by identity with update.lastState. Only the
                        // identical state leads to the re-read; otherwise its stored error is
                        // thrown at once.
                        if (state !== update.lastState) {
                            throw (state as ReadErrorState).error
                        }
                        label = 2
                        val initialized = CoroutineBuilders.runNamed("DataStore.readAndInitOrPropagateAndThrowFailure", null,
                                InitLambda(store, null), this)
                        if (initialized === suspended) {
                            return suspended
                        }
                    }
                    1, 3 -> {
                        result.getOrThrow()
                        return result.getOrNull()
                    }
                    2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after initialization finished without suspending or after a label-2
                // resume. The update then runs under the lock exactly as on the data path.
                val transform = update.transform
                val callerContext = update.callerContext
                label = 3
                return store.lockHolder().withLock(UpdateLambda(store, null, callerContext, transform, null), this)
            }
            // Kind 7 fetches the session subscribers. If none has data collection enabled, it logs
            // and stops. Otherwise it refreshes the settings and resolves the enabled flag. When
            // enabled, it adds a MergedCallback to the starter's lifecycle callbacks.
            7 -> {
                val starter = held as SessionsStarter
                val settings = starter.settings
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var enabled = true
                val state = label.toInt()
                // Label 0 requests the subscriber map, and label 1 resumes with it in result. Both
                // continue to the same checks.
                if (state == 0 || state == 1) {
                    val subscribers: Any?
                    if (state == 0) {
                        result.getOrThrow()
                        label = 1
                        subscribers = SubscriberRegistry.INSTANCE.subscribers(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    } else {
                        result.getOrThrow()
                        subscribers = result.getOrNull()
                    }
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // The isEmpty shortcut applies only to Collections. The loop below covers
                    // every iterable and logs the same message when no subscriber is enabled.
                    if (values is Collection<*> && values.isEmpty()) {
                        LogResults.ignore(Log.d("FirebaseSessions",
                                "No Sessions subscribers. Not listening to lifecycle events."))
                        return UnitValue.INSTANCE
                    }
                    // The scan stops at the first subscriber whose isDataCollectionEnabled returns
                    // true; later subscribers are not consulted.
                    val iterator = values.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            LogResults.ignore(Log.d("FirebaseSessions",
                                    "No Sessions subscribers. Not listening to lifecycle events."))
                            return UnitValue.INSTANCE
                        }
                    } while (!(iterator.next() as CrashlyticsAppQualitySessionsSubscriber).isDataCollectionEnabled())
                    label = 2
                    if (settings.refresh(this) === suspended) {
                        return suspended
                    }
                } else if (state == 2) {
                    result.getOrThrow()
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A local value always wins, and the remote value applies only when the local one
                // is null. Example: local null and remote false disables the SDK; local true and
                // remote false enables it; both null keeps the default of true.
                val localEnabled = settings.localConfig.isEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteConfig.isEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    LogResults.ignore(Log.d("FirebaseSessions",
                            "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    // ensureReady runs on the registry before the callback is added to its
                    // callbacks list.
                    val registry = starter.lifecycleCallbacks
                    val callback = MergedCallback(26)
                    registry.ensureReady()
                    registry.callbacks.add(callback)
                }
                return UnitValue.INSTANCE
            }
            // Kind 8 collects the FlowSource into a MergedCollector wrapping the target and ends
            // with Unit when collection completes.
            8 -> {
                val target = captured as FlowTarget
                val source = held as FlowSource
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val collector = MergedCollector(target, 4)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 9 loops while the job of the scope in held is active. Each pass receives a
            // ChannelEvent from consumer.channel and passes it to consumer.handle with two pixel
            // sizes converted through consumer.density. Label 1 resumes with a received event, and
            // label 2 resumes after handling one.
            9 -> {
                val consumer = captured as ChannelConsumer
                val scope = held as CoroutineScopeHandle
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = label.toInt()
                when (state) {
                    0 -> result.getOrThrow()
                    1, 2 -> {
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var event: Any?
                    if (state == 1) {
                        result.getOrThrow()
                        event = result.getOrNull()
                    } else {
                        if (state == 2) {
                            result.getOrThrow()
                        }
                        // activeJob is set to null on every exit: here, after a handled event, and
                        // in the catch for any throwable.
                        if (!Jobs.isActive(scope.scopeContext())) {
                            consumer.activeJob = null
                            return UnitValue.INSTANCE
                        }
                        val channel = consumer.channel
                        held = scope
                        label = 1
                        event = channel.receive(this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    // A label-1 resume enters here directly with the event from result, skipping
                    // the receive that produced it.
                    do {
                        val item = event as ChannelEvent
                        // The sizes are recomputed for every event from the 6 and 1 unit values,
                        // so a change to consumer.density affects the next event handled.
                        val largePx = consumer.density.toPx(6.0f)
                        val smallPx = consumer.density.toPx(1.0f)
                        held = scope
                        label = 2
                        if (consumer.handle(item, largePx, smallPx, this) === suspended) {
                            break
                        }
                        if (!Jobs.isActive(scope.scopeContext())) {
                            consumer.activeJob = null
                            return UnitValue.INSTANCE
                        }
                        val channel = consumer.channel
                        held = scope
                        label = 1
                        event = channel.receive(this)
                    } while (event !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // The job reference is released even on failure or cancellation before the
                    // throwable propagates.
                    consumer.activeJob = null
                    throw e
                }
            }
            // Same two-step pattern as kind 2: prepare, then finish only while the scope saved in
            // held is active.
            10 -> {
                val job = captured as StagedJob
                val scope = held as CoroutineScopeHandle?
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        held = scope
                        label = 1
                        if (job.prepare(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!Scopes.isActive(scope)) {
                    return UnitValue.INSTANCE
                }
                held = null
                label = 2
                if (job.finish(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Kind 11 obtains the MyAppsDb on the IO dispatcher (label 1). It then runs a
            // DaoLambda over the LongArray ids in held and the captured set inside a transaction
            // (label 2) and returns the transaction's result as an Int.
            11 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val count: Any?
                when (label.toInt()) {
                    0, 1 -> {
                        val database: Any?
                        if (label.toInt() == 0) {
                            result.getOrThrow()
                            label = 1
                            database = (suspend { withContext(CoroutineDispatchers.ioDispatcher, ArityLambda(2, null, 3) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                            if (database === suspended) {
                                return suspended
                            }
                        } else {
                            result.getOrThrow()
                            database = result.getOrNull()
                        }
                        val ids = held as LongArray
                        val set = captured as Set<*>
                        val db = database as MyAppsDb
                        val dao = db.appsDao()
                        val work = DaoLambda(dao, ids, set, null, 2)
                        label = 2
                        // The DAO work runs inside the transaction wrapper bound to this database,
                        // so its changes are committed together.
                        count = RoomTransactions.withTransaction(this, TransactionLambda(1, null, work, db), db)
                        if (count === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        count = result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The transaction result must be a Number and is narrowed to Int.
                return (count as Number).toInt()
            }
            // Kind 12 runs a LoadLambda on the loader's executor. If that throws an Exception, at
            // call time or on resume, and canFallBack(request) is true, the body switches
            // loader.current to a copy of the request with the fallback for the request's key. It
            // then launches a notification and applies the fallback id as a FALLBACK source. With
            // no failure, or with fallback refused, it ends with Unit.
            12 -> {
                val request = captured as LoadRequest
                val loader = held as ConfigLoader
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var failure: Exception? = null
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val executor = loader.executor
                            val work = LoadLambda(loader, null, 1)
                            label = 1
                            if (executor.run(work, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // failure is a local, so it is set only on the run that saw the Exception. A
                // label-2 resume skips the fallback and ends.
                if (failure != null) {
                    failure.message
                    if (loader.canFallBack(request)) {
                        val fallback = loader.fallbacks.forKey(request.key)
                        loader.current = LoadRequest.copy(request, fallback, null, null, 4)
                        val notifier = loader.notifier
                        // The notification is launched in the notifier's context and not awaited,
                        // so applySource does not wait for it.
                        Scopes.scopeOf(notifier.context).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, NotifyLambda(notifier, fallback, null) as suspend CoroutineScope.() -> Unit)
                        val id = fallback.id
                        val source = SourceKind.FALLBACK
                        label = 2
                        if (loader.applySource(id, source, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 13 requires the pending counter to be positive on entry. It then receives one
            // item from the worker's channel and passes it to the handler, decrements pending, and
            // repeats until the decrement reaches 0. Example: pending 3 handles three items as the
            // count goes 3, 2, 1, 0, then returns Unit. Label 1 resumes with a received item and
            // label 2 after the handler.
            13 -> {
                val worker = captured as ChannelWorker
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        // A counter of zero or less on entry fails the check before anything is
                        // received.
                        if (((worker.pending as Box).value as AtomicInteger).get() <= 0) {
                            Errors.illegalState("Check failed.")
                            return null
                        }
                    }
                    1, 2 -> {
                        if (label.toInt() == 1) {
                            // The handler was kept in held across the receive. It is cleared
                            // before being invoked because nothing after this reads it.
                            val handler: Function2<Any?, Any?, Any?> = held as SuspendHandler
                            result.getOrThrow()
                            held = null
                            label = 2
                            if (handler.invoke(result.getOrNull(), this) === suspended) {
                                return suspended
                            }
                        } else {
                            result.getOrThrow()
                        }
                        // The same decrement ends the loop whether the handler call suspended or
                        // not.
                        if (((worker.pending as Box).value as AtomicInteger).decrementAndGet() == 0) {
                            return UnitValue.INSTANCE
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Handles one received item per pending count.
                do {
                    // A cancelled scope throws here before each receive, so no further item is
                    // taken.
                    Jobs.ensureActive((worker.scope as WorkerScope).scopeContext())
                    val handler: Function2<Any?, Any?, Any?> = worker.handler as SuspendHandler
                    val channel = worker.channel as ReceivePort
                    held = handler
                    label = 1
                    val item = channel.receive(this)
                    if (item === suspended) {
                        return suspended
                    }
                    held = null
                    label = 2
                    if (handler.invoke(item, this) === suspended) {
                        return suspended
                    }
                } while (((worker.pending as Box).value as AtomicInteger).decrementAndGet() != 0)
                return UnitValue.INSTANCE
            }
            // Kind 14 collects the FlowSource into a MergedCollector wrapping the EventSink and
            // ends with Unit when collection completes.
            14 -> {
                val sink = captured as EventSink
                val source = held as FlowSource
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val collector = MergedCollector(sink, 9)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 15 joins the job in held and then calls onJobDone on the captured handler. The
            // handler runs only after the job has finished.
            15 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val job = held as JobHandle
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val handler = captured as CompletionHandler
                label = 2
                if (handler.onJobDone(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Kind 16 checks whether the DbConnection in held is already inside a transaction; if
            // so, it returns the empty set without querying. Otherwise it runs QueryLambda in an
            // IMMEDIATE transaction and returns the resulting set. An SQLException, at call time
            // or on resume, yields the empty set instead of propagating.
            16 -> {
                val empty = EmptySetHolder.INSTANCE
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val connection: DbConnection
                val inTransaction: Any?
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        // held is rewritten with the connection so that the label-1 resume can
                        // read it back.
                        connection = held as DbConnection
                        held = connection
                        label = 1
                        inTransaction = connection.inTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        connection = held as DbConnection
                        result.getOrThrow()
                        inTransaction = result.getOrNull()
                    }
                    // Resuming after the transaction: only an SQLException is turned into the
                    // empty set, and any other failure propagates.
                    2 -> {
                        try {
                            result.getOrThrow()
                            return result.getOrNull() as Set<*>
                        } catch (e: SQLException) {
                            return empty
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Inside an existing transaction no query runs, and the caller receives the empty
                // set.
                if (inTransaction as Boolean) {
                    return empty
                }
                // held is cleared before the transaction because no later step reads the
                // connection.
                val tables = try {
                    val mode = TransactionMode.IMMEDIATE
                    val query = QueryLambda(captured as QuerySource, null, 28)
                    held = null
                    label = 2
                    val value = connection.transaction(mode, query, this)
                    if (value === suspended) {
                        return suspended
                    }
                    value
                } catch (e: SQLException) {
                    return empty
                }
                return tables as Set<*>
            }
            // Kind 17 waits on dp1's z gate and then invokes the captured action. The action never
            // runs before the gate's await returns.
            17 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val gate = (held as dramerex.dp1).z
                        label = 1
                        if (gate.await(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val action = captured as SuspendAction
                label = 2
                if (action.invoke(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Kind 18 repeats while the scope in held is active. Each pass builds a select with a
            // timeout of source.b() in milliseconds and a receive clause on the channel from
            // source.i.pair(). After the select completes, it calls source.a and starts the next
            // pass. Label 1 resumes after the select and label 2 after source.a. A fresh start
            // goes straight into the loop without calling source.a first.
            18 -> {
                val source = captured as e93
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val scope: CoroutineScopeHandle
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        scope = held as CoroutineScopeHandle
                    }
                    // Resuming from the select: the source call that normally follows it runs here
                    // before the loop resumes.
                    1 -> {
                        scope = held as CoroutineScopeHandle
                        result.getOrThrow()
                        held = scope
                        label = 2
                        if (source.a(this) === suspended) {
                            return suspended
                        }
                    }
                    // Resuming after the source call: control re-enters the loop and checks the
                    // scope again.
                    2 -> {
                        scope = held as CoroutineScopeHandle
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Waits for the next channel item or the timeout, then for the source again.
                do {
                    if (!Scopes.isActive(scope)) {
                        return UnitValue.INSTANCE
                    }
                    val select = SelectBuilder(context)
                    // The timeout and receive clauses race, and whichever completes first finishes
                    // the select.
                    Scopes.onTimeout(select, TimeSpan.toMillis(source.b()), TimeoutLambda(1, null, 0))
                    val pair = source.i.pair()
                    val onReceive = ArityLambda(2, null, 9)
                    select.register(SelectClause(select, pair.channel as ReceivePort, RegisterFunction.INSTANCE,
                            ProcessFunction.INSTANCE, null, onReceive, pair.tag as ClauseTag), false)
                    held = scope
                    label = 1
                    // The volatile read of the select's state picks selectFast when that state
                    // already holds a SelectClause; otherwise the general select runs.
                    val selected = if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClause)
                        select.selectFast(this)
                    else
                        select.select(this)
                    if (selected === suspended) {
                        break
                    }
                    held = scope
                    label = 2
                } while (source.a(this) !== suspended)
                return suspended
            }
            // Kind 19 follows the same steps as kind 25, with the URL taken from the captured Uri.
            19 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val urlHandler = (held as dramerex.s61).v
                        if (urlHandler != null) {
                            val url = (captured as Uri).toString()
                            label = 1
                            if (ze3.a(urlHandler, url, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The listener is read after the URL step and notified only when present.
                val view = held as dramerex.s61
                val listener = view.q.getValue(view, dramerex.s61.x[4]) as PageLoadListener?
                if (listener != null) {
                    label = 2
                    if (listener.notifyLoaded(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 20 runs the session-finishing body above.
            20 -> return finishSession(result)
            // Kind 21 fetches an Outcome from loader.f. An m21 outcome is returned as it is. For a
            // u21 outcome, its b value, an ik3, is passed to handler.a, and that result becomes
            // the body's result. Label 1 resumes with the fetched outcome and label 2 with the
            // handler's result.
            21 -> {
                var outcomeValue: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val handler: em2
                val fetched: Any?
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val loader = captured as dramerex.ll1
                        handler = loader.g
                        val source = loader.f
                        held = handler
                        label = 1
                        fetched = source.fetch(this)
                        if (fetched === outcomeValue) {
                            return outcomeValue
                        }
                    }
                    1 -> {
                        handler = held as em2
                        result.getOrThrow()
                        fetched = result.getOrNull()
                    }
                    2 -> {
                        result.getOrThrow()
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // outcomeValue starts as the suspension marker, so a suspended handler.a call is
                // returned as that marker with label 2 already set.
                val outcome = fetched as Outcome
                if (outcome is dramerex.m21) {
                    outcomeValue = outcome
                } else {
                    // The handler was saved in held across the fetch and is released before it is
                    // called.
                    val value = (outcome as dramerex.u21).b as ik3
                    held = null
                    label = 2
                    val handled = handler.a(value, this)
                    if (handled !== outcomeValue) {
                        outcomeValue = handled
                    }
                }
                return outcomeValue
            }
            // Kind 22 waits on dp1's A gate, calls a on loader.s, and passes loader.i and the
            // captured payload to eg.a. The last call happens only after the gate's await returns.
            22 -> {
                val loader = held as dramerex.dp1
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        val gate = loader.A
                        label = 1
                        if (gate.await(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val events = loader.i
                // s.a() runs synchronously between the gate and the final call, and it is repeated
                // whenever the body runs again.
                loader.s.a()
                val payload = captured as EventPayload
                label = 2
                if (dramerex.eg.a(events, payload, this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            // Kinds 23 to 28 run the helper bodies above, each with its own label values.
            23 -> return shutDownSandbox(result)
            24 -> return recordViewLoad(result)
            25 -> return handleRequestUrl(result)
            26 -> return snapshotLocalStorage(result)
            27 -> return waitForVisibleFragment(result)
            28 -> return launchJobsInBatches(result)
            else -> {
                val controller = captured as ScreenController
                val scope = held as CoroutineScopeHandle?
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var waitNeeded = true
                when (label.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        // A loaded controller skips both the attach and the 500 ms wait.
                        if (controller.loaded) {
                            waitNeeded = false
                        } else {
                            val fragment = controller.currentFragment()
                            if (fragment != null) {
                                held = scope
                                label = 1
                                if (controller.attach(fragment, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        waitNeeded = false
                    }
                    3 -> {
                        result.getOrThrow()
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // waitNeeded is still true after an attach, after a label-1 resume, and when no
                // fragment exists.
                if (waitNeeded) {
                    held = scope
                    label = 2
                    if (Delays.delayMillis(500L, this) === suspended) {
                        return suspended
                    }
                }
                val lifecycle = controller.lifecycle
                val target = LifecycleStage.RESUMED
                val mainDispatcher = MainHolder.main
                val dispatcher = MainLoader.INSTANCE.immediate
                // When the immediate main dispatcher needs no dispatch, the state can be checked
                // right here without suspending.
                val dispatchNeeded = dispatcher.isDispatchNeeded(context)
                if (!dispatchNeeded) {
                    val current = lifecycle.currentState
                    // A destroyed lifecycle can never reach RESUMED, so it fails at once instead
                    // of waiting.
                    if (current == LifecycleStage.DESTROYED) {
                        throw LifecycleDestroyedError(null, 1)
                    }
                    // States ordered at or after RESUMED pass. onResumed then runs only if the
                    // scope is still active, and the body returns Unit either way.
                    if (current.compareTo(target) >= 0) {
                        if (Scopes.isActive(scope)) {
                            controller.onResumed()
                        }
                        return UnitValue.INSTANCE
                    }
                }
                // Reached when a dispatch is needed or the state is still below RESUMED.
                // awaitState runs ResumedLambda once the target is reached, and the label-3 resume
                // ends the body.
                val action = ResumedLambda(scope, controller, 1)
                held = null
                label = 3
                if (LifecycleSuspend.awaitState(lifecycle, target, dispatchNeeded, dispatcher, action, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
