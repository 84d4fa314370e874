/*
 * Forms one link in a chain of nodes that split a packed amount between this node's delegate and
 * the nearest ancestor of the same exact class in the tree. delayWithOffset and getOffsetAt ask
 * the delegate first and pass only the remainder upward, while delay and getTimeAt ask the
 * ancestor first and give the delegate what is left; each returns the sum of both shares. onAttach
 * and onDetach keep the shared dispatchState pointing at this node and its ancestor, and
 * cachedAncestor lets delayWithOffset still reach a parent after detaching. The two suspending
 * methods are state machines whose frames save locals across suspensions.
 */
package unnamed


import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
class NestedScrollNode(
    var delegate: DelayProvider,
    dispatchState: DelayedTaskRunner?
) : BaseEvent(), ValueSupplier4, DelayProvider {
    /**
     * Set in onDetach to the ancestor found at that moment and cleared in onAttach; only
     * delayWithOffset reads it, and only while detached.
     */
    var cachedAncestor: NestedScrollNode? = null
    /**
     * A new DelayedTaskRunner is created when none is passed in; nodes given the same runner share
     * its first, second and scope fields.
     */
    var dispatchState: DelayedTaskRunner = dispatchState ?: DelayedTaskRunner()

    /**
     * Compared with each candidate's getTraversalKey in findNearestAncestor, so only nodes
     * reporting this same string can qualify as ancestors.
     */
    @JvmField
    val traversalKey: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override fun delayWithOffset(
        l: Long,
        offset: Long,
        continuation: Continuation<*>
    ): Any? {
        var value = l
        var offsetValue = offset
        // Reuses the caller's frame when resuming, otherwise starts a new one.
        val frame = if (continuation is OffsetSuspendContinuation &&
            (continuation.label and Int.MIN_VALUE) != 0
        ) {
            // Clearing the sign bit leaves the plain label that the branches below switch on; a
            // newly built frame starts at label 0.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            OffsetSuspendContinuation(this, continuation as BaseContinuation)
        }
        var result = frame.result
        val label = frame.label
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val selfConsumed: Long
        val parentConsumed: Long
        // Label 2 resumes after the ancestor call, so the delegate's share comes back from
        // savedResult and the ancestor's share from result.
        if (label == 2) {
            selfConsumed = frame.savedResult
            SupportUtils.throwOnFailure(result)
            parentConsumed = (result as PackedVelocity).packed
        } else {
            when (label) {
                1 -> {
                    offsetValue = frame.savedOffset
                    value = frame.savedValue
                    SupportUtils.throwOnFailure(result)
                }

                0 -> {
                    SupportUtils.throwOnFailure(result)
                    frame.savedValue = value
                    frame.savedOffset = offsetValue
                    frame.label = 1
                    // The delegate sees the original value and offset; both are saved first so
                    // that label 1 can restore them after a suspension.
                    result = delegate.delayWithOffset(value, offsetValue, frame)
                    if (result === suspended) {
                        return suspended
                    }
                }

                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            selfConsumed = (result as PackedVelocity).packed
            // While detached, the ancestor cached in onDetach stands in, so a detached node still
            // passes the remainder upward.
            val ancestor = if (isAttached) findNearestAncestor() else cachedAncestor
            if (ancestor == null) {
                parentConsumed = 0L
            } else {
                // Example: if the delegate reports c, the ancestor is asked with value plus c and
                // offset minus c, and the final result is c plus the ancestor's share; with no
                // ancestor the result is c plus 0.
                val consumedSoFar = PackedVelocity.plus(value, selfConsumed)
                val remaining = PackedVelocity.minus(offsetValue, selfConsumed)
                frame.savedValue = value
                frame.savedOffset = offsetValue
                frame.savedResult = selfConsumed
                frame.label = 2
                result = ancestor.delayWithOffset(consumedSoFar, remaining, frame)
                if (result === suspended) {
                    return suspended
                }
                parentConsumed = (result as PackedVelocity).packed
            }
        }
        return PackedVelocity(PackedVelocity.plus(selfConsumed, parentConsumed))
    }

    override fun onAttach() {
        val state = dispatchState
        state.first = this
        state.second = null
        cachedAncestor = null
        // Points the shared state at this node with a ResultProvider built on it and the node's
        // own scope; onDetach undoes this only while this node is still recorded as first.
        state.defaultScope = ResultProvider(this, 20)
        state.scope = getNodeScope()
    }

    override fun getTimeAt(i: Int, l: Long): Long {
        // Unlike delayWithOffset, a detached node uses no cached ancestor here, so the parent's
        // share is 0; otherwise the ancestor takes its share of l first, the delegate gets l minus
        // that share, and the result adds both.
        val vel = if (isAttached) findNearestAncestor() else null
        val l2 = vel?.getTimeAt(i, l) ?: 0L
        return FloatPair.plus(
            l2,
            delegate.getTimeAt(i, FloatPair.minus(l, l2))
        )
    }

    /**
     * Recurses up the chain, so the outermost ancestor with an active scope wins; when none is
     * active, or the node is detached, it falls back to dispatchState.scope, which onDetach may
     * have set to null.
     */
    fun getNearestScope(): CoroutineScope? {
        val vel = findNearestAncestor()
        val scope = vel?.getNearestScope()
        if (scope != null && Checks.isActive(scope)) return scope
        return dispatchState.scope
    }

    override fun getOffsetAt(l: Long, i: Int, l2: Long): Long {
        // The delegate goes first; the ancestor then gets l advanced by the delegate's share and
        // l2 reduced by it, and the two shares are added together.
        val l3 = delegate.getOffsetAt(l, i, l2)
        val vel = if (isAttached) findNearestAncestor() else null
        val l4 = vel?.getOffsetAt(
            FloatPair.plus(l, l3),
            i,
            FloatPair.minus(l2, l3)
        ) ?: 0L
        return FloatPair.plus(l3, l4)
    }

    override fun onDetach() {
        val ref = ValueRef()
        // The ancestor is captured here because findNearestAncestor returns null once the node
        // reports itself detached.
        SupportUtils.traverseAncestors(this, RefCapture(ref, 4))
        val ancestor = ref.element as NestedScrollNode?
        cachedAncestor = ancestor
        val state = dispatchState
        state.second = ancestor
        // Another node may have taken over the shared state since attaching; only the node
        // recorded as first resets it.
        if (state.first === this) {
            state.first = null
            state.scope = null
            state.defaultScope = EmptyScopeProvider.INSTANCE
        }
    }

    override fun getTraversalKey(): Any? = traversalKey

    fun findNearestAncestor(): NestedScrollNode? {
        if (isAttached) {
            // Throws instead of walking when the underlying node is not attached, even though this
            // node reports isAttached.
            if (!node.isAttached) {
                Preconditions.throwIllegalState("visitAncestors called on an unattached node")
            }
            var current: BaseEvent? = node.parent
            var layoutNode: LayoutTreeNode? = NodeUtils.requireTreeNode(this)
            while (layoutNode != null) {
                // Skips every entry of a layout node whose chain head shows no child with the
                // 0x40000 kind bit.
                if (((layoutNode.chain.head as BaseEvent).aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: BaseEvent? = current
                            var stack: NodeStack? = null
                            while (candidate != null) {
                                if (candidate is ValueSupplier4) {
                                    if (Checks.areEqual(traversalKey, candidate.getTraversalKey())) {
                                        // The exact-class check rejects subclasses even when their
                                        // traversal key matches.
                                        if (NestedScrollNode::class.java == candidate.javaClass) {
                                            return candidate as NestedScrollNode
                                        }
                                    }
                                }
                                // Walks the delegates; a single match continues directly, several are stacked.
                                if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    var delegateNode: BaseEvent? = candidate.firstDelegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    // Extra matching delegates wait on a stack that
                                                    // starts with room for 16 entries; popNode drains it
                                                    // once the current candidate has been checked.
                                                    stack = NodeStack(arrayOfNulls<BaseEvent>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.popNode(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                // The walk continues from the tail of the parent layout node's chain and moves
                // upward through its entries.
                current = if (layoutNode != null) {
                    val chain = layoutNode.chain
                    if (chain != null) chain.tail as TailNode else null
                } else {
                    null
                }
            }
            return null
        }
        return null
    }

    /**
     * Reverses the order used by delayWithOffset: the ancestor is asked first with the whole
     * value, then the delegate gets the value minus the ancestor's share, and the result adds
     * both; a detached node skips the ancestor.
     */
    override fun delay(
        l: Long,
        continuation: Continuation<*>
    ): Any? {
        var value = l
        // Reuses the caller's frame when resuming, otherwise starts a new one.
        val frame = if (continuation is LongSuspendContinuation &&
            (continuation.label and Int.MIN_VALUE) != 0
        ) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            LongSuspendContinuation(this, continuation as BaseContinuation)
        }
        var result = frame.result
        val label = frame.label
        var ancestor: NestedScrollNode? = null
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val parentConsumed: Long
        if (label == 2) {
            // At label 2 the ancestor's share was saved before the delegate call, and result now
            // holds the delegate's share.
            parentConsumed = frame.savedResult
            SupportUtils.throwOnFailure(result)
        } else {
            when (label) {
                1 -> {
                    value = frame.savedValue
                    SupportUtils.throwOnFailure(result)
                    parentConsumed = (result as PackedVelocity).packed
                }

                0 -> {
                    SupportUtils.throwOnFailure(result)
                    if (isAttached) {
                        ancestor = findNearestAncestor()
                    }
                    if (ancestor == null) {
                        parentConsumed = 0L
                    } else {
                        frame.savedValue = value
                        frame.label = 1
                        result = ancestor.delay(value, frame)
                        if (result === suspended) {
                            return suspended
                        }
                        parentConsumed = (result as PackedVelocity).packed
                    }
                }

                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // With no ancestor, parentConsumed is 0 and the delegate receives the full value.
            val remaining = PackedVelocity.minus(value, parentConsumed)
            frame.savedValue = value
            frame.savedResult = parentConsumed
            frame.label = 2
            result = delegate.delay(remaining, frame)
            if (result === suspended) {
                return suspended
            }
        }
        return PackedVelocity(PackedVelocity.plus(parentConsumed, (result as PackedVelocity).packed))
    }
}
