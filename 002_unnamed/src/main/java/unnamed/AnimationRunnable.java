/*
 * Runs one queued batch of item animations for ListItemAnimator. Type 0 reads the list as MoveInfo
 * entries and animates each view's translation to zero. Any other type reads it as ItemHolder
 * entries and fades each view to full alpha. Each started holder is first recorded in the
 * animator's animatingHolders or animatingAdds collection, and after the loop the batch list is
 * emptied and removed from pendingMoves or pendingAdds.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class AnimationRunnable implements Runnable {

    public final ArrayList items;
    public final ListItemAnimator animator;
    public final byte type;

    public AnimationRunnable(final ListItemAnimator itemAnimator, final ArrayList children, final byte b) {
        super();
        type = b;
        animator = itemAnimator;
        items = children;
    }

    @Override
    public final void run() {
        final byte type = this.type;
        final ArrayList items;
        int size;
        int i = 0;
        // type alone picks how elements are cast, so a list holding the other element type fails
        // at the cast.
        switch (type) {
            case 0: {
                items = this.items;
                size = items.size();
                while (i < size) {
                    final MoveInfo moveInfo = (MoveInfo) items.get(i);
                    i++;
                    final ItemHolder holder = moveInfo.holder;
                    final int fromX = moveInfo.fromLeft;
                    final int fromY = moveInfo.fromTop;
                    final int toX = moveInfo.toLeft;
                    final int toY = moveInfo.toTop;
                    final ListItemAnimator animator0 = animator;
                    final View view = holder.itemView;
                    // Example: a move from (10, 100) to (10, 40) gives deltaX 0 and deltaY -60, so
                    // only translationY is animated; both deltas are also passed to the listener.
                    final int deltaX = toX - fromX;
                    final int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator vpa = view.animate();
                    // The holder is added to animatingHolders before start(), and the listener
                    // receives the same animator and holder.
                    animator0.animatingHolders.add(holder);
                    vpa.setDuration(animator0.duration).setListener(new MoveAnimatorListener(animator0, holder, deltaX, view, deltaY, vpa)).start();
                }
                // size was read once before the loop, so the list is emptied only after every
                // element has been started.
                items.clear();
                animator.pendingMoves.remove(items);
                return;
            }
            default: {
                items = this.items;
                size = items.size();
                while (i < size) {
                    final ItemHolder holder = (ItemHolder) items.get(i);
                    i++;
                    final ListItemAnimator animator0 = animator;
                    final View view = holder.itemView;
                    final ViewPropertyAnimator vpa = view.animate();
                    animator0.animatingAdds.add(holder);
                    // Uses addDuration rather than the move duration, and animates alpha to 1
                    // whatever its current value.
                    vpa.alpha(1.0f).setDuration(animator0.addDuration).setListener(new AddAnimatorListener(animator0, holder, view, vpa)).start();
                }
                items.clear();
                animator.pendingAdds.remove(items);
            }
        }
        return;
    }
}
