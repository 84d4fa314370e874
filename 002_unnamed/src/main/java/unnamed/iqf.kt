/*
 * Implements one resumable suspend lambda in which a byte variant selects one of four state
 * machines. The four are: running a task body in a runner's context and completing its deferred,
 * reading a serialized value from a file with a fallback when the file is missing, replacing
 * id-to-item links through a DAO, and running an action under an input mode. invoke builds a fresh
 * instance from the stored slots and starts it, so every call gets its own label. Each body
 * branches on label, where 0 is a fresh start and higher values resume after a suspension. holder
 * and extra carry state such as the deferred or an open stream across the suspend point.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable
import java.util.Collections

/**
 * Suspend lambda shared by several call sites; [variant] selects the body that runs.
 */
class ChainedSuspendTask : BaseSuspendLambda, SingleArgFunction {

    /**
     * Resume point of the running body; each body sets it before a call that may suspend, so the
     * next invokeSuspend continues from that step.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed at construction: 0 runs contribute, 1 doUpdate, 2 updateLinks, and any other value
     * runWithInputMode.
     */
    @JvmField
    val variant: Byte

    /**
     * Main argument of the variant: the runner, the storage, the item set or the action.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Given by the general constructor for variants 2 and 3; variants 0 and 1 overwrite it mid-run
     * to keep the deferred or the first stream across a suspension.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Variant 1 keeps the storage in arg and leaves holder and extra null until doUpdate fills
     * them.
     */
    constructor(storage: StateMachine?, completion: SuspendContinuation?) : super(1, completion) {
        variant = 1
        arg = storage
    }

    /**
     * Variant 0 keeps the body in extra and the runner in arg.
     */
    constructor(body: TaskBody?, runner: TaskRunner?, completion: SuspendContinuation?) : super(1, completion) {
        variant = 0
        extra = body
        arg = runner
    }

    /**
     * General form for variants 2 and 3, where the caller supplies the variant byte and all three
     * slots.
     */
    constructor(
        holder: Any?,
        extra: Serializable?,
        arg: Any?,
        completion: SuspendContinuation?,
        variant: Byte
    ) : super(1, completion) {
        this.variant = variant
        this.holder = holder
        this.extra = extra
        this.arg = arg
    }

