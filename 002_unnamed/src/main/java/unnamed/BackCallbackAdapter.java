/*
 * Bridges the platform's predictive-back callbacks to a PredictiveBackHandler and the
 * BackEventOwner it is attached to. A start hands the converted event to processStart and then
 * marks the handler running. Progress is forwarded only while running, a cancel resets the
 * dispatcher's input state to Idle and clears running, and invoke just calls dispatchOnBack.
 * Progress and cancel touch the dispatcher only when the owner is active, this handler was its
 * last input and its sizeCount is -1.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final PredictiveBackHandler owner;

    public BackCallbackAdapter(PredictiveBackHandler handler) {
        owner = handler;
    }

    @Override
    public void onBackCancelled() {
        BackHandlerBase handler = owner;
        BackEventOwner backOwner = handler.owner;

        // Nothing to do until the handler is attached to an owner.
        if (backOwner == null) {
            return;
        }

        // A cancel with no prior start still calls processStart with a null event, so the owner
        // sees a start before the reset.
        if (!handler.running) {
            backOwner.processStart(handler, null);
        }

        backOwner.refreshState();
        if (backOwner.active) {
            Dispatcher2 dispatcher = backOwner.dispatcher;
            if (handler.equals(dispatcher.lastInput)) {
                if (-1 == dispatcher.sizeCount) {
                    ListenerEntry entry = dispatcher.currentInput;
                    if (entry == null) {
                        entry = dispatcher.findInput(-1);
                    }
                    // The tracked input is cleared before the entry is notified, and the holder is
                    // set to Idle afterwards.
                    dispatcher.currentInput = null;
                    dispatcher.sizeCount = 0;
                    dispatcher.lastInput = null;
                    if (entry != null) {
                        entry.onDeactivate();
                    }
                    dispatcher.inputsHolder.setState(null, Idle.instance);
                }
            }
        }

        // Reset even when the owner was inactive, so the next onBackStarted is accepted.
        handler.running = false;
    }

    @Override
    public void onBackInvoked() {
        owner.dispatchOnBack();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        blh compatEvent = SystemCompat.toBackEventCompat(backEvent);
        BackHandlerBase handler = owner;

        BackEventOwner backOwner = handler.owner;

        if (backOwner == null) {
            return;
        }

        // Progress that arrives before onBackStarted, or after a cancel, is dropped.
        if (!handler.running) {
            return;
        }

        backOwner.refreshState();
        if (backOwner.active) {
            Dispatcher2 dispatcher = backOwner.dispatcher;
            if (handler.equals(dispatcher.lastInput)) {
                if (-1 == dispatcher.sizeCount) {
                    ListenerEntry entry = dispatcher.currentInput;
                    if (entry == null) {
                        entry = dispatcher.findInput(-1);
                    }

                    if (entry != null) {
                        entry.onProgress(compatEvent);
                    }

                    // The state is updated even when no entry was found.
                    dispatcher.inputsHolder.setState(null, new BackProgressEvent(compatEvent));
                }
            }
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {

        blh compatEvent = SystemCompat.toBackEventCompat(backEvent);

        BackHandlerBase handler = owner;
        BackEventOwner backOwner = handler.owner;

        if (backOwner == null) {
            return;
        }

        // A repeated start while already running is ignored; running is set only after
        // processStart returns.
        if (handler.running) {
            return;
        }

        backOwner.processStart(handler, compatEvent);
        handler.running = true;
    }
}
