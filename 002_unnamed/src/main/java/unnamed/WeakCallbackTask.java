package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask extends BaseTask {
    public final WeakReference targetRef;
    public final PrioritizedTask listener;

    /**
     * Creates a task that hands the target, held weakly, to the listener when run.
     *
     * @param target the event target.
     */
    public WeakCallbackTask(Object target, PrioritizedTask listener) {
        this.listener = listener;
        targetRef = new WeakReference<>(target);
    }

    @Override
    public final void run() {
        Object obj = targetRef.get();
        if (obj != null) {
            listener.onEvent(obj);
        }
    }
}
