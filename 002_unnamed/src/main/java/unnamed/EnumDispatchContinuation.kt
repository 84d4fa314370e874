/*
 * Dispatches an array of ItemState values one by one to an ItemHandler, passing the ItemSink and a
 * running position, and may suspend inside each handler call. invokeSuspend keeps the loop
 * position in fields, so a handler that suspends lets the loop resume at the following item. label
 * records which handler call was in progress.
 */
package unnamed

/**
 * Walks the items in order and hands every item of the second or third kind, together
 * with its position, to the matching method of the handler; items of the first kind are skipped.
 */
class EnumDispatchContinuation(
    @JvmField val sourceItems: Array<ItemState>,
    @JvmField val sourceHandler: ItemHandler,
    @JvmField val sourceAccumulator: ItemSink,
    completion: CoroutineContinuation?
) : LambdaBase(2, completion), BinaryFunction {

    @JvmField
    var handler: ItemHandler? = null

    @JvmField
    var itemCount: Int = 0

    /**
     * Holds 0 for a fresh run, or 1 or 2 after suspending in onFirstKind or onSecondKind; any
     * other value is rejected on resume.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    var items: Array<ItemState>? = null

    /**
     * Position to pass for the item after the one being handled. Every item, including skipped
     * ones, advances it, so it equals that item's index plus one.
     */
    @JvmField
    var position: Int = 0

    @JvmField
    var accumulator: ItemSink? = null

    /**
     * Index of the item whose handler call suspended; the loop resumes at the next one.
     */
    @JvmField
    var itemIndex: Int = 0

    init {
        val offset = 23140 - 1677766261
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val handlerValue = sourceHandler
        val accumulatorValue = sourceAccumulator
        return EnumDispatchContinuation(sourceItems, handlerValue, accumulatorValue, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope?
        return (create(p2 as CoroutineContinuation?, scope) as EnumDispatchContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        val total: Int
        val target: ItemSink?
        val dispatcher: ItemHandler?
        val entries: Array<ItemState>?
        var index: Int
        var counter: Int
        if (state.toInt() != 0) {
            if (state.toInt() != 1 && state.toInt() != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            total = itemCount
            val resumedIndex = itemIndex
            counter = position
            target = accumulator
            dispatcher = handler
            entries = items
            ResultChecks.throwOnFailure(result)
            // Resuming skips the item whose handler has already run.
            index = resumedIndex + 1
        } else {
            ResultChecks.throwOnFailure(result)
            entries = sourceItems
            total = entries.size
            index = 0
            dispatcher = sourceHandler
            target = sourceAccumulator
            counter = 0
        }
        while (index < total) {
            val item = entries!![index]
            // The handler receives the position before it is incremented. For items with ordinals
            // 0, 1 and 2, the calls are onFirstKind(target, 1) and then onSecondKind(target, 2).
            val next = counter + 1
            val ordinal = item.ordinal
            if (ordinal != 0) {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Ordinals other than 0, 1 and 2 end the call with a no-branch error.
                        RuntimeChecks.throwNoBranch()
                        return null
                    }
                    // State is stored before the call because a suspending handler abandons this
                    // frame; if the handler finishes without suspending, the loop simply
                    // continues.
                    items = entries
                    handler = dispatcher
                    accumulator = target
                    position = next
                    itemIndex = index
                    itemCount = total
                    label = 2
                    if (dispatcher!!.onSecondKind(target, counter, this) === suspended) {
                        return suspended
                    }
                } else {
                    items = entries
                    handler = dispatcher
                    accumulator = target
                    position = next
                    itemIndex = index
                    itemCount = total
                    label = 1
                    if (dispatcher!!.onFirstKind(target, counter, this) === suspended) {
                        return suspended
                    }
                }
                counter = next
            } else {
                counter = next
            }
            index++
        }
        return UnitValue.INSTANCE
    }
}
