/*
 * Packs ten small suspend bodies into one coroutine class, and the mode byte picks which one an
 * instance runs for its whole life. A caller invokes it with a scope and a continuation. invoke
 * goes through create to get a fresh instance of the same mode, then runs invokeSuspend with Unit.
 * The resumed flag is the only mutable state. It is false on first entry and is set true just
 * before the body's single suspending call, so a resumption skips straight to the finishing code.
 * Mode 6 uses the same flag instead to carry a Boolean argument back as its result.
 */
package unnamed

import kotlin.coroutines.Continuation

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.util.ArrayList
import java.util.Random
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Each mode has at most one suspension point, which is why a single Boolean is enough to tell a
 * first entry from a resumption.
 */
class GroupsLoadCoroutine : LambdaBase, Function2<Any?, Any?, Any?> {
    @JvmField
    var resumed: Boolean = false

    @JvmField
    val mode: Byte

    constructor(arity: Int, completion: Continuation<*>?, mode: Byte) : super(arity, completion) {
        this.mode = mode
        val value = 1564999680 - (14942208 - 586481664)
    }

    /**
     * Used only for mode 4. It fixes the arity at 2, the same arity the general constructor gets
     * from create.
     */
    constructor(completion: Continuation<*>?) : super(2, completion) {
        mode = 4
        val scope = GlobalScopeHolder.INSTANCE
    }

