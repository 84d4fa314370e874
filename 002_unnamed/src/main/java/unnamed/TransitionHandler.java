/*
 * Transition listener used for two cases, picked by constructor: kind 0 holds an activity and a
 * view, kind 1 holds a wait dialog fragment and the transition it listens to. Only the end of a
 * transition does anything; every other callback and the private on* helpers are empty. The two
 * constructors fill subject and target in opposite roles, so onTransitionEnd casts each field
 * according to kind.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

public final class TransitionHandler implements Transition.TransitionListener {
    public final byte kind;
    public final Object subject;
    public final Object target;

    public TransitionHandler(TransitionActivity transitionActivity, View view) {
        this.kind = (byte) 0;
        this.subject = transitionActivity;
        this.target = view;
    }

    /**
     * Here target holds the fragment and subject the transition, unlike the first constructor,
     * where subject is the activity.
     */
    public TransitionHandler(WaitDialogFragment waitDialogFragment, Transition transition) {
        this.kind = (byte) 1;
        this.target = waitDialogFragment;
        this.subject = transition;
    }

    private final void onBegin(Transition transition) {
    }

    private final void onCanceled(Transition transition) {
    }

    private final void onEnded(Transition transition) {
    }

    private final void onPrepare(Transition transition) {
    }

    private final void onRemoved(Transition transition) {
    }

    private final void onResumed(Transition transition) {
    }

    private final void onSetup(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        byte b = this.kind;
        Object obj = this.subject;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                ((TransitionActivity) obj).dismissWithoutTransition((View) obj2);
                return;
            default:
                WaitDialogFragment waitDialogFragment = (WaitDialogFragment) obj2;
                // Kind 1: dispatches a TransitionStarter3 for the fragment, then removes the
                // fragment's presenter from the stored transition and clears the field, so a later
                // end finds null and removes nothing.
                Collector2.dispatch(waitDialogFragment, new TransitionStarter3(waitDialogFragment, null, (byte) 0));
                TransitionHandler transitionHandler = waitDialogFragment.presenter;
                if (transitionHandler != null) {
                    ((Transition) obj).removeListener(transitionHandler);
                    waitDialogFragment.presenter = null;
                    return;
                }
                return;
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
    }
}
