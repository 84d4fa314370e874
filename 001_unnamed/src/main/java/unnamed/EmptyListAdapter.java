/*
 * Serves as a base adapter with no header or footer rows: both counts are zero, both holder
 * factories return null and the footer bind does nothing, so subclasses supply only the item rows.
 */
package unnamed;

import android.view.ViewGroup;

@SuppressWarnings("NullableProblems")
abstract public class EmptyListAdapter<VH extends ListAdapter.Holder> extends ListAdapter<VH> {
    @Override
    public final int getHeaderCount() {
        return 0;
    }

    @Override
    public final Holder createHeaderHolder(final ViewGroup parent) {
        return null;
    }

    @Override
    public final int getFooterCount() {
        return 0;
    }

    @Override
    public final Holder createFooterHolder(final ViewGroup parent) {
        return null;
    }

    @Override
    public final void bindFooterHolder(final Holder holder) { }
}
