/*
 * Keeps an InsetsHolder in step with window insets while inset animations run. apply records the
 * types of animations with nonzero duration, and onStart removes them again. onApplyWindowInsets
 * stores each new insets value and updates the secondary target at once, but updates the primary
 * target and the holder only when no recorded types remain. Held-back insets are flushed by
 * onStart once the last recorded type clears, or by run after onEnd has marked them pending. Every
 * path returns CONSUMED when the holder consumes insets, and the insets unchanged otherwise.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationListener extends FormatSpec implements Runnable, OnApplyInsetsListener, View.OnAttachStateChangeListener {

    public final InsetsHolder host;
    /**
     * Set by onEnd and cleared by onStart, apply and run; while it is true, onApplyWindowInsets
     * does not apply the insets directly.
     */
    public boolean pending;
    /**
     * Latest insets not yet fully applied; cleared once applyInsets has run for them.
     */
    public WindowInsets3 lastInsets;

    /**
     * Bit mask of animation types announced through apply; the primary target waits while any bit
     * is set.
     */
    public int consumedTypes;

    public InsetsAnimationListener(InsetsHolder holder) {
        // Passes 1 to the superclass when the holder does not consume insets, and 0 when it does.
        super(!holder.consumesInsets ? 1 : 0);
        this.host = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Applies insets that were deferred while an animation was pending
        if (!pending) {
            return;
        }

        consumedTypes = 0;
        pending = false;

        WindowInsets3 insets = lastInsets;
        if (insets != null) {
            InsetsHolder holder = this.host;
            InsetsCompat typeInsets = insets.insets;
            holder.primaryTarget.update(Checks.checkNotNull(typeInsets.getInsetsAt(8)));
            InsetsHolder.applyInsets(holder, insets);

            lastInsets = null;
        }
    }

    @Override
    public final void onStart(InsetsAnimationCompat animation) {
        pending = false;
        int typeMask = animation.impl.getType();

        WindowInsets3 last = lastInsets;
        // Example: consumedTypes 9 and a type mask of 8 leave 1. applyInsets is then skipped and
        // lastInsets is kept, while the 8 bit in the mask still updates both targets.
        consumedTypes &= ~typeMask;

        // the late insets are applied once no other animated types remain
        boolean conditionRes = consumedTypes == 0;

        if (last != null) {
            InsetsCompat insets = last.insets;
            InsetsHolder holder = this.host;
            if (conditionRes || (typeMask & 8) != 0) {
                holder.primaryTarget.update(Checks.checkNotNull(insets.getInsetsAt(8)));
                holder.secondaryTarget.update(Checks.checkNotNull(insets.getInsetsAt(8)));
            }

            if (conditionRes) {
                InsetsHolder.applyInsets(holder, last);
            }
        }

        if (conditionRes) {
            lastInsets = null;
        }
    }

    @Override
    public final void onEnd(InsetsAnimationCompat insetsAnimation) {
        pending = true;
    }

    @Override
    public final SlotHolder apply(InsetsAnimationCompat animation, SlotHolder holder) {
        pending = false;
        AnimationTransition result = animation.impl;
        // Zero-duration animations are never recorded, so they never hold back insets.
        if (result.getDuration() != 0L) {
            int tempResult = result.getType();
            consumedTypes |= tempResult;
        }

        return holder;
    }

    @Override
    public final WindowInsets3 transform(WindowInsets3 insets, List list) {
        InsetsHolder holder = this.host;
        InsetsHolder.applyInsets(holder, insets);
        boolean consume = holder.consumesInsets;
        WindowInsets3 result = insets;
        if(consume) {
        	result = WindowInsets3.CONSUMED;
        }

        return result;
    }

    @Override
    public final WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 insets) {
        lastInsets = insets;
        InsetsHolder holder = this.host;
        InsetsTarget target = holder.secondaryTarget;
        InsetsCompat tempInsets = insets.insets;
        target.update(Checks.checkNotNull(tempInsets.getInsetsAt(8)));

        if (pending) {
            // an animation is pending; on API 30 the insets are applied later from run()
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else {
            // no animated types outstanding: apply the insets right away
            if (consumedTypes == 0) {
                holder.primaryTarget.update(Checks.checkNotNull(tempInsets.getInsetsAt(8)));
                InsetsHolder.applyInsets(holder, insets);
            }
        }

        boolean consume = holder.consumesInsets;
        WindowInsets3 result = insets;
        if(consume) {
        	result = WindowInsets3.CONSUMED;
        }

        return result;
    }
}
