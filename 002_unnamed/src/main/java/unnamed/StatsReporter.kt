/*
 * Keeps records of a count and a locale string in a database through the AppBase transaction
 * helpers. recordNext reads the last record, or a default built from the current locale, and
 * writes a new one through recordEvent with the count raised by one. Each suspend method keeps its
 * progress in a continuation object whose label says where to resume; the top bit of label marks
 * an object being resumed and is cleared before use. The insert and update overrides pass a
 * RecordWriteBlock or EventRunner to runTransactionBlock with false and true, using byte 0 for
 * inserts and 1 for updates.
 */
package unnamed

import android.content.Context
import android.provider.Settings

import java.util.ArrayList

class StatsReporter(
    val database: FlowTransform,
) : Callbacks2() {
    val flowBuffer: FlowBuffer = FlowBuffer(3)
    val channelBuffer: ChannelBuffer = ChannelBuffer(3)

    fun recordNext(completion: ContinuationBase): Any? {
        // Reuse the continuation only when it carries the resume flag bit
        val lcm: ValueHolder9
        // For example, a label of Int.MIN_VALUE + 1 means resume at step 1; any other continuation
        // is wrapped in a new ValueHolder9.
        if (completion is ValueHolder9 && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            lcm = completion
        } else {
            lcm = ValueHolder9(this, completion)
        }
        var r = lcm.result
        when (lcm.label) {
            0 -> {
                y6.讎(r)
                lcm.label = 1
                r = fetchLastRecord(lcm)
                if (r === yi.COROUTINE_SUSPENDED) {
                    return yi.COROUTINE_SUSPENDED
                }
            }
            1 -> y6.讎(r)
            2 -> {
                y6.讎(r)
                // The Boolean from recordEvent is dropped here, and unit is returned instead.
                return KotlinUnit.INSTANCE
            }
            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A last record with count 4 leads to a new record with count 5; the event string is the
        // current locale, not the stored one.
        val i2 = (r as BinaryInfo).count + 1
        lcm.label = 2
        if (recordEvent(LocalePicker.format(LocalePicker.identify(ServiceLocator.appContext())), i2, lcm) === yi.COROUTINE_SUSPENDED) {
            return yi.COROUTINE_SUSPENDED
        }
        return KotlinUnit.INSTANCE
    }

    override fun updateRecord(
        completion: Continuation3<*>,
        value: Any?,
    ): Any? = AppBase.runTransactionBlock(completion, database, false, true, RecordWriteBlock(this, value as BinaryInfo, 1.toByte()))

    override fun insertRecord(
        completion: Continuation3<*>,
        value: Any?,
    ): Any? = AppBase.runTransactionBlock(completion, database, false, true, RecordWriteBlock(this, value as BinaryInfo, 0.toByte()))

    override fun updateRecords(
        list: ArrayList<*>,
        completion: Continuation3<*>,
    ): Any? = AppBase.runTransactionBlock(completion, database, false, true, EventRunner(this, list, 1.toByte()))

    fun recordEvent(
        event: String,
        serverCount: Int,
        completion: ContinuationBase,
    ): Any? {
        val recordState: RecordState
        if (completion is RecordState && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            recordState = completion
        } else {
            recordState = RecordState(this, completion)
        }
        var result = recordState.result
        val expected: Int

        when (recordState.label) {
            0 -> {
                y6.讎(result)

                val context: Context = ServiceLocator.appContext()
                // A missing setting falls back to 0, and any exception while reading is also
                // mapped to 0, so the record can still be built.
                val bootCount: Int = try {
                    Settings.Global.getInt(
                        context.contentResolver,
                        Settings.Global.BOOT_COUNT,
                        0,
                    )
                } catch (e: Exception) {
                    0
                }

                val nowMs = System.currentTimeMillis()
                val record = BinaryInfo(
                    event = event,
                    bootCount = bootCount,
                    count = serverCount,
                    tsMs = nowMs,
                )
                // started is set before suspending, so the resumed path also expects 1.
                recordState.started = true
                recordState.label = 1

                val innerFlow = RecordFlow(this, record, null, 2.toByte())

                result = AppBase.runWithTimeout(
                    database,
                    innerFlow,
                    recordState,
                )
                if (result === yi.COROUTINE_SUSPENDED) {
                    return yi.COROUTINE_SUSPENDED
                }
                expected = 1
            }
            1 -> {
                expected = if (recordState.started) 1 else 0
                y6.讎(result)
            }
            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Answers true only when the helper's numeric result equals expected: 1 gives true and 0
        // gives false.
        return expected == (result as Number).toInt()
    }

    fun fetchLastRecord(completion: ContinuationBase): Any? {
        val fetchState: LastRecordState
        if (completion is LastRecordState && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            fetchState = completion
        } else {
            fetchState = LastRecordState(this, completion)
        }
        var result = fetchState.result

        when (fetchState.label) {
            0 -> {
                y6.讎(result)
                fetchState.label = 1
                // Unlike the writes, this call passes true and false to runTransactionBlock.
                result = AppBase.runTransactionBlock(
                    fetchState,
                    database,
                    true,
                    false,
                    EmptyHolder(2.toByte()),
                )
                if (result === yi.COROUTINE_SUSPENDED) {
                    return yi.COROUTINE_SUSPENDED
                }
            }
            1 -> y6.讎(result)
            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val localLastEvent = result as BinaryInfo?
        if (localLastEvent == null) {
            return BinaryInfo(
                event = LocalePicker.format(LocalePicker.identify(ServiceLocator.appContext())),
            )
        }
        return localLastEvent
    }

    /**
     * Same as updateRecords, but with byte 0.
     */
    override fun insertRecords(
        list: ArrayList<*>,
        completion: Continuation3<*>,
    ): Any? = AppBase.runTransactionBlock(completion, database, false, true, EventRunner(this, list, 0.toByte()))
}
