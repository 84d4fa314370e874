/*
 * One callback class serves four observers of CacheCleanerFragment, picked by selector. Selector 0
 * only refreshes counts. Selector 1 also starts a load when the value is false and none is
 * running. Selector 2 refills the group spinner from a new group list, resets a saved group that
 * vanished to -1, and moves the selection to it. Any other selector takes a group id and selects
 * its index in the view model's current list. Every branch returns Unit.
 */
package unnamed;

import android.widget.ArrayAdapter;

import java.util.Iterator;
import java.util.List;

public final class SpinnerSelectionHandler implements ObjectFunction {
    public final CacheCleanerFragment owner;
    public final byte selector;

    public SpinnerSelectionHandler(CacheCleanerFragment cacheCleanerFragment, byte selector) {
        this.selector = selector;
        this.owner = cacheCleanerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays -1 when no list item matches the group id, and that -1 is then passed to
        // setSelection.
        int position = -1;
        int index = 0;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        byte b = this.selector;
        CacheCleanerFragment cacheCleanerFragment = this.owner;
        switch (b) {
            case 0: {
                Boolean value = (Boolean) obj;
                WidgetCacheUpdater widgetCacheUpdater = CacheCleanerFragment.emptyMarker;
                cacheCleanerFragment.startCountRefresh();
                return kotlinUnit;
            }
            case 1: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                WidgetCacheUpdater widgetCacheUpdater2 = CacheCleanerFragment.emptyMarker;
                cacheCleanerFragment.startCountRefresh();
                // A load starts only for a false value while isLoading is clear, so a running load
                // is not started twice.
                if (!booleanValue2 && !cacheCleanerFragment.getCacheViewModel().isLoading.get()) {
                    cacheCleanerFragment.getCacheViewModel().launchLoad();
                }
                return kotlinUnit;
            }
            case 2: {
                List list = (List) obj;
                // A null list leaves the adapter and selection untouched.
                if (list == null) {
                    WidgetCacheUpdater widgetCacheUpdater3 = CacheCleanerFragment.emptyMarker;
                    return kotlinUnit;
                }
                ArrayAdapter arrayAdapter = (ArrayAdapter) cacheCleanerFragment.callbackLazy.getValue();
                // Cleared first, so the adapter holds exactly the new names in list order.
                arrayAdapter.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayAdapter.add(((AppGroupItem) it.next()).name);
                }
                arrayAdapter.notifyDataSetChanged();
                int selectedItemPosition = cacheCleanerFragment.getGroupSpinner().getSelectedItemPosition();
                CacheCleanerFragment.DashboardViewModel dashboardViewModel = cacheCleanerFragment.getDashboardViewModel();
                // The saved group id, read from isEnabledState.
                long longValue = ((Number) dashboardViewModel.isEnabledState.getValue()).longValue();
                // The saved group falls back to -1 when it is no longer in the list.
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        longValue = -1L;
                        // The reset is saved as well, so the stored id matches what is shown.
                        dashboardViewModel.saveTimestamp(-1L);
                        break;
                    }
                    if (((AppGroupItem) it2.next()).id == longValue) {
                        break;
                    }
                }
                // Finds the first index whose id matches. With ids [7, 9, 12] and saved 9,
                // position is 1. With a saved 4, the reset above makes it -1, nothing matches, and
                // position stays -1.
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    int nextIndex = index + 1;
                    if (longValue == ((AppGroupItem) it3.next()).id) {
                        position = index;
                        break;
                    }
                    index = nextIndex;
                }
                // setSelection is called only when the index actually changes.
                if (position != selectedItemPosition) {
                    cacheCleanerFragment.getGroupSpinner().setSelection(position);
                }
                cacheCleanerFragment.startCountRefresh();
                return kotlinUnit;
            }
            default: {
                Long groupId = (Long) obj;
                WidgetCacheUpdater widgetCacheUpdater4 = CacheCleanerFragment.emptyMarker;
                StartupWorker cacheViewModel = cacheCleanerFragment.getCacheViewModel();
                long longValue2 = groupId;
                // A null current list leaves position at -1.
                List list2 = (List) cacheViewModel.stateFlow.getValue();
                if (list2 != null) {
                    Iterator it4 = list2.iterator();
                    while (it4.hasNext()) {
                        int nextIndex = index + 1;
                        if (longValue2 == ((AppGroupItem) it4.next()).id) {
                            position = index;
                            break;
                        }
                        index = nextIndex;
                    }
                }
                if (cacheCleanerFragment.getGroupSpinner().getSelectedItemPosition() != position) {
                    cacheCleanerFragment.getGroupSpinner().setSelection(position);
                }
                cacheCleanerFragment.startCountRefresh();
                return kotlinUnit;
            }
        }
    }
}
