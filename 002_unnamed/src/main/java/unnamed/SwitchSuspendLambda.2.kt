/*
 * Iterates as a suspend lambda over the occupied slots of a hash table whose metadata is packed
 * eight bytes per Long, yielding each slot's content to a YieldScope. kind 0 yields an
 * IndexedEntry of key and value from a CacheBuilder's storage, and kind 1 yields the elements of a
 * CacheSet. Before each yield, the cursor (word index, slot, shifted word, slot count) and the
 * collection are saved in fields and iterator.index is set to the slot's position. A resume
 * continues through the remaining bytes of the saved word before scanning on to later words.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SwitchSuspendLambda : SuspendLambdaBase, SuspendFunction {
    /**
     * Holds the YieldScope receiver, which is cast back at each yield.
     */
    var label: Continuation<Any?>? = null
    /**
     * Set before every yield; when true, invokeSuspend continues from the saved cursor instead of
     * restarting at word 0.
     */
    var resumed: Boolean = false
    /**
     * Index of the last metadata word that is scanned.
     */
    var aEnd: Int = 0
    var aIndex: Int = 0
    var aBitOffset: Int = 0
    /**
     * The current metadata word, already shifted so that its low byte is the slot last yielded.
     */
    var aWord: Long = 0L
    /**
     * Number of slots checked in the current word: 8, or 7 for the last word.
     */
    var aLimit: Int = 0
    var aTarget: Any? = null
    var aWords: LongArray? = null
    /**
     * 0 for the CacheBuilder map, 1 for the CacheSet; fixed by the constructor and kept by create.
     */
    val kind: Byte
    val aFrame: ContinuationBase
    var aCapture: Any? = null
    var aSecond: ContinuationBase? = null

    /**
     * The set goes in aCapture and the iterator in aFrame; after the first yield the set moves to
     * aSecond.
     */
    constructor(set: CacheSet, iterator: CacheIterator, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1.toByte()
        aCapture = set
        aFrame = iterator
    }

    /**
     * The map goes in aFrame and the iterator in aSecond; after the first yield they move to
     * aCapture and aTarget.
     */
    constructor(map: CacheBuilder, iterator: CacheIterator, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0.toByte()
        aFrame = map
        aSecond = iterator
    }

    /**
     * Unlike a plain start, this returns whatever invokeSuspend produced, which is Unit for an
     * empty table.
     */
    operator override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as YieldScope
        val continuation = completion as Continuation<Any?>?
        return (create(continuation, scope) as SwitchSuspendLambda).invokeSuspend(Unit)
    }

    public override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return if (kind.toInt() == 0) {
            SwitchSuspendLambda(aFrame as CacheBuilder, aSecond as CacheIterator, completion)
                .apply {
                    label = value as Continuation<Any?>?
                }
        } else {
            SwitchSuspendLambda(aCapture as CacheSet, aFrame as CacheIterator, completion)
                .apply {
                    label = value as Continuation<Any?>?
                }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        if (kind.toInt() == 0) {
            var slot = 0
            var slotCount = 0
            var word = 0L
            var index: Int
            val end: Int
            val words: LongArray
            val map: CacheBuilder
            val iterator: CacheIterator
            val scope: Continuation<Any?>?
            var found = false
            // Restores the cursor; map and iterator come from aCapture and aTarget, where the last
            // yield saved them.
            if (resumed) {
                if (!resumed) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                slot = aBitOffset
                slotCount = aLimit
                word = aWord
                index = aIndex
                end = aEnd
                words = aWords as LongArray
                map = aCapture as CacheBuilder
                iterator = aTarget as CacheIterator
                scope = label
                ResultUtils.throwOnFailure(result)
                // continue with the remaining slots of the current metadata word
                while (true) {
                    // Drops the byte just yielded and moves on to the next slot in the same word.
                    word = word shr 8
                    if (++slot >= slotCount) {
                        // Ending a full word that is not the last moves the scan to the next word;
                        // a 7-slot last word or index == end ends the sequence.
                        if (slotCount == 8 && index != end) {
                            index++
                            break
                        }
                        return Unit
                    }
                    if ((word and 0xffL) < 128L) {
                        found = true
                        break
                    }
                }
            } else {
                ResultUtils.throwOnFailure(result)
                scope = label
                map = aFrame as CacheBuilder
                val storage = map.target
                iterator = aSecond as CacheIterator
                words = storage.words
                // The last word is skipped: with 3 words, end is 1 and only words 0 and 1 are
                // scanned; with fewer than 2 words nothing is yielded.
                end = words.size - 2
                if (end < 0) {
                    return Unit
                }
                index = 0
            }
            if (!found) {
                // look for the next word holding an occupied slot (a byte below 0x80)
                scan@ while (true) {
                    word = words[index]
                    // When the mask expression equals the constant, the whole word is skipped
                    // without checking its bytes; otherwise its bytes are checked lowest first.
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        slot = 0
                        // Gives 8 while index < end and 7 when index == end: index 3 with end 5
                        // gives 8, and index 5 gives 7.
                        slotCount = 8 - ((index - end).inv() ushr 31)
                        while (slot < slotCount) {
                            if ((word and 0xffL) < 128L) {
                                break@scan
                            }
                            word = word shr 8
                            slot++
                        }
                        // A short last word with no occupied slot ends the sequence.
                        if (slotCount != 8) {
                            return Unit
                        }
                    }
                    if (index == end) {
                        return Unit
                    }
                    index++
                }
            }
            // Eight slots per word, so word index 2 with slot 5 gives position 21.
            val position = (index shl 3) + slot
            iterator.index = position
            val storage = map.target
            // Pairs the position with the table's keys and values arrays rather than copying an
            // entry.
            val entry = IndexedEntry(position, storage.keys, storage.values)
            // The whole cursor is saved before suspending, so the next resume continues with the
            // shift loop above.
            label = scope
            aTarget = iterator
            aCapture = map
            aWords = words
            aEnd = end
            aIndex = index
            aWord = word
            aLimit = slotCount
            aBitOffset = slot
            resumed = true
            (scope as YieldScope).yieldValue(this, entry)
            return COROUTINE_SUSPENDED
        } else {
            var slot = 0
            var slotCount = 0
            var word = 0L
            var index: Int
            val end: Int
            val words: LongArray
            val set: CacheSet
            val iterator: CacheIterator
            val scope: Continuation<Any?>?
            var found = false
            // Same cursor logic as the map branch, except that the set is restored from aSecond.
            if (resumed) {
                if (!resumed) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                slot = aBitOffset
                slotCount = aLimit
                word = aWord
                index = aIndex
                end = aEnd
                words = aWords as LongArray
                set = aSecond as CacheSet
                iterator = aTarget as CacheIterator
                scope = label
                ResultUtils.throwOnFailure(result)
                // continue with the remaining slots of the current metadata word
                while (true) {
                    word = word shr 8
                    if (++slot >= slotCount) {
                        if (slotCount == 8 && index != end) {
                            index++
                            break
                        }
                        return Unit
                    }
                    if ((word and 0xffL) < 128L) {
                        found = true
                        break
                    }
                }
            } else {
                ResultUtils.throwOnFailure(result)
                scope = label
                set = aCapture as CacheSet
                val storage = set.target
                iterator = aFrame as CacheIterator
                words = storage.words
                end = words.size - 2
                if (end < 0) {
                    return Unit
                }
                index = 0
            }
            if (!found) {
                // look for the next word holding an occupied slot (a byte below 0x80)
                scan@ while (true) {
                    word = words[index]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Same slot count as the map branch: 7 for the last word, otherwise 8.
                        slotCount = 8 - ((index - end).inv() ushr 31)
                        slot = 0
                        while (slot < slotCount) {
                            if ((word and 0xffL) < 128L) {
                                break@scan
                            }
                            word = word shr 8
                            slot++
                        }
                        if (slotCount != 8) {
                            return Unit
                        }
                    }
                    if (index == end) {
                        return Unit
                    }
                    index++
                }
            }
            val position = (index shl 3) + slot
            iterator.index = position
            // The yielded value is the element stored at that slot position.
            val element = set.target.elements[position]
            label = scope
            aTarget = iterator
            aSecond = set
            aWords = words
            aEnd = end
            aIndex = index
            aWord = word
            aLimit = slotCount
            aBitOffset = slot
            resumed = true
            (scope as YieldScope).yieldValue(this, element)
            // Suspends after handing the element to yieldValue, whatever that call returns.
            return COROUTINE_SUSPENDED
        }
    }
}
