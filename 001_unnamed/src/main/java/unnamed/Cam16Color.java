/*
 * Converts colors between packed ARGB ints and CAM16 appearance attributes plus CAM16-UCS
 * coordinates, using ViewingConditions and the CamMath matrices. fromInt runs the forward chain:
 * channel linearization, XYZ, cone responses, illuminant discount, nonlinear compression, opponent
 * axes, then hue, lightness J, chroma and the UCS values. fromJch starts from J, C and h and
 * derives only the UCS values. toInt reverses the forward chain for a caller-supplied viewing
 * condition and ends in XYZ. Both factories always use ViewingConditions.DEFAULT.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * A color in the CAM16 color appearance model.
 */
public final class Cam16Color {
    /** Perceptual Hue. */
    public final float hue;
    /** Chroma. */
    public final float chroma;
    /** Lightness (J). */
    public final float lightness;
    /** Lightness coordinate in CAM16-UCS. */
    public final float brightness;
    /** a* coordinate in CAM16-UCS. */
    public final float a;
    /** b* coordinate in CAM16-UCS. */
    public final float b;

    /**
     * Stores the values as given with no range checks; hue is in degrees and brightness holds the
     * UCS J* value.
     */
    public Cam16Color(float hue, float chroma, float lightness, float brightness, float a, float b) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.a = a;
        this.b = b;
    }

    /**
     * Creates a color from lightness, chroma and hue in the default viewing conditions.
     *
     * @param lightness Lightness (J).
     * @param chroma Chroma.
     * @param hue Hue in degrees.
     */
    public static Cam16Color fromJch(
            float lightness, float chroma, float hue) {
        // The J, C, h triple is always read under the default viewing conditions.
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlus4 = viewingConditions.aw + 4.0F;
        // Colorfulness M is chroma times flRoot, the same step fromInt uses.
        float colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c / awPlus4);
        // CAM16-UCS components
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        // Degrees to radians, so a hue of 90 puts all of M* into b*.
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // J* = 1.7·J / (1 + 0.007·J); for J = 50 that is 85 / 1.35 ≈ 62.96.
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * @param argb ARGB representation of a color.
     * @return CAM16 color
     */
    public static Cam16Color fromInt(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Transform ARGB int to XYZ
        float red = CamMath.linearized(Color.red(argb));
        float green = CamMath.linearized(Color.green(argb));
        float blue = CamMath.linearized(Color.blue(argb));
        float[] x1 = CamMath.SRGB_TO_XYZ[0];
        float x = x1[0] * red + x1[1] * green + x1[2] * blue;
        float[] y1 = CamMath.SRGB_TO_XYZ[1];
        float y = y1[0] * red + y1[1] * green + y1[2] * blue;
        float[] z1 = CamMath.SRGB_TO_XYZ[2];
        float z = z1[0] * red + z1[1] * green + z1[2] * blue;
        // Transform XYZ to 'cone'/'rgb' responses
        float rT = x * CamMath.XYZ_TO_CAM16RGB[0][0] + y * CamMath.XYZ_TO_CAM16RGB[0][1] + z * CamMath.XYZ_TO_CAM16RGB[0][2];
        float gT = x * CamMath.XYZ_TO_CAM16RGB[1][0] + y * CamMath.XYZ_TO_CAM16RGB[1][1] + z * CamMath.XYZ_TO_CAM16RGB[1][2];
        float bT = x * CamMath.XYZ_TO_CAM16RGB[2][0] + y * CamMath.XYZ_TO_CAM16RGB[2][1] + z * CamMath.XYZ_TO_CAM16RGB[2][2];
        // Discount illuminant
        float rD = viewingConditions.rgbD[0] * rT;
        float gD = viewingConditions.rgbD[1] * gT;
        float bD = viewingConditions.rgbD[2] * bT;
        // Chromatic adaptation
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);
        // Response = sign · 400·f / (f + 27.13), so its magnitude stays below 400 however large f
        // gets.
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // redness-greenness
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0F;
        // yellowness-blueness
        float b = (float) (rA + gA - 2.0 * bA) / 9.0F;
        // auxiliary components
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        // u feeds the chroma term t below and p2 feeds the achromatic response ac.
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        // hue
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / 3.1415927f;
        float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * 3.1415927f / 180.0f;
        // achromatic response to color
        float ac = p2 * viewingConditions.nbb;
        // CAM16 lightness
        float J =
                (float) Math.pow(ac / viewingConditions.aw, viewingConditions.z * viewingConditions.c) * 100.0F;
        Math.sqrt(J / 100.0F);
        float awPlus4 = viewingConditions.aw + 4.0f;
        // Hues below 20.14 degrees get 360 added before the eccentricity term, so 10 becomes 370.
        float huePrime = hue < 20.14 ? hue + 360 : hue;
        // Eccentricity 0.25·(cos(h′ + 2) + 3.8) with h′ in radians, so it always lies between 0.7
        // and 1.2.
        float eHue = 0.25f * (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0) + 3.8);
        // 3846.1538 is 50000/13.
        float p1 = 3846.1538F * eHue * viewingConditions.nc * viewingConditions.ncb;
        // t grows with the opponent magnitude sqrt(a² + b²); the 0.305 offset keeps the
        // denominator nonzero when u is 0.
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha =
                (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73);
        // CAM16 chroma
        float c = alpha * (float) Math.sqrt(J / 100.0);
        float M = viewingConditions.flRoot * c;
        Math.sqrt(alpha * viewingConditions.c / awPlus4);
        // CAM16-UCS components
        float jstar = (1.7f * J) / (1.0f + 0.007f * J);
        float mstar = (float) Math.log(M * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // J* is stored in the brightness field, the same way fromJch does it.
        return new Cam16Color(hue, c, J, jstar, astar, bstar);
    }

    /**
     * @param viewingConditions Set of viewingConditions to interpret the color in
     * @return ARGB representation of color
     */
    public final int toInt(ViewingConditions viewingConditions) {
        float alpha;
        // Zero chroma or zero lightness sets alpha to 0 and avoids dividing by sqrt(0) when J is
        // 0. Alpha 0 makes t1 and gamma 0, so a and b come out 0 and only lightness sets the gray.
        if (chroma == 0.0 || lightness == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }
        // Inverts alpha = t^0.9 · k by raising alpha/k to 1/0.9, which is 1.1111….
        float t1 =
                (float)
                        Math.pow(
                                alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
                                1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts J = 100·(ac/aw)^(c·z) as ac = aw·(J/100)^(1/(c·z)), so J = 100 gives ac = aw.
        float ac = viewingConditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        // Undoes the nbb scaling that fromInt applies to form ac.
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the opponent magnitude that satisfies the chroma and achromatic equations along
        // this hue; a and b below are its cosine and sine projections.
        float gamma = (0.305f + p2) * 23.0f * t1 / (23.0f * p1 + 11.0f * t1 * hCos + 108.0f * t1 * hSin);
        float a = hCos * gamma;
        float b = gamma * hSin;
        // A fixed linear mix over 1403 recovers the three compressed responses from p2, a and b.
        float rA = (460f * p2 + 451f * a + 288f * b) / 1403f;
        float gA = (460f * p2 - 891f * a - 261f * b) / 1403f;
        float bA = (460f * p2 - 220f * a - 6300f * b) / 1403f;
        // Inverts f ↦ 400·f/(f + 27.13); the max with 0 clamps the base when |response| exceeds
        // 400, where the fraction would turn negative.
        float rCBase = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        // 2.380952… is 1/0.42 and undoes the 0.42 power from fromInt; 100/fl undoes the fl
        // scaling, and signum restores the sign.
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase, 2.380952380952381);
        // Dividing by rgbD reverses the illuminant discount before the CAM16RGB to XYZ matrix.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];
        float x1 = CamMath.CAM16RGB_TO_XYZ[0][0] * rF + CamMath.CAM16RGB_TO_XYZ[0][1] * gF + CamMath.CAM16RGB_TO_XYZ[0][2] * bF;
        float y1 = CamMath.CAM16RGB_TO_XYZ[1][0] * rF + CamMath.CAM16RGB_TO_XYZ[1][1] * gF + CamMath.CAM16RGB_TO_XYZ[1][2] * bF;
        float z1 = CamMath.CAM16RGB_TO_XYZ[2][0] * rF + CamMath.CAM16RGB_TO_XYZ[2][1] * gF + CamMath.CAM16RGB_TO_XYZ[2][2] * bF;
        // ColorUtils.XYZToColor turns the XYZ triple into an opaque packed sRGB color.
        return ColorUtils.XYZToColor(x1, y1, z1);
    }
}
