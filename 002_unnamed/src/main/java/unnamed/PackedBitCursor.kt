/*
 * Walks a hash table whose slot tags are bytes packed eight to a Long word, and yields each
 * occupied slot to a sequence scope one at a time. Mode 0 yields a MapEntryRef for each slot of a
 * map entries view; mode 1 yields the set element at each slot. Both modes keep their position in
 * fields across each yield: the group, the shifted word, the slot within it and the group's slot
 * count. A slot is occupied when its byte is below 128, and its flat index is group times eight
 * plus slot. That index is written to the iterator's current field before every yield.
 */
package unnamed

class PackedBitCursor : RestrictedSuspendLambdaBase, TwoArgFunction {
    /**
     * Number of slots to scan in the saved group: 8 normally, 7 for the last group.
     */
    @JvmField
    var slotCount: Int = 0

    /**
     * Slot, from 0 to 7, of the last yielded element within its group.
     */
    @JvmField
    var byteIndex: Int = 0

    /**
     * The group's metadata word, already shifted so its low byte is the tag of the last yielded
     * slot.
     */
    @JvmField
    var packedWord: Long = 0

    /**
     * Holds the SequenceYieldScope passed through create, which is read back as the scope on every
     * entry.
     */
    @JvmField
    var sink: ContinuationRef? = null

    @JvmField
    var target: Any? = null

    /**
     * Index of the last group to scan, equal to metadata.size - 2 and fixed on the first run.
     */
    @JvmField
    var lastIndex: Int = 0

    /**
     * False until the first yield; once true, invokeSuspend takes the resume path.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    var words: LongArray? = null

    /**
     * Index of the group that holds the last yielded slot.
     */
    @JvmField
    var wordIndex: Int = 0

    @JvmField
    val mode: Byte

    /**
     * The entries view in mode 0, or the iterator in mode 1.
     */
    @JvmField
    val owner: CollectionPart

    /**
     * In mode 0, holds the iterator until the first yield. Mode 1 stores its elements view here
     * when yielding and reads it back on resume.
     */
    @JvmField
    var cursor: CollectionPart? = null

    /**
     * Mode 1 receives its elements view here at construction. Mode 0 stores its entries view here
     * when yielding.
     */
    @JvmField
    var source: Any? = null

    constructor(entries: MapEntriesView, iterator: IndexIterator, completion: ContinuationRef?) : super(2, completion) {
        mode = 0
        owner = entries
        cursor = iterator
    }

    constructor(elements: SetElementsView, iterator: IndexIterator, completion: ContinuationRef?) : super(2, completion) {
        mode = 1
        source = elements
        owner = iterator
    }

