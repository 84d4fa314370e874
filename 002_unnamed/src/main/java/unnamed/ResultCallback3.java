/*
 * Callback contract that delivers either a failure Throwable or a success result.
 */
package unnamed;

public interface ResultCallback3 {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}
