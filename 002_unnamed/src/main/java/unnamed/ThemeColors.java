/*
 * Resolves theme color attributes through appcompat's TintTypedArray and derives a disabled color
 * for an attribute. A stateful ColorStateList supplies that color directly; otherwise the plain
 * color's alpha is scaled by the theme's disabledAlpha. scratchState is one shared array used to
 * pass the single attribute id, and typedValueCache keeps one TypedValue per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {

    /**
     * Filled lazily by resolveDisabledColor and reused on later calls on the same thread.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * The negated attribute selects the not-enabled state when a ColorStateList is matched.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] STATE_EMPTY = new int[0];
    /**
     * Overwritten on each call, so index 0 of the resulting styled array always maps to the
     * requested attribute.
     */
    public static final int[] scratchState = new int[1];

    public static void verifyStyle(Context context, View view) {
        TypedArray styledAttrs = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!styledAttrs.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            // The TypedArray is recycled in finally, even if the lookup throws.
            styledAttrs.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int attrId) {
        ColorStateList stateList = resolveColorStateList(context, attrId);
        if (stateList == null || !stateList.isStateful()) {
            // No stateful list: derive the disabled color from the theme's disabledAlpha
            ThreadLocal cache = typedValueCache;
            TypedValue disabledAlpha = (TypedValue) cache.get();
            if (disabledAlpha == null) {
                disabledAlpha = new TypedValue();
                cache.set(disabledAlpha);
            }
            // With resolveRefs true, references are followed, so getFloat reads the final value.
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, disabledAlpha, true);
            float alphaFactor = disabledAlpha.getFloat();
            int baseColor = resolveColor(context, attrId);
            // For example, base alpha 255 with disabledAlpha 0.38 gives round(96.9) = 97; the RGB
            // channels are kept.
            return ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * alphaFactor));
        }
        // Gives the color for the disabled state set, or the list's default when no state matches.
        return stateList.getColorForState(STATE_DISABLED, stateList.getDefaultColor());
    }

    public static ColorStateList resolveColorStateList(Context context, int attrId) {
        int[] attrHolder = scratchState;
        attrHolder[0] = attrId;
        // A null AttributeSet means only theme values are read.
        TintTypedArray wrapper = TintTypedArray.obtainStyledAttributes(context, null, attrHolder);
        try {
            ColorStateList result = wrapper.getColorStateList(0);
            // The result is read before recycle, and recycle also runs on the failure path before
            // the throwable is rethrown.
            wrapper.recycle();
            return result;
        } catch (Throwable t) {
            wrapper.recycle();
            throw t;
        }
    }

    public static int resolveColor(Context context, int attrId) {
        int[] attrHolder = scratchState;
        attrHolder[0] = attrId;
        TintTypedArray wrapper = TintTypedArray.obtainStyledAttributes(context, null, attrHolder);
        try {
            // The default 0 (fully transparent) is returned when the theme lacks the attribute.
            int result = wrapper.getWrappedTypeArray().getColor(0, 0);
            wrapper.recycle();
            return result;
        } catch (Throwable t) {
            wrapper.recycle();
            throw t;
        }
    }
}
