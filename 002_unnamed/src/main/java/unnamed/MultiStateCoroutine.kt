/*
 * Packs five unrelated suspendable jobs into one class, and the `task` byte set by the chosen
 * constructor picks the job. invoke obtains a fresh instance and calls invokeSuspend, which routes
 * to that job's step function. Each step function reads `state` to find where to resume. Before
 * any call that can return COROUTINE_SUSPENDED, it writes the next step into `state` and the
 * values it still needs into arg0, arg1 or flag, then reloads them on re-entry. So payload, arg0,
 * arg1 and flag mean different things per task, and create must copy exactly what its task reads.
 */
package unnamed

import dramerex.dd4
import dramerex.uh3

import android.content.Context

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.util.Random

class MultiStateCoroutine : gvn, cal {

    constructor(worker: StartupWorker, continuation2: hkg?) : super(2, continuation2) {
        task = 0
        payload = worker
        val mask = 0xe6ffc694.toInt() xor 4 + 4
    }

    constructor(
        context: Context,
        flag: Boolean,
        text: String,
        listener: eom,
        continuation2: hkg?
    ) : super(2, continuation2) {
        task = 1
        arg0 = context
        this.flag = flag
        arg1 = text
        payload = listener
    }

    /**
     * Task 2 leaves flag unset because create sets it from the value it receives, and arg0 stays
     * free to hold a failure later.
     */
    constructor(
        holder: DataStoreHolder2,
        resolver: SuspendIntResolver,
        continuation2: hkg?
    ) : super(2, continuation2) {
        task = 2
        arg1 = holder
        payload = resolver
    }

    constructor(
        env: dramerex.d61,
        ad: dav,
        visible: Boolean,
        cont: dd4,
        continuation2: hkg?
    ) : super(2, continuation2) {
        task = 3
        arg0 = env
        arg1 = ad
        flag = visible
        payload = cont
    }

    constructor(request: uh3, include: Boolean, continuation2: hkg?) : super(2, continuation2) {
        task = 4
        payload = request
        flag = include
    }

    /**
     * Values 0 to 3 each have their own branch in invokeSuspend, invoke and create, and every
     * other value is handled as task 4.
     */
    @JvmField
    val task: Byte

    /**
     * The task's main input is cast back to its constructor type on every use; because it is a
     * val, copies made by create share the same object.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var arg0: Any? = null

    /**
     * Holds the text for task 1, the holder for task 2 and the ad for task 3, while tasks 0 and 4
     * overwrite it with a value needed after a suspension.
     */
    @JvmField
    var arg1: Any? = null

    // Step at which the coroutine resumes.
    @JvmField
    var state: Byte = 0

    @JvmField
    var flag: Boolean = false

    public override fun invokeSuspend(value: Any?): Any? {
        val ix = task.toInt()
        return when (ix) {
            0 -> {
                startupFlow(payload as StartupWorker, value)
            }
            1 -> {
                showDialog(value)
            }
            2 -> {
                resolveWithFallback(value)
            }
            3 -> {
                notifyVisibility(value)
            }
            else -> {
                loadDelayed(value)
            }
        }
    }

    /**
     * Always runs a new instance, so this one keeps state 0. For tasks 0, 1 and 3, p1 is cast to
     * dbi and passed to create, which does not read it. For task 2, p1 becomes the copy's flag.
     * Task 4 ignores p1 and builds the copy from payload and flag.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = task.toInt()
        val unit = hdh.グ
        return when (task) {
            0, 1, 3 -> {
                val scope = p1 as dbi
                (create(p2 as hkg, scope) as MultiStateCoroutine).invokeSuspend(unit)
            }
            2 -> {
                val enabled = p1 as Boolean
                (create(p2 as hkg, enabled) as MultiStateCoroutine).invokeSuspend(unit)
            }
            else -> {
                MultiStateCoroutine(payload as uh3, flag, p2 as hkg).invokeSuspend(unit)
            }
        }
    }

    /**
     * For task 2, value must be a Boolean or the cast throws; the other tasks ignore value.
     */
    public override fun create(continuation: hkg, value: Any?): hkg {
        val ix = task.toInt()
        return when (ix) {
            0 -> MultiStateCoroutine(payload as StartupWorker, continuation)
            1 -> MultiStateCoroutine(arg0 as Context, flag, arg1 as String, payload as eom, continuation)
            2 -> {
                val coro = MultiStateCoroutine(arg1 as DataStoreHolder2, payload as SuspendIntResolver, continuation)
                coro.flag = value as Boolean
                coro
            }
            3 -> MultiStateCoroutine(arg0 as dramerex.d61, arg1 as dav, flag, payload as dd4, continuation)
            else -> MultiStateCoroutine(payload as uh3, flag, continuation)
        }
    }

