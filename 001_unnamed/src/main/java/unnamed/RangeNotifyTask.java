package unnamed;

public final class RangeNotifyTask extends RunnableTask2 {
    public final LargeCacheScanner owner;
    public final int start, length;

    public RangeNotifyTask(LargeCacheScanner owner, int start, int length) {
        this.owner = owner;
        this.start = start;
        this.length = length;
    }

    /**
     * Tells the owner's size observer that the scan of start packages ended with length failures.
     */
    @Override
    public final void execute() {
        this.owner.statsListener.onProgress(start, length);
    }
}
