/*
 * Follows one tracked pointer through a stream of motion events until the gesture ends, as a
 * resumable two-argument suspend lambda. Each loop turn awaits a Main pass event and decides from
 * it whether to stop. It then awaits a Final pass event and updates trackedRef and resultRef from
 * the Main event. stateHolder.triggered is set when an event of type 2 arrives. Before each
 * suspension the scope, event and done flag are copied into fields, which a resume reads back
 * according to label.
 */
package unnamed

class SelectionResolver(
    val stateHolder: StateHolder,
    val trackedRef: ErrorHolder2,
    val resultRef: ErrorHolder2,
    continuation: Continuation3<*>,
) : SuspendBase(2, continuation),
    BinaryFunction {
    var savedEvent: MotionEventInfo? = null
    var label: Byte = 0
    /**
     * Carries done across suspensions; once it is true, the loop returns at its next check, after
     * the Final pass of the current turn has been handled.
     */
    var finished = false
    var scopeRef: Continuation3<*>? = null

    override fun create(
        completion: Continuation3<*>,
        value: Any?,
    ): Continuation3<*> {
        val resolver = SelectionResolver(stateHolder, trackedRef, resultRef, completion)
        resolver.scopeRef = value as Continuation3<*>?
        return resolver
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p2 as Continuation3<*>, p1 as EventScope) as SelectionResolver).invokeSuspend(KotlinUnit.INSTANCE)

    override fun invokeSuspend(value: Any?): Any? {
        val scope = scopeRef as EventScope?
        var done: Boolean
        var event: MotionEventInfo? = null
        var mainResult: Any? = null
        var finalResult: Any? = null
        // 0: loop condition, 1: after the Main pass, 2: after the Final pass
        var state: Int
        when (label.toInt()) {
            0 -> {
                y6.讎(value)
                done = false
                state = 0
            }
            1 -> {
                done = finished
                y6.讎(value)
                mainResult = value
                state = 1
            }
            2 -> {
                done = finished
                event = savedEvent
                y6.讎(value)
                finalResult = value
                state = 2
            }
            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (state) {
                0 -> {
                    if (done) {
                        return KotlinUnit.INSTANCE
                    }
                    this.scopeRef = scope
                    this.savedEvent = null
                    this.finished = done
                    this.label = 1
                    mainResult = scope!!.awaitEvent(Dispatcher3.Main, this)
                    if (mainResult === yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                    state = 1
                }
                1 -> {
                    val current = mainResult as MotionEventInfo
                    event = current
                    val list = current.events
                    // Done once every pointer has been lifted
                    var i = 0
                    while (true) {
                        if (i >= list.size) {
                            done = true
                            break
                        }
                        if (!ActionController.isLifted(list[i] as dzy)) {
                            break
                        }
                        i++
                    }
                    var j = 0
                    while (j < list.size) {
                        val change = list[j] as dzy
                        // A single change for which 驂 is true, or for which
                        // ActionController.isOutside reports true against the layout size and
                        // padding, is enough to stop.
                        if (change.驂() || ActionController.isOutside(change, scope!!.layout.size, scope.padding())) {
                            done = true
                            break
                        }
                        j++
                    }
                    // Type 2 marks the holder as triggered and stops, but the Final pass is still
                    // awaited below.
                    if (current.type == 2) {
                        stateHolder.triggered = true
                        done = true
                    }
                    this.scopeRef = scope
                    this.savedEvent = current
                    this.finished = done
                    this.label = 2
                    finalResult = scope!!.awaitEvent(Dispatcher3.Final, this)
                    if (finalResult === yi.COROUTINE_SUSPENDED) {
                        return yi.COROUTINE_SUSPENDED
                    }
                    state = 2
                }
                else -> {
                    val finalList = (finalResult as MotionEventInfo).events
                    var i = 0
                    while (i < finalList.size) {
                        if ((finalList[i] as dzy).驂()) {
                            done = true
                            break
                        }
                        i++
                    }
                    val tracked = trackedRef
                    // The comparison uses the Main event against the tracked pointer's グ; the
                    // Final event only affects done.
                    val released = EventMatcher.matches(event, (tracked.element as dzy).グ)
                    val list = event!!.events
                    val result = resultRef
                    if (released) {
                        // Switch to another pointer that is still down
                        var found: Any? = null
                        var k = 0
                        while (k < list.size) {
                            val candidate = list[k]
                            if ((candidate as dzy).顴) {
                                found = candidate
                                break
                            }
                            k++
                        }
                        val pressed = found as dzy?
                        if (pressed != null) {
                            // Both holders move to the first change with 顴 set, so later turns
                            // match on its グ.
                            tracked.element = pressed
                            result.element = pressed
                        } else {
                            // With no such change left to follow, the gesture ends.
                            done = true
                        }
                    } else {
                        var found: Any? = null
                        var k = 0
                        while (k < list.size) {
                            val candidate = list[k]
                            if (IdComparer.equal((candidate as dzy).グ, (tracked.element as dzy).グ)) {
                                found = candidate
                                break
                            }
                            k++
                        }
                        // If no change has the tracked グ, resultRef becomes null but the loop
                        // continues.
                        result.element = found
                    }
                    // Returning to state 0 checks done before the next Main pass is awaited.
                    state = 0
                }
            }
        }
    }
}
