/*
 * Handles a long click on the owner's view. When the owner has a cache manager and its last
 * recorded x and y fall inside its bounds, it enables that manager and resumes it with the owner.
 */
package unnamed;

import android.view.View;

public final class DragLongClickListener implements View.OnLongClickListener {
    public final Completion owner;

    public DragLongClickListener(Completion owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        ApkCacheManager cacheManager = this.owner.cacheManager;
        int touchX = (int) this.owner.x;
        int touchY = (int) this.owner.y;
        if (cacheManager != null && this.owner.bounds.contains(touchX, touchY)) {
            cacheManager.enabled = true;
            cacheManager.resumeWith(this.owner);
            return true;
        }
        // Returning false leaves the long press unconsumed, so the view's other handling can still
        // run.
        return false;
    }
}
