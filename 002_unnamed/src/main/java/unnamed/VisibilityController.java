/*
 * Drives a MenuHolder's view through a prepare, complete and cancel cycle. onComplete makes the
 * view visible (0). onCancel applies the visibility given at construction, stored as a byte,
 * unless onPrepare already ran, in which case cancelling leaves the view untouched.
 */
package unnamed;

/** Shows the host view, then applies the stored visibility unless suppressed first. */
public final class VisibilityController extends ActivityLayoutHost {
    public final MenuHolder host;
    public final byte visibility;
    public boolean suppressed;

    public VisibilityController(MenuHolder menuHolder, int i) {
        this.host = menuHolder;
        this.visibility = (byte) i;
        this.suppressed = false;
    }

    @Override
    public final void onCancel() {
        if (!this.suppressed) {
            this.host.view.setVisibility(this.visibility);
        }
    }

    @Override
    public final void onComplete() {
        this.host.view.setVisibility(0);
    }

    @Override
    public final void onPrepare() {
        this.suppressed = true;
    }
}
