/*
 * Forwards a platform back-invoked event to one receiver object, whose type is chosen by the kind
 * byte given at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback2 implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackCallback2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        var type = kind;
        var receiver = target;
        // Kind 0 dismisses a WindowDelegate, 1 runs a Runnable, 2 calls onOpen, 3 calls
        // handleBack, and any other value runs a ToolbarCollapseRunnable. A kind that does not
        // match target's real type throws ClassCastException only when back is invoked.
        switch (type) {
            case 0:
                ((WindowDelegate) receiver).dismiss();
                break;
            case 1:
                ((Runnable) receiver).run();
                break;
            case 2:
                ((SessionListener) receiver).onOpen();
                break;
            case 3:
                ((PredictiveBackHandler) receiver).handleBack();
                break;
            default:
                ((ToolbarCollapseRunnable) receiver).run();
        }
    }
}
