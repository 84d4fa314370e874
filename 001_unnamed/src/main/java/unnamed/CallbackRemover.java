/*
 * When executed, removes any pending posts of the held DelayedTask from the host's view through
 * View.removeCallbacks, so the task will not run later.
 */
package unnamed;

public final class CallbackRemover implements Action2 {
    public final HostView host;
    public final DelayedTask task;

    public CallbackRemover(HostView hostView, DelayedTask delayedTask) {
        this.host = hostView;
        this.task = delayedTask;
    }

    @Override
    public final void execute() {
        this.host.view.removeCallbacks(this.task);
    }
}
