/*
 * Runs one of thirty suspendable bodies, picked by the state byte, as a one-step coroutine that
 * works on the receiver object. A caller uses the two-argument invoke, which builds a fresh
 * instance bound to the given completion and runs invokeSuspend with Unit; create makes the same
 * kind of copy when the coroutine machinery asks for one. Every body follows one shape: on first
 * entry it sets started to true, then passes itself as the continuation to one operation that may
 * suspend. If that operation later resumes this object, the body only rethrows a carried failure
 * and finishes. The started flag is the only mutable state, and each instance serves a single run.
 */
package unnamed

import dramerex.bo0
import dramerex.cj3
import dramerex.d74
import dramerex.dp1
import dramerex.eo0
import dramerex.es2
import dramerex.et2
import dramerex.fr2
import dramerex.gf1
import dramerex.hf1
import dramerex.hj3
import dramerex.i90
import dramerex.io0
import dramerex.j5
import dramerex.k21
import dramerex.kd0
import dramerex.l6
import dramerex.lj3
import dramerex.nv
import dramerex.o20
import dramerex.q2
import dramerex.sh2
import dramerex.t41
import dramerex.vi3
import dramerex.vm0
import dramerex.vu2
import dramerex.vx2
import dramerex.w31
import dramerex.yp3
import dramerex.z24

import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsConfWnd
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

/**
 * Suspend lambda shared by several call sites: [state] selects which body runs,
 * [receiver] is the object that body works on.
 */
