/*
 * Turns a view's window insets and inset animations into observable state holders. On attach it
 * registers itself as both the apply-insets listener and the inset-animation callback on the
 * view's parent, or on the view itself when the parent is not a View, and it removes both on
 * detach. Insets arrive through applyWindowInsets or transform and end in applyInsets, which
 * writes them to insetsState. During an animation, consumedMask and the per-mask holders in
 * consumedStates and animationStates record which types are animating and their start-to-end
 * delta. The deferred flag and pendingInsets keep insets that arrive after onEnd until apply or
 * run uses them.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class InsetsAttachListener extends InsetsAnimationCallback
implements OnApplyInsetsListener, View.OnAttachStateChangeListener, Runnable
{
    /**
     * Eight single-bit type masks checked by applyInsets; mask 8 is read with getInsets and every
     * other mask with getInsetsIgnoringVisibility.
     */
    public static final Integer[] BIT_MASKS = {
        8,
        64,
        4,
        1,
        128,
        16,
        2,
        32
    };
    /**
     * Last stored insets; stays null until applyInsets first stores something, and is read through
     * getCurrentInsets.
     */
    public final ResultCallback5 insetsState;
    /**
     * Holders keyed by the full type-mask value, created lazily by consumedStateFor; each gets the
     * running animation from apply and transform, and null from onStart.
     */
    public final ConfigHolder2 consumedStates;
    /**
     * OR of the type masks whose insets changed in apply; while it is non-zero, applyWindowInsets
     * stores nothing. onStart clears one type's bits and run clears them all.
     */
    public int consumedMask;
    public final ConfigHolder2 animationStates;
    /**
     * Set by onEnd; cleared by onStart, apply and run.
     */
    public boolean deferred;
    /**
     * Insets kept while deferred, used by apply as the animation target or stored by run.
     */
    public WindowInsets3 pendingInsets;
    public final Host owner;
    public InsetsAttachListener(final Host owner) {
        super(1);
        this.owner = owner;
        insetsState = androidx.compose.runtime.bru.矘(null);
        consumedStates = new ConfigHolder2(8);
        animationStates = new ConfigHolder2(8);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Detach resolves the target view the same way, so the listeners are cleared from the view
        // they were set on as long as the parent has not changed.
        final ViewParent parent = view.getParent();
        final View parentView;
        if (parent instanceof View) {
            parentView = (View)parent;
        } else {
            parentView = null;
        }
        if (parentView != null) {
            view = parentView;
        }
        // Reading the field makes sure ViewLookup is initialized.
        final WeakHashMap map = ViewLookup.viewMap;
        InsetsListeners.setOnApplyInsetsListener(view, this);
        InsetsAnimationCompat.setCallback(view, this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        final ViewParent parent = view.getParent();
        final View parentView;
        if (parent instanceof View) {
            parentView = (View)parent;
        } else {
            parentView = null;
        }
        if (parentView != null) {
            view = parentView;
        }
        // Reading the field makes sure ViewLookup is initialized.
        final WeakHashMap map = ViewLookup.viewMap;
        // Passing null removes both registrations made in onViewAttachedToWindow.
        InsetsListeners.setOnApplyInsetsListener(view, null);
        InsetsAnimationCompat.setCallback(view, null);
    }

    @Override
    public final void run() {
        // Posted only from applyWindowInsets on SDK 30. It resets consumedMask so later insets are
        // stored directly, then stores pendingInsets; it does nothing if onStart or apply cleared
        // deferred first.
        if (this.deferred) {
            this.consumedMask = 0;
            this.deferred = false;
            final WindowInsets3 pendingInsets = this.pendingInsets;
            if (pendingInsets != null) {
                this.applyInsets(pendingInsets);
                this.pendingInsets = null;
            }
        }
    }

    @Override
    public final void onStart(final InsetsAnimationCompat insetsAnimationCompat) {
        // A new animation cancels any deferred flush and resets its type's holders to null. Its
        // bits leave consumedMask: with consumedMask 0b1010 and typeMask 0b0010 the mask becomes
        // 0b1000.
        this.deferred = false;
        final int typeMask = insetsAnimationCompat.impl.getTypeMask();
        this.consumedStateFor(typeMask).onResult(null);
        this.animationStateFor(typeMask).onResult(null);
        this.consumedMask &= ~typeMask;
        this.pendingInsets = null;
        // Observers are notified only when the registry's pending set is non-empty; the check runs
        // under the registry lock and notifyChanged runs after the lock is released.
        final Object lock = SessionRegistry.lock;
        boolean pending = false;
        synchronized (lock) {
            final ModifiedSet pendingSet = SessionRegistry.state.pendingSet;
            if (pendingSet != null && pendingSet.isNotEmpty()) {
                pending = true;
            }
        }
        if (pending) {
            SessionRegistry.notifyChanged();
        }
    }

    public final WindowInsets3 getCurrentInsets() {
        return (WindowInsets3)((MutableStateValue)this.insetsState).getValue();
    }

    /**
     * Returns the holder for exactly this mask, creating it with null on first use; a combined
     * mask such as 3 is its own key, separate from 1 and 2.
     */
    public final ResultCallback5 animationStateFor(final int n) {
        final ConfigHolder2 animationStates = this.animationStates;
        ResultCallback5 state = (ResultCallback5)animationStates.get(n);
        if (state == null) {
            state = androidx.compose.runtime.bru.矘(null);
            animationStates.put(n, state);
        }
        return state;
    }

    /**
     * Stores the insets and notifies observers when the registry has pending changes. Only the
     * first call can be skipped, while nothing is stored: if every mask in BIT_MASKS reads as
     * empty and the cutout is absent, or has empty safe insets and no bounding rects, the insets
     * are dropped and insetsState stays null.
     */
    public final void applyInsets(final WindowInsets3 windowInsets3) {
        this.owner.get_uiMediaScope$androidx_compose_ui_ui();
        final WindowInsets3 insets = this.getCurrentInsets();
        check: {
            // Nothing is stored while no insets are known yet and the new ones are all empty.
            if (insets == null) {
                final WindowInsets2 empty = WindowInsets2.EMPTY;
                final Integer[] bitMasks = InsetsAttachListener.BIT_MASKS;
                for (int i = 0; i < 8; ++i) {
                    final int intValue = bitMasks[i];
                    WindowInsets2 typeInsets;
                    if (intValue == 8) {
                        typeInsets = windowInsets3.compat.getInsets(intValue);
                    }
                    else {
                        typeInsets = windowInsets3.compat.getInsetsIgnoringVisibility(intValue);
                    }
                    // Any non-empty type ends the check early, so the insets are stored.
                    if (!CommonUtils.equalsNullSafe(typeInsets, empty)) {
                        break check;
                    }
                }
                final DisplayCutoutWrapper cutout = windowInsets3.compat.getDisplayCutout();
                if (cutout == null) {
                    return;
                }
                // A cutout with non-empty safe insets is stored. With empty safe insets it is
                // stored only if it has bounding rects, and those are read only on SDK 28 and
                // later.
                if (cutout.getSafeInsets().equals(WindowInsets2.EMPTY)) {
                    List cutoutBoundingRects;
                    if (Build.VERSION.SDK_INT >= 28) {
                        cutoutBoundingRects = AndroidUtils.getCutoutBoundingRects(cutout.cutout);
                    }
                    else {
                        cutoutBoundingRects = Collections.emptyList();
                    }
                    if (cutoutBoundingRects.isEmpty()) {
                        return;
                    }
                }
            }
        }
        ((MutableStateValue)this.insetsState).setValue(windowInsets3);
        final Object lock = SessionRegistry.lock;
        boolean pending = false;
        synchronized (lock) {
            final ModifiedSet pendingSet = SessionRegistry.state.pendingSet;
            if (pendingSet != null && pendingSet.isNotEmpty()) {
                pending = true;
            }
        }
        if (pending) {
            SessionRegistry.notifyChanged();
        }
    }

    /**
     * From here until onStart, apply or run clears the flag, applyWindowInsets saves incoming
     * insets in pendingInsets instead of storing them.
     */
    @Override
    public final void onEnd(final InsetsAnimationCompat insetsAnimationCompat) {
        this.deferred = true;
    }

    /**
     * Takes pendingInsets as the animation's target and always clears it and deferred. If the
     * duration is non-zero and the target's insets for the animation's type differ from the stored
     * ones, it marks the type as consumed, sends the animation to the consumed holder and sends an
     * InsetsDelta from current to target to the animation holder. slotHolder is always returned
     * unchanged.
     */
    @Override
    public final SlotHolder apply(final InsetsAnimationCompat insetsAnimationCompat, final SlotHolder slotHolder) {
        final WindowInsets3 pendingInsets = this.pendingInsets;
        this.deferred = false;
        this.pendingInsets = null;
        if (insetsAnimationCompat.impl.getDuration() != 0L && pendingInsets != null) {
            final int typeMask = insetsAnimationCompat.impl.getTypeMask();
            final WindowInsets3 currentInsets = this.getCurrentInsets();
            WindowInsets2 insets;
            if (currentInsets != null) {
                insets = currentInsets.compat.getInsets(typeMask);
            }
            else {
                insets = null;
            }
            final WindowInsets2 insets2 = pendingInsets.compat.getInsets(typeMask);
            if (!CommonUtils.equalsNullSafe(insets2, insets)) {
                // With no stored insets there is no start value, so nothing is recorded and
                // consumedMask stays as it was.
                if (insets != null) {
                    final int consumedMask = this.consumedMask;
                    this.consumedMask = (consumedMask | typeMask);
                    this.consumedStateFor(typeMask).onResult(insetsAnimationCompat);
                    this.animationStateFor(typeMask).onResult(new InsetsDelta(insets, insets2));
                    final Object lock = SessionRegistry.lock;
                    boolean pending = false;
                    synchronized (lock) {
                        final ModifiedSet pendingSet = SessionRegistry.state.pendingSet;
                        if (pendingSet != null && pendingSet.isNotEmpty()) {
                            pending = true;
                        }
                    }
                    if (pending) {
                        SessionRegistry.notifyChanged();
                        return slotHolder;
                    }
                    return slotHolder;
                }
            }
        }
        return slotHolder;
    }

    /**
     * Sends each running animation whose type overlaps consumedMask to its consumed holder again,
     * then stores the insets. The insets are returned unchanged.
     */
    @Override
    public final WindowInsets3 transform(final WindowInsets3 windowInsets3, final List list) {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final InsetsAnimationCompat insetsAnimationCompat = (InsetsAnimationCompat)list.get(i);
            final int typeMask = insetsAnimationCompat.impl.getTypeMask();
            // Bitwise overlap test: typeMask 0b0010 against consumedMask 0b0110 gives 0b0010,
            // which is non-zero, so that animation is sent again.
            if ((this.consumedMask & typeMask) != 0x0) {
                this.consumedStateFor(typeMask).onResult(insetsAnimationCompat);
            }
        }
        this.applyInsets(windowInsets3);
        return windowInsets3;
    }

    /**
     * Same lazy, exact-mask lookup as animationStateFor, but over consumedStates.
     */
    public final ResultCallback5 consumedStateFor(final int n) {
        final ConfigHolder2 consumedStates = this.consumedStates;
        ResultCallback5 state = (ResultCallback5)consumedStates.get(n);
        if (state == null) {
            state = androidx.compose.runtime.bru.矘(null);
            consumedStates.put(n, state);
        }
        return state;
    }

    /**
     * After onEnd the insets are kept as pending. With no consumed types they are stored at once.
     * Otherwise this method does not store them and relies on transform. They are returned
     * unchanged in every case.
     */
    @Override
    public final WindowInsets3 applyWindowInsets(final View view, final WindowInsets3 pendingInsets) {
        if (this.deferred) {
            this.pendingInsets = pendingInsets;
            // Only SDK 30 posts run to store the pending insets. On other levels they wait in
            // pendingInsets until apply or onStart clears them.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        }
        else if (this.consumedMask == 0) {
            this.applyInsets(pendingInsets);
        }
        return pendingInsets;
    }
}
