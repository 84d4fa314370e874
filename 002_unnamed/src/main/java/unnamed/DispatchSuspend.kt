/*
 * Packs eleven small coroutine bodies into one suspend-lambda class: kind picks the body in create
 * and invokeSuspend, param is cast to the type that body needs, and index is its integer input,
 * used as a delay, a list position or a listener argument. invoke always starts a fresh instance
 * with a successful Unit result and never uses the lambda's own argument. Each body runs up to at
 * most one suspending call, setting started just before it, and on resume checks the delivered
 * result and runs the remaining steps. Every path returns Unit or COROUTINE_SUSPENDED.
 */
package unnamed

import android.content.pm.PackageStats

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs,
 * [param] is the object the body works on and [index] its integer argument.
 */
class DispatchSuspend(@JvmField val param: Any?, @JvmField val index: Int, completion: Continuation<*>?, @JvmField val kind: Byte) : LambdaBase(2, completion), BinaryFunction {

    /** True once the body has run up to its suspension point. */
    @JvmField
    var started: Boolean = false

    /** Runs [task] after waiting [delayMillis] milliseconds. */
    constructor(delayMillis: Long, task: DelayedTask?, completion: Continuation<*>?) : this(task, delayMillis.toInt(), completion, 1)

    /**
     * Copies param, index and kind into a new instance; value is ignored. Kind 1 goes through the
     * delay constructor, which widens index to Long and narrows it back, so the stored value is
     * unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> {
                DispatchSuspend(param as AnimationOwner?, index, completion, 0)
            }
            1 -> {
                DispatchSuspend(index.toLong(), param as DelayedTask?, completion)
            }
            2 -> {
                DispatchSuspend(param as EditAppsOfGroupsWnd?, index, completion, 2)
            }
            3 -> {
                DispatchSuspend(param as PackageSizeCollector?, index, completion, 3)
            }
            4 -> {
                DispatchSuspend(param as PackageSizeCalculator?, index, completion, 4)
            }
            5 -> {
                DispatchSuspend(param as SettingsOwner?, index, completion, 5)
            }
            6 -> {
                DispatchSuspend(param as ShowAppsOfGroupsWnd?, index, completion, 6)
            }
            7 -> {
                DispatchSuspend(param as dramerex.ot?, index, completion, 7)
            }
            8 -> {
                DispatchSuspend(param as dramerex.n0?, index, completion, 8)
            }
            9 -> {
                DispatchSuspend(param as BaseApplication?, index, completion, 9)
            }
            else -> {
                // Any kind outside 0 to 9 is rebuilt as kind 10, which invokeSuspend also handles
                // in its last branch.
                DispatchSuspend(param as AdLoaderHolder?, index, completion, 10)
            }
        }
    }

    /**
     * Kinds 7 and 8 call the constructor directly instead of create; the result is the same kind
     * of fresh instance.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val done = UnitValue.INSTANCE
        when (kind.toInt()) {
            7 -> {
                return DispatchSuspend(param as dramerex.ot?, index, completion as Continuation<*>, 7).invokeSuspend(kotlin.Result.success(done))
            }
            8 -> {
                return DispatchSuspend(param as dramerex.n0?, index, completion as Continuation<*>, 8).invokeSuspend(kotlin.Result.success(done))
            }
            else -> {
                return (create(value, completion as Continuation<*>) as DispatchSuspend).invokeSuspend(kotlin.Result.success(done))
            }
        }
    }

    /**
     * started false means first entry: the branch checks the incoming result, works up to its
     * suspending call and returns COROUTINE_SUSPENDED if that call suspends. started true means a
     * resume, where only the steps after that call run, using the delivered result.
     */
    override fun invokeSuspend(value: kotlin.Result<Any?>): Any? {
        val done = UnitValue.INSTANCE
        var result: Any? = done
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val owner = param as AnimationOwner
                val z = started
                if (z) {
                    if (z) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    value.getOrThrow()
                    // The animation runs from the owner's current progress to one more than it;
                    // for progress 0.25 the bounds and target are 0.25 and 1.25.
                    val start = owner.progress.getFloatValue()
                    val animatable = AnimatableFactory.create(start)
                    val end = 1.0f + start
                    // Bounds of the animation: [start, start + 1]
                    val toVector = VectorConverters.floatConverter.convertToVector
                    // A null vector from the converter falls back to the animatable's infinite
                    // bound on that side.
                    val lowerVector: AnimationVector = (toVector.invoke(start) as AnimationVector?) ?: animatable.negativeInfinityBounds
                    val upperVector: AnimationVector = (toVector.invoke(end) as AnimationVector?) ?: animatable.positiveInfinityBounds
                    val size = lowerVector.getSize()
                    // Each dimension's lower bound must not exceed its upper; for a float there is
                    // one dimension, and since end is start plus one this only fails when start is
                    // NaN.
                    for (i in 0 until size) {
                        if (!(lowerVector.get(i) <= upperVector.get(i))) {
                            Preconditions.throwIllegalArgumentException("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: "
                                    + lowerVector + " is greater than upper bound " + upperVector + " on index " + i)
                        }
                    }
                    animatable.lowerBoundVector = lowerVector
                    animatable.upperBoundVector = upperVector
                    // An idle animatable is clamped into the new bounds at once, writing the value
                    // state only when clamping changed it; a running one is left to its animation.
                    if (!animatable.isRunning()) {
                        val clamped = animatable.clampToBounds(animatable.getValue())
                        if (!ObjectUtils.areEqual(clamped, animatable.getValue())) {
                            (animatable.internalState.valueState as MutableValueState).setValue(clamped)
                        }
                    }
                    val target: Any = end
                    // index feeds the tween spec here rather than serving as a delay or position.
                    val spec = AnimationSpecs.repeatableWithDefaults(AnimationSpecs.tweenWithDefaults(index, 2, Easings.defaultEasing), 1, 4)
                    val block = OwnerCallback(owner, 0)
                    // started is set just before the call that may suspend, so a resume skips the
                    // setup above.
                    started = true
                    // Only a suspended return is passed up; any other result finishes this body
                    // with Unit.
                    if (FloatAnimatable.animateToWithDefaults(animatable, target, spec, block, this, 4) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                // index holds the delay in milliseconds given to the delay constructor.
                val task: Task = param as DelayedTask
                val z = started
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume a cancelled wait ends quietly and any other failure is reported;
                    // both skip the task.
                    try {
                        value.getOrThrow()
                    } catch (e: CancellationException) {
                        return done
                    } catch (e: Exception) {
                        ExceptionReporter.reportException(e)
                        return done
                    }
                } else {
                    value.getOrThrow()
                    try {
                        val delayMillis = index.toLong()
                        // A delay of zero or less skips waiting, leaves started false and runs the
                        // task in this same call.
                        if (delayMillis > 0L) {
                            started = true
                            // started is set only when a real wait happens, so a resume always
                            // comes from this delay.
                            if (Delays.delay(delayMillis, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: CancellationException) {
                        return done
                    } catch (e: Exception) {
                        ExceptionReporter.reportException(e)
                        return done
                    }
                }
                // Exceptions from the task follow the same rule, so none of them escape this body.
                try {
                    task.run()
                    return done
                } catch (e: CancellationException) {
                    return done
                } catch (e: Exception) {
                    ExceptionReporter.reportException(e)
                    return done
                }
            }
            2 -> {
                val wnd = param as EditAppsOfGroupsWnd
                val z = started
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val viewModel = wnd.groupViewModel
                    started = true
                    // launchWork only runs after tryStart has completed, whether it returned
                    // directly or resumed this body.
                    if (viewModel.tryStart(this) === suspended) {
                        return suspended
                    }
                }
                // launchWork(true) supplies the list that index points into.
                val items = wnd.groupViewModel.launchWork(true)
                // An index outside the list sets no filter; for a list of three items, index 3 or
                // -1 is ignored, while index 1 filters by the second item's package name.
                if (index >= 0 && index < items.size) {
                    wnd.groupViewModel.setFilter((items[index] as AppListItem).packageName)
                }
                return done
            }
            3 -> {
                val collector = param as PackageSizeCollector
                val listener = collector.listener
                val z = started
                val sizeResult: Any?
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                    sizeResult = value.getOrNull()
                } else {
                    value.getOrThrow()
                    // With a nonzero inFlight count no query runs: every package is reported with
                    // an empty PackageStats and false, and the status gets index for both
                    // arguments.
                    if (collector.inFlight.get() != 0) {
                        listener.onOperationFailed(index)
                        for (packageName in collector.packageNames as List<String>) {
                            listener.onPackageStats(PackageStats(packageName), false)
                        }
                        listener.onOperationStatus(index, index)
                        return done
                    }
                    listener.onOperationFailed(index)
                    val dispatcher = Dispatchers.IO
                    val query = SuspendableTask(collector, dispatcher, null, 4)
                    started = true
                    // The query runs on Dispatchers.IO; its numeric result, returned here or
                    // delivered on resume, becomes the second argument of onOperationStatus.
                    sizeResult = AsyncUtils.runSuspendingQuery(dispatcher, query, this)
                    if (sizeResult === suspended) {
                        return suspended
                    }
                }
                // On resume sizeResult must be a Number; the busy path never reaches this line.
                listener.onOperationStatus(index, (sizeResult as Number).toInt())
                return done
            }
            4 -> {
                val calculator = param as PackageSizeCalculator
                // The calculator's prefs field serves as the listener that receives every callback
                // below.
                val listener = calculator.prefs
                val z = started
                val size: Int
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                    size = (value.getOrNull() as Number).toInt()
                } else {
                    value.getOrThrow()
                    listener.onOperationFailed(index)
                    // Without a storageUuid no query runs: each package gets an empty PackageStats
                    // with false and the status reports index itself, as in kind 3's busy case.
                    if (calculator.storageUuid == null) {
                        for (packageName in calculator.packageNames as List<String>) {
                            listener.onPackageStats(PackageStats(packageName), false)
                        }
                        size = index
                    } else {
                        // With a storageUuid the query runs on Dispatchers.Default; its Number
                        // result becomes the status, read from value on resume.
                        val dispatcher = Dispatchers.Default
                        val block = SuspendBlock(calculator, null, 20)
                        started = true
                        val queried = AsyncUtils.runSuspendingQuery(dispatcher, block, this)
                        if (queried === suspended) {
                            return suspended
                        }
                        size = (queried as Number).toInt()
                    }
                }
                listener.onOperationStatus(index, size)
                return done
            }
            5 -> {
                val z = started
                if (z) {
                    if (z) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    value.getOrThrow()
                    // The settings object is read only on first entry; a resume just checks the
                    // result.
                    val settings = (param as SettingsOwner).settings
                    started = true
                    val dispatcher = settings.dispatcher
                    val action = DispatchSuspendAction(dispatcher, index, null, 1)
                    // dispatch gets Effect.Default and the action built from index; any
                    // non-suspended return is replaced by Unit, so only COROUTINE_SUSPENDED
                    // reaches the caller.
                    var dispatched = dispatcher.dispatch(Effect.Default, action, this)
                    if (dispatched !== suspended) {
                        dispatched = done
                    }
                    if ((if (dispatched !== suspended) done else dispatched) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            6 -> {
                val wnd = param as ShowAppsOfGroupsWnd
                val z = started
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    // Same steps as kind 2, applied to groupsViewModel of ShowAppsOfGroupsWnd.
                    val viewModel = wnd.groupsViewModel
                    started = true
                    if (viewModel.tryStart(this) === suspended) {
                        return suspended
                    }
                }
                val items = wnd.groupsViewModel.launchWork(true)
                if (index >= 0 && index < items.size) {
                    wnd.groupsViewModel.setFilter((items[index] as AppListItem).packageName)
                }
                return done
            }
            7 -> {
                val z = started
                if (z) {
                    if (z) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    value.getOrThrow()
                    val target = param as dramerex.ot
                    started = true
                    // The call's own return value is dropped unless it signals suspension.
                    if (dramerex.ot.a(target, index, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            8 -> {
                val holder = param as dramerex.n0
                val z = started
                if (z) {
                    if (!z) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val flags = holder.b
                    // How long the delegate stays in the map before it is dropped
                    val retainDuration = (flags.getFlag("gads:ad_activity_delegate_map_retain_duration",
                            Durations.toDuration(60, DurationUnit.SECONDS), dramerex.`is`.`a$21`) as Duration).rawValue
                    // The flag lookup falls back to 60 seconds, and the wait uses the raw value of
                    // whichever duration it returns.
                    started = true
                    if (Delays.delayDuration(retainDuration, this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after the full wait; if the wait is cancelled, getOrThrow on resume
                // throws and this removal is skipped.
                holder.d.remove(index)
                return done
            }
            9 -> {
                val z = started
                if (z) {
                    if (z) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    value.getOrThrow()
                    val runner = TagConstants.INSTANCE
                    val app = param as BaseApplication
                    // The application and index go into a DeferredAction that
                    // TagConstants.INSTANCE runs with this body as continuation.
                    val action = DeferredAction(app, index, 1)
                    started = true
                    if (runner.invokeSuspending(action, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val z = started
                if (z) {
                    if (z) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    value.getOrThrow()
                    val holder = param as AdLoaderHolder
                    val runner = holder.runner
                    // The action carries the index and the holder itself and runs on the holder's
                    // own runner.
                    val action = LoadAction(index, holder, null)
                    started = true
                    if (runner.run(action, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
