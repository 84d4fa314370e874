/*
 * Back-press callback that swallows the press when its ConditionCheck passes and otherwise
 * forwards the press to the rest of the dispatcher's chain.
 */
package unnamed;

public final class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final ConditionCheck policy;
    public final androidx.activity.OnBackPressedDispatcher handler;
    public final androidx.fragment.app.FragmentActivity fragment;

    public BackPressCallback(boolean enabled, ConditionCheck policy, androidx.activity.OnBackPressedDispatcher handler, androidx.fragment.app.FragmentActivity fragment) {
        super(enabled);
        this.policy = policy;
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // To forward the press, it disables itself first so the dispatcher skips it instead of
        // re-entering this method. It turns itself back on only while the activity window is still
        // valid, so it stays off once the activity is finishing or destroyed.
        if (!this.policy.check()) {
            this.setEnabled(false);
            this.handler.onBackPressed();
            if (!ActivityStateHelper.IsWndInvalid(this.fragment)) {
                this.setEnabled(true);
            }
        }
    }
}
