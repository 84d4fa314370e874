/*
 * Hooks for a scan's start, messages and finish, plus a check on whether it is running.
 */
package unnamed;

public interface ScanCallback {
    boolean isRunning();

    void onFinish();

    void onMessage(String message);

    void onStart();
}
