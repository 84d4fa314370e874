/*
 * Keeps one focusable node in a modifier-node chain in step with the focus owner that
 * AdSdkInitializer.requireOwner returns. Requests enter through requestFocus, which builds the
 * node's properties with createFocusProperties and then either runs performRequestFocus or hands
 * off to Defaults13; clearing and exit go through the owner's clearFocus, focusStateHolder and
 * focusScope. getFocusState is not cached but worked out on every call by comparing this node with
 * the owner's active node. Several methods share one ancestor walk: follow child links within a
 * layout node, climb to the parent coordinator's chainHead, and flatten ColorPickerBase delegates
 * through a NodeStack. Each walk throws through Preconditions2 when the node is detached, so these
 * methods must only run while attached.
 */
package unnamed;

import android.os.Trace;

public final class FocusTargetNode2 extends BaseEvent implements RequestMarker, ColorPickerCallbacks, ModifierLocalNode, Releasable, LifecycleCallbacks2 {
    /**
     * True unless bit 2 of the constructor's defaults was set; decides whether onClearFocus resets
     * the owner's focusStateHolder.
     */
    public final boolean clearFocusOnExit;
    public boolean focusPending;
    /**
     * Cancelled and cleared at the end of every onClearFocus that meets a known state ordinal.
     */
    public CancelHandle cancelCallback;
    /**
     * Called by notifyFocusStateChanged with the old and new state, and only when they differ;
     * null when bit 4 of defaults was set.
     */
    public final BinaryFunction focusChangeCallback;
    /**
     * Read by createFocusProperties: 1 always enables, 0 defers to the LocalAccessibilityManager
     * mode, 2 disables, and any other value is an illegal state.
     */
    public final int focusability;
    public boolean wasFocused;

    /**
     * Example: defaults = 6 keeps the given focusability, sets clearFocusOnExit to false and drops
     * the callback; defaults = 0 keeps both arguments and clears focus on exit.
     */
    public FocusTargetNode2(int focusability, BinaryFunction focusChangeCallback, int defaults) {
        // Each bit of "defaults" selects the default value for the matching argument.
        focusability = (defaults & 1) != 0 ? 1 : focusability;
        this.clearFocusOnExit = (defaults & 2) == 0;
        this.focusChangeCallback = (defaults & 4) != 0 ? null : focusChangeCallback;
        this.focusability = focusability;
    }

