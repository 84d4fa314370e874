/*
 * Starts one batch of pending item animations for a TransitionRunner when posted as a Runnable.
 * Type 0 moves items described by ParagraphRange records; any other type fades in added holders.
 * Each started holder joins the runner's matching active set before its animator starts, and once
 * the batch is launched its list is emptied and dropped from the runner's pending lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
    public ItemAnimationRunnable(TransitionRunner transitionRunner, ArrayList arrayList, byte b) {
        this.type = b;
        this.runner = transitionRunner;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ParagraphRange paragraphRange = (ParagraphRange) arrayList.get(i);
                    RecyclerHolder recyclerHolder = paragraphRange.paragraph;
                    int i2 = paragraphRange.endIndex;
                    int i3 = paragraphRange.bottom;
                    int i4 = paragraphRange.top;
                    int i5 = paragraphRange.startIndex;
                    TransitionRunner transitionRunner = this.runner;
                    transitionRunner.getClass();
                    View view = recyclerHolder.itemView;
                    // Offsets the view was shifted by; e.g. top 120 with endIndex 100 gives i6 =
                    // 20, and startIndex 40 with bottom 40 gives i7 = 0, so only X is animated.
                    int i6 = i4 - i2;
                    int i7 = i5 - i3;
                    // Only an axis with a nonzero offset gets a translation target, so an unmoved
                    // axis is left untouched.
                    if (i6 != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i7 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    // Registered before start, so the runner treats the holder as moving for the
                    // whole animation.
                    transitionRunner.moveAnimations.add(recyclerHolder);
                    animate.setDuration(transitionRunner.moveDuration).setListener(new MoveAnimatorListener(transitionRunner, recyclerHolder, i6, view, i7, animate)).start();
                }
                // Emptied and then taken out of movesList, so later passes over the pending moves
                // no longer see this batch.
                arrayList.clear();
                this.runner.movesList.remove(arrayList);
                return;
            default:
                ArrayList arrayList2 = this.items;
                int size2 = arrayList2.size();
                for (int i8 = 0; i8 < size2; i8++) {
                    // Added items animate alpha to 1 over addDuration, following the same
                    // register-then-start order as moves.
                    RecyclerHolder recyclerHolder2 = (RecyclerHolder) arrayList2.get(i8);
                    TransitionRunner transitionRunner2 = this.runner;
                    transitionRunner2.getClass();
                    View view2 = recyclerHolder2.itemView;
                    ViewPropertyAnimator animate2 = view2.animate();
                    transitionRunner2.addAnimations.add(recyclerHolder2);
                    animate2.alpha(1.0f).setDuration(transitionRunner2.addDuration).setListener(new AddAnimatorListener(transitionRunner2, recyclerHolder2, view2, animate2)).start();
                }
                arrayList2.clear();
                this.runner.additionsList.remove(arrayList2);
                return;
        }
    }

    public final byte type;
    public final TransitionRunner runner;
    public final ArrayList items;
}
