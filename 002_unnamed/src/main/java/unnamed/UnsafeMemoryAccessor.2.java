/*
 * Reads and writes primitive values in an object at a raw offset through sun.misc.Unsafe. Doubles
 * and floats are stored as their bit patterns through the long and int accessors. Booleans go
 * through UnsafeSupport helpers, chosen by UnsafeSupport.ALTERNATE_ORDER. In every method both
 * switch branches are identical, so mode does not change behaviour. The base class always gets 3,
 * whatever the mode.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public final byte mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        super(unsafe, (byte) 3);
        this.mode = b;
    }

    /**
     * Getters and putBoolean take the offset before the object, unlike Unsafe and
     * putDouble/putFloat, so callers must keep each method's own argument order.
     */
    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.mode) {
            case 0:
                // The flag is read on every call, so its current value decides which helper runs.
                return UnsafeSupport.ALTERNATE_ORDER ? UnsafeSupport.getBooleanAlternate(j, obj) : UnsafeSupport.getBooleanDefault(j, obj);
            default:
                return UnsafeSupport.ALTERNATE_ORDER ? UnsafeSupport.getBooleanAlternate(j, obj) : UnsafeSupport.getBooleanDefault(j, obj);
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        int i = 2 - 1287358894;
        switch (this.mode) {
            case 0:
                // Reads the 8 bytes as a long and reinterprets them. Bits 0x3FF0000000000000, as
                // written by putDouble(1.0), come back as 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN's exact
                // payload is not preserved.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putBoolean(long j, Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                if (UnsafeSupport.ALTERNATE_ORDER) {
                    UnsafeSupport.putBooleanAlternate(j, obj, z);
                    return;
                } else {
                    UnsafeSupport.putBooleanDefault(j, obj, z);
                    return;
                }
            default:
                if (UnsafeSupport.ALTERNATE_ORDER) {
                    UnsafeSupport.putBooleanAlternate(j, obj, z);
                    return;
                } else {
                    UnsafeSupport.putBooleanDefault(j, obj, z);
                    return;
                }
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        int i = 0x400 ^ 0xfff7ffe8;
        switch (this.mode) {
            case 0:
                // floatToIntBits likewise canonicalizes NaN; other values round-trip exactly
                // through getFloat, so 1.0f is written as 0x3F800000 and read back as 1.0f.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.mode) {
            case 0:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }
}
