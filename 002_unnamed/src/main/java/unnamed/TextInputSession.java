/*
 * Connects a text field's input node to the platform input method. startInput and stopInput launch
 * a session coroutine on the node. updateState pushes new field values to the live connection by
 * updating the selection, restarting input or refreshing each active session. onLayoutChanged and
 * onRectChanged feed geometry to the cursor-anchor updater and may scroll the cursor into view.
 * reset cancels the job and rewinds the lazily made cursor handle, and clearInputNode detaches the
 * node after checking it is the expected one.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TextInputSession implements Callback6 {
    /**
     * While this is null, launchSession, showKeyboard and hideKeyboard do nothing.
     */
    public InputModifierNode inputNode;
    /**
     * Null when the node was detached at launch time, and after reset.
     */
    public Job job;
    /**
     * Filled lazily by getHandle and reused afterwards.
     */
    public Cancellable cursorHandle;
    /**
     * Every connection-based method returns without effect while this is null.
     */
    public TextInputConnection connection;

    @Override
    public void startInput(
            TextFieldValue value,
            ImeOptions imeOptions,
            WorkSpecRunner editProcessor,
            InputTarget onImeActionPerformed
    ) {
        // The factory captures this session with the field value, options, edit processor and
        // action callback.
        launchSession(new PaintDrawFunction(
                value, this, imeOptions, editProcessor, onImeActionPerformed, (byte) 1));
    }

    @Override
    public void stopInput() {
        // Stopping still launches a task, with a null factory; it does not just cancel the job.
        launchSession(null);
    }

    @Override
    public void updateState(TextFieldValue oldValueOrNull, TextFieldValue newValue) {
        TextInputConnection ic = connection;
        if (ic != null) {
            // Both flags compare against the connection's previous value, so they must be computed
            // before ic.value is overwritten below.
            boolean selectionUnchanged = Constants2.rangeEquals(ic.value.selection, newValue.selection);
            // True when the selection or the composition differs from what the connection last
            // held.
            boolean needUpdateSelection = !(selectionUnchanged && EqualityUtils.areEqual(ic.value.composition, newValue.composition));
            ic.value = newValue;
            int size = ic.sessions.size();
            // Sessions are held weakly; cleared references are skipped, not removed.
            for (int i = 0; i < size; i++) {
                EditingSession session = (EditingSession) ((WeakReference) ic.sessions.get(i)).get();
                if (session != null) {
                    session.value = newValue;
                }
            }
            CursorAnchorUpdater anchorUpdater = ic.anchorUpdater;
            // Cached layout data is dropped under the same lock that onLayoutChanged uses, so the
            // five fields change together.
            synchronized (anchorUpdater.lock) {
                anchorUpdater.textFieldValue = null;
                anchorUpdater.textLayout = null;
                anchorUpdater.layoutResult = null;
                anchorUpdater.visibleBounds = null;
                anchorUpdater.contentOffset = null;
            }
            // When the value is unchanged as a whole, only a selection or composition change
            // against the connection's old value is pushed.
            if (EqualityUtils.areEqual(oldValueOrNull, newValue)) {
                if (needUpdateSelection) {
                    InputMethodBridge callbacks = ic.callbacks;
                    int selectionStart = Constants2.getStart(newValue.selection);
                    int selectionEnd = Constants2.getEnd(newValue.selection);
                    Constants2 composition = ic.value.composition;
                    // Without a composition, both ends are sent as -1.
                    int compositionStart = composition != null ? Constants2.getStart(composition.packed) : -1;
                    int compositionEnd = composition != null ? Constants2.getEnd(composition.packed) : -1;
                    callbacks.getInputMethodManager().updateSelection((View) callbacks.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                }
            } else {
                // Restart input when the text changed, or when only the composition changed.
                if (oldValueOrNull != null && (!EqualityUtils.areEqual(oldValueOrNull.content.text, newValue.content.text)
                        || Constants2.rangeEquals(oldValueOrNull.selection, newValue.selection)
                        && !EqualityUtils.areEqual(oldValueOrNull.composition, newValue.composition))) {
                    // This is reached only for a non-null old value whose text differs, or whose
                    // selection is equal while its composition changed. For example, the same text
                    // with a moved cursor skips this and updates each session below. Restarting
                    // returns early, so sessions are not refreshed on this path.
                    InputMethodBridge callbacks = ic.callbacks;
                    callbacks.getInputMethodManager().restartInput((View) callbacks.view);
                    return;
                }
                int count = ic.sessions.size();
                for (int i = 0; i < count; i++) {
                    EditingSession session = (EditingSession) ((WeakReference) ic.sessions.get(i)).get();
                    if (session != null) {
                        TextFieldValue value = ic.value;
                        InputMethodBridge callbacks = ic.callbacks;
                        // Inactive sessions keep their old value here, though the first loop
                        // already set it.
                        if (session.active) {
                            session.value = value;
                            // Extracted text is sent only to sessions that asked to monitor it,
                            // tagged with the token they supplied.
                            if (session.monitorExtractedText) {
                                int token = session.extractedTextToken;
                                ExtractedText text = ExtractedTexts.fromValue(value);
                                callbacks.getInputMethodManager().updateExtractedText((View) callbacks.view, token, text);
                            }
                            Constants2 composition = value.composition;
                            long selection = value.selection;
                            int compositionStart = composition != null ? Constants2.getStart(composition.packed) : -1;
                            int compositionEnd = composition != null ? Constants2.getEnd(composition.packed) : -1;
                            int selectionStart = Constants2.getStart(selection);
                            int selectionEnd = Constants2.getEnd(selection);
                            callbacks.getInputMethodManager().updateSelection((View) callbacks.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showKeyboard() {
        InputModifierNode inputNode = this.inputNode;
        if (inputNode != null) {
            // Uses the text-toolbar local resolved from the node, and does nothing when none is
            // found. The result must be a DelegateForwarder, or the cast throws. hideKeyboard
            // mirrors this with notifyDelegateClosed.
            var textToolbar = (DelegatableNode) RuntimeSupport.findLocal(inputNode, ComposeLocals.LocalTextToolbar);
            if (textToolbar != null) {
                ((DelegateForwarder) textToolbar).notifyDelegateOpened();
            }
        }
    }

    @Override
    public void hideKeyboard() {
        InputModifierNode inputNode = this.inputNode;
        if (inputNode != null) {
            var textToolbar = (DelegatableNode) RuntimeSupport.findLocal(inputNode, ComposeLocals.LocalTextToolbar);
            if (textToolbar != null) {
                ((DelegateForwarder) textToolbar).notifyDelegateClosed();
            }
        }
    }

    @Override
    public void onRectChanged(Rect2 rect2) {
        var ic = this.connection;
        if (ic != null) {
            // Each float edge goes through roundPx to build the integer Rect the platform needs.
            ic.cursorRect = new Rect(
                    WidgetActionUtils.roundPx(rect2.left),
                    WidgetActionUtils.roundPx(rect2.top),
                    WidgetActionUtils.roundPx(rect2.right),
                    WidgetActionUtils.roundPx(rect2.bottom)
            );
            // The view is asked to scroll the cursor on screen only when there are no sessions. It
            // receives a copy, so the stored cursorRect is left as it is.
            if (ic.sessions.isEmpty()) {
                var r = ic.cursorRect;
                if (r != null) {
                    ic.view.requestRectangleOnScreen(new Rect(r));
                }
            }
        }
    }

    @Override
    public void onLayoutChanged(TextFieldValue value, MetricsSink textLayout, AppRow layoutResult, ResumeHandler onValueChange, Rect2 innerTextFieldBounds, Rect2 decorationBoxBounds) {
        TextInputConnection ic = connection;
        if (ic != null) {
            CursorAnchorUpdater anchorUpdater = ic.anchorUpdater;
            synchronized (anchorUpdater.lock) {
                anchorUpdater.textFieldValue = value;
                anchorUpdater.textLayout = textLayout;
                anchorUpdater.layoutResult = layoutResult;
                anchorUpdater.visibleBounds = innerTextFieldBounds;
                anchorUpdater.contentOffset = decorationBoxBounds;
                // Without a pending request or active monitoring, the data is only stored for
                // later use.
                if (anchorUpdater.pendingUpdate || anchorUpdater.monitoring) {
                    anchorUpdater.updateCursorAnchorInfo2();
                }
            }
        }
    }

    public void launchSession(PaintDrawFunction sessionFactory) {
        InputAwareFrameLayout node = inputNode;
        // With no node there is nowhere to launch, and job keeps its previous value.
        if (node == null) {
            return;
        }

        // The wrapper is launched with CoroutineStart.UNDISPATCHED, so it runs on the caller's
        // thread until its first suspension, before launchSession returns. A detached node sets
        // job to null instead.
        SuspendTask3 task = new SuspendTask3(sessionFactory, this, node, null, (byte) 1);
        // Only launch while the node is attached.
        job = node.attached
                ? BuildersKt.launch(node.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new FindAppsSetupCoroutine(node, task, null, (byte) 10))
                : null;
    }

    @Override
    public void reset() {
        Job job = this.job;

        // The job is cancelled with a null cause and then cleared, so a second reset finds nothing
        // to cancel.
        if (job != null) {
            job.cancel(null);
        }

        this.job = null;
        // getHandle may create the handle here when the feature flag is on.
        ValueEmitter handle = getHandle();
        if (handle != null) {
            Cancellable cancellable = (Cancellable) handle;
            // Resets the handle's buffer indices under its lock.
            synchronized (cancellable) {
                // The indices are set to origin + width, top, origin + width, and origin + width +
                // height. For example, origin 5, width 2, top 1 and height 3 give 7, 1, 7, 10.
                cancellable.setRect(cancellable.getOrigin() + cancellable.width, cancellable.top, cancellable.getOrigin() + cancellable.width, cancellable.getOrigin() + cancellable.width + cancellable.height);
            }
        }
    }

    public ValueEmitter getHandle() {
        Cancellable handles = cursorHandle;
        // A cached handle is returned before the flag is checked, so the flag matters only until a
        // handle exists.
        if (handles != null) {
            return handles;
        }

        // With the flag off and no cached handle, callers get null, and reset skips the rewind.
        if (!FeatureFlags.isCoreCompose11ApisEnabled) {
            return null;
        }

        handles = CompatUtils.createSharedFlowBuffer(0, 3, 2);
        cursorHandle = handles;
        return handles;
    }

    public void clearInputNode(InputModifierNode node) {
        InputModifierNode current = inputNode;
        // The check compares references. A node other than the current one is reported through
        // Errors.throwIllegalState with both nodes in the message, before inputNode is cleared.
        if (current != node) {
            Errors.throwIllegalState(new StringBuilder("Expected textInputModifierNode to be ").append(node).append(" but was ")
                    .append(current).toString());
        }
        inputNode = null;
    }
}
