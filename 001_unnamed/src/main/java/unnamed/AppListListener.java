/*
 * Rebuilds the app cache list screen when a size scan reports back. onResult first chooses between
 * calling maybeShowFreeAllCache and posting message 104. It then re-sorts the owner's package
 * store under two display preferences and replaces the list adapter. Finally it restores any saved
 * selection, reapplies the filter and refreshes the count and storage views. All state it touches
 * lives in fields of the owning activity, which it overwrites in place.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Collection;
import java.util.Locale;

public final class AppListListener implements AppCacheScanner.SizeResultCallback {
    public final AppCacheListActivity owner;

    public AppListListener(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean newSize, boolean newToggleBtn) {
        AppCacheListActivity self = owner;
        boolean hasUnknownCacheSize = false;
        // Entries are scanned only when newSize is false; the loop skips null entries and stops at
        // the first negative codeSize.
        if (!newSize) {
            for (AppInfo pi : (Collection<AppInfo>) self.appStore.packageMap.values()) {
                if ((null != pi) && (pi.codeSize < 0)) {
                    hasUnknownCacheSize = true;
                    break;
                }
            }
        }
        if (!newSize && !hasUnknownCacheSize) {
            AppCacheListActivity.maybeShowFreeAllCache(self);
        } else {
            // Reached when newSize is true or a negative codeSize was found; message 104 reaches
            // the handler after 300 ms.
            self.handler.sendEmptyMessageDelayed(104, 300L);
        }

        boolean showDummies = !PrefWnd.SettingsFragment.getPrefs(self).getBoolean("show_non_openable_apps", false);
        self.packageNames = self.appStore.getSortedPackages(self, showDummies, true, self.sortMode, self.reverseSort, PrefWnd.SettingsFragment.getPrefs(self).getBoolean("show_sys_apps", true));
        self.listAdapter = new AppCacheListActivity.AppListAdapter(self);

        if (self.wrapsAdapter) {
            self.listAdapter = new CheckableListAdapter(self, (AppCacheListActivity.AppListAdapter) self.listAdapter);
        }
        if (null != self.savedSelection) {
            AppCacheListActivity.AppListAdapter adapter = self.getCurrentAdapter();
            if (null != adapter) {
                adapter.selectedPackages.addAll(self.savedSelection);
                adapter.owner.listView.invalidateViews();
            }
            self.updateActionModeTitle();
        }
        self.listView.setAdapter(self.listAdapter);

        self.filterList(null);

        int n = 0;
        if (null != self.packageNames) {
            n = self.packageNames.length;
        }
        self.titleView.setText(String.format(Locale.getDefault(), "%d", n));

        long total = StorageUtils2.getTotalStorageSize();
        long avail = StorageUtils2.getTotalFreeSpace();
        self.memInfoView.setUsage(total, avail);
    }
}
