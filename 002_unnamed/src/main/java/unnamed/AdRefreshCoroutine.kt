/*
 * Packs five unrelated coroutine bodies into one suspend lambda class, and type decides which body
 * create, invoke and invokeSuspend route to. Each secondary constructor fixes type and spreads its
 * arguments over the generic slots p0, p1, p2 and p3. For each run, create builds a fresh instance
 * from those slots, and invoke then starts it through invokeSuspend. Each body is a state machine
 * keyed on label. Bodies that need locals after a suspension store them in p0 to p2 first, return
 * COROUTINE_SUSPENDED, and on resume jump back to the saved step.
 */
package unnamed

import dramerex.d61
import dramerex.dd4
import dramerex.o00
import dramerex.uh3
import dramerex.x40
import dramerex.yy0
import android.content.Context
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.Random

/** Suspend lambda shared by several call sites; [type] selects the body that runs. */
class AdRefreshCoroutine private constructor(
    @JvmField val type: Byte,
    @JvmField var p0: Any?,
    @JvmField var p1: Any?,
    @JvmField var p2: Boolean,
    @JvmField val p3: Any?,
    completion: CoroutineContinuation?,
) : BaseSuspendLambda(2, completion), BinaryFunction {
    /**
     * Resume point of the running body: 0 means not yet started, and every suspension stores the
     * step to continue from before returning.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Type 3: p0 holds the d61, p1 the payload, p2 the visibility flag and p3 the dd4 event.
     */
    constructor(d: d61?, payload: JsonObject?, visible: Boolean, event: dd4?, completion: CoroutineContinuation?) :
        this(3, d, payload, visible, event, completion)

    /**
     * Type 4: only p3 and the flag are set; runAdLoad later reuses p0 and p1 as scratch for the
     * loader and owner.
     */
    constructor(uh: uh3?, flag: Boolean, completion: CoroutineContinuation?) :
        this(4, null, null, flag, uh, completion)

    /**
     * Type 1: context goes to p0, key to p1 and the handler holder to p3, so key and flag sit in
     * different positions than in this parameter list.
     */
    constructor(
        context: Context?,
        flag: Boolean,
        key: String?,
        handler: MutableValue<*>?,
        completion: CoroutineContinuation?,
    ) : this(1, context, key, flag, handler, completion)

    /**
     * Type 2: the worker lives in p1 and the fallback in p3; p2 starts false and is replaced by
     * the Boolean that create receives.
     */
    constructor(worker: CacheWorker?, fallback: ErrorCodeLambda?, completion: CoroutineContinuation?) :
        this(2, null, worker, false, fallback, completion)

    /**
     * Type 0: only p3 is set; runPackageGroups uses p0 to p2 as scratch for the database, job list
     * and group flag.
     */
    constructor(worker: PackageGroupWorker?, completion: CoroutineContinuation?) :
        this(0, null, null, false, worker, completion)

    /**
     * Only type 2 takes anything from value, its flag; the other types ignore value and copy their
     * slots unchanged.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        when (type.toInt()) {
            0 -> AdRefreshCoroutine(p3 as PackageGroupWorker?, completion)
            1 -> AdRefreshCoroutine(p0 as Context?, p2, p1 as String?, p3 as MutableValue<*>?, completion)
            2 -> {
                val lambda = AdRefreshCoroutine(p1 as CacheWorker?, p3 as ErrorCodeLambda?, completion)
                lambda.p2 = value as Boolean
                lambda
            }
            3 -> AdRefreshCoroutine(p0 as d61?, p1 as JsonObject?, p2, p3 as dd4?, completion)
            else -> AdRefreshCoroutine(p3 as uh3?, p2, completion)
        }

    /**
     * Types 0, 1 and 3 receive a scope and type 2 a Boolean, each passed through create; type 4
     * builds its instance directly and ignores value.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        when (type.toInt()) {
            0, 1, 3 -> {
                val scope = value as CoroutineScope4?
                (create(completion as CoroutineContinuation?, scope) as AdRefreshCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            2 -> {
                val flag = value as Boolean
                (create(completion as CoroutineContinuation?, flag) as AdRefreshCoroutine).invokeSuspend(UnitValue.INSTANCE)
            }
            else -> AdRefreshCoroutine(p3 as uh3?, p2, completion as CoroutineContinuation?).invokeSuspend(UnitValue.INSTANCE)
        }

    override fun invokeSuspend(result: Any?): Any? =
        when (type.toInt()) {
            0 -> runPackageGroups(result)
            1 -> runVisibility(result)
            2 -> runCacheRefresh(result)
            3 -> runAdVisibility(result)
            else -> runAdLoad(result)
        }

    // Labels: 1 after the group check, 2 after opening the database, 3 after loading the groups.
    private fun runPackageGroups(result: Any?): Any? {
        val worker = p3 as PackageGroupWorker?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = result
        val list: MutableList<Any?>
        val db: MyAppsDb
        val state = label.toInt()
        // Label 3 resumes after getAllPackageGroups suspended; the database and job list were
        // saved in p0 and p1 beforehand.
        if (state == 3) {
            list = p1 as ArrayList<Any?>
            db = p0 as MyAppsDb
            ResultUtils.throwOnFailure(value)
        } else {
            val hasGroups: Boolean
            // Label 2 resumes after the database open suspended; the group flag was saved in p2.
            if (state == 2) {
                hasGroups = p2
                ResultUtils.throwOnFailure(value)
            } else {
                if (state == 1) {
                    ResultUtils.throwOnFailure(value)
                } else if (state == 0) {
                    ResultUtils.throwOnFailure(value)
                    // Runs AdFragmentCallback on the main dispatcher in the global scope and
                    // awaits its Boolean, which decides whether anything is loaded.
                    val check = AppScope.launchCoroutine(
                        2,
                        AppDispatchers.main,
                        AppGlobalScope.INSTANCE,
                        AdFragmentCallback(null),
                    )
                    label = 1
                    value = check.await(this)
                    if (value === suspended) return suspended
                } else {
                    // Any other label means the body was resumed before it started.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                hasGroups = value as Boolean
                // With no groups the body ends early with false, and the worker's lists stay as
                // they were.
                if (!hasGroups) return false
                p2 = hasGroups
                label = 2
                // DatabaseLambda runs on the IO dispatcher; its database arrives either directly
                // here or on resume at label 2.
                value = AppScope.withContext(AppDispatchers.io, DatabaseLambda(2, null, 3), this)
                if (value === suspended) return suspended
            }
            db = value as MyAppsDb
            list = worker!!.pendingJobs as MutableList<Any?>
            val groupDao = db.pkgGroupDao()
            // These stores let label 3 rebuild db, list and hasGroups if the DAO call suspends.
            p0 = db
            p1 = list
            p2 = hasGroups
            label = 3
            val groups = groupDao.getAllPackageGroups(this)
            if (groups === suspended) return suspended
            value = groups
        }
        // Copies the loaded groups, then clear and addAll replace the worker's pending list as a
        // whole.
        val groups = CollectionUtils.toList(ArrayList(value as Collection<*>))
        list.clear()
        list.addAll(groups)
        val requirements = worker!!.requirements as MutableList<Any?>
        // The requirements list is replaced the same way, with a DAO call that does not suspend.
        val misc = db.pkgsMiscDao().getRequirementsList()
        requirements.clear()
        requirements.addAll(misc as Collection<Any?>)
        val apps = ArrayList<Any?>(db.appDao().getAllApps() as Collection<*>)
        val random: Random = RandomSource.shared
        val othersLabel = "* " + AppContext.get().getString(R.string.no_others)
        // Adds an extra entry with id -1 and an asterisk-prefixed label, then sorts it together
        // with the real apps.
        apps.add(AppListItem(-1L, othersLabel, 4))
        ListSorting.sortWith(apps, ByteTagged(8))
        // Emits the sorted list to the worker's flow before reporting true.
        worker.flow.emit(apps)
        return true
    }

    private fun runVisibility(result: Any?): Any? {
        val flag = p2
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label.toInt()) {
            // First step runs FlagUpdateLambda with the key and flag on the IO dispatcher.
            0 -> {
                ResultUtils.throwOnFailure(result)
                val dispatcher = AppDispatchers.io
                val key = p1 as String?
                val update = FlagUpdateLambda(null, key, flag)
                label = 1
                if (AppScope.withContext(dispatcher, update, this) === suspended) return suspended
            }
            // Label 1 resumes after the update and falls through to the handler call.
            1 -> ResultUtils.throwOnFailure(result)
            2 -> {
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The handler is read from its holder only now, after the update, and receives the context
        // and flag; label 2 covers its suspension.
        val handler = (p3 as MutableValue<*>).value as ContextFlagHandler
        val context = p0 as Context?
        label = 2
        return if (handler.invoke(context, flag, this) !== suspended) UnitValue.INSTANCE else suspended
    }

    // On failure the fallback lambda supplies the error code for the result.
    private fun runCacheRefresh(result: Any?): Any? {
        val fallback = p3 as ErrorCodeLambda?
        val flag = p2
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = result
        var output: OperationResult?
        val state = label.toInt()
        // Label 2 resumes after the fallback produced its code; the original failure was kept in
        // p0.
        if (state == 2) {
            val error = p0 as Throwable?
            ResultUtils.throwOnFailure(value)
            output = ErrorResult((value as Number).toInt(), error)
        } else {
            var failure: Throwable? = null
            // Label 1 resumes after worker.refresh suspended, and a failed result is caught here
            // instead of propagating.
            if (state == 1) {
                try {
                    ResultUtils.throwOnFailure(value)
                } catch (e: Throwable) {
                    failure = e
                }
            } else if (state == 0) {
                ResultUtils.throwOnFailure(value)
                // Exceptions thrown by refresh before it suspends are captured too, so both paths
                // reach the fallback.
                try {
                    val worker = p1 as CacheWorker
                    p2 = flag
                    label = 1
                    value = worker.refresh(flag, fallback, this)
                    if (value === suspended) return suspended
                } catch (e: Throwable) {
                    failure = e
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            output = null
            if (failure == null) {
                try {
                    // A result that fails the cast to OperationResult is also treated as a
                    // failure.
                    output = value as OperationResult?
                } catch (e: Throwable) {
                    failure = e
                }
            }
            if (failure != null) {
                p0 = failure
                p2 = flag
                label = 2
                // Runs a new fallback instance built with the flag, and its number becomes the
                // error code: a code of 5 with an IOException gives ErrorResult(5, that
                // exception).
                val code = (fallback!!.create(this, flag) as ErrorCodeLambda).invokeSuspend(UnitValue.INSTANCE)
                if (code === suspended) return suspended
                output = ErrorResult((code as Number).toInt(), failure)
            }
        }
        // Wraps either the refresh result or the error result with the flag; output is null only
        // when refresh itself returned null.
        return BatchResult(output, flag)
    }

    private fun runAdVisibility(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val payload = p1 as JsonObject?
                label = 1
                // Calls d61.a with the payload and the event name onAdVisibilityChanged; label 1
                // resumes after it.
                if ((p0 as d61).a(payload, "onAdVisibilityChanged", this) === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(result)
            2 -> {
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The second call runs only when the flag is true and the event's c.v equals
        // o00.ON_VISIBLE; otherwise the body ends after the first call.
        if (!p2) return UnitValue.INSTANCE
        val event = p3 as dd4
        if (event.c.v != o00.ON_VISIBLE) return UnitValue.INSTANCE
        val adId = event.d
        label = 2
        // Passes the event's d to the other d61.a overload; label 2 only finishes.
        return if ((p0 as d61).a(adId, this) !== suspended) UnitValue.INSTANCE else suspended
    }

    // Waits the flag-configured delay, then the pending load, then hands the loaded payload on.
    private fun runAdLoad(result: Any?): Any? {
        val done = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = result
        val owner: uh3
        val loader: yy0
        val state = label.toInt()
        // Label 3 resumes after x40.d suspended; the loader and owner were stashed in p0 and p1
        // beforehand.
        if (state == 3) {
            owner = p1 as uh3
            loader = p0 as yy0
            ResultUtils.throwOnFailure(value)
        } else {
            if (state == 2) {
                ResultUtils.throwOnFailure(value)
            } else {
                if (state == 1) {
                    ResultUtils.throwOnFailure(value)
                } else if (state == 0) {
                    ResultUtils.throwOnFailure(value)
                    val flags = (p3 as uh3).d.s
                    val durationCompanion = DurationValue.companion
                    // The delay comes from this flag and defaults to 60 seconds when the flag is
                    // not set.
                    val delayValue = (flags.getFlag(
                        "gads:flag_update_delay_sec",
                        DurationUtils.toDuration(60, TimeUnitValue.SECONDS),
                        dramerex.`is`.`a$21`,
                    ) as DurationValue).rawValue
                    label = 1
                    if (Delays.delay(delayValue, this) === suspended) return suspended
                } else if (state == 4) {
                    ResultUtils.throwOnFailure(value)
                    return done
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val target = p3 as uh3
                // Checked after the delay: if y is set or z is true, the body stops without
                // loading.
                if (target.y.get() || target.z) return done
                val pending = target.A.D
                label = 2
                // Waits for A.D to complete before reading the loader and loading.
                if (pending.join(this) === suspended) return suspended
            }
            loader = (p3 as uh3).p.get() as yy0
            owner = p3 as uh3
            val ad = owner.A
            p0 = loader
            p1 = owner
            label = 3
            val loaded = x40.d(ad, this)
            if (loaded === suspended) return suspended
            value = loaded
        }
        val payload = value as JsonObject?
        val flag = p2
        // Clears the stashed references before the last call, so this frame no longer holds them
        // while that call suspends.
        p0 = null
        p1 = null
        label = 4
        // Hands loader, owner, the loaded payload and the original flag to yy0.a.
        return if (yy0.a(loader, owner, payload, flag, this) !== suspended) done else suspended
    }
}
