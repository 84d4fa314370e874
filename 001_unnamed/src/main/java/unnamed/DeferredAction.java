package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.glance.appwidget.AppWidgetSession;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import kotlin.Unit;

public final class DeferredAction implements Supplier {
    public final int kind;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // kind 0 needs an AppWidgetSession target; any other kind needs a ManageAppGroupsWnd, or
        // the cast fails.
        switch (this.kind) {
            case 0:
                // reads the session state so that it is observed
                ((SnapshotMutableStateImpl) ((AppWidgetSession) this.target).轤).getValue();
                return Unit.INSTANCE;
            default:
                // The recycler view is read through its LazyValue, and its current adapter is
                // returned as a GroupAdapter.
                return (ManageAppGroupsWnd.GroupAdapter) ((ManageAppGroupsWnd) this.target).getRecyclerView().getAdapter();
        }
    }
}
