/*
 * Focus-tracking node built on a delegated FocusTargetNode2, which calls back through a reference
 * to onFocusStateChange. setFocusState swaps the ColorState that focus events go to, first
 * dispatching an ItemRemovedEvent for any remembered event to the old state. dispatchFocusEvent
 * delivers an event either in a coroutine launched in the node's scope or directly. onAttach
 * obtains a PendingOperation through a lambda and keeps it only while focused; onDetach cancels
 * it. configure publishes the current focus to semantics along with a request-focus action.
 */
package unnamed;

public final class FocusableStateNode extends ColorPickerBase implements ConfigurableFeature, RequestMarker, ColorPickerCallbacks {
    public final FocusOwner owner;
    public PendingOperation pendingRequest;
    public final FocusTargetNode2 focusChangeHandler;
    public ColorState focusState;
    public EmptyEvent lastFocusState;

    public FocusableStateNode(ColorState colorState, int i, FocusOwner focusOwner) {
        this.focusState = colorState;
        this.owner = focusOwner;
        // Two-argument function reference to onFocusStateChange. The target node is attached as a
        // delegate so that its focus changes reach this class.
        ToggleActionFunction onFocusChange = new ToggleActionFunction(2, this, FocusableStateNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 1);
        FocusTargetNode2 op = new FocusTargetNode2(i, onFocusChange, 10);
        attachNode(op);
        this.focusChangeHandler = op;
    }

    public final void setFocusState(ColorState colorState) {
        // An equal state, compared null-safely, is a no-op. Otherwise any remembered event is
        // withdrawn from the old state before the switch.
        if (!CommonUtils.equalsNullSafe(this.focusState, colorState)) {
            ColorState colorState2 = this.focusState;
            if (colorState2 != null) {
                EmptyEvent lastEvent = this.lastFocusState;
                if (lastEvent != null) {
                    colorState2.dispatch(new ItemRemovedEvent(lastEvent));
                }
            }
            // Cleared even when there was no old state, so no stale event survives the switch.
            this.lastFocusState = null;
            this.focusState = colorState;
        }
    }

    public final void dispatchFocusEvent(ColorState state, JobHandle handle) {
        // When the inherited sessionTotal flag is set, delivery runs in a coroutine in the node's
        // scope; otherwise the event is dispatched immediately on the caller's thread.
        if (sessionTotal) {
            CoroutineScopeImpl coroutineScopeImpl = (CoroutineScopeImpl) getScope();
            CoroutineJob coroutineJob = (CoroutineJob) coroutineScopeImpl.coroutineContext.get(OutputPrefixKind.JOB);
            CompletionHandle completionHandler = null;
            if (coroutineJob != null) {
                // Registers a completion callback only if the scope's context has a job, and
                // passes the returned handle to the block; without a job the handle is null.
                JobCompletionCallback onCompletion = new JobCompletionCallback(state, handle, (byte) 23);
                completionHandler = coroutineJob.invokeOnCompletion(onCompletion);
            }
            CoroutineBlock block = new CoroutineBlock(state, handle, completionHandler, null, (byte) 21);
            CoroutineLauncher.launch(getScope(), null, 0, block, 3);
            return;
        }
        state.dispatch(handle);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // holder.value is read right after invokeLambda returns, so the operation used is whatever
        // the lambda stored there.
        ErrorHolder2 holder = new ErrorHolder2();
        DispatchLambda lambda = new DispatchLambda(holder, this, (byte) 23);
        Callbacks2.invokeLambda(this, lambda);
        PendingOperation cancellationSignal = (PendingOperation) holder.value;
        FocusStateImpl focusState = this.focusChangeHandler.getFocusState();
        // Only when focused is the previous request cancelled and the new one started and kept;
        // otherwise pendingRequest is left unchanged.
        if (focusState.isFocused()) {
            PendingOperation cancellationSignal2 = this.pendingRequest;
            if (cancellationSignal2 != null) {
                cancellationSignal2.cancel();
            }
            if (cancellationSignal != null) {
                cancellationSignal.start();
            }
            else {
                cancellationSignal = null;
            }
            this.pendingRequest = cancellationSignal;
        }
    }

    @Override
    public final void onDetach() {
        // Cancels the outstanding request, if any, and drops it so that a later attach starts
        // fresh.
        PendingOperation cancellationSignal = this.pendingRequest;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        this.pendingRequest = null;
    }

    @Override
    public final void configure(ScopedAction semanticsPropertyReceiver) {
        // The FOCUSED property reflects the focus state at the moment configure runs. The
        // request-focus action wraps a reference to requestFocus with a null label.
        FocusStateImpl focusState = this.focusChangeHandler.getFocusState();
        boolean isFocused = focusState.isFocused();
        FieldSlot[] slots = KeyTable.SLOTS;
        Key key = Keys.FOCUSED;
        FieldSlot slot = KeyTable.SLOTS[6];
        Boolean valueOf = Boolean.valueOf(isFocused);
        key.getClass();
        semanticsPropertyReceiver.runWithScope(key, valueOf);
        FocusRequestFunction requestFocusAction = new FocusRequestFunction(0, this, FocusableStateNode.class, "requestFocus", "requestFocus()Z", 0, (byte) 4);
        semanticsPropertyReceiver.runWithScope(SemanticsActionKeys.REQUEST_FOCUS, new AccessibilityAction(null, requestFocusAction));
    }
}
