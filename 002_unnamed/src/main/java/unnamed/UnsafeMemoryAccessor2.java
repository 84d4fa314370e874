/*
 * Reads and writes booleans, floats and doubles at an offset inside an object through
 * sun.misc.Unsafe. Floats and doubles travel as their raw int and long bit patterns. Booleans go
 * through UnsafeMemory helpers chosen by UnsafeMemory.BIG_ENDIAN. Both branches of every switch do
 * the same thing, so mode does not change any result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {
    public final byte mode;

    public UnsafeMemoryAccessor2(Unsafe unsafe, byte b) {
        // The base class always receives byte 5; the caller's byte is kept only in mode.
        super(unsafe, (byte) 5);
        this.mode = b;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.mode) {
            case 0:
                return UnsafeMemory.BIG_ENDIAN ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
            default:
                return UnsafeMemory.BIG_ENDIAN ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0: {
                // doubleToLongBits turns 1.0 into 0x3FF0000000000000, and getDouble reverses this
                // with longBitsToDouble. Every NaN is stored as the one canonical NaN pattern.
                long d2 = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, d2);
                break;
            }
            default: {
                long d2 = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, d2);
                break;
            }
        }
    }

    /**
     * Argument order differs between methods. The getters take the offset first and then the
     * object, putDouble and putFloat take the object first, and putBoolean takes offset, object,
     * value.
     */
    @Override
    public final void putBoolean(long j, Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.BIG_ENDIAN) {
                    UnsafeMemory.putBooleanBigEndian(j, obj, z);
                } else {
                    UnsafeMemory.putBooleanLittleEndian(j, obj, z);
                }
                break;
            default:
                if (UnsafeMemory.BIG_ENDIAN) {
                    UnsafeMemory.putBooleanBigEndian(j, obj, z);
                } else {
                    UnsafeMemory.putBooleanLittleEndian(j, obj, z);
                }
                break;
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.mode) {
            case 0:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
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

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                // 1.0f is written as the int 0x3F800000, and getFloat reads it back with
                // intBitsToFloat.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
        }
    }
}
