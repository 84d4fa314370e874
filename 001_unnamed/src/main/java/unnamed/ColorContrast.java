package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Light/dark tests and lightness shifts for the icon's palette colours (used when the primary
 * colour is picked from an app icon).
 */
public final class ColorContrast {
    private ColorContrast() {
    }

    /** True when the colour's relative luminance is above one half (white text counts as light). */
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Moves the colour's HSL lightness by the given fraction of the way to white (lighten) or to
     * black (otherwise); hue, saturation and alpha are kept.
     */
    public static int adjustLightness(float fraction, int color, boolean lighten) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        if (lighten) {
            hsl[2] += (1.0F - hsl[2]) * fraction;
        } else {
            hsl[2] -= hsl[2] * fraction;
        }
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), android.graphics.Color.alpha(color));
    }
}
