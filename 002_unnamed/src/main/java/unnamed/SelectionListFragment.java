/*
 * List screen of package entries that can be selected and deleted after confirmation. Tapping an
 * item outside action mode, or choosing the delete menu item with a selection, leads to
 * confirmDelete, which gathers matching entries and any groups they all share and shows one
 * DeleteConfirmFragment that reports back to this fragment. bindItemViews shows each entry's title
 * and up to five group names, and selectedKeys drives both toggling and the delete item's
 * visibility.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SelectionListFragment extends BaseAppSelectWnd {
    public static final int DEFAULT_TYPE = 0;

    /**
     * A null key means delete every selected package; otherwise only the given one. Groups are
     * included only when every matched entry has an equal, non-empty group list: if A and B are
     * both in [G1, G2], sc holds those two ids, but if B is only in [G1], sc is empty.
     */
    public final void confirmDelete(String str) {
        Set<String> toDelete = (str != null) ? Collections.singleton(str) : this.selectedKeys;
        ArrayList<PackageEntry> itemsToDelete = new ArrayList<>();
        for (PackageEntry entry : this.allItems) {
            if (toDelete.contains(entry.packageName)) {
                itemsToDelete.add(entry);
            }
        }
        // Check if all deleted items belong to the same group
        List<AppListItem> sharedGroups = null;
        for (PackageEntry entry : this.allItems) {
            if (toDelete.contains(entry.packageName)) {
                List<AppListItem> groups = findGroupsFor(entry);
                if (sharedGroups == null) {
                    sharedGroups = groups;
                } else if (!groups.equals(sharedGroups)) {
                    sharedGroups = null;
                    break;
                }
            }
        }
        List<AppListItem> groupsToDelete = (sharedGroups != null && !sharedGroups.isEmpty()) ? sharedGroups : null;
        // Returns without a dialog when nothing matches, when a dialog tagged "fvu" is already
        // showing so repeated taps don't stack dialogs, or when the activity is gone or unusable.
        if (itemsToDelete.isEmpty()) return;
        FragmentManager fm = ش();
        if (fm.findFragmentByTag("fvu") != null) return;
        FragmentActivity activity = getActivity();
        if (activity == null || ActivityChecks.isContextInvalid(activity)) return;
        // pn and pi are parallel arrays: index k holds the package name and id of the same entry,
        // in allItems order.
        long[] idArray = new long[itemsToDelete.size()];
        String[] pnArray = new String[idArray.length];
        int idx = 0;
        for (PackageEntry entry : itemsToDelete) {
            idArray[idx] = entry.id;
            pnArray[idx] = entry.packageName;
            idx++;
        }
        long[] scArray;
        if (groupsToDelete != null) {
            scArray = new long[groupsToDelete.size()];
            int j = 0;
            for (AppListItem group : groupsToDelete) {
                scArray[j] = group.id;
                j++;
            }
        } else {
            scArray = new long[0];
        }
        DeleteConfirmFragment dialog = new DeleteConfirmFragment();
        Bundle bundle = CornerUtils.bundleOf(
                new Pair2("pn", pnArray),
                new Pair2("pi", idArray),
                new Pair2("sc", scArray));
        dialog.setArguments(bundle);
        // Registers this fragment with request code 0 as the dialog's result target.
        dialog.setResultTarget(0, this);
        DebugLog.show(activity, dialog, fm, "fvu");
    }

    @Override
    public final int getFooterCount() {
        return 2131623938;
    }

    @Override
    public final void bindItemViews(PackageEntry packageEntry, TextView titleView, TextView descView) {
        List<AppListItem> groups = findGroupsFor(packageEntry);
        String titleText = packageEntry.packageName;
        // Use the formatted stats as title if available
        AppCacheEntry cacheEntry = findStatsFor(titleText);
        // The title stays the package name when no stats entry exists or formatStat returns null.
        if (cacheEntry != null) {
            String statsText = formatStat(packageEntry, cacheEntry);
            if (statsText != null) {
                titleText = statsText;
            }
        }
        // Build description text from group names
        String descriptionText = null;
        if (!groups.isEmpty()) {
            ArrayList<String> groupNames = new ArrayList<>();
            for (AppListItem group : groups) {
                groupNames.add(group.name);
            }
            List<String> limitedNames = groupNames;
            // More than five groups are cut to the first five plus an ellipsis: seven names a to g
            // show as "a, b, c, d, e, …".
            int maxVisible = 5;
            if (groupNames.size() > maxVisible) {
                limitedNames = new ArrayList<>(maxVisible + 1);
                Iterator<String> it = groupNames.iterator();
                for (int i = 0; i < maxVisible && it.hasNext(); i++) {
                    limitedNames.add(it.next());
                }
                limitedNames.add("…");
            }
            descriptionText = TextUtils.join(", ", limitedNames);
        }
        titleView.setText(titleText);
        // With no groups the description view is GONE so it takes no space.
        if (descriptionText == null) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(descriptionText);
            descView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.pmm_del && selectedKeys.size() > 0) {
            confirmDelete(null);
        }
    }

    @Override
    public final void onItemClicked(PackageEntry packageEntry, View view) {
        FragmentActivity activity = getActivity();
        // If the activity is not the expected host type, clicks are treated as outside action
        // mode.
        blBaseGgFrgWnd host = ((activity instanceof blBaseGgFrgWnd) ? (blBaseGgFrgWnd) activity : null);
        boolean isActionMode = false;
        if (host != null) {
            isActionMode = host.IsActionModeStarted();
        }
        String key = packageEntry.packageName;
        // In action mode a click toggles selection; otherwise it opens the delete confirmation for
        // that one package.
        if (isActionMode) {
            boolean newSelected = !selectedKeys.contains(key);
            setItemSelected(packageEntry, newSelected);
        } else {
            confirmDelete(key);
        }
    }

    @Override
    public final void onItemToggled(PackageEntry packageEntry) {
        String key = packageEntry.packageName;
        boolean newSelected = !selectedKeys.contains(key);
        setItemSelected(packageEntry, newSelected);
    }

    /**
     * Shows the delete entry only while something is selected; always returns true.
     */
    @Override
    public final boolean shouldShowItem(ActionMenu filter) {
        MenuItem menuItem = filter.findItem(R.id.pmm_del);
        if (menuItem != null) {
            menuItem.setVisible(selectedKeys.size() > 0);
        }
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.pmm_srh);
        if (searchItem != null) {
            // Action flag 0 keeps search in the overflow menu instead of the action bar.
            searchItem.setShowAsAction(0);
        }
        MenuItem enableForceCloseItem = menu.findItem(R.id.pmm_enable_force_close);
        if (enableForceCloseItem != null) {
            // The force-close entry is made visible and also kept in the overflow.
            enableForceCloseItem.setVisible(true);
            enableForceCloseItem.setShowAsAction(0);
        }
    }
}
