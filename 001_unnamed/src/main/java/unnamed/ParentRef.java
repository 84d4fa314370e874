/*
 * Holds the AppCacheListActivity passed to AppActions at construction.
 */
package unnamed;

public final class ParentRef {
    public final AppCacheListActivity activity;

    public ParentRef(AppCacheListActivity _activity) {
        this.activity = _activity;
    }
}
