package unnamed;

import androidx.lifecycle.Observer;

/**
 * Watches the repository's package changes for AppsOfGroupsViewModel: every change runs the view
 * model's refresh throttle, so a burst of changes gives one reload.
 */
public final class PackageChangeListener implements Observer<Object> {
    public final AppsOfGroupsViewModel holder;

    public PackageChangeListener(AppsOfGroupsViewModel viewModel) {
        this.holder = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        this.holder.refreshThrottle.run();
    }
}
