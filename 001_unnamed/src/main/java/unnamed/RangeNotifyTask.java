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
     * Tells the owner's adapter that length items starting at position start changed.
     */
    @Override
    public final void execute() {
        this.owner.adapter.notifyItemRangeChanged(start, length);
    }
}
