/*
 * Runs one of five two-argument coroutine bodies, chosen by kind. Kind 0 filters loaded entries,
 * adds matching system app info to a caller-supplied list and sorts it. Kind 1 animates a scroll
 * along a spring. Kind 2 hands a network and its capabilities to one suspending call on target.
 * Kinds 3 and 4 fire a script trigger once after a delay, or repeatedly on an interval. The
 * constructors fill target, source and extra per kind; invoke calls create to copy them into a
 * fresh instance and then runs invokeSuspend, where started is the only resume state.
 */
package unnamed

import dramerex.j21
import dramerex.ld2
import dramerex.od

import android.net.Network
import android.net.NetworkCapabilities

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.util.concurrent.ConcurrentHashMap

class TimerScriptTask : LambdaBase, Invoker2 {
    /**
     * Acts as the coroutine label: it is set just before the body's suspending call, so a resume
     * skips the setup and only rethrows a failed result.
     */
    @JvmField var started = false
    /**
     * Selects the body in create and invokeSuspend. The four-argument constructors fix it at 3, 4
     * and 1, and the last constructor takes it as a parameter for kinds 0 and 2.
     */
    @JvmField val kind: Byte
    /**
     * Kinds 3 and 4 pass it to CoroutineHelpers.delay. Kind 0 uses it for the group query, where
     * -1 disables filtering; kind 1 passes it to snapState, and kind 2 to the call on target.
     */
    @JvmField val delay: Long
    /**
     * Mutable because create stores the invoking scope here for kinds 1 and 4, and kind 1 clears
     * it once the scope has been captured.
     */
    @JvmField var target: Any? = null
    @JvmField val source: Any?
    @JvmField val extra: Any?

    constructor(delay: Long, context: SettingsBuilder?, id: String?, timers: od?, completion: Continuation2?) : super(2, completion) {
        kind = 3
        this.delay = delay
        this.target = context
        this.source = id
        this.extra = timers
    }

    constructor(delay: Long, context: SettingsBuilder?, id: String?, completion: Continuation2?) : super(2, completion) {
        kind = 4
        this.delay = delay
        this.source = context
        this.extra = id
    }

    constructor(controller: ScrollController?, delay: Long, scrollTarget: ScrollTarget?, completion: Continuation2?) : super(2, completion) {
        kind = 1
        this.source = controller
        this.delay = delay
        this.extra = scrollTarget
    }

    constructor(target: Any?, delay: Long, source: Any?, extra: Any?, completion: Continuation2?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.delay = delay
        this.source = source
        this.extra = extra
    }

    /**
     * Every kind gets a new instance with started false, so each invocation runs its own state
     * machine. Only kinds 1 and 4 keep the value argument.
     */
    override fun create(completion: Continuation2?, value: Any?): Continuation2 {
        when (kind.toInt()) {
            0 -> {
                val db = target as MyAppsDb?
                val repository = source as GroupRepository?
                val apps = extra as ArrayList<*>?
                return TimerScriptTask(db, delay, repository, apps, completion, 0)
            }

            1 -> {
                val task = TimerScriptTask(source as ScrollController?, delay, extra as ScrollTarget?, completion)
                task.target = value
                return task
            }

            2 -> {
                val callbacks = target as ld2?
                val network = source as Network?
                val capabilities = extra as NetworkCapabilities?
                return TimerScriptTask(callbacks, delay, network, capabilities, completion, 2)
            }

            3 -> {
                val context = target as SettingsBuilder?
                val id = source as String?
                val timers = extra as od?
                return TimerScriptTask(delay, context, id, timers, completion)
            }

            else -> {
                val task = TimerScriptTask(delay, source as SettingsBuilder?, extra as String?, completion)
                task.target = value
                return task
            }
        }
    }

