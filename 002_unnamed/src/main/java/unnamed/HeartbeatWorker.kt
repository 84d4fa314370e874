/*
 * Holds five coroutine bodies chosen by variant: 0 awaits BackgroundTaskBase.doWork and then may
 * clear its scope flag, 1 launches a CacheCleanBlock via createCoroutine on AppDispatchers.main, 2
 * copies the selected text to a listener, 3 awaits o22.a, and 4 waits 5 or 10 seconds before
 * writing heartbeat data. Each suspending body sets a marker just before its one suspension point,
 * so a resume runs only the tail. create rebuilds an instance of the same variant from primary and
 * flag.
 */
package unnamed

import dramerex.o22
import android.os.SystemClock
import android.text.TextUtils

class HeartbeatWorker : SuspendLambda2, BinaryFunction {
    /**
     * Resume marker for variants 0 to 3; variant 4 uses it to keep the flagValue read before its
     * delay.
     */
    @JvmField var resumed: Boolean = false
    /**
     * 0 to 3 come from the second constructor's byte, and 4 from the BaseApplication constructor.
     */
    @JvmField val variant: Byte
    @JvmField val primary: Any?
    @JvmField var flag: Boolean = false

    constructor(app: BaseApplication, completion: Completion) : super(2, completion) {
        variant = 4
        primary = app
    }

    constructor(target: Any?, z: Boolean, completion: Completion, b: Byte) : super(2, completion) {
        variant = b
        primary = target
        flag = z
    }

    /**
     * Copies keep flag for variants 0 to 3. Variant 4 starts with flag false, which
     * runBackgroundCheck treats as first entry.
     */
    override fun create(completion: Completion, value: Any?): Completion {
        val target = primary
        return when (variant.toInt()) {
            0 -> HeartbeatWorker(target as BackgroundTaskBase, flag, completion, 0.toByte())
            1 -> HeartbeatWorker(target as CacheCleanFragment, flag, completion, 1.toByte())
            2 -> HeartbeatWorker(target as SelectionController, flag, completion, 2.toByte())
            3 -> HeartbeatWorker(target as o22, flag, completion, 3.toByte())
            else -> HeartbeatWorker(target as BaseApplication, completion)
        }
    }