    /**
     * Builds the instance that actually runs, so every mode starts with resumed false except mode
     * 6, which stores value cast to Boolean; a non-Boolean value throws ClassCastException. Any
     * mode other than 0–8 maps to 9, so a mode-12 instance produces a mode-9 instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode.toInt()) {
            0 -> return GroupsLoadCoroutine(2, completion, 0)
            1 -> return GroupsLoadCoroutine(2, completion, 1)
            2 -> return GroupsLoadCoroutine(2, completion, 2)
            3 -> return GroupsLoadCoroutine(2, completion, 3)
            4 -> {
                val scope = GlobalScopeHolder.INSTANCE
                return GroupsLoadCoroutine(completion)
            }
            5 -> return GroupsLoadCoroutine(2, completion, 5)
            6 -> {
                val coroutine = GroupsLoadCoroutine(2, completion, 6)
                coroutine.resumed = value as Boolean
                return coroutine
            }
            7 -> return GroupsLoadCoroutine(2, completion, 7)
            8 -> return GroupsLoadCoroutine(2, completion, 8)
            else -> return GroupsLoadCoroutine(2, completion, 9)
        }
    }

    /**
     * p2 is always the continuation. Mode 6 expects p1 to be a Boolean and builds its instance
     * directly. Every other mode treats p1 as a scope and passes it to create as value, where only
     * mode 6 would look at it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        when (mode.toInt()) {
            6 -> {
                val booleanValue = p1 as Boolean
                val completion = p2 as Continuation<*>
                val coroutine = GroupsLoadCoroutine(2, completion, 6)
                coroutine.resumed = booleanValue
                return coroutine.invokeSuspend(kotlin.Result.success(unit))
            }
            else -> {
                val scope = p1 as CoroutineScopeRef?
                return (create(scope, p2 as Continuation<*>) as GroupsLoadCoroutine).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    /**
     * Returns either kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, meaning the body will be re-entered
     * later with the awaited result, or the body's final value. On re-entry resumed is true, so
     * each mode only passes the result through throwOnFailure and jumps to its tail.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val mode = this.mode
        var value: Any? = result.getOrNull()
        var output: Any? = null
        when (mode.toInt()) {
            0 -> {
                // Mode 0 returns the loader's awaited value itself, both when await completes at
                // once and when the coroutine is resumed with that value.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val loader = DefaultLoader.instance
                    // The flag must be set before await, because await may resume this
                    // continuation. That resumption has to land in the finishing branch rather
                    // than start a second await.
                    this.resumed = true
                    value = loader.await(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            1 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Mode 1 performs the same wait as mode 0, but it drops the awaited value and
                    // returns Unit.
                    val loader = DefaultLoader.instance
                    this.resumed = true
                    if (loader.await(this) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
            2 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = LifecycleLoader.instance
                    // Registers the loader with the lifecycle only once
                    if (!loader.initialized) {
                        loader.initialized = true
                        val defaultJob = LifecycleJob.DEFAULT
                        // The observer ties the job and the loader to the owner's lifecycle, and
                        // onComplete gets a LoaderCallback for the same loader. Because
                        // initialized stays true, later mode-2 runs skip this setup and only
                        // await.
                        val job = LifecycleJobs.create()
                        (LifecycleJob.lifecycleOwner.value as LifecycleHost).lifecycle.addObserver(LifecycleJobObserver(job, loader))
                        job.onComplete(LoaderCallback(loader, 0))
                    }
                    this.resumed = true
                    if (loader.await(this) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
            3 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = StartupState.current
                    // After the 1713-millisecond delay, StartupActions.run follows. When the delay
                    // completes without suspending, it runs in this same call.
                    val delay = CoroutineCollector.toDuration(1713, DurationUnitKind.MILLISECONDS)
                    this.resumed = true
                    if (Delays.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on both paths: directly after a delay that did not suspend, or on
                // resumption.
                StartupActions.run()
                output = UnitValue.INSTANCE
                return output
            }
            4 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = GlobalScopeHolder.INSTANCE
                    // Starts BooleanCheckLambda as an async job on Dispatchers2.cache under the
                    // GlobalScopeHolder scope, then awaits it. The Boolean result is only cast and
                    // then dropped, so a null or non-Boolean result throws ClassCastException, and
                    // a successful result still returns Unit.
                    val deferred = CoroutineLauncher.async(2, Dispatchers2.cache, scope, BooleanCheckLambda(null))
                    this.resumed = true
                    value = deferred.await(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                value as Boolean
                output = UnitValue.INSTANCE
                return output
            }
            5 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.resumed = true
                    // Only the DbOpenLambda work runs inside withContext on the IO dispatcher. Its
                    // result must be a MyAppsDb, which the cast below requires on both the direct
                    // and the resumed path.
                    value = (suspend { withContext(CoroutineDispatchers.ioDispatcher, DbOpenLambda(2, null, 3) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The query result is copied into a new ArrayList so it can be sorted and extended
                // in place.
                val collection: Collection<*> =
                    DbQueries.performQuery((value as MyAppsDb).groupDao().database, true, false, GroupQueryBlock(25)) as List<*>
                val list = ArrayList<Any?>(collection)
                // output refers to the same list object, so the sort and header insertion below
                // appear in the returned value.
                output = list
                CollectionHelpers.sortWith(list, GroupComparator(28))
                // Prepends a header item when the list isn't empty
                if (!list.isEmpty()) {
                    val random: Random = RandomHolder.random
                    val title = StringHelpers.concat("* ", AppContextHolder.context().getString(2131886188))
                    // The header gets id -1 and a title made of "* " followed by a string
                    // resource. For example, three rows come back as four items: the header first,
                    // then the rows in GroupComparator order. An empty query returns an empty list
                    // with no header.
                    list.add(0, GroupItem(-1L, title, 4))
                }
                return output
            }
            6 -> {
                // Mode 6 never suspends. It returns the Boolean that create or invoke stored in
                // resumed.
                result.getOrThrow()
                return this.resumed
            }
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.resumed = true
                    // PendingWork.run gets this coroutine as its continuation. Its result is
                    // discarded, and Unit is returned on both paths.
                    if (PendingWork.run(this) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
            8 -> {
                val unit = UnitValue.INSTANCE
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                    value as Boolean
                } else {
                    result.getOrThrow()
                    // Loads only when nothing is cached and no load is running. Otherwise mode 8
                    // returns Unit at once, without suspending and without setting resumed.
                    if (StateLoader.cached == null && !StateLoader.loading) {
                        val loader = StateLoader.INSTANCE
                        this.resumed = true
                        value = loader.load(this)
                        if (value === suspended) {
                            return suspended
                        }
                        // The loader's result must be a Boolean, or this cast throws; the value is
                        // then discarded.
                        value as Boolean
                    }
                }
                output = unit
                return output
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return output
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Mode 9, and every unknown mode, hands QueueAction(25) to TaskQueue.INSTANCE
                    // and returns Unit when it finishes.
                    val queue = TaskQueue.INSTANCE
                    val action = QueueAction(25)
                    this.resumed = true
                    if (queue.run(action, this) === suspended) {
                        return suspended
                    }
                }
                output = UnitValue.INSTANCE
                return output
            }
        }
    }
}
