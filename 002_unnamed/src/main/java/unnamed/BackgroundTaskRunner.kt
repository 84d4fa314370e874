/*
 * Runs one of five small suspending jobs, chosen by kind, each started through create or invoke
 * and resumed through invokeSuspend. Kinds 0 to 3 call into a request, a refresh on the io
 * dispatcher, a selection copy or an o22 call, pass t0 as their argument, and use t1 to mark that
 * the one suspending call has started. Kind 4 waits, logs the latest heartbeat timestamp when not
 * in the foreground, and records an "ac" entry for the shared heartbeat config. In kind 4, t0
 * marks the resume and t1 keeps the foreground flag.
 */
package unnamed

import dramerex.o22
import android.os.SystemClock
import android.text.TextUtils

class BackgroundTaskRunner : LambdaBase, BinaryFunction {

    /**
     * For kinds 0 to 3, t1 is true once the suspending call has been made, so a resume goes
     * straight to the tail; kind 4 keeps its foreground flag here instead.
     */
    var t1: Boolean = false

    /**
     * Selects the job: kinds 0 to 3 come from the general constructor and kind 4 from the
     * heartbeat one.
     */
    val kind: Byte

    /**
     * The job's target, cast to the type its kind expects; a kind that does not match its flag
     * fails that cast at run time.
     */
    val flag: Any?

    var t0: Boolean = false

    constructor(flag: Any?, t0: Boolean, continuation: ContinuationHandle?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.flag = flag
        this.t0 = t0
    }

    /**
     * Kind 4 starts with t0 false, which invokeSuspend reads as a first run.
     */
    constructor(task: HeartbeatTask, continuation: ContinuationHandle?) : super(2, continuation) {
        this.kind = 4
        this.flag = task
    }