class CoroutineStateMachine(
    @JvmField val receiver: Any?,
    completion: Completion?,
    @JvmField val state: Byte
) : LambdaBase(2, completion), TwoArgInvokable {
    /**
     * False until a body is about to hand this object to an operation that may suspend;
     * invokeSuspend reads it to tell a first entry, which does the work, from a resume, which only
     * checks the result and finishes. It is set before that call because the callee may resume
     * this continuation at once, even before the call returns, and the resumed entry must already
     * see true.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Returns a new instance with the same state and receiver, bound to the new completion; the
     * value argument is not used. The receiver is cast to the type that state's body expects, so a
     * wrong receiver fails here with ClassCastException and not later inside the body.
     */
    override fun create(completion: Completion, value: Any?): Completion {
        val label = this.state
        val receiver = this.receiver
        // toInt keeps the byte's sign, so any value outside 0..28 falls to the last branch and
        // becomes state 29. For example, a byte of 30 or -1 yields a copy with state 29 that
        // expects a dp1 receiver.
        when (label.toInt()) {
            0 -> return CoroutineStateMachine(receiver as Owner2, completion, 0)
            1 -> return CoroutineStateMachine(receiver as Counters, completion, 1)
            2 -> return CoroutineStateMachine(receiver as ToggleState, completion, 2)
            3 -> return CoroutineStateMachine(receiver as BinaryFunction, completion, 3)
            4 -> return CoroutineStateMachine(receiver as SetProvider, completion, 4)
            5 -> return CoroutineStateMachine(receiver as WidgetFindAppsConfWnd, completion, 5)
            6 -> return CoroutineStateMachine(receiver as ActivityListener, completion, 6)
            7 -> return CoroutineStateMachine(receiver as es2, completion, 7)
            8 -> return CoroutineStateMachine(receiver as et2, completion, 8)
            9 -> return CoroutineStateMachine(receiver as d74, completion, 9)
            10 -> return CoroutineStateMachine(receiver as k21, completion, 10)
            11 -> return CoroutineStateMachine(receiver as fr2, completion, 11)
            12 -> return CoroutineStateMachine(receiver as kd0, completion, 12)
            13 -> return CoroutineStateMachine(receiver as io0, completion, 13)
            14 -> return CoroutineStateMachine(receiver as hj3, completion, 14)
            15 -> return CoroutineStateMachine(receiver as j5, completion, 15)
            16 -> return CoroutineStateMachine(receiver as l6, completion, 16)
            17 -> return CoroutineStateMachine(receiver as GrantHandler, completion, 17)
            18 -> return CoroutineStateMachine(receiver as sh2, completion, 18)
            19 -> return CoroutineStateMachine(receiver as lj3, completion, 19)
            20 -> return CoroutineStateMachine(receiver as yp3, completion, 20)
            21 -> return CoroutineStateMachine(receiver as o20, completion, 21)
            22 -> return CoroutineStateMachine(receiver as q2, completion, 22)
            23 -> return CoroutineStateMachine(receiver as QueueSender, completion, 23)
            24 -> return CoroutineStateMachine(receiver as RequestProvider, completion, 24)
            25 -> return CoroutineStateMachine(receiver as i90, completion, 25)
            26 -> return CoroutineStateMachine(receiver as nv, completion, 26)
            27 -> return CoroutineStateMachine(receiver as vu2, completion, 27)
            28 -> return CoroutineStateMachine(receiver as vm0, completion, 28)
            else -> return CoroutineStateMachine(receiver as dp1, completion, 29)
        }
    }

    /**
     * Never runs a body on this instance. It always builds a new one with started false, so one
     * lambda object can be launched many times, each run with its own flag. States 0 to 5 get the
     * copy through create; states 6 and up build it directly with the same receiver cast, which
     * gives the same result. The return is whatever the body returns: Unit, the body's own value,
     * or the suspension marker.
     */
    override fun invoke(`object`: Any?, continuation: Any?): Any? {
        val label = this.state
        val receiver = this.receiver
        val unit = UnitResult.INSTANCE
        return when (label.toInt()) {
            0, 1, 2, 3, 4, 5 -> {
                // The first argument must be a Scope and the second a Completion, or the casts
                // throw before any body runs.
                val scope = `object` as Scope
                (create(continuation as Completion, scope) as CoroutineStateMachine).invokeSuspend(unit)
            }
            6 -> {
                // From here on, each branch repeats the cast that create does for the same state,
                // so receiver types stay the same whichever path builds the copy.
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as ActivityListener, completion, 6).invokeSuspend(unit)
            }
            7 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as es2, completion, 7).invokeSuspend(unit)
            }
            8 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as et2, completion, 8).invokeSuspend(unit)
            }
            9 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as d74, completion, 9).invokeSuspend(unit)
            }
            10 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as k21, completion, 10).invokeSuspend(unit)
            }
            11 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as fr2, completion, 11).invokeSuspend(unit)
            }
            12 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as kd0, completion, 12).invokeSuspend(unit)
            }
            13 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as io0, completion, 13).invokeSuspend(unit)
            }
            14 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as hj3, completion, 14).invokeSuspend(unit)
            }
            15 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as j5, completion, 15).invokeSuspend(unit)
            }
            16 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as l6, completion, 16).invokeSuspend(unit)
            }
            17 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as GrantHandler, completion, 17).invokeSuspend(unit)
            }
            18 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as sh2, completion, 18).invokeSuspend(unit)
            }
            19 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as lj3, completion, 19).invokeSuspend(unit)
            }
            20 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as yp3, completion, 20).invokeSuspend(unit)
            }
            21 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as o20, completion, 21).invokeSuspend(unit)
            }
            22 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as q2, completion, 22).invokeSuspend(unit)
            }
            23 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as QueueSender, completion, 23).invokeSuspend(unit)
            }
            24 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as RequestProvider, completion, 24).invokeSuspend(unit)
            }
            25 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as i90, completion, 25).invokeSuspend(unit)
            }
            26 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as nv, completion, 26).invokeSuspend(unit)
            }
            27 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as vu2, completion, 27).invokeSuspend(unit)
            }
            28 -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as vm0, completion, 28).invokeSuspend(unit)
            }
            else -> {
                val scope = `object` as Scope
                val completion = continuation as Completion
                CoroutineStateMachine(receiver as dp1, completion, 29).invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs the body picked by state. On first entry it does the body's work and returns either a
     * finished value or the suspension marker. When the awaited operation completes later, the
     * coroutine machinery calls this again with that operation's outcome as result. Because
     * started is true by then, the body skips the work, rethrows a failure carried in result, and
     * returns the final value, which is Unit unless a state's comment says otherwise.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val label = this.state
        when (label.toInt()) {
            // Works on an Owner2. If the owner's lazy value is not empty and check() passes, it
            // decodes a piece from the owner, builds new text from two pieces taken at the builder
            // message's length, and installs that text with a collapsed cursor. It then hands the
            // decoded piece to the listener.
            0 -> {
                val manager = receiver as Owner2
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var selected: AnnotatedText? = null
                var cutText: Any? = null
                // A true flag means this is a resume after the listener call, so the edit is not
                // done a second time.
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    // A failure passed into the first entry is rethrown before any text is read or
                    // changed.
                    Results.throwOnFailure(result)
                    // Both conditions must hold. Otherwise cutText stays null, the listener is
                    // never called, and the body returns Unit with the owner untouched.
                    if (!Constants2.isEmpty(manager.owner().lazy) && manager.check()) {
                        // selected keeps the decoded piece for the listener. cutText takes the
                        // same value so the later null test decides whether anyone is told.
                        selected = ByteTag.decode(manager.owner())
                        cutText = selected
                        val annotatedString = ByteTag.encode(manager.owner(), manager.owner().builder.message.length)
                        val annotatedString3 = ByteTag.join(manager.owner(), manager.owner().builder.message.length)
                        // The new text is the encode piece followed by the join piece. Both use
                        // the builder message's length as read here, before any update.
                        val annotatedStringBuilder = AnnotatedStringBuilder(annotatedString)
                        annotatedStringBuilder.append(annotatedString3)
                        val merged = annotatedStringBuilder.toAnnotatedString()
                        // The cursor is the size of the owner's lazy value, read before
                        // driver.invoke replaces it, and packed as a range with equal ends. For
                        // example, a size of 12 gives packRange(12, 12), a caret with nothing
                        // selected.
                        val cursor = Constants2.size(manager.owner().lazy)
                        val newValue = Owner2.lazy(merged, SecurityUtils.packRange(cursor, cursor))
                        // Order of effects: the driver gets the new value first, then constraints
                        // are reset to None, and only then is the builder marked pending.
                        manager.driver.invoke(newValue)
                        manager.update(Constraints.None)
                        manager.builder.pending = true
                    }
                    // The listener is told only when a piece was decoded and a listener is set.
                    // With no listener, the edit still happens and the piece is dropped.
                    if (cutText != null) {
                        val sink = manager.listener
                        if (sink != null) {
                            // The piece goes through redactedString before it reaches the sink,
                            // and started is set just before the sink call so that a resume is
                            // recognised.
                            val entry = TextEntries.redactedString(selected)
                            started = true
                            (sink as ClipSink).invoke(entry)
                            if (unit === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return unit
            }
            // Passes counters.builder.state, plus an emitter built from a new LifecycleTracker,
            // the receiver and tag 9, to Cancellable.start, with this object as the continuation.
            1 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val counters = receiver as Counters
                    started = true
                    val tracker = LifecycleTracker()
                    Cancellable.start(counters.builder.state, StatefulEmitter(tracker, counters, 9), this)
                    // Suspension is reported without looking at what start returned. This run
                    // therefore finishes only when something resumes this object, and that resume
                    // then yields Unit.
                    outcome = suspended
                }
                return outcome
            }
            // Same pattern as state 1, but the cancellable comes from the ToggleState's
            // driver.started and the emitter uses a LifecycleMonitor and tag 13.
            2 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val monitor = LifecycleMonitor()
                    val toggleState = receiver as ToggleState
                    // The cancellable and the emitter are both built before started is set, so a
                    // failure while building them leaves this instance unstarted.
                    val cancellable = toggleState.driver.started
                    val emitter = StatefulEmitter(monitor, toggleState, 13)
                    started = true
                    Cancellable.start(cancellable, emitter, this)
                    outcome = suspended
                }
                return outcome
            }
            // Delegates to the BinaryFunction receiver with this as continuation. If that call
            // finishes without suspending, its value is dropped and Unit is returned at once.
            3 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val function = receiver as BinaryFunction
                    started = true
                    if (function.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Same as state 3, with SetProvider.start as the awaited call; its own value is never
            // passed on.
            4 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val provider = receiver as SetProvider
                    started = true
                    if (provider.start(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Writes the window's widget settings to preferences through the app state. It then
            // asks the widget provider's companion to refresh the widget with the window's
            // appWidgetId, and waits if that refresh suspends.
            5 -> {
                val wnd = receiver as WidgetFindAppsConfWnd
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val random = AppState.random
                    val appState = ServiceLocator.app()
                    var settings: WidgetSettings? = null
                    val current = wnd.settings
                    if (current != null) {
                        settings = current
                    }
                    // The settings!! check throws NullPointerException when the window has no
                    // settings, before anything is saved and before started is set.
                    settings!!.saveToPrefs(appState)
                    val updater = WidgetFindAppsProvider.companion
                    val appWidgetId = wnd.appWidgetId
                    // started is set only after the save, right before the single call that may
                    // suspend. A resume therefore never repeats the save.
                    started = true
                    if (updater.updateAppWidget(appState, appWidgetId, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Reports an Event3 with code 3 and the given message to the ActivityListener, waiting
            // if handleEvent suspends. The event is built fresh on each run.
            6 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val listener = receiver as ActivityListener
                    val event = Event3(3, "Activity failed to start, platform generated window has no DecorView.")
                    started = true
                    if (listener.handleEvent(event, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Detaches and hides the es2 container view. Then, if es.j holds an io0, it starts a
            // separate job running bo0 on it, without waiting for that job.
            7 -> {
                val unit: Any = UnitResult.INSTANCE
                val es = receiver as es2
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val container = es.i
                    // Nothing happens to views when es.i is null. Inside, the child is removed and
                    // cleared only when present, so a second pass finds null and skips the
                    // removal.
                    if (container != null) {
                        val child = container.i
                        if (child != null) {
                            container.removeView(child)
                            container.i = null
                        }
                        val current = es.i
                        // es.i is read again here. es.a(container) runs only when that value is
                        // not null and es.b.a on it with false returns true.
                        if (current != null && es.b.a(current, false)) {
                            es.a(container)
                        }
                        // 8 is View.GONE, so the container is hidden and takes no layout space,
                        // whether or not a child was removed.
                        container.setVisibility(8)
                    }
                    // When es.j.get() is null, no job is launched, started stays false, and the
                    // body returns Unit.
                    val io = es.j.get() as io0?
                    if (io != null) {
                        started = true
                        val defaults = t41.f
                        // The new scope puts this coroutine's context on top of
                        // ContextDefaults.base, then drops the z24.b, ExcludedKey and
                        // ExcludedElementKey elements. The launched job is not awaited, so this
                        // body returns Unit as soon as it is started.
                        Launches.launch(
                            Scopes.createCoroutineScope(
                                ContextDefaults.base.plus(getContext()).minusKey(z24.b).minusKey(ExcludedKey.KEY)
                                    .minusKey(ExcludedElementKey.KEY)
                            ), null, 0, bo0(io, null, 5), 3
                        )
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // Passes the et2 receiver to the static et2.a with this as continuation. A finished
            // result is dropped in favour of Unit.
            8 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val et = receiver as et2
                    started = true
                    if (et2.a(et, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Hands this continuation to measurer.x and reports suspension unconditionally, like
            // state 1. Only a later resume of this object finishes the run with Unit.
            9 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val measurer = receiver as d74
                    started = true
                    measurer.x(this)
                    outcome = suspended
                }
                return outcome
            }
            // Runs holder.a.b with this as continuation.
            10 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val holder = receiver as k21
                    started = true
                    val callResult = holder.a.b(this)
                    // Any finished value of that call is turned into Unit. Only the suspension
                    // marker itself is passed out.
                    if ((if (callResult !== suspended) unit else callResult) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Same shape as state 9. fr2.a gets the receiver and this continuation, and suspension
            // is always reported.
            11 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val subscriber = receiver as fr2
                    started = true
                    fr2.a(subscriber, this)
                    outcome = suspended
                }
                return outcome
            }
            // Runs kd0.a with this as continuation and waits if it suspends. Its value is not
            // passed on.
            12 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val configs = receiver as kd0
                    started = true
                    if (configs.a(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Drains the queue of pending pairs held in io0.s and launches one job per pair.
            13 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val io = receiver as io0
                    started = true
                    // Take the queued entries under the lock, then launch one job per entry.
                    val pendingMessages = synchronized(io) {
                        // The copy is taken and s cleared under io's lock. An entry added by code
                        // that locks io therefore lands either in this copy or in the next drain,
                        // never in both.
                        val copy = ListUtils.toList(io.s)
                        io.s.clear()
                        // t is reset to false inside the same lock. Code that also locks io never
                        // sees s emptied while t is still true.
                        io.t.set(false)
                        copy
                    }
                    // Each pair's first and second must be Strings, or the cast throws partway
                    // through, leaving earlier jobs already launched. For example, two queued
                    // pairs give two eo0 jobs, started in queue order and not awaited.
                    for (pendingMessage in pendingMessages as List<PendingPair>) {
                        val tagName = pendingMessage.first as String
                        val payload = pendingMessage.second as String
                        val defaults = t41.f
                        // Same context trimming as state 7. Each eo0 gets io, that pair's tag and
                        // payload, and the final argument 1.
                        Launches.launch(
                            Scopes.createCoroutineScope(
                                ContextDefaults.base.plus(getContext()).minusKey(z24.b).minusKey(ExcludedKey.KEY)
                                    .minusKey(ExcludedElementKey.KEY)
                            ), null, 0,
                            eo0(null, io, tagName, payload, 1), 3
                        )
                    }
                    if (UnitResult.INSTANCE === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Runs the task held in hj3.e with this as continuation. A finished value is dropped
            // and Unit returned.
            14 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val task = (receiver as hj3).e
                    started = true
                    if (task.execute(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Calls j5.invoke with this as continuation. Its return is not inspected, and the body
            // returns Unit right after.
            15 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val j5Var = receiver as j5
                    started = true
                    j5Var.invoke(this)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Same shape as state 9. l6.b gets the receiver and this continuation, and suspension
            // is always reported.
            16 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = null
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Results.throwOnFailure(result)
                    val fetcher = receiver as l6
                    started = true
                    l6.b(fetcher, this)
                    outcome = suspended
                }
                return outcome
            }
            // Unlike most bodies, this one passes values through. The first entry returns
            // GrantHandler.grant's own result or the marker, and a resume returns the resumed
            // result itself, not Unit.
            17 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = result
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    val handler = receiver as GrantHandler
                    started = true
                    outcome = GrantHandler.grant(handler, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Reaches two fields deep, to sh2.f.a, and waits on its a with this continuation. A
            // null at either step throws before started is set.
            18 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val maker = (receiver as sh2).f.a
                    started = true
                    if (maker.a(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Same as state 14, with the task held in lj3.e.
            19 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val task = (receiver as lj3).e
                    started = true
                    if (task.execute(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Like state 17, the value is passed through. yp3.b() is called first to get the
            // source, then fetch's result, or on resume the result given, is returned as it is.
            20 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = result
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    val source = (receiver as yp3).b()
                    started = true
                    outcome = source.fetch(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Passes o20.c to vx2.b with this continuation. A finished value becomes Unit.
            21 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val c = (receiver as o20).c
                    started = true
                    if (vx2.b(c, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Passes values through like state 17. q.a is called with false, and its result, or on
            // resume the result given, is returned.
            22 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = result
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    val q = receiver as q2
                    started = true
                    outcome = q.a(false, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // The receiver is used through its Sender type, and Unit is sent with this as
            // continuation. The body waits only if the send suspends.
            23 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val sender: Sender = receiver as QueueSender
                    started = true
                    if (sender.send(this, unit) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Gets a gf1 from the provider held in holder.a and awaits its v with this
            // continuation.
            24 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = result
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val holder: hf1 = receiver as RequestProvider
                    started = true
                    outcome = (holder.a.get() as gf1).v(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On both the direct and the resumed path, the outcome must be a NetworkResult, or
                // the cast throws. A good response still ends in Unit, so its contents are not
                // returned.
                val response = outcome as NetworkResult
                return UnitResult.INSTANCE
            }
            // Calls target.a with the target's own l and n fields, null as the third argument, and
            // this continuation. The fields are read before started is set.
            25 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val target = receiver as i90
                    val eventName = target.l
                    val payload = target.n
                    started = true
                    if (target.a(eventName, payload, null, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Runs nv.invoke with this as continuation, waits if it suspends, and ends in Unit.
            26 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val saver = receiver as nv
                    started = true
                    if (saver.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Runs the manager in vu2.a with the CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE
            // constant. As in state 10, a finished value becomes Unit, and only the marker passes
            // out.
            27 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val manager = (receiver as vu2).a
                    started = true
                    val callResult = manager.a(w31.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE, this)
                    if ((if (callResult !== suspended) unit else callResult) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Passes the vm0 receiver to the static vm0.a with this continuation. A finished value
            // is dropped.
            28 -> {
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val target = receiver as vm0
                    started = true
                    if (vm0.a(target, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            else -> {
                // Covers state 29 and every out-of-range byte. It awaits cj3.a on dp1.r with this
                // continuation.
                val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome: Any? = result
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val r = (receiver as dp1).r
                    started = true
                    outcome = cj3.a(r, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On both the direct and the resumed path, the outcome is cast to vi3, so a value
                // of any other type throws. The body still returns Unit.
                val value = outcome as vi3
                return UnitResult.INSTANCE
            }
        }
    }
}
