/*
 * Single-method interface for anything that returns a value on request.
 */
package unnamed;

public interface ValueSource2 {
    public abstract Object getValue();
}