    /**
     * value is ignored; each copy keeps flag, t0 and kind, while kind 4 gets fresh flags.
     */
    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val target = flag
        return when (kind.toInt()) {
            0 -> BackgroundTaskRunner(target as SubmitRequest, t0, continuation, 0)
            1 -> BackgroundTaskRunner(target as RefreshTarget, t0, continuation, 1)
            2 -> BackgroundTaskRunner(target as SelectionController, t0, continuation, 2)
            3 -> BackgroundTaskRunner(target as o22, t0, continuation, 3)
            else -> BackgroundTaskRunner(target as HeartbeatTask, continuation)
        }
    }

    /**
     * Kind 3 is built directly rather than through create, with the same result; p1 is not used on
     * either path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = KotlinUnit.INSTANCE
        return when (kind.toInt()) {
            3 -> BackgroundTaskRunner(flag as o22, t0, p2 as ContinuationHandle, 3).invokeSuspend(unit)
            else -> (create(p2 as ContinuationHandle, p1) as BackgroundTaskRunner).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val request = flag as SubmitRequest
                val state = request.flag
                val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val resumed = t1
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.unwrap(result)
                } else {
                    ResultUtils.unwrap(result)
                    // The shared flag is raised before request.run, so it is already set while the
                    // request runs.
                    if (!(state.get() as Boolean?).isTrue()) {
                        state.set(true)
                    }
                    val z0 = t0
                    t1 = true
                    if (request.run(z0, this) === suspended) {
                        return suspended
                    }
                }
                val constant = BoolConstant.FALSE
                val primary = request.primaryHandle
                // The flag is lowered only when neither the primary nor the secondary handle has
                // callbacks for the list from BoolConstant.FALSE.
                if (!HandlerCallbackUtil.hasCallbacks(constant.list(), primary)) {
                    val secondary = request.secondaryHandle
                    if (!HandlerCallbackUtil.hasCallbacks(constant.list(), secondary)) {
                        state.set(false)
                    }
                }
                return KotlinUnit.INSTANCE
            }
            1 -> {
                val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val resumed = t1
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.unwrap(result)
                } else {
                    ResultUtils.unwrap(result)
                    // The refresh block runs on Schedulers.io; the coroutine resumes here once
                    // Tasks.runIn finishes, and then returns Unit.
                    val dispatcher = Schedulers.io
                    val block = RefreshBlock(flag as RefreshTarget, t0, null)
                    t1 = true
                    if (Tasks.runIn(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
            2 -> {
                val controller = flag as SelectionController
                val hdh1: Any = KotlinUnit.INSTANCE
                val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val resumed = t1
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.unwrap(result)
                } else {
                    ResultUtils.unwrap(result)
                    val z0 = t0
                    var copied: AnnotatedText? = null
                    // Nothing is copied for a collapsed selection. When t0 is set, the selection
                    // also collapses to a caret at its later end, the new value goes to
                    // onValueChange and the handle state becomes None.
                    if (!TextRanges.isCollapsed(controller.currentValue().selection)) {
                        copied = SelectionText.selectedText(controller.currentValue())
                        if (z0) {
                            val end = TextRanges.max(controller.currentValue().selection)
                            val edit = SelectionController.replace(controller.currentValue().text, RangePacker.range(end, end))
                            controller.onValueChange.invoke(edit)
                            controller.setHandleState(HandleState.None)
                        }
                    }
                    // The selected text is written to the clipboard only when one is present;
                    // setClip is called directly and Unit is returned.
                    if (copied != null) {
                        val clipboard = controller.clipboard
                        if (clipboard != null) {
                            val entry = ClipEntries.from(copied)
                            t1 = true
                            (clipboard as ClipboardAdapter).setClip(entry)
                            if (hdh1 === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return hdh1
            }
            3 -> {
                val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val resumed = t1
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.unwrap(result)
                } else {
                    ResultUtils.unwrap(result)
                    val loader = flag as o22
                    val z0 = t0
                    t1 = true
                    if (o22.a(loader, z0, this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
            else -> {
                val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
                val z0 = t0
                val foreground: Boolean
                // A set t0 means this is a resume after the delay, so foreground is restored from
                // t1.
                if (z0) {
                    if (!z0) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    foreground = t1
                    ResultUtils.unwrap(result)
                } else {
                    ResultUtils.unwrap(result)
                    foreground = (flag as HeartbeatTask).isForeground
                    // The wait passed to Delays.delay is 5000 when foreground and 10000 otherwise;
                    // both flags are saved before suspending.
                    val delay = if (foreground) 5000L else 10000L
                    t1 = foreground
                    t0 = true
                    if (Delays.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
                if (!foreground) {
                    val task = flag as HeartbeatTask
                    val key = HeartbeatKeys.currentKey(task)
                    var timestamp = 0L
                    // timestamp stays 0 when a key exists but is not current. An empty or null key
                    // reads the shared config when one is present, and any other key reads the
                    // config for that key.
                    if (key == null || HeartbeatKeys.isCurrent(task, key)) {
                        if (TextUtils.isEmpty(key)) {
                            val stored = HeartbeatHolder.shared.first as HeartbeatConfig?
                            if (stored != null) {
                                timestamp = SharedPair.timestampOf(stored)
                            }
                        } else {
                            timestamp = SharedPair.timestampOf(SharedPair.configFor(key))
                        }
                    }
                    EventLog.record(task, "bg latest heart beat", timestamp)
                }
                val shared = HeartbeatHolder.shared
                // The lock makes the null check and the assignment of second one step, so another
                // runner holding the same lock cannot start a second timer; the timer is submitted
                // once and then kept in second.
                synchronized(shared) {
                    if ((shared.first as HeartbeatConfig?) != null) {
                        if ((shared.second as HeartbeatTimer?) == null) {
                            val timer = HeartbeatTimer()
                            BackgroundExecutor.submit(timer.runnable as HeartbeatRunnable)
                            shared.second = timer
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        val config = shared.first as HeartbeatConfig
                        val record = HeartbeatRecord(config)
                        record.put(currentTimeMillis, "ac")
                        // elapsedRealtime counts milliseconds since boot, so within the first
                        // 180000 ms the record is committed directly; after that it is stored
                        // through SharedPair with the same timestamp.
                        if (SystemClock.elapsedRealtime() < 180000L) {
                            record.commit(true)
                        } else {
                            SharedPair.store(shared.first as HeartbeatConfig, record, currentTimeMillis, true)
                        }
                    }
                }
                return KotlinUnit.INSTANCE
            }
        }
    }
}
