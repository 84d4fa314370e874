/*
 * Starts a drag on long click only when the owner has an AdCache and its last down position,
 * truncated to ints, lies inside its bounds. In that case it marks the cache active and consumes
 * the click; otherwise it returns false.
 */
package unnamed;

import android.view.View;

public final class DragStartLongClickListener implements View.OnLongClickListener {
    public final DragSource owner;

    public DragStartLongClickListener(final DragSource owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final DragSource owner = this.owner;
        final AdCache cache = owner.cache;
        if (cache != null && owner.bounds.contains((int) owner.downX, (int) owner.downY)) {
            cache.active = true;
            cache.startDrag(owner);
            return true;
        }
        return false;
    }
}
