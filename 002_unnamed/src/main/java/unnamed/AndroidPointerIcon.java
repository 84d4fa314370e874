/*
 * Value type wrapping a pointer icon type number, with equality and hashing based only on that
 * number.
 */
package unnamed;

public final class AndroidPointerIcon implements Ops {
    public final short type;

    public AndroidPointerIcon(int i) {
        // Only the low 16 bits of the argument are kept, so values outside the short range wrap.
        this.type = (short) i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class cls = obj != null ? obj.getClass() : null;
            // The exact class is required, so another Ops implementation carrying the same type
            // number is never equal.
            if (AndroidPointerIcon.class.equals(cls) && this.type == ((AndroidPointerIcon) obj).type) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return StringFormatter.concatWithNumber("AndroidPointerIcon(type=", this.type, ")");
    }
}