    /**
     * Steps are 0 (start StartupCheckTask), 1 (check result arrived), 2 (database obtained) and 3
     * (app rows loaded). A false check ends with false. Otherwise the worker's suggestions, recent
     * apps and groups are rebuilt from the database and true is returned.
     */
    private fun startupFlow(worker: StartupWorker, value: Any?): Any? {
        var result = value
        val suspended = yi.COROUTINE_SUSPENDED
        val label = state.toInt()
        val suggestions: MutableList<Any?>
        val db: MyAppsDb
        // Resuming after loadAll, db and suggestions come back from arg0 and arg1, where they were
        // stored before step 3 because locals do not survive a suspension.
        if (label == 3) {
            suggestions = arg1 as ArrayList<Any?>
            db = arg0 as MyAppsDb
            y6.讎(result)
        } else {
            val loaded: Boolean
            if (label == 2) {
                loaded = flag
                y6.讎(result)
            } else {
                if (label == 0) {
                    y6.讎(result)
                    val check = ivg.鸑(2, l6.ص, h2.ギ, StartupCheckTask(null))
                    state = 1
                    result = check.ص(this)
                    if (result === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    y6.讎(result)
                } else {
                    gau.驐("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached either with step 0's immediate return value or with the value resumed at
                // step 1, and in both cases it must be a Boolean.
                loaded = result as Boolean
                if (!loaded) {
                    return false
                }
                flag = loaded
                state = 2
                result = ivg.艬(
                    l6.驂,
                    IoTaskLambda(2, null, 3),
                    this
                )
                if (result === suspended) {
                    return suspended
                }
            }
            db = result as MyAppsDb
            suggestions = worker.suggestions as MutableList<Any?>
            val appsDao = db.appsDao()
            arg0 = db
            arg1 = suggestions
            flag = loaded
            state = 3
            val appEntries = appsDao.loadAll(this)
            if (appEntries === suspended) {
                return suspended
            }
            result = appEntries
        }

        // The rows are copied into a new list before hya.臠 is applied, so the DAO's own collection
        // is not handed to it.
        val builtList = ArrayList(result as Collection<*>)
        val filtered = hya.臠(builtList) as List<Any?>
        // Contents are replaced in place, so anyone holding worker.suggestions sees the new
        // entries; recentApps below follows the same pattern.
        suggestions.clear()
        suggestions.addAll(filtered)

        val recentApps = worker.recentApps as ArrayList<Any?>
        val dao2 = db.recentDao()
        val dbApps = dao2.getAll()
        recentApps.clear()
        recentApps.addAll(dbApps as Collection<Any?>)

        val dao3 = db.groupDao()
        val groupApps = dao3.getGroups() as Collection<*>
        val groups = ArrayList(groupApps)

        val random: Random = etz.灦
        val divider = glr.鸑("* ", AppGlobals.app().getString(2131886188))
        // The entry with id -1 and the "* "-prefixed resource text is added before sorting, so
        // EntryComparator(8) decides where it lands.
        val newEntry = GroupEntry(-1L, divider, 4)
        groups.add(newEntry)

        xx.鰶(groups, EntryComparator(8))
        worker.groupsState.臠(groups)
        return true
    }

    /**
     * Step 0 runs SaveFlagTask with the text and flag through ivg.艬 on l6.驂. Step 1 takes the akn
     * from the listener and invokes it with the context and the same flag. Step 2 only finishes.
     * flag is read once at entry and never written here.
     */
    private fun showDialog(value: Any?): Any? {
        val interceptor = flag
        val suspended = yi.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 2) {
            y6.讎(value)
            return hdh.グ
        }
        if (label == 0) {
            y6.讎(value)
            val dispatcher = l6.驂
            val text = arg1 as String
            val option = SaveFlagTask(null, text, interceptor)
            state = 1
            if (ivg.艬(
                    dispatcher,
                    option,
                    this
                ) === suspended
            ) {
                return suspended
            }
        } else if (label == 1) {
            y6.讎(value)
        } else {
            gau.驐("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        val action = (payload as eom).getValue() as akn
        val ctx = arg0 as Context
        state = 2
        if (action.invoke(ctx, interceptor, this) !== suspended) {
            return hdh.グ
        }
        return suspended
    }

    /**
     * Step 0 asks the holder to load with flag and resolver, and a result is cast to ResultState?,
     * which may be null. A throw from load, from resuming at step 1 or from the cast triggers the
     * fallback: a new resolver instance yields an Int code that is paired with the failure in an
     * ExceptionResult. Either way, gih receives the outcome and flag.
     */
    private fun resolveWithFallback(value: Any?): Any? {
        val resolver = payload as SuspendIntResolver
        val loaded = flag
        val suspended = yi.COROUTINE_SUSPENDED
        val label = state.toInt()
        var result = value
        var outcome: ResultState? = null
        if (label == 2) {
            // Resuming after the fallback, the failure is read back from arg0 and the resumed
            // value is the resolver's code.
            val error = arg0 as Throwable
            y6.讎(result)
            val code = (result as Number).toInt()
            outcome = ExceptionResult(code, error)
        } else {
            var failure: Throwable? = null
            if (label == 0) {
                y6.讎(result)
                try {
                    val holder = arg1 as DataStoreHolder2
                    flag = loaded
                    state = 1
                    result = holder.load(loaded, resolver, this)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    failure = t
                }
            } else if (label == 1) {
                try {
                    // A throw while resuming at step 1 is caught here and takes the same fallback
                    // as a throw from load.
                    y6.讎(result)
                } catch (t: Throwable) {
                    failure = t
                }
            } else {
                gau.驐("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (failure == null) {
                try {
                    outcome = result as ResultState?
                } catch (t: Throwable) {
                    failure = t
                }
            }
            if (failure != null) {
                // Falls back to the resolver's code when loading fails.
                arg0 = failure
                flag = loaded
                state = 2
                // state is set to 2 first, so a later resumption with the code enters the branch
                // that rebuilds the ExceptionResult from arg0.
                val code = (resolver.create(this, loaded) as SuspendIntResolver).invokeSuspend(hdh.グ)
                if (code === suspended) {
                    return suspended
                }
                outcome = ExceptionResult((code as Number).toInt(), failure)
            }
        }
        return gih(outcome, loaded)
    }

    /**
     * Step 0 reports "onAdVisibilityChanged" for the ad through env. Step 1 passes cont.d to
     * env.a, but only when flag is set and cont.c.v is ON_VISIBLE; otherwise the job ends after
     * the first call.
     */
    private fun notifyVisibility(value: Any?): Any? {
        val env = arg0 as dramerex.d61
        val suspended = yi.COROUTINE_SUSPENDED
        val label = state.toInt()
        if (label == 2) {
            y6.讎(value)
            return hdh.グ
        }
        if (label == 0) {
            y6.讎(value)
            val ad = arg1 as dav
            state = 1
            if (env.a(ad, "onAdVisibilityChanged", this) === suspended) {
                return suspended
            }
        } else if (label == 1) {
            y6.讎(value)
        } else {
            gau.驐("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (!flag) {
            return hdh.グ
        }
        val cont = payload as dd4
        if (cont.c.v !== dramerex.o00.ON_VISIBLE) {
            return hdh.グ
        }
        val id = cont.d
        state = 2
        if (env.a(id, this) !== suspended) {
            return hdh.グ
        }
        return suspended
    }

    /**
     * Step 0 passes the configured duration to i6.驒. Step 1 checks the request and calls
     * request.A.D.鷛. Step 2 rereads env and asks x40.d for the ad. Step 3 hands env, request, ad
     * and flag to yy0.a. Step 4 only finishes.
     */
    private fun loadDelayed(value: Any?): Any? {
        val unit = hdh.グ
        val suspended = yi.COROUTINE_SUSPENDED
        val label = state.toInt()
        var result = value
        val request: uh3
        val env: dramerex.yy0
        if (label == 4) {
            y6.讎(result)
            return unit
        }
        if (label == 3) {
            request = arg1 as uh3
            env = arg0 as dramerex.yy0
            y6.讎(result)
        } else {
            if (label != 2) {
                if (label == 0) {
                    y6.讎(result)
                    val provider = (payload as uh3).d.s
                    val durationCompanion = al.for__2
                    // The duration is read under "gads:flag_update_delay_sec", with 60 seconds as
                    // the default, and the al result's ギ is used.
                    val delayDuration = (provider.a(
                        "gads:flag_update_delay_sec",
                        ido.瓘(60, gze.SECONDS),
                        dramerex.`is`.`a$21`
                    ) as al).ギ
                    state = 1
                    if (i6.驒(delayDuration, this) === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    y6.讎(result)
                } else {
                    gau.驐("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                // Checked only after step 0 completes, so a request.y or request.z set by then
                // ends the job without loading.
                if ((payload as uh3).y.get() || (payload as uh3).z) {
                    return unit
                }

                val ad = (payload as uh3).A
                val job = ad.D
                state = 2
                if (job.鷛(this) === suspended) {
                    return suspended
                }
            } else {
                y6.讎(result)
            }

            env = (payload as uh3).p.get() as dramerex.yy0
            request = payload as uh3
            val ad2 = request.A
            arg0 = env
            arg1 = request
            state = 3
            val adOrError = dramerex.x40.d(ad2, this)
            if (adOrError === suspended) {
                return suspended
            }
            result = adOrError
        }

        val ad = result as dav
        val loaded = flag
        // No later step reads arg0 or arg1, so both are cleared before the last call, which drops
        // the references.
        arg0 = null
        arg1 = null
        state = 4
        if (dramerex.yy0.a(env, request, ad, loaded, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