    /**
     * Starts a new instance with the same slots and the given completion, so this instance's label
     * is never advanced by invoke; any variant above 2 is rebuilt as 3.
     */
    override fun invoke(o: Any?): Any? {
        val completion = o as SuspendContinuation?
        val unit = UnitValue.INSTANCE
        return when (variant.toInt()) {
            0 -> ChainedSuspendTask(extra as TaskBody?, arg as TaskRunner?, completion).invokeSuspend(unit)
            1 -> ChainedSuspendTask(arg as StateMachine?, completion).invokeSuspend(unit)
            2 -> ChainedSuspendTask(holder as ItemDao?, extra as LongArray?, arg as Set<*>?, completion, 2)
                .invokeSuspend(unit)
            else -> ChainedSuspendTask(holder as InputBlocker?, extra as InputMode?, arg as SuspendAction?, completion, 3)
                .invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant.toInt()) {
        0 -> contribute(result)
        1 -> doUpdate(result)
        2 -> updateLinks(result)
        else -> runWithInputMode(result)
    }

    // Runs the task in the runner's context and completes the runner's deferred with the outcome.
    private fun contribute(result: Any?): Any? {
        val body = extra as TaskBody?
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        val deferred: CompletableResult
        val outcome: Any?
        if (state == 2) {
            // Label 2 resumes after withContext suspended: the deferred saved in holder is
            // recovered, and a failed result is wrapped instead of rethrown so the deferred still
            // completes.
            deferred = holder as CompletableResultImpl
            outcome = try {
                ResultChecks.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else if (state == 0 || state == 1) {
            ResultChecks.throwOnFailure(result)
            var input = result
            // A fresh start has no task input, so the input is null; a label-1 entry takes the
            // resumed value as the input.
            if (state == 0) {
                label = 1
                input = null
            }
            val taskInput = input as TaskInput?
            val runner = arg as TaskRunner
            deferred = runner.deferred
            outcome = try {
                val runContext = runner.dispatchContext.plus(context)
                val block = TaskRunLambda(body, runner, taskInput, null)
                // The deferred is stored before label becomes 2, because the label-2 resume has no
                // other way to reach it.
                holder = deferred
                label = 2
                val value = ContextSwitch.withContext(runContext, block, this)
                if (value === suspended) {
                    return suspended
                }
                value
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // A failed run completes the deferred exceptionally
        val error = ResultValues.exceptionOrNull(outcome)
        // Example: if the block throws, outcome is a ResultFailure and the deferred receives
        // CompletedWithError(error, false); a normal value is passed to complete as it is, and
        // complete's return value is returned.
        return if (error == null) {
            deferred.complete(outcome)
        } else {
            deferred.complete(CompletedWithError(error, false))
        }
    }

    // Reads the stored file; a missing file yields the default value, or a second read if it exists by then.
    private fun doUpdate(result: Any?): Any? {
        val storage = arg as StateMachine
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        val stream: FileInputStream
        var value: Any? = null
        var failure: Throwable? = null
        if (state == 2) {
            // Label 2 resumes the second read; the stream returns from extra, and a failed read is
            // kept in failure so that the stream is closed before the rethrow.
            stream = extra as FileInputStream
            try {
                ResultChecks.throwOnFailure(result)
                value = result
            } catch (e: Throwable) {
                failure = e
            }
        } else if (state == 0 || state == 1) {
            // Label 1 checks its result inside the try below, so a failure still closes the first
            // stream.
            if (state == 0) {
                ResultChecks.throwOnFailure(result)
            }
            try {
                val first: FileInputStream
                var firstValue: Any? = null
                if (state == 0) {
                    // If the file is missing, this constructor throws FileNotFoundException, and
                    // the outer catch turns that into the fallback path.
                    first = FileInputStream(storage.file)
                    try {
                        val serializer = storage.serializer
                        // The first stream goes into holder and extra is cleared before the read
                        // may suspend, so the label-1 resume finds the stream.
                        holder = first
                        extra = null
                        label = 1
                        firstValue = serializer.readFrom(first)
                        if (firstValue === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Closing with the caught error before rethrowing means a failed read
                        // never leaves the stream open.
                        Closeables.closeFinally(first, e)
                        throw e
                    }
                } else {
                    first = holder as FileInputStream
                    try {
                        ResultChecks.throwOnFailure(result)
                        firstValue = result
                    } catch (e: Throwable) {
                        Closeables.closeFinally(first, e)
                        throw e
                    }
                }
                // A successful first read returns at once, without the existence check.
                Closeables.closeFinally(first, null)
                return firstValue
            } catch (e: FileNotFoundException) {
                // The file is missing: fall back to the checks below
            }
            val file = storage.file
            val serializer = storage.serializer
            if (!file.exists()) {
                return serializer.defaultValue
            }
            stream = try {
                FileInputStream(storage.file)
            } catch (e: Exception) {
                // A FileNotFoundException here is replaced by the result of
                // FileErrors.missingParent with the parent path; other exceptions pass through
                // unchanged.
                throw if (e is FileNotFoundException) FileErrors.missingParent(storage.file.parent, e) else e
            }
            try {
                // For the second read the slots swap: holder is cleared and the stream moves to
                // extra, where the label-2 path looks for it.
                holder = null
                extra = stream
                label = 2
                value = serializer.readFrom(stream)
            } catch (e: Throwable) {
                failure = e
            }
            // A read failure is not thrown here; the tail below closes the stream first and then
            // throws it.
            if (failure == null && value === suspended) {
                return suspended
            }
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Both a direct second read and a label-2 resume end here, so the stream is closed on
        // every outcome.
        try {
            if (failure != null) {
                Closeables.closeFinally(stream, failure)
                throw failure
            }
            Closeables.closeFinally(stream, null)
            return value
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) FileErrors.missingParent(storage.file.parent, e) else e
        }
    }

    // Removes the given ids, then links every id with every item; returns the number of inserted links.
    private fun updateLinks(result: Any?): Any? {
        val items = arg as Set<*>
        val ids = extra as LongArray
        val dao = holder as ItemDao
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        var count = 0
        var value = result
        // Label 2 resumes after insertLinks, and the length of the returned array is the count.
        if (state == 2) {
            ResultChecks.throwOnFailure(result)
            count = (result as LongArray).size
        } else if (state == 0 || state == 1) {
            ResultChecks.throwOnFailure(result)
            if (state == 0) {
                // Ids become a list by size: none gives the shared empty list, one gives a
                // singleton, and more give a boxed ArrayList, so [4, 9] becomes a two-element
                // list.
                val length = ids.size
                val idList: List<*> = if (length != 0) {
                    if (length != 1) {
                        val boxed = ArrayList<Long>(ids.size)
                        for (id in ids) {
                            boxed.add(id)
                        }
                        boxed
                    } else {
                        Collections.singletonList(ids[0])
                    }
                } else {
                    EmptyListHolder.INSTANCE
                }
                label = 1
                // Removal always runs before insertion; if it suspends, the label-1 resume goes
                // straight on to the insert step.
                value = dao.removeByIds(idList, this)
                if (value === suspended) {
                    return suspended
                }
            }
            (value as Number).toInt()
            // With no items nothing is inserted and the count stays 0; otherwise every id pairs
            // with every item, so 2 ids and 3 items give 6 links.
            if (!items.isEmpty()) {
                val links = ArrayList<ItemLink>()
                for (id in ids) {
                    for (item in items) {
                        // Every element of items must be a LinkedItem, or this cast throws.
                        links.add(ItemLink(id, (item as LinkedItem).id))
                    }
                }
                label = 2
                value = dao.insertLinks(links, this)
                if (value === suspended) {
                    return suspended
                }
                count = (value as LongArray).size
            }
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return count
    }

    // Runs the action directly for user input, otherwise under a 1500 ms limit.
    private fun runWithInputMode(result: Any?): Any? {
        val action = arg as SuspendAction
        val mode = extra as InputMode?
        val blocker = holder as InputBlocker
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        val preventMode = InputMode.PreventUserInput
        // Labels 1 and 2 resume after the direct action or the timed block, and both only check
        // the result.
        if (state != 0 && state != 1 && state != 2) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
        }
        try {
            if (state != 0) {
                ResultChecks.throwOnFailure(result)
            } else if (mode == InputMode.UserInput) {
                label = 1
                if (action.invoke(this) === suspended) {
                    return suspended
                }
            } else {
                val block = ActionLambda(action, null, 3)
                label = 2
                if (Timeouts.withTimeout(1500L, block, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // The blocker stays engaged only while user input is to be prevented
            if (mode != preventMode) {
                blocker.release()
            }
            throw e
        }
        // Example: with PreventUserInput the blocker stays engaged after both success and failure;
        // with UserInput or a null mode it is released either way.
        if (mode != preventMode) {
            blocker.release()
        }
        return UnitValue.INSTANCE
    }
}
