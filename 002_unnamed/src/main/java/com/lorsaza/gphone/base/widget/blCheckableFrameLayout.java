/*
 * A FrameLayout that implements Checkable. It adds the checked state to its drawable state, so
 * state-list backgrounds and foregrounds react to it. setChecked and toggle change the flag and
 * refresh the drawable state only when the value actually changes. The flag is wrapped in
 * SavedState with the superclass state when the view saves its state, and is unwrapped again on
 * restore. It is also reported to accessibility events that the superclass did not fill in.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class blCheckableFrameLayout extends FrameLayout implements Checkable {

    /**
     * Holds the checked flag alongside the FrameLayout's own saved state so that both survive in
     * one Parcelable.
     */
    static class SavedState extends View.BaseSavedState {
        public boolean checked;

        public static final Parcelable.Creator<blCheckableFrameLayout.SavedState> CREATOR = new DialogWnd();

        /**
         * Constructor called from {@link blCheckableFrameLayout#onSaveInstanceState()}
         */
        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel source) {
            super(source);
            checked = source.readInt() == 1;
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // The flag is written after the superclass fields, as 1 for checked and 0 otherwise.
            out.writeInt(checked ? 1 : 0);
        }
    }

    /**
     * Whether this view is checked.
     */
    public boolean checked = false;
    /**
     * Checked state for Drawable
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public blCheckableFrameLayout(final Context context) {
        this(context, null);
    }

    public blCheckableFrameLayout(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        // The checked flag is set on the event only when the superclass and the children did not
        // fill it in.
        final boolean populated = super.dispatchPopulateAccessibilityEvent(event);
        if (!populated) {
            event.setChecked(checked);
        }
        return populated;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean bln) {
        // Refreshing only on a real change avoids rebuilding the drawable state.
        // refreshDrawableState calls onCreateDrawableState again, and that adds or drops
        // state_checked.
        if (checked != bln) {
            checked = bln;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    /**
     * Adds the checked state to the drawable state.
     */
    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // reserved one addition space for additional state
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            // This fills the extra slot reserved above; without the +1 there would be no room for
            // state_checked.
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof blCheckableFrameLayout.SavedState) {
            final blCheckableFrameLayout.SavedState checkableFrameLayoutState = (blCheckableFrameLayout.SavedState) state;
            // The unwrapped superclass state must go to super, while any other Parcelable is
            // passed through unchanged.
            super.onRestoreInstanceState(checkableFrameLayoutState.getSuperState());
            final boolean isChecked = checkableFrameLayoutState.checked;
            setChecked(isChecked);
            // Restoring goes through setChecked, so the drawable state is refreshed only if the
            // flag changed.
            requestLayout();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // The superclass state is always wrapped, so onRestoreInstanceState gets a SavedState
        // back.
        final blCheckableFrameLayout.SavedState checkableFrameLayoutState = new blCheckableFrameLayout.SavedState(superState);
        checkableFrameLayoutState.checked = checked;
        return checkableFrameLayoutState;
    }
}
