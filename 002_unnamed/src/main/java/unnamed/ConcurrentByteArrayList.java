/*
 * A named, lock-free set of byte arrays that are distinct by content. value starts as one array
 * and becomes an array of arrays once a second, different one is added; each change is swapped in
 * through an Unsafe compare-and-swap. Instances compare by name against a String.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class ConcurrentByteArrayList implements Comparable {
    /**
     * The offset of value, resolved once when the class loads, is used by every compare-and-swap
     * and volatile read in addValue.
     */
    public static final long VALUE_OFFSET;
    public final String name;
    public volatile Object value;

    static {
        try {
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ConcurrentByteArrayList.class.getDeclaredField("value"));
        } catch (Throwable thrown) {
            // rethrow lets a reflection failure escape unwrapped, and the throw keeps the final
            // offset definitely assigned.
            throw rethrow(thrown);
        }
    }

    public ConcurrentByteArrayList(String name, byte[] value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // other must be a String, because it is cast and compared with name.
        return name.compareTo((String) other);
    }

    // Holds a single array until a second distinct one arrives, then an array of arrays; updated lock-free.
    public final void addValue(byte[] bytes) {
        int index = 0;
        retry: while (true) {
            Object current = this.value;
            byte[][] updated;
            // With several arrays held, a content-equal entry ends the call; otherwise a copy one
            // element longer takes the new array at its end, so 2 entries become 3.
            if (!(current instanceof byte[])) {
                byte[][] values = (byte[][]) current;
                int length;
                while (true) {
                    length = values.length;
                    if (index >= length) {
                        break;
                    }
                    if (Arrays.equals(bytes, values[index])) {
                        return;
                    }
                    index++;
                }
                updated = Arrays.copyOf(values, length + 1);
                updated[length] = bytes;
            } else {
                byte[] single = (byte[]) current;
                // With a single array held, equal content ends the call; otherwise a two-element
                // array holds the old array and then the new one.
                if (Arrays.equals(bytes, single)) {
                    return;
                }
                updated = new byte[2][];
                updated[0] = single;
                index = 1;
                updated[1] = bytes;
            }
            while (true) {
                Unsafe unsafe = UnsafeAccess.UNSAFE;
                long offset = VALUE_OFFSET;
                // A failed swap is retried with the same snapshot while value still holds it; once
                // value has changed, the whole check is redone against the new value.
                if (unsafe.compareAndSwapObject(this, offset, current, updated)) {
                    break;
                }
                if (unsafe.getObjectVolatile(this, offset) != current) {
                    continue retry;
                }
            }
            return;
        }
    }

    /**
     * Casting to the type parameter lets any Throwable be thrown without a checked-exception
     * declaration; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
