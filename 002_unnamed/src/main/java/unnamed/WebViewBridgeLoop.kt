/*
 * Runs one of two coroutine bodies, chosen by `variant`. Variant 0 makes sure a widget has a
 * session in a SessionRegistry, registering a new WidgetSession when the registry lacks its key.
 * It then hands the registry, the stored session and whether the key was already present to a
 * SessionHandler. Variant 1 is a message loop for a JavaScript isolate: it repeatedly asks the
 * isolate for pending native messages, parses them as a batch and dispatches each one by type. The
 * loop runs until the scope ends, the isolate is replaced or an error stops it, and then every
 * pending timer is cancelled. Across suspensions, `label` marks the resume point, `savedScope`
 * keeps the registry or scope, and `flag` keeps one boolean.
 */
package unnamed

import dramerex.f34
import dramerex.i24
import dramerex.uh3

import android.content.Context
import android.os.Bundle

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// One suspend block class shared by two coroutines; `variant` selects which one runs.
class WebViewBridgeLoop(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    completion: CoroutineContinuation?,
    @JvmField val variant: Byte
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * Kept across suspension: in variant 0 whether the session already existed, in variant 1
     * whether a loop failure has been logged.
     */
    @JvmField var flag: Boolean = false
    /**
     * The scope passed to `create`; variant 0 reads it as the SessionRegistry and variant 1 as the
     * TaskScope, and each stores it back before suspending.
     */
    @JvmField var savedScope: Any? = null
    /**
     * Resume point, 0 on first entry; a value with no matching branch ends in the illegal-state
     * error.
     */
    @JvmField var label: Byte = 0

    /**
     * Copies the five arguments into a new instance of the same variant and keeps `value` as
     * savedScope, which is how the scope reaches invokeSuspend.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = variant
        return when (kind.toInt()) {
            0 -> {
                val loop = WebViewBridgeLoop(
                    first as Context?,
                    second as WidgetSpec?,
                    third as WidgetUpdater?,
                    fourth as Bundle?,
                    fifth as SessionHandler?,
                    completion,
                    0
                )
                loop.savedScope = value
                loop
            }
            else -> {
                val loop = WebViewBridgeLoop(
                    first as uh3?,
                    second as JsIsolate?,
                    third as dramerex.od?,
                    fourth as dramerex.od?,
                    fifth as dramerex.ha?,
                    completion,
                    1
                )
                loop.savedScope = value
                loop
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = variant
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> {
                val registry = scope as SessionRegistry?
                (create(completion as CoroutineContinuation?, registry) as WebViewBridgeLoop).invokeSuspend(unit)
            }
            else -> {
                val taskScope = scope as TaskScope?
                (create(completion as CoroutineContinuation?, taskScope) as WebViewBridgeLoop).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = variant
        val suspended: Any? = CoroutineMarkers.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val widget = second as WidgetSpec
                val context = first as Context?
                val step = label
                var registry: SessionRegistry
                var found: Boolean
                // Labels 0 and 1 both continue with the result of the existence check; label 1 is
                // the resume after `contains` suspended.
                if (step.toInt() == 0 || step.toInt() == 1) {
                    val exists: Any?
                    if (step.toInt() == 1) {
                        registry = savedScope as SessionRegistry
                        ResultUtils.throwOnFailure(result)
                        exists = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        registry = savedScope as SessionRegistry
                        val key = KeyUtils.toKey(widget.id)
                        savedScope = registry
                        label = 1
                        // Label and savedScope are set before the call, so that a suspended
                        // `contains` resumes at label 1 with the registry restored.
                        exists = registry.contains(context, key, this)
                        if (exists === suspended) {
                            return suspended
                        }
                    }
                    // For example, a widget whose key is missing gets a new WidgetSession built
                    // from the updater, the widget and the bundle, while a widget already present
                    // skips registration.
                    found = exists as Boolean
                    if (!found) {
                        val session = WidgetSession(third as WidgetUpdater, widget, fourth as Bundle?)
                        savedScope = registry
                        // `found`, which is false here, is saved so that label 2 can restore it
                        // after `register` resumes.
                        flag = found
                        label = 2
                        if (registry.register(context, session, this) === suspended) {
                            return suspended
                        }
                    }
                } else if (step.toInt() == 2) {
                    // Resume after `register`: restores `found` and the registry, then joins the
                    // shared lookup below.
                    found = flag
                    registry = savedScope as SessionRegistry
                    ResultUtils.throwOnFailure(result)
                } else if (step.toInt() == 3) {
                    // Resume after handler.handle: its result becomes the body's result.
                    ResultUtils.throwOnFailure(result)
                    return result
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The session is looked up by the same key in registry.sessions after any
                // registration; a missing entry reaches the handler as null.
                val key = KeyUtils.toKey(widget.id)
                val session = registry.sessions.get(key) as WidgetSession?
                val handler = fifth as SessionHandler
                // Nothing is needed after the handler returns, so savedScope is cleared; label 3
                // makes a resume return the handler's result.
                savedScope = null
                label = 3
                return handler.handle(registry, session, found, this)
            }
            else -> {
                val timers = third as dramerex.od
                val isolate = second as JsIsolate
                val sandbox = first as uh3
                // `counter` is the sandbox's current generation and `generations` maps each
                // isolate to its recorded generation; the loop keeps polling only while the two
                // match.
                val counter: AtomicInteger = sandbox.H
                val logger: i24 = sandbox.f
                val generations = sandbox.I
                // Polls the sandbox for batched native messages and dispatches them by type
                // while the scope is active and the isolate is still the current one.
                val failure: Throwable? = run messageLoop@{
                    var scope: TaskScope? = null
                    var logged = false
                    var pollResult: Any? = null
                    var error: Throwable? = null
                    var state = 0
                    // Label 0 starts fresh, 1 resumes with the polled JSON, and 2 resumes after
                    // the retry delay.
                    when (label.toInt()) {
                        0 -> {
                            ResultUtils.throwOnFailure(result)
                            scope = savedScope as TaskScope?
                            logged = false
                            state = 0
                        }
                        1 -> {
                            logged = flag
                            scope = savedScope as TaskScope?
                            try {
                                ResultUtils.throwOnFailure(result)
                                pollResult = result
                                state = 1
                            } catch (e: CancellationException) {
                                return@messageLoop null
                            } catch (e: Throwable) {
                                error = e
                                // A failed poll result goes to the error state instead of ending
                                // the block.
                                state = 2
                            }
                        }
                        2 -> {
                            logged = flag
                            scope = savedScope as TaskScope?
                            try {
                                ResultUtils.throwOnFailure(result)
                            } catch (e: Throwable) {
                                // A failure in the retry delay itself ends the loop and is
                                // rethrown after cleanup.
                                return@messageLoop e
                            }
                            state = 0
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    poll@ while (true) {
                        when (state) {
                            0 -> {
                                val active = try {
                                    ScopeState.isActive(scope)
                                } catch (e: Throwable) {
                                    return@messageLoop e
                                }
                                try {
                                    // For example, an isolate recorded at generation 4 while the
                                    // counter has moved to 5 stops the loop without error; so do a
                                    // missing entry and an inactive scope.
                                    if (!active || generations.get(isolate) == null) {
                                        return@messageLoop null
                                    }
                                    val generation = generations.get(isolate) as Int?
                                    val current = counter.get()
                                    if (generation == null || generation != current) {
                                        return@messageLoop null
                                    }
                                    // Asks the isolate for its queued messages; the future this
                                    // returns is bridged into the coroutine below.
                                    val pending = isolate.evaluate("globalThis.__pollNativeMessages();")
                                    savedScope = scope
                                    flag = logged
                                    label = 1
                                    // A cancellable resume wraps the intercepted continuation, and
                                    // the listener hands the future's outcome to it on the
                                    // sandbox's executor; getResult returns either a ready value
                                    // or the suspend marker.
                                    val resume = CancellableResume(1, ContinuationUtils.intercepted(this))
                                    resume.initCancellability()
                                    val callback = dramerex.vz(resume, 3.toByte())
                                    val executor = sandbox.a.g
                                    pending.addListener(FutureCallbackRunnable(pending, callback, 0.toByte()), executor)
                                    pollResult = resume.getResult()
                                    if (pollResult === suspended) {
                                        return suspended
                                    }
                                    state = 1
                                } catch (e: CancellationException) {
                                    return@messageLoop null
                                } catch (e: Throwable) {
                                    error = e
                                    state = 2
                                }
                            }
                            1 -> {
                                try {
                                    val json = pollResult as String?
                                    var batch: NativeMessageBatch?
                                    try {
                                        // A parse exception is logged and treated as a null batch,
                                        // which ends the loop rather than retrying.
                                        batch = sandbox.m.parse(json, TypeRef(NativeMessageBatch::class.java)) as NativeMessageBatch?
                                    } catch (e: Exception) {
                                        logger.a("JavaScriptSandbox: Failed to parse native message", e)
                                        batch = null
                                    }
                                    if (batch == null) {
                                        dramerex.j21.c(
                                            "Invalid native message batch from JavaScriptSandbox, stopping message loop.",
                                            null
                                        )
                                        return@messageLoop null
                                    }
                                    val messages = batch.messages
                                    val size = messages.size
                                    var index = 0
                                    while (index < size) {
                                        val message = messages.get(index)
                                        index++
                                        val body = (message as JsonNode).asObject()
                                        val type = body.get("type").asString()
                                        val payload = body.getMap("payload")
                                        // Network, timer, error and gmsg types each go to their
                                        // own receiver; any other type is logged and the loop
                                        // moves on to the next message.
                                        when (type) {
                                            "network" -> {
                                                val network = fifth as dramerex.ha
                                                // Network messages build a NetworkMessageTask from
                                                // the payload, the `fifth` argument and the isolate,
                                                // and pass it to f34.a with that argument's `a`
                                                // field.
                                                f34.a(
                                                    network.a as TaskScope?,
                                                    null,
                                                    NetworkMessageTask(payload, network, isolate, null),
                                                    3
                                                )
                                            }
                                            "timer" -> timers.a(isolate, payload)
                                            "error" -> sandbox.a(payload)
                                            "gmsg" -> (fourth as dramerex.od).a(payload)
                                            else -> logger.a(
                                                "JavaScriptSandbox",
                                                Exception("Unknown native message type: $type")
                                            )
                                        }
                                    }
                                    // Once the whole batch is dispatched, the loop polls again.
                                    state = 0
                                } catch (e: CancellationException) {
                                    return@messageLoop null
                                } catch (e: Throwable) {
                                    error = e
                                    state = 2
                                }
                            }
                            else -> {
                                try {
                                    val cause = error
                                    // Isolate failures end the loop without rethrowing, after
                                    // telling the sandbox; crashed or closed isolates are flagged
                                    // true.
                                    if (cause is IsolateException) {
                                        val crashed = cause is IsolateCrashedException || cause is IsolateClosedException
                                        sandbox.a(isolate, crashed)
                                        return@messageLoop null
                                    }
                                    // A polling failure also stops the loop without rethrowing.
                                    if (cause is PollingException) {
                                        dramerex.j21.c("Polling native messages failed, stopping message loop.", cause)
                                        return@messageLoop null
                                    }
                                    // Other errors are retried only while the scope is active and
                                    // the isolate is still current; otherwise the loop ends
                                    // without rethrowing.
                                    if (ScopeState.isActive(scope) && generations.get(isolate) != null) {
                                        val generation = generations.get(isolate) as Int?
                                        val current = counter.get()
                                        if (generation != null && generation == current) {
                                            // Only the first failure of this loop is logged.
                                            if (!logged) {
                                                logger.a("JavaScriptSandbox: Message loop failure", cause)
                                                logged = true
                                            }
                                            // Waits the delay held in uh3.P before polling again,
                                            // and label 2 makes the resume reset to the polling
                                            // state.
                                            val retryDelay = uh3.P
                                            savedScope = scope
                                            flag = logged
                                            label = 2
                                            if (Delays.delayDuration(retryDelay, this) === suspended) {
                                                return suspended
                                            }
                                            state = 0
                                            continue@poll
                                        }
                                    }
                                    return@messageLoop null
                                } catch (e: Throwable) {
                                    return@messageLoop e
                                }
                            }
                        }
                    }
                    @Suppress("UNREACHABLE_CODE")
                    null
                }
                // Pending timers are cancelled whenever the loop stops.
                val pendingTimers = timers.b as ConcurrentHashMap<*, *>
                // Suspending returns leave invokeSuspend before this point, so this cleanup runs
                // only once the loop block has ended.
                val iterator = pendingTimers.values.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as CancellableJob).cancel(null)
                }
                // Clearing after cancelling leaves the map empty for any later use of the same
                // timers object.
                pendingTimers.clear()
                // A failure is rethrown only after the timers have been cancelled and the map
                // cleared.
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
