/*
 * One-method callback that returns an int for a DeferredStateFragment, an int argument and a skip
 * flag.
 */
package unnamed;

public interface ValueReader {
    int readValue(DeferredStateFragment j, int i, boolean skip);
}
