package unnamed;

public final class BackPressCallback extends BackCallback {
    public final ConditionCheck policy;
    public final BackInvokedRegistry handler;
    public final androidx.fragment.app.FragmentActivity fragment;

    public BackPressCallback(boolean enabled, ConditionCheck policy, BackInvokedRegistry handler, androidx.fragment.app.FragmentActivity fragment) {
        super(enabled);
        this.policy = policy;
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!this.policy.check()) {
            this.setEnabled(false);
            this.handler.dispatchBack();
            if (!ActivityStateHelper.IsWndInvalid(this.fragment)) {
                this.setEnabled(true);
            }
        }
    }
}
