/*
 * Supplies a ListenableFuture2 on demand through its single get method.
 */
package unnamed;

public interface ResultSupplier {
    ListenableFuture2 get();
}
