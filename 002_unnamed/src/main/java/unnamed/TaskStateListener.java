/*
 * Callback for a task's three events: prepare, cancel and complete.
 */
package unnamed;

public interface TaskStateListener {

    public void onPrepare();

    public void onCancel();

    public void onComplete();

}
