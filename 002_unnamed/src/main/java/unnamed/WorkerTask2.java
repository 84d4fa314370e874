/*
 * Runnable that applies one queue operation to a FragmentOperation, chosen by the action byte.
 * Action 0 adds it to the queue. Action 1 calls HashCombiner.combine with its tag, its fragment
 * type and the queue's handler, but only while it is still pending. Any other value removes it
 * from both the pending and active collections.
 */
package unnamed;

public final class WorkerTask2 implements Runnable {
    public final byte action;
    public final Queue2 queue;
    public final FragmentOperation work;

    public WorkerTask2(Queue2 that, FragmentOperation $work, byte action) {
        this.action = action;
        queue = that;
        work = $work;
    }

    @Override
    public final void run() {
        byte action = this.action;
        FragmentOperation work = this.work;
        Queue2 that = queue;
        switch (action) {
            case 0:
                that.add(work);
                break;

            case 1:
                if (that.pending.contains(work)) {
                    HashCombiner.combine(work.tag, work.fragment.type, that.handler);
                }
                break;

            default:
                that.pending.remove(work);
                that.active.remove(work);
                break;
        }
    }
}
