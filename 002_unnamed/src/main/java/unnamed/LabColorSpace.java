/*
 * A color space whose variant selects L*a*b* conversions (0) or a pass-through space that clamps
 * every component to [-2, 2] (any other value). 瓘 converts x, y, z into the space's components and
 * packs them with alpha for colorSpace. ص returns the third coordinate, and 顴 packs the first two
 * as float bits in a long. 闥 and グ give each component's bounds, which match the clamps in the
 * conversions. Both directions scale by ReferenceWhite.whitePoint.
 */
package unnamed;

public final class LabColorSpace extends ColorSpace {

    public final byte variant;

    public LabColorSpace(
            String name,

            long primaries,

            int id, byte variant
    ) {
        super(primaries, name, id);
        this.variant = variant;
    }

    @Override
    public final long 瓘(
            float x,
            float y,
            float z,
            float alpha,
            ColorSpace colorSpace
    ) {
        switch (variant) {

            case 0: {
                // Scaling by the reference white maps the white itself to L 100, a 0, b 0: xr, yr
                // and zr are 1, every f is 1, and L = 116 - 16.
                float[] whitePoint = ReferenceWhite.whitePoint;
                float xr = x / whitePoint[0];
                float yr = y / whitePoint[1];
                float zr = z / whitePoint[2];

                // Above the small threshold the cube root is used, below it a straight line, which
                // avoids the cube root's unbounded slope at zero.
                float fx = xr > 0.008856452f ? (float) Math.cbrt(xr) : xr * 7.787037f + 0.13793103f;
                float fy;
                if (yr > 0.008856452f) {
                    fy = (float) Math.cbrt(yr);
                } else {
                    fy = yr * 7.787037f + 0.13793103f;
                }
                float fz = zr > 0.008856452f ? (float) Math.cbrt(zr) : zr * 7.787037f + 0.13793103f;

                float l = 116.0f * fy - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - fz) * 200.0f;

                // Results are clamped to the ranges that 闥 and グ report: L from 0 to 100, a and b
                // from -128 to 128.
                if (l < 0.0f) l = 0.0f;
                if (l > 100.0f) l = 100.0f;
                if (a < -128.0f) a = -128.0f;
                if (a > 128.0f) a = 128.0f;
                if (b < -128.0f) b = -128.0f;
                if (b > 128.0f) b = 128.0f;

                return ComposerOps.packColorComponents(l, a, b, alpha, colorSpace);
            }

            default: {
                // Pass-through: each coordinate is only clamped to [-2, 2] before packing.
                float minValue = -2.0f;
                float v0 = x < minValue ? minValue : x;
                float v1 = v0 > 2.0f ? 2.0f : v0;
                float v2 = y < minValue ? minValue : y;
                float v3 = v2 > 2.0f ? 2.0f : v2;
                float v4 = z < minValue ? minValue : z;
                if (v4 > 2.0f) {
                    v4 = 2.0f;
                }
                return ComposerOps.packColorComponents(v1, v3, v4, alpha, colorSpace);
            }
        }
    }

    @Override
    public final float 闥(int component) {
        switch (variant) {
            case 0:
                if (component == 0) {
                    return 0.0f;
                }
                return -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final float グ(int component) {
        switch (variant) {
            case 0: {
                if (component == 0) {
                    return 100.0f;
                }
                return 128.0f;
            }
            default:
                return 2.0f;
        }
    }

    @Override
    public final float ص(float l, float a, float b) {
        switch (variant) {
            case 0: {
                float cl = l < 0.0f ? 0.0f : l;
                if (cl > 100.0f) {
                    cl = 100.0f;
                }

                float clampedB = b < -128.0f ? -128.0f : b;
                if (clampedB > 128.0f) {
                    clampedB = 128.0f;
                }

                // Undoes b = 200 (fy - fz) as fz = fy - b/200 with fy = (L + 16) / 116, then the
                // cube or the linear segment, then scales by the white's third coordinate.
                // Example: L 100 and b 0 give fz 1 and the white's Z.
                float fz = (cl + 16.0f) / 116.0f - clampedB * 0.005f;
                float zr = fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f);
                return zr * ReferenceWhite.whitePoint[2];
            }
            default: {
                float minVal = -2.0f;
                if (b < minVal) {
                    b = minVal;
                }
                float maxVal = 2.0f;
                if (b > maxVal) {
                    b = maxVal;
                }
                return b;
            }
        }
    }

    @Override
    public final long 顴(float l, float a, float b) {
        switch (variant) {
            case 0: {
                float clampedL = l < 0.0f ? 0.0f : l;
                if (clampedL > 100.0f) {
                    clampedL = 100.0f;
                }

                float clampedA = a < -128.0f ? -128.0f : a;
                if (clampedA > 128.0f) {
                    clampedA = 128.0f;
                }

                // Undoes a = 500 (fx - fy) as fx = fy + a/500. Example: L 100 and a 0 give fx = fy
                // = 1, so the result is the white's X and Y.
                float fy = (clampedL + 16.0f) / 116.0f;
                float fx = clampedA * 0.002f + fy;

                float xr = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float yr = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;

                float[] whitePoint = ReferenceWhite.whitePoint;
                float xpos = xr * whitePoint[0];
                float ypos = yr * whitePoint[1];
                // The first value goes into the high 32 bits and the second into the low 32, as
                // raw float bits. The mask keeps the sign extension of the second value from
                // overwriting the first.
                return (long) Float.floatToRawIntBits(xpos) << 32
                        | Float.floatToRawIntBits(ypos) & 0xffffffffL;
            }

            default: {
                float minVal = -2.0f;
                if (l < minVal) l = minVal;
                if (l > 2.0f) l = 2.0f;
                if (a < minVal) a = minVal;
                if (a > 2.0f) a = 2.0f;
                return (long) Float.floatToRawIntBits(l) << 32
                        | Float.floatToRawIntBits(a) & 0xffffffffL;
            }
        }
    }

}