    /**
     * Requests focus with the fixed argument 7, passing through the same enabled check as any
     * other requestFocus call.
     */
    public static boolean requestDefaultFocus(FocusTargetNode2 target) {
        return target.requestFocus(7);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean shouldTrapFocus() {
        return false;
    }

    /**
     * Climbs from this node's child link toward the root and returns the first ParentFocusNode it
     * meets, or null. Only nodes whose aggregateMask has a bit of 0x800020 are examined. A
     * 0x800000 node ends the search at once and yields itself, the last ParentFocusNode among a
     * ColorPickerBase's delegates, or null. A 0x20 node yields the value its ModifierLocalNode
     * provides under ColorUtils3.focusOwnerKey, and the climb goes on when no such value is
     * provided.
     */
    public final ParentFocusNode findAncestorFocusNode() {
        if (!node.attached) {
            Preconditions2.throwIllegalState("visitAncestors called on an unattached node");
        }
        BaseEvent current = node.child;
        Direction direction = AdSdkInitializer.getCoordinator(this);
        while (direction != null) {
            // Skips the whole layout node when its head's childMask shows no descendant carrying
            // either bit.
            if ((((BaseEvent) direction.layoutNode.headNode).childMask & 0x800020) != 0) {
                for (; current != null; current = current.child) {
                    int mask = current.aggregateMask;
                    if ((mask & 0x800020) != 0) {
                        if ((0x800000 & mask) != 0) {
                            BaseEvent found = current;
                            if (!(found instanceof ParentFocusNode)) {
                                if (found instanceof ColorPickerBase) {
                                    BaseEvent delegate = ((ColorPickerBase) found).delegate;
                                    found = null;
                                    // found is overwritten on every match, so with several
                                    // matching delegates the last one wins.
                                    for (; delegate != null; delegate = delegate.nextSibling) {
                                        if (delegate instanceof ParentFocusNode) {
                                            found = delegate;
                                        }
                                    }
                                } else {
                                    found = null;
                                }
                            }
                            // Returns even when found is null, so a 0x800000 node without a
                            // ParentFocusNode ends the climb instead of letting it continue.
                            return (ParentFocusNode) found;
                        }
                        if ((mask & 0x20) != 0) {
                            BaseEvent provider;
                            if (current instanceof ModifierLocalNode) {
                                provider = current;
                            } else if (current instanceof ColorPickerBase) {
                                BaseEvent delegate = ((ColorPickerBase) current).delegate;
                                provider = null;
                                for (; delegate != null; delegate = delegate.nextSibling) {
                                    if (delegate instanceof ModifierLocalNode) {
                                        provider = delegate;
                                    }
                                }
                            } else {
                                provider = null;
                            }
                            ModifierLocalNode localNode = (ModifierLocalNode) provider;
                            // contains is checked before get so an absent key falls through and
                            // the climb carries on.
                            if (localNode != null
                                    && localNode.getProvidedValues().contains(ColorUtils3.focusOwnerKey)) {
                                return (ParentFocusNode) localNode.getProvidedValues().get(ColorUtils3.focusOwnerKey);
                            }
                        }
                    }
                }
            }
            // Once this layout node's chain is used up, moves to the parent coordinator and
            // restarts at its chainHead; a missing parent or layout node ends the loop with null.
            direction = direction.getParent();
            if (direction != null) {
                ChainNodes layoutNode = direction.layoutNode;
                if (layoutNode != null) {
                    current = (TailNode) layoutNode.chainHead;
                    continue;
                }
            }
            current = null;
        }
        return null;
    }

    /**
     * With the default NO_OFFSET, the bounds come from openStream on the coordinates against this
     * node's measure scope, or, with no coordinates, from CornerFamilies.of with 0L and the
     * measured processFlag. A custom offset is returned as is when there are no coordinates, and
     * otherwise translated by the position relativeTo finds between the coordinates and the
     * measure scope.
     */
    public final Rect2 getFocusRect(Cursor3 layoutCoordinates) {
        Rect2 offset = createFocusProperties().offset;
        if (offset == MutationPolicies.NO_OFFSET) {
            return layoutCoordinates != null ? layoutCoordinates.openStream(AdSdkInitializer.getMeasureScope(this), false) : CornerFamilies.of(0L, BillingResults.measureValue(AdSdkInitializer.getMeasureScope(this).processFlag));
        }
        if (layoutCoordinates == null) {
            return offset;
        }
        return offset.translatePacked(Cursor3.relativeTo(layoutCoordinates, AdSdkInitializer.getMeasureScope(this), 6));
    }

    /**
     * Inactive when detached or when the owner has no active node, Active when this node is the
     * active node, and ActiveParent when this node lies on the active node's ancestor path. A
     * detached active node, or a full climb that never meets this node, also gives Inactive. Other
     * FocusTargetNode2 instances met on the way do not stop the search.
     */
    public final ViewState getFocusState() {
        if (!attached) {
            return ViewState.Inactive;
        }
        FocusTargetNode2 found = ((FocusCoordinator) ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner()).getActiveNode();
        if (found == null) {
            return ViewState.Inactive;
        }
        if (this == found) {
            return ViewState.Active;
        }
        if (found.attached) {
            if (!found.node.attached) {
                Preconditions2.throwIllegalState("visitAncestors called on an unattached node");
            }
            BaseEvent current = found.node.child;
            Direction direction = AdSdkInitializer.getCoordinator(found);
            while (direction != null) {
                // Layout nodes whose head childMask lacks 0x400 are skipped without visiting their
                // chain.
                if ((((BaseEvent) direction.layoutNode.headNode).childMask & 0x400) != 0) {
                    for (; current != null; current = current.child) {
                        if ((current.aggregateMask & 0x400) != 0) {
                            BaseEvent candidate = current;
                            NodeStack nodeStack = null;
                            // Depth-first walk over candidate and its flagged delegates; nodeStack
                            // holds pending branches, and the loop ends when popNext yields null.
                            while (candidate != null) {
                                if (candidate instanceof FocusTargetNode2) {
                                    if (this == candidate) {
                                        return ViewState.ActiveParent;
                                    }
                                } else if ((candidate.aggregateMask & 0x400) != 0 && candidate instanceof ColorPickerBase) {
                                    BaseEvent delegate = ((ColorPickerBase) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.nextSibling) {
                                        if ((delegate.aggregateMask & 0x400) != 0) {
                                            // A single flagged delegate replaces candidate
                                            // directly; from the second one on, the pending
                                            // candidate and each further delegate are pushed so
                                            // none is lost. Example: flagged delegates A, B, C set
                                            // candidate to A, then push A and B, then push C,
                                            // leaving candidate null.
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (nodeStack == null) {
                                                    nodeStack = new NodeStack(new BaseEvent[16]);
                                                }
                                                if (candidate != null) {
                                                    nodeStack.add(candidate);
                                                    candidate = null;
                                                }
                                                nodeStack.add(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one flagged delegate: examine it next without
                                    // touching the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = AdSdkInitializer.popNext(nodeStack);
                            }
                        }
                    }
                }
                direction = direction.getParent();
                if (direction != null) {
                    ChainNodes layoutNode = direction.layoutNode;
                    if (layoutNode != null) {
                        current = (TailNode) layoutNode.chainHead;
                        continue;
                    }
                }
                current = null;
            }
        }
        return ViewState.Inactive;
    }

    /**
     * Re-evaluates focus on attach by running requestFocusInternal.
     */
    @Override
    public final void onAttachFocus() {
        requestFocusInternal();
    }

    @Override
    public final void onDetachNode() {
    }

    /**
     * Clears focus through the owner with 8, true, true only when getFocusState reports a focused
     * state; otherwise does nothing.
     */
    @Override
    public final void onExitRequested() {
        if (getFocusState().isFocused()) {
            ((FocusCoordinator) ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner()).clearFocus(8, true, true);
        }
    }

    /**
     * State ordinals 0 and 2 collect a StatefulValues through Callbacks2.dispatch, which fills
     * holder through the DispatchLambda, and then either report a focus request or clear focus.
     * Ordinals 1 and 3 leave focus alone.
     */
    public final void requestFocusInternal() {
        switch (getFocusState().ordinal()) {
            case 0:
            case 2:
                final ErrorHolder2 holder = new ErrorHolder2();
                final DispatchLambda dispatchLambda = new DispatchLambda(holder, this, (byte) 22);
                Callbacks2.dispatch(this, dispatchLambda);
                // Relies on the dispatched lambda having stored a StatefulValues in holder.value;
                // if it stayed null, isActive would throw.
                StatefulValues properties = (StatefulValues) holder.value;
                // Active values go to ServiceLocator.notifyFocusRequest; inactive ones make the
                // owner clear focus with 8, true, true.
                if (properties.isActive()) {
                    ServiceLocator.notifyFocusRequest(this);
                } else {
                    ((FocusCoordinator) ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner()).clearFocus(8, true, true);
                }
                break;
            case 1:
            case 3:
                break;
            default:
                Errors.unreachable();
        }
    }

    /**
     * The finally block ends the trace section even when a request throws, so begin and end stay
     * balanced. Enabled properties go through performRequestFocus, while disabled ones go to
     * Defaults13.requestWithDefault with an OffsetFunction built from the same argument.
     */
    public final boolean requestFocus(int i) {
        Trace.beginSection("FocusTransactions:requestFocus");
        try {
            return createFocusProperties().enabled
                    ? performRequestFocus(i)
                    : Defaults13.requestWithDefault(this, i, new OffsetFunction(i, (byte) 3));
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Maps the ordinal of the custom request's outcome: 0 falls through to requestFocusDirectly, 1
     * and 3 return false, and 2 returns true. Example: an outcome with ordinal 2 makes this return
     * true although no direct request was made here.
     */
    public final boolean performRequestFocus(int i) {
        // The outcome of the custom request decides whether focus is requested directly.
        int result = CustomResultOrdinals.ordinalOf(FocusRequests.customRequestFocus(this, i));
        if (result != 0) {
            boolean handled = true;
            if (result != 1) {
                if (result != 2) {
                    if (result == 3) {
                        return false;
                    }
                    // Ordinals outside 0 to 3 are reported as unreachable; false is returned only
                    // if that call comes back.
                    Errors.unreachable();
                    handled = false;
                }
                return handled;
            }
            return false;
        }
        return FocusRequests.requestFocusDirectly(this);
    }

    /**
     * What gets cleaned up depends on the state ordinal. 3 leaves the owner untouched. 1 resets
     * and invalidates only through the target that ServiceLocator reports. 0 and 2 clear focus
     * with 8, true, false and invalidate the scope. Every known state ends by cancelling
     * cancelCallback and dropping it; an unknown ordinal returns before that.
     */
    @Override
    public final void onClearFocus() {
        switch (getFocusState().ordinal()) {
            case 3:
                break;
            case 1:
                FocusOwnerApi focusOwner = ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner();
                FocusTargetNode2 focusTarget = ServiceLocator.getFocusTarget(this);
                // Only reset the saved state if the current focus target clears focus on exit.
                if (focusTarget != null && focusTarget.clearFocusOnExit) {
                    FocusCoordinator focusOwnerImpl = (FocusCoordinator) focusOwner;
                    focusOwnerImpl.focusStateHolder.reset();
                    focusOwnerImpl.focusScope.invalidate();
                }
                break;
            case 0:
            case 2:
                FocusCoordinator focusOwnerImpl2 = (FocusCoordinator) ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner();
                focusOwnerImpl2.clearFocus(8, true, false);
                // Reset focus states only if the focus target requires it.
                if (clearFocusOnExit) {
                    focusOwnerImpl2.focusStateHolder.reset();
                }
                // The scope is invalidated whether or not the saved state was reset.
                focusOwnerImpl2.focusScope.invalidate();
                break;
            default:
                Errors.unreachable();
                return;
        }
        // Cast to AdRequestTask to cancel it; the field is then nulled so a later clear does not
        // cancel it again.
        CancelHandle handle = cancelCallback;
        if (handle != null) {
            ((AdRequestTask) handle).cancel();
        }
        cancelCallback = null;
    }

    /**
     * Builds a fresh LayoutState on each call, with every color UNSPECIFIED, change callbacks from
     * DispatchFunction6, offset NO_OFFSET and enabled set from focusability. It then climbs from
     * this node itself and lets each PointerHandler2 flagged 0x800 adjust the state. It stops at
     * the first node other than this one that is flagged 0x400, so handlers above that node never
     * apply. Returns null only for an unknown focusability.
     */
    public final LayoutState createFocusProperties() {
        final LayoutState layoutState = new LayoutState();
        // Set with default values.
        layoutState.enabled = true;
        Color2 unspecified = Color2.UNSPECIFIED;
        layoutState.focusedColor = unspecified;
        layoutState.errorColor = unspecified;
        layoutState.disabledColor = unspecified;
        layoutState.thumbColor = unspecified;
        layoutState.trackColor = unspecified;
        layoutState.containerColor = unspecified;
        layoutState.borderColor = unspecified;
        layoutState.iconColor = unspecified;
        layoutState.onStartChange = new DispatchFunction6((byte) 9);
        layoutState.onEndChange = new DispatchFunction6((byte) 10);
        layoutState.offset = MutationPolicies.NO_OFFSET;

        int i = this.focusability;
        boolean enabled;
        if (i == 1) {
            enabled = true;
        } else if (i == 0) {
            final FocusModeValue focusModeValue = (FocusModeValue) ((ValueBox) ((ProviderValue) LocalResolver.resolveLocal(this, ComposeLocals.LocalAccessibilityManager)).value).getValue();
            // Mode 1 disables focus; any other mode enables it.
            enabled = !(focusModeValue.mode == 1);
        } else {
            if (i != 2) {
                Failures.illegalState("Unknown Focusability");
                return null;
            }
            enabled = false;
        }
        layoutState.enabled = enabled;

        // The walk compares against self so this node's own 0x400 flag does not end the climb at
        // its start.
        final BaseEvent self = node;
        if (!self.attached) {
            Preconditions2.throwIllegalState("visitAncestors called on an unattached node");
        }
        BaseEvent current = node;
        Direction direction = AdSdkInitializer.getCoordinator(this);
        while (direction != null) {
            if ((((BaseEvent) direction.layoutNode.headNode).childMask & 0xc00) != 0) {
                for (; current != null; current = current.child) {
                    int mask = current.aggregateMask;
                    if ((mask & 0xc00) != 0) {
                        // Returning here leaves out properties from ancestors further up.
                        if (current != self && (mask & 0x400) != 0) {
                            return layoutState;
                        }
                        if ((mask & 0x800) != 0) {
                            NodeStack nodeStack = null;
                            BaseEvent candidate = current;
                            while (candidate != null) {
                                // Handlers run in walk order, so a later one can overwrite what an
                                // earlier one set, including enabled.
                                if (candidate instanceof PointerHandler2) {
                                    ((PointerHandler2) candidate).handleEvent(layoutState);
                                } else if ((candidate.aggregateMask & 0x800) != 0 && candidate instanceof ColorPickerBase) {
                                    BaseEvent delegate = ((ColorPickerBase) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.nextSibling) {
                                        if ((delegate.aggregateMask & 0x800) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (nodeStack == null) {
                                                    nodeStack = new NodeStack(new BaseEvent[16]);
                                                }
                                                if (candidate != null) {
                                                    nodeStack.add(candidate);
                                                    candidate = null;
                                                }
                                                nodeStack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = AdSdkInitializer.popNext(nodeStack);
                            }
                        }
                    }
                }
            }
            direction = direction.getParent();
            if (direction != null) {
                ChainNodes layoutNode = direction.layoutNode;
                if (layoutNode != null) {
                    current = (TailNode) layoutNode.chainHead;
                    continue;
                }
            }
            current = null;
        }
        return layoutState;
    }

    /**
     * The callback receives both states and runs only when they differ. Every FocusEventSink
     * flagged 0x1000 between this node and the next node flagged 0x400 receives viewState2, even
     * when the two states are equal.
     */
    public final void notifyFocusStateChanged(final ViewState viewState, final ViewState viewState2) {
        final FocusCoordinator focusOwnerImpl = (FocusCoordinator) ((Host) AdSdkInitializer.requireOwner(this)).getFocusOwner();
        // Captured before any callback runs so later steps can tell whether focus moved in the
        // meantime.
        final FocusTargetNode2 activeNode = focusOwnerImpl.getActiveNode();
        if (!viewState.equals(viewState2)) {
            BinaryFunction callback = this.focusChangeCallback;
            if (callback != null) {
                callback.invoke(viewState, viewState2);
            }
        }

        final BaseEvent baseEvent = node;
        if (!baseEvent.attached) {
            Preconditions2.throwIllegalState("visitAncestors called on an unattached node");
        }

        BaseEvent baseEvent3 = node;
        Direction direction = AdSdkInitializer.getCoordinator(this);
        while (direction != null) {
            if ((((BaseEvent) direction.layoutNode.headNode).childMask & 0x1400) != 0) {
                for (; baseEvent3 != null; baseEvent3 = baseEvent3.child) {
                    int mask = baseEvent3.aggregateMask;
                    if ((mask & 0x1400) == 0) {
                        continue;
                    }
                    // Stops at the first other 0x400 node, so sinks above it are not notified.
                    if (baseEvent3 != baseEvent && (mask & 0x400) != 0) {
                        return;
                    }
                    if ((mask & 0x1000) != 0) {
                        BaseEvent baseEvent4 = baseEvent3;
                        NodeStack set = null;

                        while (baseEvent4 != null) {
                            if (baseEvent4 instanceof FocusEventSink) {
                                final FocusEventSink sink = (FocusEventSink) baseEvent4;
                                // If the callback or an earlier sink changed the active node, the
                                // remaining sinks are skipped rather than given a stale state.
                                if (activeNode == focusOwnerImpl.getActiveNode()) {
                                    sink.emit(viewState2);
                                }
                            } else if ((baseEvent4.aggregateMask & 0x1000) != 0 && baseEvent4 instanceof ColorPickerBase) {
                                int n = 0;

                                for (BaseEvent baseEvent5 = ((ColorPickerBase) baseEvent4).delegate; baseEvent5 != null; baseEvent5 = baseEvent5.nextSibling) {
                                    if ((baseEvent5.aggregateMask & 0x1000) != 0) {
                                        if (++n == 1) {
                                            baseEvent4 = baseEvent5;
                                        } else {
                                            if (set == null) {
                                                set = new NodeStack(new BaseEvent[16]);
                                            }
                                            if (baseEvent4 != null) {
                                                set.add(baseEvent4);
                                                baseEvent4 = null;
                                            }
                                            set.add(baseEvent5);
                                        }
                                    }
                                }

                                // A single flagged delegate is examined next directly; with more
                                // than one, all of them wait on the stack.
                                if (n == 1) {
                                    continue;
                                }
                            }
                            baseEvent4 = AdSdkInitializer.popNext(set);
                        }
                    }
                }
            }
            // Moves up one layout node and restarts at its chainHead; the walk ends when there is
            // no parent or layout node.
            direction = direction.getParent();
            if (direction != null) {
                ChainNodes layoutNode = direction.layoutNode;
                if (layoutNode != null) {
                    baseEvent3 = (TailNode) layoutNode.chainHead;
                    continue;
                }
            }
            baseEvent3 = null;
        }
    }
}
