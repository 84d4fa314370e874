/*
 * Single-method interface that delivers one untyped result value.
 */
package unnamed;

public interface Callback {
    void onResult(Object value);
}
