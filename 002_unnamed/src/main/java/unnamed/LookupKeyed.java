/*
 * Cancellable job that also exposes a LookupKey.
 */
package unnamed;

public interface LookupKeyed extends CancellableJob {
    LookupKey getKey();
}
