/*
 * Runs as a restartable generator that walks a slot table's metadata words eight control bytes at
 * a time and yields the flat index of every occupied slot to a YieldScope. create and invoke build
 * a fresh instance that carries the receiver and label, then start it with invokeSuspend. Each
 * yield stores the scan position in the fields and suspends, and the next resume continues from
 * those fields. Both label variants run the same scan and differ only in how the receiver is cast
 * to reach the metadata array. A change to the table between yields is not seen for the group
 * already loaded, because the saved word is a copy read earlier.
 */
package unnamed

/**
 * Suspending generator over the control bytes of a slot table: every occupied slot
 * (a control byte below 0x80) has its index yielded to the scope.
 * [label] selects the kind of table owner held in [receiver].
 */
class ByteRunScanner(
    @JvmField val receiver: Any?,
    completion: CoroutineContinuation?,
    @JvmField val label: Byte
) : ContinuationBase(2, completion), BinaryFunction {

    /**
     * Number of control bytes examined in the current group: 8 normally, 7 for the last group (see
     * the count formula in invokeSuspend).
     */
    @JvmField
    var slotCount: Int = 0

    /**
     * Byte position, within the current group, of the slot yielded last; it ranges from 0 to
     * slotCount - 1.
     */
    @JvmField
    var slot: Int = 0

    /**
     * Current group word, shifted right so that its low byte is the control byte at slot.
     */
    @JvmField
    var groupBits: Long = 0L

    /**
     * Scope received through create; it is cast to YieldScope when the generator runs.
     */
    @JvmField
    var scope: CoroutineContinuation? = null

    /**
     * Index of the final group to scan, which is the metadata size minus two.
     */
    @JvmField
    var lastGroup: Int = 0

    /**
     * Stays false until the first yield and then selects the resume path in invokeSuspend.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Metadata array captured on the first run and reused on every resume.
     */
    @JvmField
    var groups: LongArray? = null

    /**
     * Index into groups of the group being scanned.
     */
    @JvmField
    var group: Int = 0

    /**
     * Builds a new scanner with the same receiver and label, so each run starts with fresh
     * position fields; the passed value becomes its scope.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = this.label
        val source = receiver
        when (kind) {
            0.toByte() -> {
                val created = ByteRunScanner(source as SlotTableOwner?, completion, 0)
                created.scope = value as CoroutineContinuation?
                return created
            }

            else -> {
                val created = ByteRunScanner(source as SlotTableWrapper?, completion, 1)
                created.scope = value as CoroutineContinuation?
                return created
            }
        }
    }

    /**
     * Starts one run by creating a fresh instance and driving it once with Unit. It returns the
     * suspension marker after the first yield, or Unit when no slot is occupied.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.label
        val unit = UnitValue.INSTANCE
        val yieldScope = p1 as YieldScope?
        val completion = p2 as CoroutineContinuation?
        return when (kind) {
            0.toByte() -> (create(completion, yieldScope) as ByteRunScanner).invokeSuspend(unit)
            else -> (create(completion, yieldScope) as ByteRunScanner).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.label
        val done = UnitValue.INSTANCE
        val source = receiver
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val resumed = started
                var slotPos = 0
                var count = 0
                var bits = 0L
                var groupPos = 0
                val last: Int
                val metadata: LongArray?
                val yieldScope: YieldScope?
                var found = false
                // started separates a resume after a yield from the first run; on resume, every
                // local is reloaded from the fields written just before the last yield.
                if (resumed) {
                    if (resumed) {
                        slotPos = this.slot
                        count = this.slotCount
                        bits = this.groupBits
                        groupPos = this.group
                        last = this.lastGroup
                        metadata = this.groups
                        yieldScope = this.scope as YieldScope?
                        ResultChecks.throwOnFailure(result)
                        // Continue after the slot yielded last time.
                        while (true) {
                            // Shifts to the next control byte before testing it. The loop ends
                            // when slotPos reaches count, so the bytes that the signed shift moves
                            // in at the top are never examined.
                            bits = bits shr 8
                            if (++slotPos >= count) {
                                // Only a full group can have a successor. Finishing the last
                                // group, which has count 7, ends the generator.
                                if (count == 8 && groupPos != last) {
                                    groupPos++
                                    break
                                }
                                return done
                            }
                            if ((bits and 0xffL) < 128L) {
                                found = true
                                break
                            }
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    yieldScope = this.scope as YieldScope?
                    val table = (source as SlotTableOwner).table.metadata
                    metadata = table
                    // A metadata array with fewer than two words gives a negative value here, and
                    // nothing is yielded.
                    last = table.size - 2
                    if (last < 0) {
                        return done
                    }
                    groupPos = 0
                }
                // found is set only when the resume loop already landed on an occupied byte in the
                // same group; otherwise the group scan below takes over from groupPos.
                if (!found) {
                    scan@ while (true) {
                        bits = metadata!![groupPos]
                        // Skip groups whose eight control bytes are all empty or deleted.
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Evaluates to 7 on the last group and 8 elsewhere. With last = 3 and
                            // groupPos = 3, (0).inv() = -1, its sign bit shifted down is 1, and
                            // count = 7. With groupPos = 1, (-2).inv() = 1, the sign bit is 0, and
                            // count = 8.
                            count = 8 - ((groupPos - last).inv() ushr 31)
                            slotPos = 0
                            while (slotPos < count) {
                                // A control byte below 128 marks an occupied slot, and the scan
                                // stops on the first one.
                                if ((bits and 0xffL) < 128L) {
                                    break@scan
                                }
                                bits = bits shr 8
                                slotPos++
                            }
                            // Only the last group has a count other than 8, so ending its byte
                            // loop here means no occupied slot remains.
                            if (count != 8) {
                                return done
                            }
                        }
                        if (groupPos == last) {
                            return done
                        }
                        groupPos++
                    }
                }
                // The flat slot index is the group times eight plus the byte position; for
                // example, groupPos 2 and slotPos 5 give 21.
                val index: Any = (groupPos shl 3) + slotPos
                // Every local is saved before yielding, because the frame is abandoned on
                // suspension and the resume path rebuilds it from these fields.
                this.scope = yieldScope
                this.groups = metadata
                this.lastGroup = last
                this.group = groupPos
                this.groupBits = bits
                this.slotCount = count
                this.slot = slotPos
                started = true
                // Hands the index to the scope, with this instance as the continuation, and then
                // reports suspension to the caller.
                yieldScope!!.yieldValue(this, index)
                return suspended
            }

            else -> {
                // Runs the same scan as the first variant, except that the metadata comes from a
                // SlotTableWrapper receiver.
                val resumed = started
                var slotPos = 0
                var bits = 0L
                var groupPos = 0
                val last: Int
                val metadata: LongArray?
                var count = 0
                val yieldScope: YieldScope?
                var found = false
                if (resumed) {
                    if (resumed) {
                        slotPos = this.slot
                        count = this.slotCount
                        bits = this.groupBits
                        groupPos = this.group
                        last = this.lastGroup
                        metadata = this.groups
                        yieldScope = this.scope as YieldScope?
                        ResultChecks.throwOnFailure(result)
                        // Continue after the slot yielded last time.
                        while (true) {
                            slotPos++
                            bits = bits shr 8
                            if (slotPos >= count) {
                                if (count == 8 && groupPos != last) {
                                    groupPos++
                                    break
                                }
                                return done
                            }
                            if ((bits and 0xffL) < 128L) {
                                found = true
                                break
                            }
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    yieldScope = this.scope as YieldScope?
                    val table = (source as SlotTableWrapper).table.metadata
                    metadata = table
                    last = table.size - 2
                    if (last < 0) {
                        return done
                    }
                    groupPos = 0
                }
                if (!found) {
                    scan@ while (true) {
                        bits = metadata!![groupPos]
                        // Skip groups whose eight control bytes are all empty or deleted.
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            count = 8 - ((groupPos - last).inv() ushr 31)
                            slotPos = 0
                            while (slotPos < count) {
                                if ((bits and 0xffL) < 128L) {
                                    break@scan
                                }
                                slotPos++
                                bits = bits shr 8
                            }
                            if (count != 8) {
                                return done
                            }
                        }
                        if (groupPos == last) {
                            return done
                        }
                        groupPos++
                    }
                }
                val index: Any = (groupPos shl 3) + slotPos
                this.scope = yieldScope
                this.groups = metadata
                this.lastGroup = last
                this.group = groupPos
                this.groupBits = bits
                this.slotCount = count
                this.slot = slotPos
                started = true
                yieldScope!!.yieldValue(this, index)
                return suspended
            }
        }
    }
}
