package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Colour-science tables and conversions shared by Cam16Color, ViewingConditions and the icon colour
 * search: sRGB linearisation, the sRGB/XYZ and XYZ/CAM16 matrices, the D65 white point, and L*
 * to grey.
 */
public final class CamMath {
    /** XYZ to CAM16 cone (RGB) responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    /** CAM16 cone responses back to XYZ; the inverse of XYZ_TO_CAM16RGB. */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /** D65 white point in XYZ, Y on the 0–100 scale. */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    /** Linear sRGB (0–100) to XYZ; the middle row gives the luminance Y. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};

    private CamMath() {
    }

    /** An 8-bit sRGB channel as linear light on a 0–100 scale. */
    public static float linearized(int channel) {
        float v = channel / 255.0F;
        return (v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4F)) * 100.0F;
    }

    /** Y (0–100) of the mid grey, L* = 50. */
    public static float midGrayY() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    /** The opaque grey whose L* is the given value; below 1 black, above 99 white. */
    public static int intFromLstar(float lstar) {
        if (lstar < 1.0F) {
            return Color.BLACK;
        }
        if (lstar > 99.0F) {
            return Color.WHITE;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        float y = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float xz = fy * fy * fy;
        if (!(xz > 0.008856452F)) {
            xz = (fy * 116.0F - 16.0F) / 903.2963F;
        }
        return ColorUtils.XYZToColor(xz * WHITE_POINT_D65[0], y * WHITE_POINT_D65[1], xz * WHITE_POINT_D65[2]);
    }
}
