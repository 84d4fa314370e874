package unnamed;

/**
 * Notified when a failure occurs.
 */
public interface ErrorListener2 extends BaseListener {
    void onError(Throwable exception);

}
