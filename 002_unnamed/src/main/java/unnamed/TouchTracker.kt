/*
 * Runs one tap-detection pass as a resumable state machine. It waits for a first pointer sample
 * and uses the sample's type and position to decide whether to track it. It then watches later
 * events for the same pointer until that pointer is lost, times out or moves beyond touch slop.
 * When a match survives, it may move focus to the first node of kind 0x400 under the gesture node,
 * calls onTap and consumes the change, then consumes every further pressed change of that pointer.
 * The fields keep the locals that must survive a suspension, and label picks where invokeSuspend
 * resumes.
 */
package unnamed

/**
 * Each invoke takes two arguments, matching the arity 2 given to the base; f is the gesture node
 * whose useInitialPass flag, onTap callback and modifier node drive every pass.
 */
class TouchTracker(
    val f: TapGestureNode,
    continuation: ContinuationHandle?,
) : RestrictedLambdaBase(2, continuation), BinaryFunction {

    /**
     * Holds the down sample across suspensions so that cases 2 and 3 can restore it; the watch
     * loop compares every later change against its id, uptime and position.
     */
    var lastSample: ValueProvider3? = null

    /**
     * Resume point of invokeSuspend: 0 before the first run, 1 while waiting for the first sample,
     * 2 inside the watch loop and 3 inside the consuming loop; any other value raises an
     * illegal-state error.
     */
    var label: Byte = 0

    /**
     * Scope set by create and stored again before each suspension; invokeSuspend casts it back to
     * ChoreographerClock on every entry.
     */
    var receiver: Any? = null

    /**
     * Saved copy of isDown; it is only ever written as true, because a sample that is not a down
     * returns before any state is saved.
     */
    var isAvailable = false

    /**
     * Saved pointer pass for the watch loop; it is set to null before label 3 suspensions, since
     * the consuming loop always waits on Initial and case 3 never reads it.
     */
    var mode: StartupStage? = null

    /**
     * Saved copy of inBounds, carried through every suspension so the restored state keeps the
     * first sample's bounds result.
     */
    var triaged = false

    /**
     * Builds a fresh instance for the same gesture node and stores value as its receiver, so each
     * invoke starts at label 0 with its own scope.
     */
    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val copy = TouchTracker(f, continuation)
        copy.receiver = value
        return copy
    }

    /**
     * Casts p1 to the scope and p2 to the continuation, creates a fresh copy and starts it with
     * Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as ContinuationHandle, p1 as ChoreographerClock) as TouchTracker).invokeSuspend(KotlinUnit.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = receiver as ChoreographerClock
        val state = label
        val gestureNode = f
        val initial = StartupStage.Initial
        val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
        var inBounds: Boolean
        var isDown: Boolean
        var down: ValueProvider3
        var pass: StartupStage = initial
        var event: Any?
        val awaitingRelease: Boolean
        // Cases 0 and 1 share one branch: case 0 requests the first sample and case 1 receives it
        // as result. Cases 2 and 3 restore the saved fields and take the resumed event.
        when (state.toInt()) {
            0, 1 -> {
                val sample: Any?
                if (state.toInt() == 0) {
                    ResultUtils.unwrap(result)
                    receiver = scope
                    label = 1
                    // Requests the first sample with true and the Initial pass; label 1 is set
                    // first, so a suspended call resumes in case 1 with the sample as result.
                    sample = awaitSample(scope, true, initial, this)
                    if (sample === suspended) return suspended
                } else {
                    ResultUtils.unwrap(result)
                    sample = result
                }
                down = sample as ValueProvider3
                val type = down.type
                val position = down.position
                // Only sample types 3 and 4 count as a down; any other type ends the pass with
                // Unit before anything is saved or consumed.
                if (type != 3.toByte() && type != 4.toByte()) {
                    isDown = false
                } else {
                    isDown = true
                }
                if (!isDown) {
                    return KotlinUnit.INSTANCE
                }
                // The position packs x in the high and y in the low 32 bits.
                val x = (position shr 32).toInt()
                val y = (position and 0xffffffffL).toInt()
                // The bounds size uses the same packing, with the first dimension in the high half
                // and the second in the low half. Example: a size of (100, 50) and a sample at
                // (120.0, 10.0) fails the x test, so inBounds is false.
                inBounds = Float.fromBits(x) >= 0.0f && Float.fromBits(x) < (scope.bounds.size shr 32).toInt() &&
                    Float.fromBits(y) >= 0.0f && Float.fromBits(y) < (scope.bounds.size and 0xffffffffL).toInt()
                // The Main pass is chosen only when useInitialPass is off and the down fell
                // outside bounds; every other case listens on Initial.
                pass = if (!gestureNode.useInitialPass && !inBounds) StartupStage.Main else initial
                // Every local needed after resuming is copied into the fields before awaitEvent,
                // because a resume re-enters invokeSuspend from the top and case 2 reads them
                // back.
                receiver = scope
                lastSample = down
                mode = pass
                isAvailable = isDown
                triaged = inBounds
                label = 2
                event = scope.awaitEvent(pass, this)
                if (event === suspended) return suspended
                // awaitingRelease set to true sends control into the watch loop; case 3 sets it to
                // false and skips straight to the consuming loop.
                awaitingRelease = true
            }
            2 -> {
                inBounds = triaged
                isDown = isAvailable
                pass = mode!!
                down = lastSample!!
                ResultUtils.unwrap(result)
                event = result
                awaitingRelease = true
            }
            3 -> {
                inBounds = triaged
                isDown = isAvailable
                down = lastSample!!
                ResultUtils.unwrap(result)
                event = result
                awaitingRelease = false
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (awaitingRelease) {
            var match: ValueProvider3? = null
            while (true) {
                // event is the latest pointer event, either returned directly by awaitEvent or
                // delivered through result in case 2.
                val pointerEvent = event as MotionEventInfo
                val changes = pointerEvent.events
                val size = changes.size
                var i = 0
                var candidate: Any? = null
                while (true) {
                    if (i >= size) {
                        candidate = null
                        break
                    }
                    candidate = changes[i]
                    val change = candidate as ValueProvider3
                    // A match is the first change that is not consumed, has the down's pointer id
                    // and is still pressed; changes from other pointers or unpressed changes are
                    // passed over.
                    if (!change.isConsumed() && PointerIds.same(change.id, down.id) && change.pressed) {
                        break
                    }
                    i++
                }
                match = candidate as ValueProvider3?
                if (match == null || match.uptimeMillis - down.uptimeMillis >= scope.configuration().timeoutMillis() ||
                    pointerEvent.state.toInt() == 2
                ) {
                    match = null
                    break
                }
                // Offsets.minus gives the offset from the down position and Offsets.distance gives
                // its length; only a length above touchSlop leaves the loop with match still set.
                if (Offsets.distance(Offsets.minus(match.position, down.position)) > scope.configuration().touchSlop()) {
                    break
                }
                // A change still within slop saves the state again and waits on the same pass, so
                // the resume comes back through case 2.
                receiver = scope
                lastSample = down
                mode = pass
                isAvailable = isDown
                triaged = inBounds
                label = 2
                event = scope.awaitEvent(pass, this)
                if (event === suspended) return suspended
            }
            if (match == null) {
                return KotlinUnit.INSTANCE
            }
            // The focus search runs only when useInitialPass is off; with it on, onTap is called
            // without moving focus.
            if (!gestureNode.useInitialPass) {
                // Looks for the first node of kind 0x400, starting at this node and then among its children.
                var current: ModifierNode? = gestureNode.node
                // stack collects delegates when one delegating node has several delegates of kind
                // 0x400; with exactly one such delegate, the walk simply moves on to it.
                var stack: NodeVector? = null
                while (true) {
                    // Once the start node and its delegates yield no FocusNode, the search moves
                    // on to descendants; an unattached node fails the check first.
                    if (current == null) {
                        if (!gestureNode.node.isAttached) {
                            Checks.fail("visitChildren called on an unattached node")
                        }
                        // The queue is used as a stack, since removeAt(size - 1) takes the last
                        // node, so descendants are visited depth first.
                        val queue = NodeVector(arrayOfNulls<ModifierNode>(16))
                        val self = gestureNode.node
                        val child = self.child
                        if (child == null) {
                            Utils.addChildren(queue, self)
                        } else {
                            queue.add(child)
                        }
                        outer@ while (true) {
                            var index = queue.size
                            if (index == 0) {
                                break
                            }
                            index--
                            var candidate: ModifierNode? = queue.removeAt(index) as ModifierNode
                            // A node whose aggregateKinds lacks bit 0x400 is not inspected itself,
                            // and only its children are queued. Otherwise the node's child chain
                            // is walked for a node whose own kinds has the bit.
                            if ((candidate.aggregateKinds and 0x400) == 0) {
                                Utils.addChildren(queue, candidate)
                                continue
                            }
                            inner@ while (true) {
                                if (candidate == null) {
                                    continue@outer
                                }
                                if ((candidate.kinds and 0x400) != 0) {
                                    var nested: NodeVector? = null
                                    // Resolves delegates the same way as for the start node. A
                                    // FocusNode takes focus and ends the whole search, a single
                                    // matching delegate is followed directly, and several are
                                    // pushed onto nested and popped one by one.
                                    while (candidate != null) {
                                        if (candidate is FocusNode) {
                                            FocusNode.requestFocus(candidate)
                                            break@inner
                                        }
                                        if ((candidate.kinds and 0x400) != 0 && candidate is DelegatingNode) {
                                            var delegate = candidate.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kinds and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (candidate != null) {
                                                            nested.add(candidate)
                                                            candidate = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = Utils.pop(nested)
                                    }
                                    // No FocusNode was found among this node's delegates, so the
                                    // search resumes with the next queued node and goes no further
                                    // down this chain.
                                    continue@outer
                                }
                                candidate = candidate.child
                            }
                            // Reached only after focus was requested; this break and the next
                            // leave the child search and the outer walk.
                            break
                        }
                        break
                    }
                    // A FocusNode at the start node or among its delegates takes focus, and the
                    // children are then not searched.
                    if (current is FocusNode) {
                        FocusNode.requestFocus(current)
                        break
                    }
                    if ((current.kinds and 0x400) != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kinds and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // When the pop yields null, the next turn starts the child search.
                    current = Utils.pop(stack)
                }
            }
            // onTap runs before the change is consumed; the pass then moves to label 3 and always
            // waits on the Initial pass.
            gestureNode.onTap.invoke()
            match.consume()
            receiver = scope
            lastSample = down
            mode = null
            isAvailable = isDown
            triaged = inBounds
            label = 3
            event = scope.awaitEvent(initial, this)
            if (event === suspended) return suspended
        }
        // Consumes every further change of the same pointer.
        while (true) {
            val changes = (event as MotionEventInfo).events
            val size = changes.size
            var i = 0
            var candidate: Any? = null
            while (true) {
                if (i >= size) {
                    candidate = null
                    break
                }
                candidate = changes[i]
                val change = candidate as ValueProvider3
                if (!change.isConsumed() && PointerIds.same(change.id, down.id) && change.pressed) {
                    break
                }
                i++
            }
            // The loop ends as soon as an event holds no unconsumed, pressed change for the down
            // pointer, and the pass then returns Unit.
            val match = candidate as ValueProvider3? ?: break
            match.consume()
            receiver = scope
            lastSample = down
            mode = null
            isAvailable = isDown
            triaged = inBounds
            label = 3
            event = scope.awaitEvent(initial, this)
            if (event === suspended) return suspended
        }
        return KotlinUnit.INSTANCE
    }
}
