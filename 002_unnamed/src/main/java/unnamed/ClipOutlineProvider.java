/*
 * Supplies view outlines, with the behavior picked by the id byte given at construction. Ids 0 and
 * 1 both cover the whole view with a fully transparent outline. Id 2 copies the outline stored on
 * a ClipOutlineView and shifts it by that view's offsets. Any other id throws.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    /**
     * Set once in the constructor and read on every getOutline call, so a given instance keeps the
     * same behavior.
     */
    public final byte id;

    public ClipOutlineProvider(byte b) {
        this.id = b;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.id) {
            case 0:
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0f);
                return;
            case 1:
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0f);
                return;
            case 2:
                if (view instanceof ClipOutlineView) {
                    ClipOutlineView clipOutlineView = (ClipOutlineView) view;
                    Outline outline2 = clipOutlineView.outline;
                    if (outline2 == null) {
                        return;
                    }
                    outline.set(outline2);
                    // Offsets are truncated to whole units, and the offset call is skipped only
                    // when both are exactly zero; for example, (0, 2.7) still shifts by (0, 2).
                    if (clipOutlineView.offsetX == 0.0f) {
                        if (clipOutlineView.offsetY == 0.0f) {
                            return;
                        }
                    }
                    outline.offset((int) clipOutlineView.offsetX, (int) clipOutlineView.offsetY);
                    return;
                }
                return;
            default:
                if (view == null) {
                    view.getClass();
                }
                throw new ClassCastException();
        }
    }
}
