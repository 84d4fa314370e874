/*
 * Drawable.Callback that forwards a child drawable's invalidate and schedule requests to the host
 * Drawable. Redraws and scheduled runnables therefore act on the host. The drawable
 * argument is not read, so every drawable using this callback reaches the same host.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackBridge implements Drawable.Callback {
    public final Drawable host;

    public DrawableCallbackBridge(Drawable owner) {
        this.host = owner;
    }

    public void invalidateDrawable(Drawable drawable) {
        this.host.invalidateSelf();
    }

    public void scheduleDrawable(Drawable drawable, Runnable runnable, long delay) {
        this.host.scheduleSelf(runnable, delay);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}
