/*
 * On each invoke, returns the view scope that ViewScopes gets or creates for the watcher's view.
 */
package unnamed;

public final class HolderSupplier implements Supplier {
    public final ScrollLayoutWatcher holder;

    public HolderSupplier(ScrollLayoutWatcher holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return ViewScopes.getOrCreateViewScope(holder.view);
    }
}
