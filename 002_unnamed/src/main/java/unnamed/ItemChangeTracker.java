/*
 * Tracks window insets animations for an OverlayController and keeps its overlay listeners
 * informed. Before layout, recordPreLayoutInfo stores, for each tracked animation, a bit mask of
 * the sides whose insets differ. While the animation runs, dispatchApplyWindowInsets reads those
 * masks and places each animation's current fraction on the matching sides. onItemAdded and
 * onItemRemoved keep a pending count on every listener and notify a listener when its count drops
 * from positive to zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ItemChangeTracker
extends InsetsAnimationCallback {
    public final OverlayController owner;
    /**
     * Maps each tracked animation to its side mask. Entries are added in recordPreLayoutInfo and
     * dropped when the animation is removed.
     */
    public final HashMap changeFlags = new HashMap<>();

    public ItemChangeTracker(OverlayController overlayController) {
        super(0);
        this.owner = overlayController;
    }

    @Override
    public final SystemBarInsetsCompat dispatchApplyWindowInsets(SystemBarInsetsCompat namedList, List list) {
        ArrayList arrayList = this.owner.overlayListeners;
        // Every side starts at 1.0, so a side that no running animation changes stays at the full
        // value.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int n5 = 0;
        // Animations with no recorded mask are skipped. When several animations touch the same
        // side, the one earliest in the list is written last and wins.
        for (int n4 = list.size() - 1; n4 >= 0; --n4) {
            InsetsAnimation animation = (InsetsAnimation)list.get(n4);
            Integer flags = (Integer)this.changeFlags.get(animation);
            if (flags == null) continue;
            int n2 = flags;
            float f = animation.impl.getCurrentValue();
            if ((n2 & 1) != 0) {
                rectF.left = f;
            }
            if ((n2 & 2) != 0) {
                rectF.top = f;
            }
            if ((n2 & 4) != 0) {
                rectF.right = f;
            }
            if ((n2 & 8) != 0) {
                rectF.bottom = f;
            }
            // The union of all masks is collected in n5.
            n5 |= n2;
        }
        SpacingRequest.compareInsets(namedList.impl.getInsets(519), namedList.impl.getInsets(64));
        for (int n3 = arrayList.size() - 1; n3 >= 0; --n3) {
            OverlayListener listener = (OverlayListener)arrayList.get(n3);
            SpacingRequest spacing = listener.spacing;
            ArrayList animations = listener.animations;
            for (int n2 = animations.size() - 1; n2 >= 0; --n2) {
                ((AnimationEntry)animations.get(n2)).getClass();
                if ((0 & n5) != 0) {
                    throw null;
                }
            }
        }
        // The insets are returned unchanged, so this callback does not consume them.
        return namedList;
    }

    @Override
    public final void onItemAdded(InsetsAnimation animation) {
        ArrayList arrayList = this.owner.overlayListeners;
        // only animations of the tracked inset types (mask 0x207)
        if ((animation.impl.getFlags() & 0x207) != 0) {
            // Each listener gets one more pending animation for each tracked animation that
            // starts.
            for (int i = arrayList.size() - 1; i >= 0; --i) {
                ((OverlayListener)arrayList.get(i)).pendingCount++;
            }
        }
    }

    @Override
    public final void onItemRemoved(InsetsAnimation animation) {
        ArrayList arrayList = this.owner.overlayListeners;
        if ((animation.impl.getFlags() & 0x207) != 0) {
            this.changeFlags.remove(animation);
            for (int i = arrayList.size() - 1; i >= 0; --i) {
                OverlayListener listener = (OverlayListener)arrayList.get(i);
                int n3 = listener.pendingCount;
                boolean wasPending = n3 > 0;
                n3--;
                listener.pendingCount = n3;
                // Notifies only on the step from a positive count to zero: 1 becoming 0 notifies,
                // while 0 becoming -1 does not.
                if (wasPending && n3 == 0) {
                    listener.notifyIfIdle();
                }
            }
        }
    }

    @Override
    public final ConfigHolder5 recordPreLayoutInfo(InsetsAnimation animation, ConfigHolder5 bounds) {
        if ((animation.impl.getFlags() & 0x207) != 0) {
            SpacingRequest lower = (SpacingRequest)bounds.fieldA;
            SpacingRequest upper = (SpacingRequest)bounds.fieldB;
            // one bit per side whose inset changes: 1 left, 2 top, 4 right, 8 bottom
            int n = lower.left != upper.left ? 1 : 0;
            if (lower.top != upper.top) {
                n |= 2;
            }
            if (lower.right != upper.right) {
                n |= 4;
            }
            // Lower (0, 0, 0, 0) and upper (0, 0, 0, 48) differ only at the bottom, which gives
            // mask 8. A change at both left and top gives 3.
            int n2 = lower.bottom != upper.bottom ? n | 8 : n;
            this.changeFlags.put(animation, n2);
        }
        return bounds;
    }
}
