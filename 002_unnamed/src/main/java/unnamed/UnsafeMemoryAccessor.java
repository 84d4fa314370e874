/*
 * Reads and writes booleans, floats and doubles at raw offsets inside an object through
 * sun.misc.Unsafe. Booleans go through MemoryAccess, which picks its unsafe or fallback routine by
 * HAS_UNSAFE. Floats and doubles are stored as their int or long bit patterns through the held
 * Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    /**
     * Stored, but every method behaves the same for any value, since case 0 falls through to
     * default.
     */
    public final byte kind;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        // The superclass always receives 4, whatever b is.
        super(unsafe, (byte) 4);
        this.kind = b;
        int unused = 732670233 + 32317;
    }

    @Override
    public final boolean getBoolean(long j, Object object) {
        switch (this.kind) {
            case 0:
            default: {
                return MemoryAccess.HAS_UNSAFE
                        ? MemoryAccess.getBooleanUnsafe(j, object)
                        : MemoryAccess.getBooleanSafe(j, object);
            }
        }
    }

    @Override
    public final void putBoolean(long j, Object object, boolean z) {
        switch (this.kind) {
            case 0:
            default: {
                if (MemoryAccess.HAS_UNSAFE) {
                    MemoryAccess.putBooleanUnsafe(j, object, z);
                } else {
                    MemoryAccess.putBooleanSafe(j, object, z);
                }
                return;
            }
        }
    }

    @Override
    public final double getDouble(long j, Object object) {
        switch (this.kind) {
            case 0:
            default: {
                // Reads the eight bytes at the offset as a long and reinterprets them, so a value
                // written by putDouble reads back unchanged, including -0.0.
                return Double.longBitsToDouble(this.unsafe.getLong(object, j));
            }
        }
    }

    @Override
    public final float getFloat(long j, Object object) {
        switch (this.kind) {
            case 0:
            default: {
                return Float.intBitsToFloat(this.unsafe.getInt(object, j));
            }
        }
    }

    /**
     * Mind the argument order: puts take the object first, while gets take the offset first.
     */
    @Override
    public final void putDouble(Object object, long j, double d) {
        switch (this.kind) {
            case 0:
            default: {
                this.unsafe.putLong(object, j, Double.doubleToLongBits(d));
                return;
            }
        }
    }

    @Override
    public final void putFloat(Object object, long j, float f) {
        switch (this.kind) {
            case 0:
            default: {
                this.unsafe.putInt(object, j, Float.floatToIntBits(f));
                return;
            }
        }
    }
}
