/*
 * Runs many unrelated suspend blocks through one SuspendLambda subclass, with the byte kind
 * choosing which body create and invokeSuspend execute. Each instance is a one-shot state machine:
 * invoke asks create for a fresh copy carrying the same receiver and state, then starts it with a
 * Unit result. invokeSuspend is entered once with that Unit and again on each resume, and the
 * invoked flag tells the two apart. A branch sets invoked before its suspending call, so a resume
 * skips the setup and only unwraps the result, rethrowing any failure. Branches that need a value
 * after the suspension park it in state. setupFindApps wires up the find-apps screen once kind 1
 * has loaded its settings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.glance.session.SessionWorker
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambdas of several callers, told apart by [kind].
 */
class FindAppsSetupCoroutine : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * False until a branch has started its suspending call. When true on entry, result holds that
     * call's outcome rather than the initial Unit.
     */
    var invoked: Boolean = false
    /**
     * Fixed at construction, so every copy made by create runs the same branch of create and
     * invokeSuspend.
     */
    val kind: Byte
    /**
     * Captured object whose type depends on the branch. A branch casts it directly, so a
     * mismatched value fails with ClassCastException on first use.
     */
    val receiver: Any?
    var state: Any? = null

    /**
     * Leaves state null, for kinds that fill state from the lambda argument, build it while
     * running, or never use it.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Takes state before receiver. create uses it for every kind not given its own constructor
     * case.
     */
    constructor(state: Any?, receiver: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.state = state
        this.receiver = receiver
    }

    // Same fields as above, taken in the opposite order
    constructor(receiver: Any?, state: Any?, completion: Continuation<Any?>?, kind: Byte, swapped: Boolean) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.state = state
    }

    /**
     * Returns a fresh instance, so each invocation starts with invoked false and its own state.
     * Which constructor is used depends on where the kind keeps its inputs. For example, kind 2
     * copies receiver and stores value, the emitter scope, as state, while kind 1 copies both the
     * captured receiver and the captured context.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind.toInt()) {
            // These take the lambda argument as their state
            2, 6, 12, 20, 23, 28 -> FindAppsSetupCoroutine(receiver, next, kind).also { it.state = value }
            // Kinds 14 and 15 drop value and the captured state, because they fill state
            // themselves before suspending.
            14, 15 -> FindAppsSetupCoroutine(receiver, next, kind)
            // The boolean only selects the overload. Receiver and state are stored exactly as by
            // the other two-value constructor.
            1, 5 -> FindAppsSetupCoroutine(receiver, state, next, kind, false)
            else -> FindAppsSetupCoroutine(state, receiver, next, kind)
        }
    }

    /**
     * Builds a copy through create and runs it at once with kotlin.Result.success(Unit), which every
     * branch unwraps on first entry.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val next = create(value, completion as Continuation<*>) as FindAppsSetupCoroutine
        // The outcome is a final value, or COROUTINE_SUSPENDED when the branch is waiting to be
        // resumed.
        val outcome = next.invokeSuspend(kotlin.Result.success(Unit))
        // These two never complete normally
        return if (kind.toInt() == 10 || kind.toInt() == 13) COROUTINE_SUSPENDED else outcome
    }

    /**
     * Each branch keeps the same order. It unwraps result (rethrowing a failure), does its setup
     * on first entry, sets invoked, and starts one suspending call. If that call suspends, it
     * returns COROUTINE_SUSPENDED; otherwise it falls through to the finishing code that a later
     * resume also reaches.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (kind.toInt()) {
            // Kind 0 records a submitted query in the suggestion history, writes the history to
            // preferences, and then hands the query to FindAppsRepository.saveQuery.
            0 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val frg = receiver as FindAppsFrg
                    // The query captured at construction. It may be null, in which case the
                    // history is left alone.
                    val query = state as String?
                    val adapter = frg.job
                    // frg.job holds the suggestion adapter that setupFindApps assigns. While it is
                    // null the history is skipped, but the query is still saved below.
                    if (adapter != null) {
                        val text = query?.toString()
                        // Queries shorter than two characters never enter the history.
                        if (text != null && text.length >= 2) {
                            val history = adapter.suggestions
                            // Removing the text first keeps each query at most once in the list.
                            // The lock guards the list against other code touching it at the same
                            // time.
                            synchronized(history.items) {
                                history.items.remove(text)
                                if (history.items.size > 0) {
                                    val locale = LocaleUtils.currentLocale()
                                    val lowerText = text.lowercase(locale)
                                    // The comparison ignores case in the current locale. For
                                    // example, if the newest entry is "Cam" and the new query is
                                    // "camera", then "camera" starts with "cam", so "Cam" is
                                    // dropped and "camera" takes its place at the front.
                                    val lowerFirst = (history.items[0] as String).lowercase(locale)
                                    // Replace the newest entry when one query extends the other
                                    if (lowerText.startsWith(lowerFirst) || lowerFirst.startsWith(lowerText)) {
                                        history.items.removeAt(0)
                                    }
                                }
                                // The newest query always sits at index 0.
                                history.items.add(0, text)
                                // Keep at most eight entries
                                val excess = history.items.size - 8
                                // Example: after the insert the list has 10 entries, so excess is
                                // 2 and index 8 is removed twice, leaving the first eight.
                                if (excess > 0) {
                                    for (i in 0 until excess) {
                                        history.items.removeAt(8)
                                    }
                                }
                            }
                            val store = adapter.suggestions
                            // Serializes the whole list as a JSONArray under key "s" in the
                            // adapter's preferences. The lock keeps the list from changing while
                            // it is being copied.
                            synchronized(store.items) {
                                val editor = PrefsEditor(store.prefs)
                                editor.putJsonArray(JSONArray(store.items), "s")
                                editor.save()
                            }
                            // Lets the search view pick up the reordered suggestions.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // A null query is passed to saveQuery as an empty string.
                    val saved = state as String?
                    invoked = true
                    // invoked is already true, so a resume returns Unit without touching the
                    // history a second time.
                    if (FindAppsRepository.saveQuery(saved ?: "", this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 1 loads the find-apps settings and then configures the fragment. Context and
            // fragment are read from state and receiver on every entry, so both are still
            // available after a resume.
            1 -> {
                val context = state as Context
                val frg = receiver as FindAppsFrg
                val settings: Any?
                if (invoked) {
                    // On resume, the result is the settings object that loadSettings produced.
                    settings = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    settings = FindAppsRepository.loadSettings(this)
                    if (settings === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The cast fails if loadSettings yields any other type.
                setupFindApps(frg, context, settings as FindAppsSettings)
                return Unit
            }
            // Kind 2 collects the flow held in receiver and forwards each value into the scope
            // passed as the lambda argument. It finishes when the collect call finishes.
            2 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = state as EmitterScope
                    val flow = receiver as ValueFlow
                    // Kind 5 of ForwardingCollector is the one that feeds the emitter scope.
                    val collector = ForwardingCollector(scope, 5.toByte())
                    invoked = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 3 collects every event from the holder in state into a fresh list, through a
            // chained collector that also carries the callback.
            3 -> {
                if (invoked) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val collected = ArrayList<Any?>()
                // The list starts empty on each invocation, because create makes a fresh instance.
                val events = (state as SourceHolder).events
                val callback = receiver as ResultCallback
                val collector = ChainedCollector(collected, callback, 7.toByte())
                invoked = true
                // The return value of collectAll is not examined.
                EventSource.collectAll(events, collector, this)
                // Collecting never finishes on its own
                return COROUTINE_SUSPENDED
            }
            // Kind 4 returns whatever loadSize returns, either directly or, after a resume,
            // through result.
            4 -> {
                if (invoked) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val loader = state as PackageSizeLoader
                val entry = receiver as AppEntry
                invoked = true
                // loadSize receives this instance as its continuation, so its eventual result
                // comes back through a resume of kind 4.
                return loader.loadSize(entry, this)
            }
            // Kind 5 turns the callback-based package size query into a suspend call. It creates a
            // cancellable continuation, wraps it in an observer, and returns the continuation's
            // result.
            5 -> {
                if (invoked) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val loader = receiver as PackageSizeLoader
                val manager = loader.packageManager
                val packageName = state as String?
                invoked = true
                // Built on intercepted(), so a resume from the observer goes through this
                // coroutine's dispatcher.
                val continuation = ResumableContinuation(intercepted(), 1)
                continuation.initCancellability()
                val observer = SizeObserver(loader, continuation)
                // The method handle may be null. In that case, or when invoking it throws, the
                // continuation is resumed with false right away instead of waiting on the
                // observer.
                val method = PackageSizeLoader.getPackageSizeInfoMethod
                run {
                    if (method != null) {
                        try {
                            // The call is made reflectively on the package manager. On success
                            // nothing resumes here, and the outcome arrives only through the
                            // observer.
                            method.invoke(manager, packageName, observer)
                            return@run
                        } catch (e: Throwable) {
                            // Falls through and reports no result
                        }
                    }
                    // Reached only when there is no method or the call threw, because a successful
                    // call leaves the run block first.
                    continuation.resumeWith(kotlin.Result.success(false))
                }
                // When the fallback has already resumed the continuation, its false is what the
                // caller gets.
                return continuation.getResult()
            }
            // Kind 6 tears down one widget session. It removes the session from the registry under
            // the key built from the owner's id, closes its event channel, marks it closed and
            // cancels its job. Nothing here suspends, so the first entry returns Unit.
            6 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val registry = state as SessionRegistry
                    val key = SessionKeys.createKey((receiver as SessionOwner).id)
                    invoked = true
                    // Returns null when no session is registered under the key, and then nothing
                    // else happens.
                    val session = registry.sessions.remove(key) as WidgetSession?
                    if (session != null) {
                        session.eventChannel.close(null)
                        session.isOpen.set(false)
                        session.job.cancel(null)
                    }
                }
                return Unit
            }
            // Kind 7 asks WidgetUpdater to refresh the provider. Exceptions are swallowed both on
            // first entry and on resume, so callers always get Unit.
            7 -> {
                if (invoked) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // Widget update failures are ignored
                    }
                } else {
                    result.getOrThrow()
                    val context = state as Context
                    val provider = receiver as WidgetFindAppsProvider
                    // The try also covers building the updater and reading the callback, so a
                    // failure there is ignored as well.
                    try {
                        val updater = WidgetUpdater(context)
                        val callback = provider.callback
                        invoked = true
                        if (updater.update(provider, callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // Widget update failures are ignored
                    }
                }
                return Unit
            }
            // Kind 8 runs a preferences DataStore edit, using isEditing as a reentrancy flag. The
            // flag is set before updateData and cleared on success and on every failure path,
            // including a failed resume.
            8 -> {
                val storage = state as JavaDataStorage
                val editing = storage.isEditing
                val updated: Any?
                if (invoked) {
                    try {
                        updated = result.getOrThrow()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // Tested before the flag is set and outside the try, so a nested edit fails
                    // here without clearing the flag that the outer edit still owns.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    // From here on, every exit path resets the flag to false.
                    editing.set(true)
                    try {
                        val dataStore = storage.dataStore
                        val transform = EditTransform(receiver as PreferencesEditor, null)
                        invoked = true
                        updated = dataStore.updateData(PreferencesUpdater(transform, null), this)
                        if (updated === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // A failed cast also clears the flag, so storage is never left marked as editing.
                val prefs = try {
                    updated as PreferencesSnapshot
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // Cleared only after the snapshot is in hand, so the returned prefs come from the
                // completed update.
                editing.set(false)
                return prefs
            }
            // Kind 9 reads the first value of the store's data flow and looks up the receiver key
            // in it.
            9 -> {
                val snapshot: Any?
                if (invoked) {
                    snapshot = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val data = (state as JavaDataStorage).dataStore.data
                    invoked = true
                    // The result is null when the flow ends without a value.
                    snapshot = FlowUtils.firstOrNull(data, this)
                    if (snapshot === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // With no snapshot the branch returns null and never touches the key.
                val prefs = snapshot as PreferencesSnapshot? ?: return null
                return prefs.get(receiver as PreferenceKey)
            }
            // Kind 10 starts collectState and always reports COROUTINE_SUSPENDED. A resume ends in
            // UnreachableCode.fail, and invoke also reports this kind as suspended.
            10 -> {
                if (invoked) {
                    result.getOrThrow()
                    UnreachableCode.fail()
                    return null
                }
                result.getOrThrow()
                val source = state as StateSource
                val collector = receiver as StateCollector
                invoked = true
                StateFlows.collectState(source, collector, this)
                return COROUTINE_SUSPENDED
            }
            // Kind 11 hands receiver to the sink of the emitter scope held in state, after calling
            // awaitSlot on it.
            11 -> {
                val sink = (state as EmitterScope).sink
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    if (sink.awaitSlot(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                sink.put(receiver)
                return Unit
            }
            // Kind 12 waits, then, if the scope is still active, launches LaunchTask kind 25 on
            // the activity's lifecycle scope with the main dispatcher.
            12 -> {
                val activity = receiver as LaunchActivity
                val scope = state
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Worked cases: with 30 launches, the check enabled and a hash different from
                    // the constant, the wait is 180000 ms. With 25 launches it is 100 ms because
                    // 25 % 10 is 5, and with 10 launches it is 100 ms because 10 is below 20.
                    val launches = LaunchStats.launchCount()
                    // Every tenth launch from the twentieth on waits three minutes when the check value does not match
                    val delayMs = if (launches >= 20 && launches % 10 == 0 && AppIntegrity.isCheckEnabled() &&
                        AppIntegrity.signatureOf(activity).hashCode() != -1105923880
                    ) 180000L else 100L
                    val duration = CommonExtensions.toDuration(delayMs, TimeScale.MILLISECONDS)
                    // The scope is kept in state across the delay so the code after the resume can
                    // test whether it is still active.
                    state = scope
                    invoked = true
                    if (Delays.delayFor(duration, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // If the scope was cancelled during the delay, nothing is launched.
                if ((scope as CoroutineScope).isActive) {
                    CommonExtensions.lifecycleScope(activity).launch(CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, LaunchTask(activity, null, 25.toByte()) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            // Kind 13 collects a shared flow and forwards its values to the receiver target. A
            // collect that returns without suspending reaches UnreachableCode.fail.
            13 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow: ValueFlow = state as SharedValueFlow
                    val collector = ForwardingCollector(receiver as ValueTarget, 6.toByte())
                    invoked = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                UnreachableCode.fail()
                return null
            }
            // Kind 14 makes sure the groups with ids 1 and 2 exist. It returns how many it
            // inserted: 0 when both exist, 1 when one is missing and 2 when both are.
            14 -> {
                var count = 0
                if (invoked) {
                    val added = state as ArrayList<*>
                    result.getOrThrow()
                    count = added.size
                } else {
                    result.getOrThrow()
                    val dao = (receiver as MyAppsDb).groupDao()
                    var hasFirst = false
                    var hasSecond = false
                    // Only ids 1 and 2 set a flag. Any other id returned is ignored.
                    for (group in dao.getGroups(listOf(1L, 2L)) as List<AppGroup>) {
                        val id = group.id
                        if (id == 1L) {
                            hasFirst = true
                            continue
                        }
                        if (id == 2L) {
                            hasSecond = true
                        }
                    }
                    // Creates the two default groups when missing
                    if (!hasFirst || !hasSecond) {
                        // Each new group's name is the same string resource followed by its id
                        // digit. For example, if only group 2 is missing, one group named resource
                        // text plus "2" is inserted and the result is 1.
                        val name = AppContext.get().getString(2131886228)
                        val added = ArrayList<AppGroup>()
                        if (!hasFirst) {
                            added.add(AppGroup(1L, TextConcat.concat(name, "1"), 4))
                        }
                        if (!hasSecond) {
                            added.add(AppGroup(2L, TextConcat.concat(name, "2"), 4))
                        }
                        // The list is kept in state so a resume can report its size.
                        state = added
                        invoked = true
                        // Both inserts run in one database transaction through InsertGroupsTask.
                        if (DbTransactions.runInTransaction(dao.database, InsertGroupsTask(dao, added, null, 1.toByte()), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        count = added.size
                    }
                }
                return count
            }
            // Kind 15 opens the database on the IO dispatcher, loads all groups through the group
            // registry, posts the list to the receiver's groupsData and returns true.
            15 -> {
                val groups: AppGroups
                val db: Any?
                if (invoked) {
                    groups = state as AppGroups
                    result.getOrThrow()
                    db = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    groups = AppGroup.registry
                    // The registry is stored in state so the code after the resume can use it.
                    state = groups
                    invoked = true
                    // OpenDatabaseTask runs on the IO dispatcher, and its result is the MyAppsDb
                    // used below.
                    db = (suspend { withContext(CoroutineDispatchers.ioDispatcher, OpenDatabaseTask(2, null, 3.toByte()) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (db === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val dao = (db as MyAppsDb).groupDao()
                val list = groups.loadAll(dao)
                (receiver as GroupsLoader).groupsData.postValue(list)
                return true
            }
            // Kind 16 waits one second, calls AppGroups.getInstance(), and then offers a
            // GroupEvent to the receiver channel with trySend, which does not suspend.
            16 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    // The same code after the delay runs on both the direct path and the resumed
                    // path.
                    if (Delays.delayMillis(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                AppGroups.getInstance()
                (receiver as EventSendChannel).trySend(GroupEvent(7))
                return Unit
            }
            // Kind 17 runs the receiver block inside the node controller's scroll at UserInput
            // priority.
            17 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val controller = (state as ScrollableNode).controller
                    val block = receiver as Function2<Any?, Any?, Any?>
                    invoked = true
                    // The scroll call receives block and this continuation, and its completion
                    // resumes this branch.
                    if (controller.scroll(ScrollPriority.UserInput, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 18 calls the block in state with receiver as its argument and this as the
            // continuation. It returns that call's value directly, or through result after a
            // resume.
            18 -> {
                if (invoked) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = state as Function2<Any?, Any?, Any?>
                invoked = true
                return block.invoke(receiver, this)
            }
            // Kind 19 collects a shared flow through a chained collector holding a LastValueRef,
            // which forwards values to a collector built over the receiver SharedPreferences.
            19 -> {
                if (invoked) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val flow = state as SharedFlowSource
                val collector = ForwardingCollector(receiver as SharedPreferences, 7.toByte())
                invoked = true
                // A fresh holder on each invocation, so values never carry over between runs.
                val last = LastValueRef()
                flow.collect(ChainedCollector(last, collector, 3.toByte()), this)
                return COROUTINE_SUSPENDED
            }
            // Kind 20 reads the app_quality object from the JSON in state, builds SessionConfigs
            // stamped with the current time, and stores them in the settings cache.
            20 -> {
                val settings = receiver as RemoteSessionSettings
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val json = state as JSONObject
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    // Without app_quality, all four values stay null and the default cache
                    // duration applies.
                    if (json.has("app_quality")) {
                        val quality = json.get("app_quality") as JSONObject
                        // A malformed value stops reading the remaining ones
                        try {
                            // Example: {"sessions_enabled":true,"cache_duration":3600} gives
                            // sessionsEnabled true, samplingRate null, sessionTimeout null and
                            // cacheDuration 3600.
                            sessionsEnabled = if (quality.has("sessions_enabled")) quality.get("sessions_enabled") as Boolean else null
                            samplingRate = if (quality.has("sampling_rate")) quality.get("sampling_rate") as Double else null
                            sessionTimeout = if (quality.has("session_timeout_seconds")) quality.get("session_timeout_seconds") as Int else null
                            if (quality.has("cache_duration")) {
                                cacheDuration = quality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                        }
                    }
                    val cache = settings.settingsCache
                    // A missing cache_duration falls back to
                    // RemoteSessionSettings.defaultCacheDuration.
                    val duration = cacheDuration ?: RemoteSessionSettings.defaultCacheDuration
                    // The fetch time stored with the configs is read from TimeSource.
                    val now = TimeSource.now().millis
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, now)
                    invoked = true
                    if (cache.updateConfigs(configs, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            21 -> {
                if (invoked) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = state as Function2<Any?, Any?, Any?>
                invoked = true
                return block.invoke(receiver, this)
            }
            // Kind 22 animates the swipe controller's offset back to 0 using the receiver spec.
            22 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val offset = (state as SwipeController).offset
                    val spec = receiver as FloatAnimSpec
                    invoked = true
                    if (AnimatedValue.animateToDefault(offset, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 23 collects the swipe controller's interaction events into a
            // SwipeEventCollector that holds fresh start, pressed and holder values. It always
            // reports COROUTINE_SUSPENDED.
            23 -> {
                val scope = state
                if (invoked) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val pressed = ArrayList<Any?>()
                val holder = ObjectHolder()
                val start = FloatHolder()
                val controller = receiver as SwipeController
                val events = controller.interactions.events
                val collector = SwipeEventCollector(start, controller, pressed, holder, scope)
                // The scope now lives inside the collector, so state no longer keeps it.
                state = null
                invoked = true
                EventSource.collectAll(events, collector, this)
                return COROUTINE_SUSPENDED
            }
            // Kind 24 scrolls the fling node's controller by the delta, with both axes negated
            // when the delta is reversed.
            24 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val delta = state as ScrollDelta
                    // A sign of -1 flips both axes together.
                    val sign = if (delta.reversed) -1.0f else 1.0f
                    val controller = (receiver as FlingNode).controller
                    val packed = delta.offset
                    // Both axes are packed as float bits into one long
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // The mask keeps the sign-extended high bits of a negative y from overwriting
                    // x. For example, offset (3, -4) reversed becomes (-3, 4), with x in the high
                    // 32 bits and y in the low 32 bits.
                    val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    invoked = true
                    if (controller.scrollBy(scaled, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 25 runs SessionLockTask for the receiver session under the GlanceSessionStore
            // lock of the worker's session manager.
            25 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val sessions = (state as SessionWorker).sessionManager
                    val task = SessionLockTask(receiver as WidgetSession, null, 1.toByte())
                    invoked = true
                    val store = sessions as GlanceSessionStore
                    if (GlanceSessionStore.runWithLock(store, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 26 animates the host's position to OffsetValue(0L) with the receiver spec.
            26 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val position = (state as OffsetAnimatorHost).position
                    val target = OffsetValue(0L)
                    val spec = receiver as OffsetAnimSpec
                    invoked = true
                    if (AnimatedValue.animateToDefault(position, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 27 loads the storage statistics and then fills the rows for internal, external
            // and SD card storage. Used and free sizes are shown against each storage's own total.
            // Cache rows show a fixed string when access is restricted. External and SD rows are
            // hidden when their statistics are null.
            27 -> {
                val view = receiver as View
                val fragment = state as StorageInfoFrg
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = fragment.requireContext()
                    invoked = true
                    if (fragment.loadStats(context, view, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Read once and applied to all three cache rows.
                val restricted = StorageAccess.isRestricted()
                val total = fragment.internalStats.totalSize
                StorageInfoFrg.showSize(CompatUtils.requireViewById(view, 2131297337) as TextView, fragment.internalStats.usedSize, total)
                StorageInfoFrg.showSize(CompatUtils.requireViewById(view, 2131297341) as TextView, fragment.internalStats.freeSize, total)
                val internalCache = CompatUtils.requireViewById(view, 2131297330) as TextView
                if (restricted) {
                    internalCache.setText(2131886312)
                } else {
                    StorageInfoFrg.showSize(internalCache, fragment.internalStats.cacheSize, total)
                }
                val externalUsed = CompatUtils.requireViewById(view, 2131296711) as TextView
                val externalFree = CompatUtils.requireViewById(view, 2131296716) as TextView
                val externalCache = CompatUtils.requireViewById(view, 2131296704) as TextView
                val external = fragment.externalStats
                // The external and SD rows are made visible or hidden as a group of three, so they
                // always change together.
                if (external != null) {
                    val externalTotal = external.totalSize
                    StorageInfoFrg.showSize(externalUsed, external.usedSize, externalTotal)
                    StorageInfoFrg.showSize(externalFree, external.freeSize, externalTotal)
                    if (restricted) {
                        externalCache.setText(2131886312)
                    } else {
                        StorageInfoFrg.showSize(externalCache, external.cacheSize, externalTotal)
                    }
                    externalUsed.visibility = View.VISIBLE
                    externalFree.visibility = View.VISIBLE
                    externalCache.visibility = View.VISIBLE
                } else {
                    externalUsed.visibility = View.GONE
                    externalFree.visibility = View.GONE
                    externalCache.visibility = View.GONE
                }
                val sdUsed = CompatUtils.requireViewById(view, 2131296700) as TextView
                val sdFree = CompatUtils.requireViewById(view, 2131296702) as TextView
                val sdCache = CompatUtils.requireViewById(view, 2131296697) as TextView
                val sdCard = fragment.sdCardStats
                if (sdCard != null) {
                    val sdTotal = sdCard.totalSize
                    StorageInfoFrg.showSize(sdUsed, sdCard.usedSize, sdTotal)
                    StorageInfoFrg.showSize(sdFree, sdCard.freeSize, sdTotal)
                    if (restricted) {
                        sdCache.setText(2131886312)
                    } else {
                        StorageInfoFrg.showSize(sdCache, sdCard.cacheSize, sdTotal)
                    }
                    sdUsed.visibility = View.VISIBLE
                    sdFree.visibility = View.VISIBLE
                    sdCache.visibility = View.VISIBLE
                } else {
                    sdUsed.visibility = View.GONE
                    sdFree.visibility = View.GONE
                    sdCache.visibility = View.GONE
                }
                // The summary shows a fixed string for a negative total and a formatted size
                // otherwise.
                val sizeBytes = CacheTotals.totalBytes(CacheScanner.results(false))
                val summary = fragment.cacheSizeText
                summary.text = if (sizeBytes < 0L) {
                    summary.context.getString(2131886792)
                } else {
                    String.format("%s", AppUtils4.formatByteSize(1, sizeBytes, false))
                }
                // Runs last, after every row and the summary hold their new text.
                fragment.updateViews()
                return Unit
            }
            // Kind 28 passes the work item in state to store.process and returns its value.
            28 -> {
                if (invoked) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val item = state as WorkItem
                val store = receiver as PendingWorkStore
                invoked = true
                return store.process(item, this)
            }
            else -> {
                // Every kind not listed above, not only 29, calls loadIds on the PendingWorkStore
                // in state, so any other kind value ends up here.
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val store = state as PendingWorkStore
                    invoked = true
                    if (store.loadIds(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Runs after the settings load in kind 1. It hides the progress bar, sets up the list, the
     * search view, the group spinner and the view-model observers. It assigns the suggestion
     * adapter to frg.job, which kind 0 later reads to record history.
     */
    private fun setupFindApps(frg: FindAppsFrg, context: Context, settings: FindAppsSettings) {
        frg.progressBar.visibility = View.INVISIBLE
        val recycler: RecyclerView = frg.getRvList()
        recycler.setHasFixedSize(true)
        // A 64 dp spacing decoration, rounded to pixels.
        val padding = DimensUtils.dpToPxRounded(64)
        recycler.addItemDecoration(SpacingItemDecoration(padding))
        val minHeight = DimensUtils.dpToPxRounded(80)
        val layoutManager = LinearLayoutManagerCompat()
        layoutManager.reverse = true
        // Starts at 64 and is replaced by the 80 dp pixel value when that value is positive. For
        // example, at density 2 the size becomes 160, and it is only written when it differs from
        // the current size.
        var height = 64
        if (minHeight > 0) {
            height = minHeight
        }
        if (height > 0 && height != layoutManager.size) {
            layoutManager.size = height
            layoutManager.reverse = true
        }
        recycler.setLayoutManager(layoutManager)
        val appsAdapter = FindAppsAdapter(frg, context)
        // The same adapter instance is both kept on the fragment and attached to the list.
        frg.appListStore = appsAdapter
        recycler.setAdapter(appsAdapter)

        val searchView: SearchView = frg.searchView
        val editText = CompatUtils.findViewByIdOrNull<View>(searchView, 2131297676) as? AutoCompleteTextView
        // A threshold of 0 shows suggestions even for empty text. The safe cast skips this step if
        // the view is missing or is not an AutoCompleteTextView.
        editText?.setThreshold(0)

        val suggestions = SuggestionCursor(context)
        // Assigned to frg.job so kind 0 can add submitted queries to this adapter's history.
        searchView.setSuggestionsAdapter(SearchSuggestionAdapter(context, suggestions).also { frg.job = it })
        searchView.setOnSuggestionListener(SuggestionClickListener(frg, searchView, 8.toByte()))
        searchView.setOnQueryTextListener(PresenterCallbackFor(frg, 12.toByte()))

        val activity = frg.requireActivity()
        val query = frg.initText
        // With no initial text, the saved query is restored without submitting and the keyboard is
        // hidden. Otherwise the initial text is submitted and the keyboard is shown once focus is
        // granted.
        if (query.isEmpty()) {
            searchView.setQuery(settings.query, false)
            // A view that is not yet attached gets an attach-state listener instead of the direct
            // call.
            if (searchView.isAttachedToWindow) {
                // Hides the keyboard
                insetsController(activity.window, searchView).hide(8)
            } else {
                searchView.addOnAttachStateChangeListener(AttachInsetsListener(searchView, activity, searchView))
            }
        } else {
            searchView.setQuery(frg.initText, true)
            if (searchView.isAttachedToWindow) {
                if (searchView.requestFocus()) {
                    insetsController(activity.window, searchView).showIme()
                }
            } else {
                searchView.addOnAttachStateChangeListener(AttachInsetsListener(searchView, searchView, activity))
            }
        }

        // Each spinner item uses one layout resource and its drop-down uses another.
        val spinner: Spinner = frg.getSpGroup()
        val spinnerContext = spinner.context
        val items = ArrayList<Any>()
        val adapter = GroupSpinnerAdapter(spinnerContext, 2131493293, items)
        adapter.setDropDownViewResource(2131493292)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = ItemSelectedListener(frg, 2.toByte())

        // Observers are tied to the view lifecycle owner, so they stop with the fragment's view.
        // Each FindAppsUpdater kind handles one of groups, apps and progress.
        val owner = frg.viewLifecycleOwner
        frg.viewModel.groups.observe(owner, LambdaObserver(FindAppsUpdater(frg, 0.toByte()), 6.toByte()))
        frg.viewModel.apps.observe(owner, LambdaObserver(FindAppsUpdater(frg, 1.toByte()), 6.toByte()))
        frg.viewModel.progress.observe(owner, LambdaObserver(FindAppsUpdater(frg, 2.toByte()), 6.toByte()))
    }

    /**
     * Chooses an insets controller by API level: 35 and up, 30 to 34, 26 to 29, and below 26. For
     * example, API 33 gets InsetsControllerApi30. Every choice wraps the window and an
     * AccessibilityProvider for the view.
     */
    private fun insetsController(window: Window, view: View) = when {
        Build.VERSION.SDK_INT >= 35 -> SystemBarsController(window, AccessibilityProvider(view))
        Build.VERSION.SDK_INT >= 30 -> InsetsControllerApi30(window, AccessibilityProvider(view))
        Build.VERSION.SDK_INT >= 26 -> StatusBarWindowAdapter(window, AccessibilityProvider(view))
        else -> InsetsControllerLegacy(window, AccessibilityProvider(view))
    }
}
