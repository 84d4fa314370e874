/*
 * Exposes one asynchronous result as a ListenableFuture2 through getResult.
 */
package unnamed;

public interface ResultProvider2 {
    ListenableFuture2 getResult();
}
