/*
 * Mutable box for one nullable Float.
 */
package unnamed;

public final class FloatHolder {
    public Float value;
}