    /**
     * The branches differ only in the cast of p1: kind 1 expects a scroll scope, and every other
     * kind a coroutine scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            1 -> {
                val scope = p1 as ScrollScope2?
                (create(p2 as Continuation2?, scope) as TimerScriptTask).invokeSuspend(unit)
            }

            else -> {
                val scope = p1 as CoroutineScope2?
                (create(p2 as Continuation2?, scope) as TimerScriptTask).invokeSuspend(unit)
            }
        }
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        val padding = -2097175 - -619315200
        var done: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val apps = extra as ArrayList<Any?>
                val db = target as MyAppsDb
                val started = this.started
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(`$result`)
                    loaded = `$result`
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    val cacheDeleter = db.cacheDeleter()
                    this.started = true
                    loaded = cacheDeleter.cleanupOrphans(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                var entries = ArrayList<Any?>(loaded as Collection<*>)
                var index = 0
                // A delay of -1 keeps every loaded entry. Any other value goes into the read
                // transaction through AsyncRequest.
                if (delay != -1L) {
                    // keep only the entries whose id belongs to the group
                    val groupApps = DbTransactions.readTransaction(db.sharedPool().dispatcher, true, false, AsyncRequest(delay, 1)) as List<*>
                    // E.g. rows with app ids 3 and 7 and entries with ids 3, 5 and 7 leave only
                    // entries 3 and 7.
                    val appIds = KeySet(0)
                    for (row in groupApps) {
                        val appId = (row as ProviderContinuation).appId
                        appIds.add(appId)
                    }
                    val matching = ArrayList<Any?>()
                    val count = entries.size
                    var i = 0
                    while (i < count) {
                        val entry = entries[i]
                        i++
                        val id = (entry as AppEntry).id
                        if (appIds.contains(id)) {
                            matching.add(entry)
                        }
                    }
                    entries = matching
                }
                val size = entries.size
                while (index < size) {
                    val entry = entries[index]
                    index++
                    val appEntry = entry as AppEntry
                    // An entry is appended only if its key resolves in the repository's app cache
                    // to a system app. Keys that do not resolve are dropped silently.
                    val appInfo = (source as GroupRepository).appCache.find(appEntry.key)
                    if (appInfo != null && appInfo.isSystem) {
                        apps.add(appInfo)
                    }
                }
                val locale = LocaleHelper.currentLocale()
                // apps is the caller-supplied list, so anything already in it is sorted along with
                // the new items. Zero or one item skips sorting.
                if (apps.size > 1) {
                    ListSorting.sortWith(apps, LabelComparator(locale, 2))
                }
                return done
            }

            1 -> {
                val controller = source as ScrollController
                val scope = target as ScrollScope2?
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(`$result`)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    // The scroll distance comes from snapState. The animation then runs a spring
                    // from 0 to that offset, starting with zero velocity.
                    val offset = controller.snapState(delay)
                    val scrollTarget = extra as ScrollTarget?
                    val step = ScrollStepCallback(scrollTarget, controller, scope, 10)
                    target = null // Release instance, just in case
                    this.started = true
                    val spec = AnimationSpecs.spring(0.0f, 0.0f, null, 7)
                    val converter = VectorConverters.FLOAT
                    val initialValue: Float? = 0.0f
                    val targetValue: Float? = offset
                    val initialVelocity: Float? = 0.0f
                    val toVector = converter.convertToVector
                    val velocityVector = toVector.invoke(initialVelocity) as AnimVector?
                    val startVelocity: AnimVector = if (velocityVector == null) (toVector.invoke(initialValue) as AnimVector).newInstance() else velocityVector
                    val animation = TargetAnimation(spec, converter, initialValue, targetValue, startVelocity)
                    // Each frame reaches the step callback through FrameBlock. If the call
                    // suspends, the resume path only rethrows a failure.
                    var outcome = CoroutineHelpers.animate(AnimState(converter, initialValue, startVelocity, 56), animation,
                        Long.MIN_VALUE, FrameBlock(step, 26), this)
                    if (outcome !== suspended) {
                        outcome = done
                    }
                    if ((if (outcome !== suspended) done else outcome) === suspended) {
                        done = suspended
                    }
                }
                return done
            }

            2 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(`$result`)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    val callbacks = target as ld2
                    val network = source as Network
                    val capabilities = extra as NetworkCapabilities
                    // started is set before the call, so if the call suspends, the resumed run
                    // only checks for failure and returns.
                    this.started = true
                    if (callbacks.a(delay, network, capabilities, false, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val timers = (extra as od).b as ConcurrentHashMap<Any?, Any?>
                val script = source as String?
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(`$result`)
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    this.started = true
                    // A failed resume throws at throwOnFailure before the try block is reached, so
                    // the map entry is removed only after the delay completes.
                    if (CoroutineHelpers.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val setContext = target as SettingsBuilder
                    // The handler is called with this id and false, which sets this one-shot
                    // trigger apart from the interval's true.
                    setContext.setLabel("globalThis.__handleTimerTrigger('$script', false);")
                } catch (e: Throwable) {
                    // The message is passed on and the exception is not rethrown, so the coroutine
                    // still completes normally.
                    val logger = j21.a
                    j21.c("Failed to execute setTimeout trigger: ${e.message}", null)
                } finally {
                    timers.remove(script)
                }
                return done
            }

            else -> {
                val started = this.started
                val scope: CoroutineScope2?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = target as CoroutineScope2?
                    ResultChecks.throwOnFailure(`$result`)
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    scope = target as CoroutineScope2?
                    if (!Checks.isActive(scope)) {
                        return done
                    }
                    target = scope
                    this.started = true
                    if (CoroutineHelpers.delay(delay, this) === suspended) {
                        done = suspended
                        return done
                    }
                }
                // Each pass fires the trigger with the id and true, stops if the scope is no
                // longer active, and then waits delay again. A suspended delay returns here, and
                // the resume re-enters this loop at the trigger. So with a delay d, the trigger
                // runs after about d, 2d, 3d and so on, plus each trigger's own running time.
                do {
                    try {
                        (source as SettingsBuilder).setLabel(
                            "globalThis.__handleTimerTrigger('${extra as String?}', true);")
                    } catch (e: Throwable) {
                        val logger = j21.a
                        // A throwing trigger ends the loop for good: the coroutine returns
                        // normally instead of scheduling another wait.
                        j21.c("Failed to execute setInterval trigger. Stopping loop: ${e.message}", null)
                        return done
                    }
                    if (!Checks.isActive(scope)) {
                        return done
                    }
                    target = scope
                    this.started = true
                } while (CoroutineHelpers.delay(delay, this) !== suspended)
                done = suspended
                return done
            }
        }
    }
}
