/*
 * Tints the button drawable of a CompoundButton, or the check-mark drawable of a
 * CheckableTextView, and reads the button drawable and tint from XML attributes. The two has*
 * flags decide which of buttonTintList and buttonTintMode get applied. The apply methods first
 * mutate the drawable so the tint does not spread to other drawables sharing its constant state.
 * They then copy the view's current drawable state onto stateful drawables and set the result back
 * on the view. loadFromAttributes instead sets the drawable and tint directly on the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public final TextView view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasChanged;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }

    public final void applyButtonTint() {
        // Throws ClassCastException unless view is a CompoundButton.
        CompoundButton button = (CompoundButton) view;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null) {
            // With neither flag set, the drawable is left exactly as it is.
            if (hasButtonTint || hasButtonTintMode) {
                Drawable mutate = buttonDrawable.mutate();
                if (hasButtonTint) {
                    mutate.setTintList(buttonTintList);
                }
                if (hasButtonTintMode) {
                    mutate.setTintMode(buttonTintMode);
                }
                // Without copying the state, a stateful tint list would show its default color
                // until the next state change.
                if (mutate.isStateful()) {
                    mutate.setState(button.getDrawableState());
                }
                button.setButtonDrawable(mutate);
            }
        }
    }

    public final void applyCheckMarkTint() {
        // This path needs view to be a CheckableTextView; otherwise the cast throws.
        CheckableTextView checkableTextView = (CheckableTextView) view;
        Drawable checkMarkDrawable = checkableTextView.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            if (hasButtonTint || hasButtonTintMode) {
                Drawable mutate = checkMarkDrawable.mutate();
                if (hasButtonTint) {
                    mutate.setTintList(buttonTintList);
                }
                if (hasButtonTintMode) {
                    mutate.setTintMode(buttonTintMode);
                }
                if (mutate.isStateful()) {
                    mutate.setState(checkableTextView.getDrawableState());
                }
                checkableTextView.setCheckMarkDrawable(mutate);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        CompoundButton button = (CompoundButton) view;
        Context context = button.getContext();
        int[] styleable = ResourceStyleable.COMPOUND_BUTTON;
        // Styled attributes are resolved with i as the default style attribute, and they must be
        // recycled once read.
        AdRequestTask attributes = AdRequestTask.obtainStyledAttributes(context, attributeSet, styleable, i);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        ViewCompat.saveAttributeDataForStyleable(button, button.getContext(), styleable, attributeSet, (TypedArray) attributes.typedArray, i, 0);
        try {
            boolean buttonSet = false;
            // Index 1 is tried first. If its resource id is 0, or the drawable is not found,
            // buttonSet stays false and index 0 is used instead.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        button.setButtonDrawable(CommonUtils2.loadDrawable(button.getContext(), resourceId));
                        buttonSet = true;
                    } catch (Resources.NotFoundException e) {
                        // fall back to the plain button attribute below
                    }
                }
            }
            if (!buttonSet && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    button.setButtonDrawable(CommonUtils2.loadDrawable(button.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A missing value reads as -1, and null is the fallback mode passed to the parser.
                button.setButtonTintMode(TintModes.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the attributes even if a setter or drawable load
            // throws.
            attributes.recycle();
        }
    }
}
