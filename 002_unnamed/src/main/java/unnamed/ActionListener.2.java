/*
 * Forwards the three outcomes of a Callback7 to background work through
 * RewardedVideoManager.runInBackground. An empty outcome queues a Cancel for the entry, a result
 * queues a Select, and an error queues an AdSignalTask carrying all of the captured state. The
 * fields are captured once at construction.
 */
package unnamed;

public final class ActionListener implements Callback7 {

    public final DialogBuilder2 builder;
    public final AdEntry entry;
    public final String name;
    public final boolean[] booleans;
    public final Filter2 filter;
    public final String key;

    public ActionListener(final DialogBuilder2 builder,
                          final AdEntry entry,
                          final String name,
                          final boolean[] booleans,
                          final Filter2 filter,
                          final String key) {
        this.builder = builder;
        this.entry = entry;
        this.name = name;
        this.booleans = booleans;
        this.filter = filter;
        this.key = key;
    }

    @Override
    public final void onEmpty() {
        RewardedVideoManager.runInBackground(new Cancel(this.entry, (byte) 11));
    }

    @Override
    public final void onResult(final Event3 event) {
        // The event itself is not passed on; the task receives only this listener, the entry, the
        // name and the key.
        RewardedVideoManager.runInBackground(new Select(this, this.entry, this.name, this.key, (byte) 4));
    }

    @Override
    public final void onError() {
        RewardedVideoManager.runInBackground(new AdSignalTask(this, this.entry, this.name, this.booleans, this.filter, this.key));
    }
}
