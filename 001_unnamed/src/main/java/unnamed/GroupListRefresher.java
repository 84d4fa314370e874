/*
 * Reloads the groups window's adapter from the view model's current group list. Then, if a group
 * name is pending, it scrolls the list to that group. As a transform it ignores its input and
 * returns Unit.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class GroupListRefresher implements Transform {

    public final ManageAppGroupsWnd groupsWnd;

    public GroupListRefresher(ManageAppGroupsWnd manageAppGroupsWnd) {
        this.groupsWnd = manageAppGroupsWnd;
    }

    @Override
    public final Object apply(Object obj) {
        ManageAppGroupsWnd manageAppGroupsWnd = this.groupsWnd;
        Lazy lazyIterable = manageAppGroupsWnd.adapterLazy;
        List<CacheGroup> snapshot = manageAppGroupsWnd.getViewModel().groups.getValue();
        // A null snapshot is shown as an empty list, so the adapter ends up cleared rather than
        // keeping old rows.
        List groups = snapshot == null ? EmptyList.INSTANCE : snapshot;
        ManageAppGroupsWnd.GroupAdapter groupAdapter = (ManageAppGroupsWnd.GroupAdapter) lazyIterable.getValue();
        // Replaces the contents of the adapter's own list in place, then notifyDataSetChanged
        // redraws every row.
        groupAdapter.items.clear();
        groupAdapter.items.addAll(groups);
        groupAdapter.notifyDataSetChanged();
        String selectedGroup = manageAppGroupsWnd.selectedGroup;
        if (selectedGroup != null) {
            // scroll to the group that was asked for, then forget it
            Iterator it = ((ManageAppGroupsWnd.GroupAdapter) lazyIterable.getValue()).items.iterator();
            // Case-insensitive linear search. For items A, b, C and the selection "B", position
            // stops at 1. With no match it ends at -1.
            int position = 0;
            while (true) {
                if (!it.hasNext()) {
                    position = -1;
                    break;
                } else if (selectedGroup.equalsIgnoreCase(((CacheGroup) it.next()).name)) {
                    break;
                } else {
                    position++;
                }
            }
            if (position >= 0) {
                manageAppGroupsWnd.getRecyclerView().scrollToPosition(position);
                // Cleared only on a match, so a name that is not yet in the list is tried again on
                // the next refresh.
                manageAppGroupsWnd.selectedGroup = null;
            }
        }
        return Unit.INSTANCE;
    }
}
