/*
 * Runnable that, when run, sends a new DispatchRunnable5 to the owner's dispatcher. That runnable
 * is built from this object and tag 24, so the stored start and duration values go along with it.
 */
package unnamed;

public final class DeferredTask4 implements Runnable {
    public final StateHolderA owner;
    public final long startMillis;
    public final long durationMillis;

    public DeferredTask4(StateHolderA owner, long startMillis, long durationMillis) {
        this.owner = owner;
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        owner.getDispatcher().dispatch(
                new DispatchRunnable5(this, (byte) 24));
    }
}
