/*
 * Key identified only by its byte value; equality needs the exact ByteKey class.
 */
package unnamed;

public final class ByteKey extends Theme {
    public final byte b;

    public ByteKey(final int i) {
        // The int is narrowed, so 256 and 0 give equal keys.
        b = (byte) i;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;

        final var c1 = (obj != null) ? obj.getClass() : null;
        // Comparing classes excludes subclasses, and a null obj gives false.
        if (ByteKey.class.equals(c1)) {
            final ByteKey other = (ByteKey) obj;
            return b == other.b;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the byte itself, in the range -128 to 127.
        return b;
    }
}
