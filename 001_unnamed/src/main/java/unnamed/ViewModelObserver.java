/*
 * Observer that, on every change, casts the value to Boolean and then runs the view model's
 * refreshThrottle.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ViewModelObserver implements Observer {
    public final AppsOfGroupsViewModel holder;

    public ViewModelObserver(AppsOfGroupsViewModel viewModel) {
        this.holder = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ((Boolean) value).booleanValue();
        this.holder.refreshThrottle.run();
    }
}
