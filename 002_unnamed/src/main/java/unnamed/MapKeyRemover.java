/*
 * Removes its key from Registry.concurrentEntries whatever result arrives. The data byte only
 * decides whether the argument is cast to Composition (0) or to Throwable (any other value).
 */
package unnamed;

public final class MapKeyRemover implements ResultCallback {
    public final byte data;
    public final String key;

    public MapKeyRemover(String key, byte b) {
        this.data = b;
        this.key = key;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object it) {
        switch (this.data) {
            case 0:
                Composition composition = (Composition) it;
                Registry.concurrentEntries.remove(this.key);
                return;
            default:
                Throwable t = (Throwable) it;
                Registry.concurrentEntries.remove(this.key);
                return;
        }
    }
}
