/*
 * Owns one WeakCallbackTask built from target and itself. schedule removes any pending post of
 * that task from the shared worker and posts it again with priority as the delay, so repeated
 * calls push the run back.
 */
package unnamed;

public abstract class PrioritizedTask {
    public final WeakCallbackTask node;
    public final short priority;

    public abstract void onEvent(Object obj);

    public PrioritizedTask(long value, Object target) {
        // Only the low 16 bits are kept: 70000 becomes 4464, and 40000 becomes -25536.
        this.priority = (short) value;
        this.node = new WeakCallbackTask(target, this);
    }

    public final void schedule() {
        GlobalWorker worker = WorkerHolder.worker;
        WeakCallbackTask task = this.node;
        worker.removeCallbacks(task);
        worker.postDelayed(task, this.priority);
    }
}