    /**
     * Every variant restarts a fresh copy with Unit; p1 is not used because create ignores value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = UnitValue.INSTANCE
        return when (variant.toInt()) {
            3 -> HeartbeatWorker(primary as o22, flag, p2 as Completion, 3.toByte()).invokeSuspend(done)
            else -> (create(p2 as Completion, p1) as HeartbeatWorker).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant.toInt()) {
        0 -> runBackground(result)
        1 -> runAgb(result)
        2 -> runCsw(result)
        3 -> runO22(result)
        else -> runBackgroundCheck(result)
    }

    private fun runBackground(result: Any?): Any? {
        val buc = primary as BackgroundTaskBase
        val state = buc.scope
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            // Before the work, scope's value is set to true unless isTrue already holds for it.
            ResultChecks.throwOnFailure(result)
            if (!BoolChecks.isTrue(state.value as Boolean?)) {
                state.value = true
            }
            val z1 = flag
            resumed = true
            if (buc.doWork(z1, this) === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        // After doWork, the scope flag is set to false only when the current settings equal
        // neither stopReceiver nor startReceiver.
        val io = DataCollectionChecker.DEFAULT
        val ibg1 = buc.stopReceiver
        if (!EqualityChecks.areEqual(io.settings(), ibg1)) {
            val ibg2 = buc.startReceiver
            if (!EqualityChecks.areEqual(io.settings(), ibg2)) {
                state.value = false
            }
        }
        return UnitValue.INSTANCE
    }

    private fun runAgb(result: Any?): Any? {
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val dispatcher = AppDispatchers.main
            val block = CacheCleanBlock(primary as CacheCleanFragment, flag, null)
            resumed = true
            if (CoroutineLauncher.createCoroutine(dispatcher, block, this) === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Never suspends: it reads the current selection, may collapse it, and hands the text to the
     * listener.
     */
    private fun runCsw(result: Any?): Any? {
        val cyw = primary as SelectionController
        val done = UnitValue.INSTANCE
        var text: StyledText? = null
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val z1 = flag
            // When hasFlag is true for the selection value, text stays null and nothing is sent.
            if (!RangeUtils.hasFlag(cyw.state().value)) {
                text = TextSelections.getSelectedSubSequence(cyw.state())
                // With flag set, the selection collapses to one point: index i from
                // RangeUtils.count is packed as (i, i), reported through onSeek, and the effect is
                // reset to None.
                if (z1) {
                    val i = RangeUtils.count(cyw.state().value)
                    val gzn1 = SelectionController.seek(cyw.state().start, RangePacker.packStartEnd(i, i))
                    cyw.onSeek.invoke(gzn1)
                    cyw.setEffect(Effect.None)
                }
            }
            if (text != null) {
                val listener = cyw.listener
                // With no listener the selected text is dropped.
                if (listener != null) {
                    val clip = ClipWrappers.wrap(text)
                    resumed = true
                    (listener as TextSink).accept(clip)
                }
            }
        }
        return done
    }

    private fun runO22(result: Any?): Any? {
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val o2 = primary as o22
            val z1 = flag
            resumed = true
            if (o22.a(o2, z1, this) === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        return UnitValue.INSTANCE
    }

    private fun runBackgroundCheck(result: Any?): Any? {
        // In this variant flag marks the resumed state and resumed keeps the saved value.
        val z = flag
        val latest: Boolean
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            latest = resumed
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            latest = (primary as BaseApplication).flagValue
            // Example: flagValue true waits 5000 ms and false waits 10000 ms; the value read is
            // saved in resumed, so the tail sees the same one after resuming.
            val l0 = if (latest) 5000L else 10000L
            resumed = latest
            flag = true
            if (DispatcherHolder.delay(l0, this) === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        // Writes a timestamp only when flagValue was false. A non-default process name gives 0. A
        // null or empty name reads the store in MultiHolder.first, or 0 without one. Otherwise the
        // store named by the process is read.
        if (!latest) {
            val app = primary as BaseApplication
            val s = PowerUtils.getProcessName(app)
            val l = if (s != null && !PowerUtils.isDefaultProcessName(app, s)) {
                0L
            } else if (TextUtils.isEmpty(s)) {
                val egd1 = MultiHolder.instance.first as StatsStore?
                if (egd1 != null) HeartbeatStore.readLastHeartbeat(egd1) else 0L
            } else {
                HeartbeatStore.readLastHeartbeat(HeartbeatStore.getStore(s))
            }
            AppUtils5.writeHeartbeat(app, "bg latest heart beat", l)
        }
        val o2 = MultiHolder.instance
        // The monitor setup and the stats write run under MultiHolder.instance's lock and are
        // skipped while first is null.
        synchronized(o2) {
            if (o2.first != null) {
                // The HeartbeatMonitor is created and its callback registered only once, when
                // second is still empty.
                if (o2.second == null) {
                    val monitor = HeartbeatMonitor()
                    CallbackRegistry.register(monitor.callback as MonitorCallback)
                    o2.second = monitor
                }
                val currentTimeMillis = System.currentTimeMillis()
                val egd1 = o2.first as StatsStore
                val bew1 = StatsEditor(egd1)
                bew1.put(currentTimeMillis, "ac")
                // Within 180000 ms of boot the edit is flushed directly; after that,
                // recordDailyCount handles it.
                if (SystemClock.elapsedRealtime() < 180000L) {
                    bew1.flush(true)
                } else {
                    HeartbeatStore.recordDailyCount(o2.first as StatsStore, bew1, currentTimeMillis, true)
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
