/*
 * Implements a one-argument suspending lambda whose kind picks one of four task bodies, each
 * written as a resumable state machine keyed by label. invoke never runs a body on the receiving
 * instance. Instead it copies the fields into a new instance bound to the given continuation and
 * starts that instance with Unit. Kind 0 runs or submits a task through a TaskRunner and adapts
 * the result. Kind 1 runs a block under a task context element. Kind 2 passes a time difference to
 * h83.a. Any other kind reads a JSON record by UUID, clears it and returns it.
 */
package unnamed

import dramerex.h83
import org.json.JSONObject
import java.util.UUID

class AsyncTaskCoroutine : CoroutineLambda, Callback1 {
    @JvmField val kind: Byte  // selects the task body that invokeSuspend runs
    @JvmField val primary: Any?
    @JvmField var secondary: Any? = null
    /**
     * Resume point within the chosen body. Each body sets it just before a call that may suspend,
     * so the next invokeSuspend enters the matching branch.
     */
    var label: Byte = 0

    constructor(runner: TaskRunner, block: Callback2, btl1: Continuable?) : super(1, btl1) {
        kind = 1
        primary = runner
        secondary = block
    }

    /**
     * Stores first in secondary and second in primary, the reverse of the argument order. invoke
     * relies on this when it passes the spec or source first and the runner or h83 second.
     */
    constructor(first: Any?, second: Any?, btl1: Continuable?, b: Byte) : super(1, btl1) {
        kind = b
        secondary = first
        primary = second
    }

    /**
     * invoke and invokeSuspend send every kind other than 0, 1 and 2 down this UUID path.
     */
    constructor(uuid: UUID, btl1: Continuable?) : super(1, btl1) {
        kind = 3
        primary = uuid
    }

    override fun invoke(coroutine: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val stored = primary
        // Each branch builds a fresh instance, so label and secondary on this object stay as they
        // were.
        return when (kind.toInt()) {
            0 -> {
                val continuation = coroutine as Continuable
                AsyncTaskCoroutine(secondary as RequestSpec, stored as TaskRunner, continuation, 0.toByte())
                    .invokeSuspend(unit)
            }
            1 -> {
                val continuation = coroutine as Continuable
                AsyncTaskCoroutine(stored as TaskRunner, secondary as Callback2, continuation).invokeSuspend(unit)
            }
            2 -> {
                val continuation = coroutine as Continuable
                AsyncTaskCoroutine(secondary as Callback1, stored as h83, continuation, 2.toByte())
                    .invokeSuspend(unit)
            }
            else -> {
                val continuation = coroutine as Continuable
                AsyncTaskCoroutine(stored as UUID, continuation).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val taskObj = primary
        var current: Any? = result
        when (kind.toInt()) {
            0 -> {
                val spec = secondary as RequestSpec
                val runner = taskObj as TaskRunner
                val outcome: TaskResult
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(current)
                        val action = TaskAction(runner, null, 0.toByte())
                        val list = spec.items as List<*>?
                        if (list == null || list.isEmpty()) {
                            label = 1
                            current = runner.runTask(false, action, this)
                            if (current === suspended) return suspended
                            outcome = current as TaskResult
                        } else {
                            val executor = runner.taskExecutor()
                            val request = ListedTaskAction(runner, action, spec, null)
                            label = 2
                            current = executor.submit(request, this)
                            if (current === suspended) return suspended
                            outcome = current as TaskResult
                        }
                    }
                    // Labels 1 and 2 only check the resumed value, then share the same adaptation
                    // step.
                    1 -> {
                        ResultChecks.throwOnFailure(current)
                        outcome = current as TaskResult
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(current)
                        outcome = current as TaskResult
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return runner.resultAdapter.adapt(outcome)
            }

            1 -> {
                val runner = taskObj as TaskRunner
                when (label.toInt()) {
                    // Label 0 never suspends. It moves to label 1 with a null input and falls
                    // through, so a fresh run always starts the block with no TaskInput.
                    0 -> {
                        ResultChecks.throwOnFailure(current)
                        label = 1
                        current = null
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(current)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(current)
                        return current
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val input = current as TaskInput?
                // Links this task to the task already running in the caller's context
                val parent = context.get(ContextKeys.TASK_PARENT) as TaskContextElement?
                parent?.attach(runner)
                // The new element wraps the parent, or null, together with the runner. Setting
                // label 2 first makes a resume return withContext's result unchanged.
                val element = TaskContextElement(parent, runner)
                val block = TaskBlock(runner, secondary as Callback2, input, null)
                label = 2
                return ContextSwitch.withContext(element, block, this)
            }

            2 -> {
                val h = taskObj as h83
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(current)
                        val source = secondary as Callback1
                        label = 1
                        // The source is called to obtain a TimeSpan. On resume at label 1, that
                        // value arrives in current instead.
                        current = source.invoke(this)
                        if (current === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(current)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(current)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Subtracts h.g() from the TimeSpan's raw value and hands the difference to h83.a.
                // Finishing at once and resuming at label 2 both yield Unit.
                val remaining = TimeSpan.minus((current as TimeSpan).rawValue, h.g())
                label = 2
                if (h83.a(remaining, h, this) === suspended) return suspended
                return UnitValue.INSTANCE
            }

            else -> {
                val uuid = taskObj as UUID
                val store = RecordStore.INSTANCE
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(current)
                        label = 1
                        current = store.read(uuid, this)
                        if (current === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(current)
                    }
                    2 -> {
                        val saved = secondary as JSONObject
                        ResultChecks.throwOnFailure(current)
                        return saved
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val json = current as JSONObject
                // The JSON is kept in secondary before clear is called, because if clear suspends,
                // label 2 must return it from the field rather than from the resumed value.
                secondary = json
                label = 2
                if (store.clear(uuid, this) === suspended) return suspended
                return json
            }
        }
    }
}
