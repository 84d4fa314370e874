/*
 * Single Function1 whose behaviour is chosen by variant, with target cast to a different type in
 * each branch. A variant and target that do not match throw ClassCastException. Variant 0 maps
 * query parameters to LiveData of size-history entries. Variant 1 refreshes the dashboard window's
 * options menu and ignores its Boolean argument. Any other variant registers the target
 * LazyFragmentView as an observer of the given LifecycleOwner's lifecycle.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.Flow;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;
import com.lorsaza.gphone.acc.group.MyAppsDb;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardFlowDispatcher implements Function1 {
    public final int variant;
    public final Object target;

    public DashboardFlowDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                final SizeHistoryAppsViewModel sizeHistoryViewModel2 = (SizeHistoryAppsViewModel) this.target;
                SizeHistoryAppsViewModel.QueryParams queryParams = (SizeHistoryAppsViewModel.QueryParams) obj;
                // Loading is set to true before the query is built. The wrapping SizeHistoryFlow
                // gets the view model and is the only place that can clear it.
                sizeHistoryViewModel2.getLoading().setValue(Boolean.TRUE);
                AppSizeHistoryDao sizeDao = MyAppsDb.Companion.getInstance().getSizeDao();
                List<Integer> ids = queryParams.getM_nTypes();
                long time = queryParams.getTime();
                // The queried range ends at the given time and starts 1000 ms before it, so time
                // 5000 asks for 4000 to 5000.
                Flow flow = sizeDao.observeEntries(ids, time - 1000L, time);
                return FlowLiveDataConversions.asLiveData(new SizeHistoryAppsViewModel.SizeHistoryFlow(flow, sizeHistoryViewModel2));
            case 1:
                final AppCompatActivity dashboardWnd = (DashboardWnd) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = DashboardWnd.INITIAL_COUNT;
                dashboardWnd.invalidateOptionsMenu();
                return Unit.INSTANCE;
            default:
                LazyFragmentView lazyFragmentView = (LazyFragmentView) this.target;
                ((LifecycleOwner) obj).getLifecycle().addObserver(lazyFragmentView);
                return Unit.INSTANCE;
        }
    }
}
