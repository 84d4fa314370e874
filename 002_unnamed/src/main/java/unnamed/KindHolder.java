/*
 * Immutable wrapper around one byte kind value, set at construction.
 */
package unnamed;

public final class KindHolder {
    public final byte kind;

    public KindHolder(byte kind) {
        this.kind = kind;
    }
}
