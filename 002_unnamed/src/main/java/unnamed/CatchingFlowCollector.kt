/*
 * Drives collection of an upstream flow as a hand-written state machine whose state object is
 * reused across resumes. The label records where to resume. collector holds the downstream sink
 * while upstream runs, and saved holds the error or CheckedCollector a later step needs. Mode 0
 * gives the action a CheckedCollector on success and a ThrowingEmitter on failure. The other mode
 * lets FlowCatching.collectCatching catch, then calls the action with the sink and the caught
 * error.
 */
package unnamed

// Flow wrapper around an upstream flow. Mode 0 runs the action once the upstream completes
// (with null) or fails (with the error, then rethrows); any other mode hands upstream errors
// to the action instead of throwing them.
class CatchingFlowCollector(
    @JvmField val upstream: FlowSource,
    @JvmField val handler: ActionHandler,
    @JvmField val mode: Byte,
) : FlowSource {

    override fun collect(collector: FlowSink?, continuation: CoroutineContinuation?): Any? {
        val unit = UnitValue.INSTANCE
        val handler = this.handler
        val upstream = this.upstream
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                // A continuation whose label has the sign bit set is a resume of this same call:
                // the bit is cleared and the state reused. Anything else gets a fresh state that
                // wraps the caller's continuation.
                val state: CompletionCollectContinuation =
                    if (continuation is CompletionCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                        continuation.label -= Int.MIN_VALUE
                        continuation
                    } else {
                        CompletionCollectContinuation(this, continuation)
                    }
                val result = state.result
                val label = state.label
                var target: FlowSink? = collector
                val checked: CheckedCollector
                // Label 3 means the action suspended in the success path; the CheckedCollector is
                // released whether its result succeeds or fails.
                if (label == 3) {
                    checked = state.saved as CheckedCollector
                    try {
                        CoroutineUtilsKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        checked.releaseIntercepted()
                        throw e
                    }
                } else {
                    val failure: Throwable?
                    when (label) {
                        0 -> {
                            CoroutineUtilsKt.throwOnFailure(result)
                            // Any throwable from upstream becomes failure instead of propagating,
                            // whether it is thrown here or, at label 1, delivered as a failed
                            // result on resume.
                            failure = try {
                                state.collector = target
                                state.label = 1
                                if (upstream.collect(target, state) === suspended) {
                                    return suspended
                                }
                                null
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        1 -> {
                            target = state.collector
                            failure = try {
                                CoroutineUtilsKt.throwOnFailure(result)
                                null
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        // Label 2 means the action ran for a failure: once it completes, the
                        // original upstream error is rethrown, and an error raised by the action
                        // itself takes its place.
                        2 -> {
                            val error = state.saved as Throwable
                            CoroutineUtilsKt.throwOnFailure(result)
                            throw error
                        }

                        else -> {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    if (failure != null) {
                        // The upstream failed: run the action with the error, then rethrow it.
                        val emitter = ThrowingEmitter(failure)
                        // The sink reference is dropped while the action runs; if the action
                        // doesn't suspend, the error is rethrown straight away.
                        state.collector = null
                        state.saved = failure
                        state.label = 2
                        if (Errors.handle(emitter, handler, failure, state) !== suspended) {
                            throw failure
                        }
                        return suspended
                    }
                    // On success the action gets a checked wrapper of the sink and the state's
                    // context with a null cause; the wrapper is released after the action returns
                    // or throws.
                    checked = CheckedCollector(target, state.context)
                    val invoked: Any?
                    try {
                        state.collector = null
                        state.saved = checked
                        state.label = 3
                        invoked = handler.invoke(checked, null, state)
                    } catch (e: Throwable) {
                        checked.releaseIntercepted()
                        throw e
                    }
                    if (invoked === suspended) {
                        return suspended
                    }
                }
                checked.releaseIntercepted()
                return unit
            }

            else -> {
                val state: CatchCollectContinuation =
                    if (continuation is CatchCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                        continuation.label -= Int.MIN_VALUE
                        continuation
                    } else {
                        CatchCollectContinuation(this, continuation)
                    }
                var result = state.result
                val label = state.label
                var target: FlowSink? = collector
                // Label 1 resumes after collectCatching, and label 2 resumes after the action.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutineUtilsKt.throwOnFailure(result)
                            return unit
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = state.collector
                    CoroutineUtilsKt.throwOnFailure(result)
                } else {
                    CoroutineUtilsKt.throwOnFailure(result)
                    state.collector = target
                    state.label = 1
                    // collectCatching hands back the caught error, or null, instead of throwing,
                    // so result doubles as the error when it finishes without suspending.
                    result = FlowCatching.collectCatching(upstream, target, state)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Error caught from the upstream, or null when it completed normally.
                val error = result as Throwable? ?: return unit
                state.collector = null
                state.label = 2
                // Unlike mode 0, the error is not rethrown; once the action returns, collection
                // ends with Unit.
                if (handler.invoke(target, error, state) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
