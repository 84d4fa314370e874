/*
 * Back-press callback that first asks a predicate whether it handled the event. If not, it
 * disables itself, calls the dispatcher's 齻 so the press is processed again, and re-enables itself
 * only while the activity is still valid.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BooleanCheck handler;

    public final OnBackPressedDispatcher dispatcher;

    public final FragmentActivity activity;

    public BackPressCallback(boolean z, BooleanCheck predicate, OnBackPressedDispatcher onBackPressedDispatcher, FragmentActivity fragmentActivity) {
        super(z);
        this.handler = predicate;
        this.dispatcher = onBackPressedDispatcher;
        this.activity = fragmentActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.handler.check()) {
            return;
        }
        // Let the dispatcher pass the event on while this callback is disabled
        setEnabled(false);
        this.dispatcher.齻();
        // If the activity's window is invalid by this point, the callback stays disabled.
        if (BaseFragmentWnd.IsWndInvalid(this.activity)) {
            return;
        }
        setEnabled(true);
    }
}
