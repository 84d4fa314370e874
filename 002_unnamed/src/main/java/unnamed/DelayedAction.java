/*
 * A Runnable that acts on an ActionTarget according to kind. Kind 0 calls setVisible(false), and
 * every other kind calls hide.
 */
package unnamed;

public final class DelayedAction
implements Runnable {
    public final byte kind;
    public final ActionTarget target;

    public DelayedAction(ActionTarget actionTarget, byte b) {
        this.kind = b;
        this.target = actionTarget;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ActionTarget target = this.target;
        // Case 0 leaves the switch and falls through to the setVisible call; the default branch
        // returns right after hide.
        switch (b) {
            default: {
                target.hide();
                return;
            }
            case 0: 
        }
        target.setVisible(false);
    }
}
