/*
 * Value class for a weight stored as a short, with equality and hash based only on that value.
 */
package unnamed;

public final class FontWeight2 {
    public final short value;

    public FontWeight2(int value) {
        // The cast keeps only the low 16 bits, so 40000 becomes -25536.
        this.value = (short) value;
    }

    public boolean equals(Object obj) {
        return (obj instanceof FontWeight2) && this.value == ((FontWeight2) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "FontWeight(value=" + this.value + ')';
    }
}
