/*
 * Declares the animation contract (pending run, running state, change handling and per-item end)
 * plus two helpers that act on the RecyclerView the animator belongs to. recycleViewHolder passes
 * a holder to that RecyclerView's 禶 only when the holder is not recyclable and lacks bit 0x4.
 * removeViewIfHidden makes the holder recyclable and unlinks its shadow holders. It removes and
 * recycles the child only if ChildViewHelper still has it flagged in its bucket, and it brackets
 * that work between シ and 驧.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimator {
    /**
     * Its value must be the RecyclerView: removeViewIfHidden casts it, and returns at once when
     * owner is null.
     */
    public ValueHolder3 owner;
    public short changeFlags;
    public ArrayList pendingAnimations;
    public short flags;
    public byte state;
    public byte mode;

    public static void recycleViewHolder(RecyclerHolder viewHolder) {
        int flags = viewHolder.flags;
        if (viewHolder.isRecyclable() || (flags & 0x4) != 0) {
            return;
        }

        RecyclerView recyclerView = viewHolder.owningRecyclerView;
        if (recyclerView != null) {
            recyclerView.禶(viewHolder);
        }
    }

    public abstract void runPendingAnimations();

    public abstract boolean animateChange(RecyclerHolder oldHolder,
                                          RecyclerHolder newHolder,
                                          ItemHolderInfo preLayoutInfo,
                                          ItemHolderInfo postLayoutInfo);

    public abstract boolean isRunning();

    public abstract void endAnimation(RecyclerHolder item);

    public final void removeViewIfHidden(RecyclerHolder viewHolder) {
        ValueHolder3 v3 = owner;
        if (v3 == null) return;

        boolean layoutSuppressed;
        final RecyclerView recyclerView = (RecyclerView) v3.value;
        boolean deleted = true;
        viewHolder.setIsRecyclable(true);
        final View view = viewHolder.itemView;

        if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null)
            viewHolder.shadowedHolder = null;

        // This is cleared before the 0x10 check, so holders that return there still become
        // recyclable and lose this link.
        viewHolder.shadowingHolder = null;

        // Holders with flag 0x10 set are left as they are.
        if ((viewHolder.flags & 0x10) != 0) return;

        ViewRecycler recycler = recyclerView.驒;
        recyclerView.シ();
        final ChildViewHelper h = recyclerView.ة;
        BitBucket bucket = h.bucket;
        ChildCallback callback = h.callback;
        // pendingRemovalCount works as a state. 2 means this method is already running, 1 means a
        // removal of hiddenView is in progress and only that view is accepted, and 0 means idle.
        byte type = h.pendingRemovalCount;
        if (type != 1) {
            if (type == 2) {
                StateErrors.fail("Cannot call removeViewIfHidden within removeViewIfHidden");
                return;
            }
            removal:
            {
                try {
                    h.pendingRemovalCount = 2;
                    int index = ((RecyclerView) callback.host).indexOfChild(view);
                    if (index == -1) {
                        h.hideViewInternal(view);
                        break removal;
                    }
                    // Example: index 3 with bit 3 set clears the bit and removes child 3, so
                    // deleted stays true. With the bit clear, control falls through and deleted
                    // becomes false.
                    if (bucket.get(index)) {
                        bucket.remove(index);
                        h.hideViewInternal(view);
                        callback.removeItemAt(index);
                        break removal;
                    }
                } finally {
                    // This is reset in finally so an exception inside the callbacks cannot leave
                    // state 2 behind.
                    h.pendingRemovalCount = 0;
                }
                deleted = false;
            }
        } else {
            if (h.hiddenView != view) {
                StateErrors.fail("Cannot call removeViewIfHidden within removeView(At) for a different view");
                return;
            }
            deleted = false;
        }
        if (deleted) {
            RecyclerHolder holder = RecyclerView.躖(view);
            recycler.unscrapView(holder);
            recycler.recycleViewHolderInternal(holder);
            if (RecyclerView.籛) {
                Objects.toString(view);
                recyclerView.toString();
            }
        }
        // 驧 gets true exactly when nothing was removed.
        layoutSuppressed = !deleted;
        recyclerView.驧(layoutSuppressed);
        // A kept view that is temporarily detached is removed through removeDetachedView with
        // animate false.
        if (!deleted && viewHolder.isTmpDetached()) {
            recyclerView.removeDetachedView(view, false);
        }
    }
}
