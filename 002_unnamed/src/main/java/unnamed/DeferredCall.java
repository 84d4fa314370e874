package unnamed;

public final class DeferredCall implements Runnable {
    public final byte variant;
    public final PendingEvent event;
    public final long time;
    public final boolean flag;
    public final TaskOwner owner;

    public DeferredCall(TaskOwner taskOwner, PendingEvent pendingEvent, long j, boolean z, byte b) {
        this.variant = b;
        this.event = pendingEvent;
        this.time = j;
        this.flag = z;
        this.owner = taskOwner;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                TaskOwner taskOwner = owner;
                taskOwner.processEvent(this.event);
                taskOwner.deliver(this.event, this.time, this.flag);
                return;
            default:
                TaskOwner taskOwner2 = owner;
                taskOwner2.processEvent(this.event);
                taskOwner2.deliver(this.event, this.time, this.flag);
                return;
        }
    }
}
