package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * Utility class for resolving Android resources (colors, attributes) from themes.
 * Provides methods to get colors, color state lists, and check view styles.
 */
public abstract class ResourceUtils {

    /**
     * One TypedValue per thread, created on first use in resolveDisabledColor and reused after
     * that.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * A negative attribute in a state set matches when that state is absent, so this set selects
     * the disabled look.
     */
    public static final int[] STATE_NOT_ENABLED = new int[]{-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];

    /**
     * Reusable buffer for single attribute lookups to avoid allocations.
     */
    public static final int[] SINGLE_ATTR_BUFFER = new int[1];

    /**
     * Probes the context's theme for the expected style attribute.
     * Nothing is reported when the attribute is missing.
     *
     * @param context The context for resolving attributes
     * @param view The view being checked
     */
    public static void probeView(Context context, View view) {
        TypedArray array = context.obtainStyledAttributes(AttrIds.PROBE_ATTRS);
        try {
            if (!array.hasValue(117)) {
                view.getClass().toString();
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if the check throws.
            array.recycle();
        }
    }

    /**
     * Resolves a color value from a theme attribute.
     *
     * @param context The context containing the theme
     * @param attrId The attribute ID to resolve
     * @return The resolved color value
     */
    public static int resolveColor(Context context, int attrId) {
        int[] buffer = SINGLE_ATTR_BUFFER;
        // The shared one-slot buffer is overwritten on every call, and index 0 of the result
        // corresponds to attrId.
        buffer[0] = attrId;
        StateHolder attributes = StateHolder.fromStyledAttributes(context, null, buffer);
        try {
            // Returns 0 when the attribute holds no color.
            return ((TypedArray) attributes.typedArray).getColor(0, 0);
        } finally {
            attributes.recycleAttributes();
        }
    }

    /**
     * Resolves a color state list from a theme attribute.
     *
     * @param context The context containing the theme
     * @param attrId The attribute ID to resolve
     * @return The resolved color state list, or null if not found
     */
    public static ColorStateList resolveColorStateList(Context context, int attrId) {
        int[] buffer = SINGLE_ATTR_BUFFER;
        buffer[0] = attrId;
        StateHolder attributes = StateHolder.fromStyledAttributes(context, null, buffer);
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycleAttributes();
        }
    }

    /**
     * Resolves the disabled state color for a given color attribute.
     * If the color is a color state list, returns the disabled state color.
     * Otherwise, applies the disabled alpha to the color.
     *
     * @param context The context containing the theme
     * @param attrId The attribute ID to resolve
     * @return The disabled state color
     */
    public static int resolveDisabledColor(Context context, int attrId) {
        ColorStateList stateList = resolveColorStateList(context, attrId);

        // A stateful list supplies its own disabled color and falls back to its default color when
        // no state matches.
        if (stateList != null && stateList.isStateful()) {
            return stateList.getColorForState(
                    STATE_NOT_ENABLED, stateList.getDefaultColor());
        } else {
            // Use pooled TypedValue for disabled alpha lookup
            TypedValue value = typedValueCache.get();
            if (value == null) {
                value = new TypedValue();
                typedValueCache.set(value);
            }
            Resources.Theme theme = context.getTheme();
            // Resolves the theme's disabledAlpha into the per-thread TypedValue, which is then
            // read as a float.
            theme.resolveAttribute(
                    android.R.attr.disabledAlpha, value, true);
            float disabledAlpha = value.getFloat();

            int baseColor = resolveColor(context, attrId);
            // Only the alpha channel is scaled. For example, base alpha 255 with disabledAlpha 0.5
            // gives round(127.5) = 128.
            return ColorConverter.withAlpha(
                    baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
        }
    }
}
