/*
 * Reacts to a value pushed for one of two windows, chosen by kind. Kind 0 turns a busy flag into
 * starting or stopping refresh on ShowAppsOfGroupsWnd. Any other kind refills the
 * WidgetGroupConfWnd picker adapter with names from a list of CacheGroup. It then keeps the
 * spinner's selection within the view model's group list. Every path returns Unit.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class GroupConfigCallback implements Transform {
    public final int kind;
    public final blBaseGgFrgWnd window;


    public GroupConfigCallback(blBaseGgFrgWnd blBaseGgFrgWnd, int kind) {
        this.kind = kind;
        this.window = blBaseGgFrgWnd;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        blBaseGgFrgWnd window = this.window;
        switch (kind) {
            case 0: {
                ShowAppsOfGroupsWnd showAppsOfGroupsWnd = (ShowAppsOfGroupsWnd) window;
                boolean isBusy = ((Boolean) obj).booleanValue();
                String str2 = ShowAppsOfGroupsWnd.EXTRA_KEY;
                if (isBusy) {
                    showAppsOfGroupsWnd.startRefreshing();
                    return Unit.INSTANCE;
                }
                showAppsOfGroupsWnd.stopRefreshing();
                return Unit.INSTANCE;
            }
        }
        WidgetGroupConfWnd widgetGroupConfWnd = (WidgetGroupConfWnd) window;
        Object spinnerLazy = widgetGroupConfWnd.spinnerHolder;
        Iterable<CacheGroup> cacheGroups = (List<CacheGroup>) obj;
        int ZERO = WidgetGroupConfWnd.ZERO;
        SynchronizedLazy pickerLazy = widgetGroupConfWnd.pickerLazy;
        ((ArrayAdapter) pickerLazy.getValue()).clear();
        ArrayAdapter<String> arrayAdapter = (ArrayAdapter) pickerLazy.getValue();
        // Capacity comes from CollectionSizes.sizeOrDefault with 10 as its fallback argument;
        // names keep the list's order, duplicates included.
        ArrayList<String> grpNames = new ArrayList<>(CollectionSizes.sizeOrDefault(cacheGroups, 10));
        for (CacheGroup group : cacheGroups) {
            grpNames.add(group.name);
        }
        arrayAdapter.addAll(grpNames);
        ((ArrayAdapter) pickerLazy.getValue()).notifyDataSetChanged();
        int currentIdx = ((Spinner) ((ValueHolder) spinnerLazy).getValue()).getSelectedItemPosition();
        // The count checked here comes from the view model's groups, not from the list just shown;
        // a null list counts as empty.
        List<CacheGroup> groups = ((GroupViewModel) widgetGroupConfWnd.viewModel.getValue()).groups.getValue();
        if (groups == null) {
            groups = EmptyList.INSTANCE;
        }
        Number newGroupCnt = groups.size();
        // With no groups, the selection is left alone.
        if (newGroupCnt.intValue() <= 0) {
            newGroupCnt = null;
        }
        if (newGroupCnt != null) {
            int newGroupCntInt = newGroupCnt.intValue();
            // With 3 groups, a selection of 5, or -1 when nothing is selected, is reset to 0; a
            // selection of 1 stays.
            if (currentIdx < 0 || currentIdx >= newGroupCntInt) {
                ((Spinner) ((ValueHolder) spinnerLazy).getValue()).setSelection(0);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
