package unnamed;

/**
 * Base of the app-list pages of a tabbed window. The window is the pages' Host: it picks the page
 * that may show an ad, shows a page's counts in its title and hears when a page's list changed.
 * A page whose data the other page changed is marked for a refresh.
 */
public abstract class AppListFragment extends BaseAdFragment {
    public boolean needsRefresh;

    public interface Host extends AdFragmentFilter {
        void updateTitle(int appCount, int itemCount);

        void onListUpdated();
    }
}
