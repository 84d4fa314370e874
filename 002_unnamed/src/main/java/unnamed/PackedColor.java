/*
 * Wraps a 64-bit packed colour and reads it back; the low six bits index ColorSpaceTable.byId. In
 * space 0 the top four bytes hold alpha, red, green and blue as 8-bit values. In other spaces red,
 * green and blue are half-precision floats starting at bits 48, 32 and 16, and alpha is 10 bits
 * starting at bit 6. describe, withAlpha and convert build on these getters and on colorSpaceOf.
 */
package unnamed;

public final class PackedColor {
    public final long packedValue;

    public PackedColor(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String describe(long packedValue) {
        float red = getRed(packedValue);
        float green = getGreen(packedValue);
        float blue = getBlue(packedValue);
        float alpha = getAlpha(packedValue);
        String spaceName = colorSpaceOf(packedValue).name;
        StringBuilder builder = new StringBuilder();
        builder.append("Color(");
        builder.append(red).append(", ");
        builder.append(green).append(", ");
        builder.append(blue).append(", ");
        builder.append(alpha).append(", ");
        builder.append(spaceName).append(')');
        return builder.toString();
    }

    public static final ColorSpaceInfo colorSpaceOf(long packedValue) {
        float[] sharedValues = ColorSpaceTable.sharedValues;
        // The mask of 63 means any id from 0 to 63 is used as the table index.
        return ColorSpaceTable.byId[(int) (packedValue & 63L)];
    }

    public static final float getGreen(long packedValue) {
        if ((packedValue & 63L) == 0L) {
            // In space 0, green is the byte in bits 40..47 scaled to 0..1, so 255 gives 1.0.
            return (float) SideSheetHelper.toUnitDouble(packedValue >>> 40 & 255L) / 255.0F;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (packedValue >>> 32 & 65535L);
        // The sign, 5-bit exponent and 10-bit mantissa are split out to rebuild a 32-bit float.
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int bits;
        if (exponent == 0) {
            // A subnormal half is converted through a float bit pattern and negated when the sign
            // bit is set; a zero mantissa falls through to a signed zero.
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 becomes the float's all-ones exponent, and a non-zero mantissa keeps the
            // value a NaN. Other exponents are rebiased from 15 to 127 by adding 112.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        // For example, half 0x3C00 has exponent 15 and mantissa 0, which gives float exponent 127
        // and the value 1.0.
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final long convert(long value, ColorSpaceInfo target) {
        ColorSpaceInfo source = colorSpaceOf(value);
        int sourceId = source.id;
        int targetId = target.id;
        ColorTransform transform;
        // A negative id on either side bypasses the cache and connects afresh on each call.
        if ((sourceId | targetId) < 0) {
            transform = FloatMath.connect(source, target);
        } else {
            IntKeyMap cache = ConnectorCache.byKey;
            // The source id goes in the low six bits and the target id above it, so source 1 and
            // target 2 give key 129. Each cached pair is connected once and then reused.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = FloatMath.connect(source, target);
                cache.put(key, cached);
            }

            transform = (ColorTransform) cached;
        }

        return transform.transform(value);
    }

    public static final float getAlpha(long packedValue) {
        float value;
        float max;
        if ((packedValue & 63L) == 0L) {
            // Space 0 keeps alpha in the top byte, divided by 255. Other spaces keep it in bits
            // 6..15, divided by 1023, so 1023 gives 1.0.
            value = (float) SideSheetHelper.toUnitDouble(packedValue >>> 56 & 255L);
            max = 255.0F;
        } else {
            value = (float) SideSheetHelper.toUnitDouble(packedValue >>> 6 & 1023L);
            max = 1023.0F;
        }

        return value / max;
    }

    public static final float getRed(long packedValue) {
        // Red occupies the top bits in both layouts: one byte in space 0, otherwise a 16-bit half.
        long shifted = packedValue >>> 48;
        if ((packedValue & 63L) == 0L) {
            return (float) SideSheetHelper.toUnitDouble(shifted & 255L) / 255.0F;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (shifted & 65535L);
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final float getBlue(long packedValue) {
        if ((packedValue & 63L) == 0L) {
            // Blue is the byte in bits 32..39 in space 0, otherwise the half in bits 16..31.
            return (float) SideSheetHelper.toUnitDouble(packedValue >>> 32 & 255L) / 255.0F;
        }
        // the component is stored as a half-precision float
        short half = (short) (int) (packedValue >>> 16 & 65535L);
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static long withAlpha(float alpha, long value) {
        // Rebuilds the colour from its decoded components with the alpha replaced, keeping the
        // original colour space.
        return ColorPacker.pack(getRed(value), getGreen(value), getBlue(value), alpha, colorSpaceOf(value));
    }

    @Override
    public final boolean equals(Object other) {
        // Equality uses only the raw packed long, so the same colour packed in two spaces is
        // unequal.
        return other instanceof PackedColor ? this.packedValue == ((PackedColor)other).packedValue : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