    /**
     * Copies the view and the iterator into a fresh instance with started false, so each invoke
     * starts the walk from group 0. The sequence scope arrives as value and goes into sink.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val mode = this.mode
        val owner = this.owner
        when (mode.toInt()) {
            0 -> {
                val copy = PackedBitCursor(owner as MapEntriesView, cursor as IndexIterator, completion)
                copy.sink = value as ContinuationRef?
                return copy
            }
            else -> {
                val copy = PackedBitCursor(source as SetElementsView, owner as IndexIterator, completion)
                copy.sink = value as ContinuationRef?
                return copy
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = -3389 - 24287
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val scope = p1 as SequenceYieldScope?
        val completion = p2 as ContinuationRef?
        when (mode.toInt()) {
            0 -> return (create(completion, scope) as PackedBitCursor).invokeSuspend(unit)
            else -> return (create(completion, scope) as PackedBitCursor).invokeSuspend(unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED after each yield. It returns Unit when no occupied slot remains,
     * including when metadata has fewer than two words.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var done: Any? = UnitValue.INSTANCE
        val owner = this.owner
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val resumed = started
                var slot = 0
                var slots = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val entries: MapEntriesView
                val iterator: IndexIterator
                val scope: SequenceYieldScope
                var found = false
                if (resumed) {
                    if (resumed) {
                        slot = byteIndex
                        slots = slotCount
                        word = packedWord
                        group = wordIndex
                        lastGroup = lastIndex
                        metadata = words!!
                        entries = source as MapEntriesView
                        iterator = target as IndexIterator
                        scope = sink as SequenceYieldScope
                        ResultChecks.throwOnFailure(result)
                        // Продолжение с байта после последнего выданного слота
                        var nextGroup = false
                        // Steps past the last yielded slot: it shifts the word by one byte and
                        // advances slot until a byte below 128 appears. If slot reaches slots in a
                        // full group, the walk moves to the next group and scans it; in the last
                        // group, the walk ends. For example, at slot 6 of 8 with byte 7 at 128 or
                        // more, slot becomes 8 and the scan starts at group+1.
                        do {
                            word = word shr 8
                            if (++slot >= slots) {
                                if (slots == 8 && group != lastGroup) {
                                    group++
                                    nextGroup = true
                                    break
                                }
                                return done
                            }
                        } while ((word and 0xffL) >= 128L)
                        found = !nextGroup
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = sink as SequenceYieldScope
                    entries = owner as MapEntriesView
                    val map = entries.map
                    iterator = cursor as IndexIterator
                    metadata = map.metadata
                    // lastGroup is two less than the word count, so the final word is never
                    // scanned, and a one-word array yields nothing.
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return done
                    }
                    group = 0
                }
                // Поиск следующего занятого слота в словах метаданных
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        // старший бит каждого байта
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            slot = 0
                            // Gives 7 only when group is at or past lastGroup. For example, with
                            // lastGroup 3: group 3 gives (0).inv() = -1, whose top bit makes the
                            // shift 1, so slots is 7; group 1 gives (-2).inv() = 1, so the shift
                            // is 0 and slots is 8.
                            slots = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slots) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            // Only the last group has 7 slots, so finding no occupied slot there
                            // ends the walk.
                            if (slots != 8) {
                                return done
                            }
                        }
                        if (group == lastGroup) {
                            return done
                        }
                        group++
                    }
                }
                // For example, group 2 and slot 5 give index 21.
                val index = (group shl 3) + slot
                iterator.current = index
                val map = entries.map
                val entry = MapEntryRef(index, map.keys, map.values)
                // All resume state is saved before yielding, because yieldValue suspends and the
                // next call re-enters through the started branch with only these fields.
                sink = scope
                target = iterator
                source = entries
                words = metadata
                lastIndex = lastGroup
                wordIndex = group
                packedWord = word
                slotCount = slots
                byteIndex = slot
                started = true
                scope.yieldValue(this, entry)
                done = suspended
                return done
            }
            else -> {
                val resumed = started
                var slot = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val metadata: LongArray
                val elements: SetElementsView
                val scope: SequenceYieldScope
                var slots = 0
                val iterator: IndexIterator
                var found = false
                if (resumed) {
                    if (resumed) {
                        slot = byteIndex
                        slots = slotCount
                        word = packedWord
                        group = wordIndex
                        lastGroup = lastIndex
                        metadata = words!!
                        // Mode 1 reads its saved view from cursor here, while its first run reads
                        // it from source.
                        elements = cursor as SetElementsView
                        iterator = target as IndexIterator
                        scope = sink as SequenceYieldScope
                        ResultChecks.throwOnFailure(result)
                        // Продолжение с байта после последнего выданного слота
                        var nextGroup = false
                        do {
                            word = word shr 8
                            if (++slot >= slots) {
                                if (slots == 8 && group != lastGroup) {
                                    group++
                                    nextGroup = true
                                    break
                                }
                                return done
                            }
                        } while ((word and 0xffL) >= 128L)
                        found = !nextGroup
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = sink as SequenceYieldScope
                    elements = source as SetElementsView
                    val set = elements.set
                    iterator = owner as IndexIterator
                    metadata = set.metadata
                    lastGroup = metadata.size - 2
                    if (lastGroup < 0) {
                        return done
                    }
                    group = 0
                }
                // Поиск следующего занятого слота в словах метаданных
                if (!found) {
                    scan@ while (true) {
                        word = metadata[group]
                        // старший бит каждого байта
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Same slot count as in mode 0: 7 for the last group and 8 otherwise.
                            slots = 8 - ((group - lastGroup).inv() ushr 31)
                            slot = 0
                            while (slot < slots) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (slots != 8) {
                                return done
                            }
                        }
                        if (group == lastGroup) {
                            return done
                        }
                        group++
                    }
                }
                val index = (group shl 3) + slot
                iterator.current = index
                // Mode 1 yields the element stored at the flat index of the set's elements array,
                // rather than an entry wrapper.
                val element = elements.set.elements[index]
                sink = scope
                target = iterator
                cursor = elements
                words = metadata
                lastIndex = lastGroup
                wordIndex = group
                packedWord = word
                slotCount = slots
                byteIndex = slot
                started = true
                scope.yieldValue(this, element)
                done = suspended
                return done
            }
        }
    }
}
