package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

/**
 * Stores the new index on the fragment before starting the sort job, so the job and later readers
 * see the same index.
 */
public final class ResultObserver implements Transform {
    public final com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment fragment;

    public ResultObserver(com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment sSizeHistoryFragment) {
        this.fragment = sSizeHistoryFragment;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        GroupedItemsIndex groupedItemsIndex = (GroupedItemsIndex) obj;
        com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment sSizeHistoryFragment = this.fragment;
        sSizeHistoryFragment.sizeData = groupedItemsIndex;
        // The sorted package list is rebuilt inside the fragment's lifecycle scope, so the job is
        // cancelled when the fragment is destroyed; it starts on the main thread, which the list's
        // views and adapter need, and sorts on the background dispatcher.
        CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(sSizeHistoryFragment), CoroutineDispatchers.mainImmediateDispatcher, null, new com.lorsaza.gphone.acc.SizeHistory.UpdateSortedAppPkgSuspend(sSizeHistoryFragment, groupedItemsIndex, null), 2);
        return Unit.INSTANCE;
    }
}
