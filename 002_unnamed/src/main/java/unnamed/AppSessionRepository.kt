/*
 * Keeps one stored session record, holding a device id, a boot count, a generation and a
 * timestamp, and runs every read and write through DbUtils transaction helpers on the shared
 * dispatcher. The batch and single-row overrides wrap their input in a block object and return
 * whatever the transaction helper returns. loadSession, saveSession and resetSession are
 * hand-written suspend state machines. Each keeps its resume point in a frame label, and a set
 * sign bit marks a frame that is being resumed. resetSession chains loadSession into saveSession,
 * so a reset writes a fresh device id with the stored generation plus one.
 */
package unnamed

import android.provider.Settings

import java.util.ArrayList

class AppSessionRepository(@JvmField val dispatcher: AppsRepositoryImpl) : SessionStoreDao() {
    @JvmField
    val deviceIdStore: EntityInsertAdapter = EntityInsertAdapter(3)

    @JvmField
    val prefStore: EntityUpdateAdapter = EntityUpdateAdapter(3)

    /**
     * This differs from deleteAll only in the trailing 0 given to BatchBlock. Both pass false,
     * true to the transaction helper, where loadSession passes true, false.
     */
    override fun insertAll(list: ArrayList<*>?, completion: CoroutineContinuation?): Any? {
        val block = BatchBlock(this, list, 0)
        return DbUtils.executeInTransaction(completion, dispatcher, false, true, block)
    }

    override fun update(completion: CoroutineContinuation?, value: Any?): Any? {
        val session = value as SessionState?
        val block = SessionBlock(this, session, 1)
        return DbUtils.executeInTransaction(completion, dispatcher, false, true, block)
    }

    fun resetSession(continuation: ContinuationFrame?): Any? {
        // reuse the caller's frame when it already belongs to this state machine
        val frame: ResetSessionFrame = if (continuation is ResetSessionFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the sign bit leaves only the resume point. For example, 0x80000001 becomes
            // 1. Without this the label checks below would never match a resumed frame.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ResetSessionFrame(this, continuation)
        }
        var state = frame.result
        val label = frame.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Label 0 is a fresh call. Label 1 means loadSession has returned, and label 2 means
        // saveSession has returned, so only the failure check remains.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(state)
                    return UnitResult.INSTANCE
                }
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(state)
        } else {
            ResultChecks.throwOnFailure(state)
            frame.label = 1
            // The label is set to 1 before the call so that a suspended loadSession resumes this
            // method past the load.
            state = loadSession(frame)
            if (state === suspended) {
                return suspended
            }
        }
        // A stored generation of 4 is saved as 5. When nothing is stored, loadSession's default
        // has generation 0, so the first save writes 1.
        val newGeneration = (state as SessionState).generation + 1
        frame.label = 2
        val random = RandomSource.random
        // saveSession's true or false result is ignored here. Label 2 is set first so that a
        // resume only checks for failure and returns Unit.
        if (saveSession(DeviceIds.encode(DeviceIds.newId(AppContext.get())), newGeneration, frame) === suspended) {
            return suspended
        }
        return UnitResult.INSTANCE
    }

    override fun deleteAll(list: ArrayList<*>?, completion: CoroutineContinuation?): Any? {
        val block = BatchBlock(this, list, 1)
        return DbUtils.executeInTransaction(completion, dispatcher, false, true, block)
    }

    fun loadSession(continuation: ContinuationFrame?): Any? {
        val frame: LoadSessionFrame = if (continuation is LoadSessionFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            LoadSessionFrame(this, continuation)
        }
        var state = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(state)
        } else {
            ResultChecks.throwOnFailure(state)
            frame.label = 1
            val query = SessionQuery(2)
            // This is a transaction that passes true, false, unlike the writes. The query's value,
            // or COROUTINE_SUSPENDED, comes back in state.
            state = DbUtils.executeInTransaction(frame, dispatcher, true, false, query)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (state === suspended) {
                return suspended
            }
        }
        val session = state as SessionState?
        if (session == null) {
            val random = RandomSource.random
            val deviceId = DeviceIds.encode(DeviceIds.newId(AppContext.get()))
            return SessionState(deviceId, 0, 0, 0L, 30, 0)
        }
        return session
    }

    fun saveSession(deviceId: String?, generation: Int, continuation: ContinuationFrame?): Any? {
        val frame: SaveSessionFrame = if (continuation is SaveSessionFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            SaveSessionFrame(this, continuation)
        }
        var state = frame.result
        val label = frame.label
        val z = false
        val expected: Int
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            expected = if (frame.expectsOne) 1 else 0
            ResultChecks.throwOnFailure(state)
        } else {
            ResultChecks.throwOnFailure(state)
            val random = RandomSource.random
            val context = AppContext.get()
            var bootCount = 0
            try {
                // If the setting is absent, getInt's default gives 0. A thrown exception also
                // leaves 0, so saving never fails on this read.
                bootCount = Settings.Global.getInt(context.contentResolver, "boot_count", 0)
            } catch (e: Exception) {
            }
            val currentTimeMillis = System.currentTimeMillis()
            val session = SessionState(deviceId, bootCount, generation, currentTimeMillis, 16, 0)
            // expectsOne lives in the frame so that a resumed call compares against the same
            // expected count as a direct call.
            frame.expectsOne = true
            frame.label = 1
            val block = SaveSessionBlock(this, session, null, 2)
            state = DbUtils.runInTransaction(dispatcher, block, frame)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (state === suspended) {
                return suspended
            }
            expected = 1
        }
        // The transaction's numeric result must equal 1 for true. For example, 1 gives true and 0
        // gives false.
        return if (expected == (state as Number).toInt()) true else z
    }

    /**
     * This is the same path as update, except that SessionBlock gets 0 instead of 1.
     */
    override fun insert(completion: CoroutineContinuation?, value: Any?): Any? {
        val session = value as SessionState?
        val block = SessionBlock(this, session, 0)
        return DbUtils.executeInTransaction(completion, dispatcher, false, true, block)
    }
}
