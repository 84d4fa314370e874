/*
 * Shows installed apps in a list with their code, cache, data and total sizes, and lets the user
 * sort, filter, select apps and clear their caches. AppListAdapter turns list positions into
 * package names from packageNames, going through filteredPositions when a filter is active, and
 * looks each name up in the shared AppCacheScanner. Its getView reads the sort mode and display
 * flags that the activity keeps in its fields. CacheLoaderCallbacks posts MSG_REFRESH_AD when a
 * size load starts and MSG_REFRESH_ENDED when it finishes; RefreshHandler handles these on the
 * main thread and then may open the free-all-cache screen. The selection lives in the adapter's
 * selectedPackages, is tied to the support action mode and is kept across recreation through the
 * STATE_ keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableObjectLongMap;
import androidx.collection.MutableScatterSet;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class AppCacheListActivity extends BaseMainActivity implements BaseDialogFragment2.DialogResultListener {
    /**
     * Broadcast action sent by refreshAppList to the app's own package. It is built from the class
     * name so it cannot collide with the literal action strings registered in onCreate.
     */
    public static final String APP_WND_REFRESH_ACTION = AppCacheListActivity.class.getName().concat(".AppWndRefresh");
    /**
     * These three saved-state keys are assigned in the static block below from the class name plus
     * a short suffix.
     */
    public static final String STATE_PENDING_CHECK;
    public static final String STATE_ACTION_MODE;
    public static final String STATE_SELECTED_PKGS;
    /**
     * Message codes handled by RefreshHandler. MSG_TAMPERED_APK leads to MSG_INVALID_APK, which
     * finishes the activity.
     */
    private static final int MSG_REFRESH_APPS = 100;
    private static final int MSG_REFRESH_AD = 101;
    private static final int MSG_REFRESH_ENDED = 102;
    private static final int MSG_SCAN_LARGE_CACHE = 104;
    private static final int MSG_TAMPERED_APK = 600;
    private static final int MSG_INVALID_APK = 601;

    static {
        String name = AppCacheListActivity.class.getName();
        STATE_PENDING_CHECK = name.concat(".asccn");
        STATE_ACTION_MODE = name.concat(".am");
        STATE_SELECTED_PKGS = name.concat(".amsp");
    }

    /**
     * Adapter over the owner's package names. A package with no AppInfo in appStore still gets a
     * row, with zero sizes and a "null" name.
     */
    public static final class AppListAdapter extends BaseAdapter implements Filterable {
        public final AppCacheListActivity owner;
        public final AppCacheScanner appStore;
        public final AppNameFilter filter;
        /**
         * Holds the same array reference as owner.packageNames at construction, so replacing
         * owner.packageNames later does not change this adapter.
         */
        public final String[] allPackages;
        // App positions which remain after filtering
        public ArrayList<Integer> filteredPositions;
        public final Set<String> selectedPackages;
        public final PackageManager packageManager;

        public AppListAdapter(AppCacheListActivity _owner) {
            this.owner = _owner;
            appStore = CoreApp.Companion.getInstance().appScope;
            this.filter = new AppNameFilter();
            this.allPackages = _owner.packageNames;
            this.filteredPositions = null;
            // The selection is keyed by package name rather than position, so it stays correct
            // when the filter or the sort order changes row positions.
            this.selectedPackages = new MutableScatterSet<String>().asMutableSet();
            packageManager = _owner.getPackageManager();
        }

        @Override
        public final int getCount() {
            // When a filter is active, the count is the number of matches; otherwise it is the
            // full array length, or 0 when no array was set.
            if (filteredPositions != null) {
                return filteredPositions.size();
            }
            return allPackages == null ? 0 : allPackages.length;
        }

        @Override
        public final Filter getFilter() {
            return filter;
        }

        @Override
        public final String getItem(int position) {
            // Negative positions return null. This lets callers that subtract header rows, such as
            // onCreateContextMenu with one header at position 0 (0 - 1 = -1), get no item. There
            // is no upper bound check, so a position past the end throws.
            if (position < 0) {
                return null;
            }
            int realPos = position;
            if (filteredPositions != null) {
                realPos = filteredPositions.get(position);
            }
            // realPos maps a visible row to an index in allPackages. For example,
            // filteredPositions [4, 9] makes position 1 return allPackages[9].
            return allPackages[realPos];
        }

        @Override
        public final long getItemId(int position) {
            // The id is the visible position, so it changes whenever filtering changes.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            AppCacheListActivity wnd = owner;
            View v;
            // A row is inflated and its ViewHolder built only when no recycled view is offered.
            // Recycled rows keep their holder in the view tag, and every field below is rebound on
            // each call.
            if (convertView == null) {
                AppActions actions = wnd.rowFactory;
                v = (ViewGroup) actions.inflater.inflate(2131492931, parent, false);
                AppActions.ViewHolder holder = new AppActions.ViewHolder();
                holder.checkable = (Checkable) v;
                holder.nameText = (TextView) v.findViewById(2131296381);
                holder.packageText = (TextView) v.findViewById(2131296382);
                holder.dateText = (TextView) v.findViewById(2131296385);
                holder.detailText = (TextView) ViewUtils.findViewSafe(v, 2131297305);
                (holder.iconView = (ImageView) v.findViewById(2131297276)).setTag(holder);
                ViewUtils.expandTouchArea(holder.iconView);
                holder.iconView.setOnClickListener(actions.clickListener);
                holder.codeSizeText = (TextView) v.findViewById(2131296581);
                holder.cacheSizeText = (TextView) v.findViewById(2131296450);
                holder.dataSizeText = (TextView) v.findViewById(2131296615);
                holder.totalSizeText = (TextView) v.findViewById(2131297811);
                holder.codeSizeLabel = (TextView) v.findViewById(2131296582);
                holder.cacheSizeLabel = (TextView) v.findViewById(2131296456);
                holder.dataSizeLabel = (TextView) v.findViewById(2131296616);
                holder.totalSizeLabel = (TextView) v.findViewById(2131297812);
                v.setTag(holder);
                // The icon is forced to 32 dp square whenever its layout params exist.
                int iconSize = ScreenUtils.dpToPx(32);
                ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = iconSize;
                    layoutParams.height = iconSize;
                    holder.iconView.requestLayout();
                }
            } else {
                v = convertView;
            }
            ViewGroup row = (ViewGroup) v;
            // app is null when the package is missing from appStore. Each size column below then
            // shows a disabled "0".
            AppInfo app = appStore.get(getItem(position));
            int sortMode = wnd.sortMode;
            boolean showTotals = wnd.showTotals;
            boolean ignoreTinyCache = wnd.ignoreTinyCache;
            PackageIconLoader iconLoader = wnd.sizeTracker;
            boolean inActionMode = wnd.actionMode != null;
            boolean selected = app != null && selectedPackages.contains(app.packageName);
            AppActions.ViewHolder holder = (AppActions.ViewHolder) row.getTag();
            if (holder == null) {
                return v;
            }
            holder.app = app;
            holder.nameText.setText(app != null ? app.displayName : "null");
            // One builder is reused for all four size columns. It is reset with setLength(0)
            // before each column so text does not carry over.
            StringBuilder sb = new StringBuilder(128);

            TextView totalView = holder.totalSizeText;
            // The size columns check sortMode 1 (cache), 2 (data), 3 (code) and 4 (total); the
            // date lines check 5, 6 and 8, and the installer line checks 7. A size text is
            // enabled, and so highlighted, only for the column being sorted and only when it has a
            // nonzero figure.
            boolean totalSorted = sortMode == 4;
            if (app == null) {
                totalView.setText("0");
                totalView.setEnabled(false);
            } else {
                // The first line is the size from the false flag. With showTotals, a second line
                // shows how much the true flag adds. For example, getTotalSize(false) = 10 MB and
                // getTotalSize(true) = 12 MB give "10 MB" over "2 MB". The code, cache and data
                // blocks below follow the same pattern.
                long size = app.getTotalSize(false);
                sb.setLength(0);
                sb.append(AppUtils4.formatByteSize(2, size, false));
                long extra;
                if (showTotals) {
                    extra = app.getTotalSize(true) - size;
                    sb.append('\n');
                    sb.append(AppUtils4.formatByteSize(2, extra, false));
                } else {
                    extra = 0L;
                }
                totalView.setText(sb.toString());
                totalView.setEnabled(totalSorted && (size > 0L || extra > 0L));
            }
            holder.totalSizeLabel.setEnabled(totalSorted);

            TextView codeView = holder.codeSizeText;
            boolean codeSorted = sortMode == 3;
            if (app == null) {
                codeView.setText("0");
                codeView.setEnabled(false);
            } else {
                long size = app.getCodeSize(false);
                sb.setLength(0);
                sb.append(AppUtils4.formatByteSize(2, size, false));
                long extra;
                if (showTotals) {
                    extra = app.getCodeSize(true) - size;
                    sb.append('\n');
                    sb.append(AppUtils4.formatByteSize(2, extra, false));
                } else {
                    extra = 0L;
                }
                codeView.setText(sb.toString());
                codeView.setEnabled(codeSorted && (size > 0L || extra > 0L));
            }
            holder.codeSizeLabel.setEnabled(codeSorted);

            TextView cacheView = holder.cacheSizeText;
            boolean cacheSorted = sortMode == 1;
            if (app == null) {
                cacheView.setText("0");
                cacheView.setEnabled(false);
            } else {
                // Cache sizes also pass ignoreTinyCache, so the same app can show a different
                // cache figure when that preference changes.
                long size = app.getCacheSize(false, ignoreTinyCache);
                sb.setLength(0);
                sb.append(AppUtils4.formatByteSize(2, size, false));
                long extra;
                if (showTotals) {
                    extra = app.getCacheSize(true, ignoreTinyCache) - size;
                    sb.append('\n');
                    sb.append(AppUtils4.formatByteSize(2, extra, false));
                } else {
                    extra = 0L;
                }
                cacheView.setText(sb.toString());
                cacheView.setEnabled(cacheSorted && (size > 0L || extra > 0L));
            }
            // The label compares sortMode directly, which gives the same result as cacheSorted
            // above.
            holder.cacheSizeLabel.setEnabled(sortMode == 1);

            TextView dataView = holder.dataSizeText;
            boolean dataSorted = sortMode == 2;
            if (app == null) {
                dataView.setText("0");
                dataView.setEnabled(false);
            } else {
                long size = app.getDataSize(false);
                sb.setLength(0);
                sb.append(AppUtils4.formatByteSize(2, size, false));
                long extra;
                if (showTotals) {
                    extra = app.getDataSize(true) - size;
                    sb.append('\n');
                    sb.append(AppUtils4.formatByteSize(2, extra, false));
                } else {
                    extra = 0L;
                }
                dataView.setText(sb.toString());
                dataView.setEnabled(dataSorted && (size > 0L || extra > 0L));
            }
            holder.dataSizeLabel.setEnabled(sortMode == 2);

            String pkg = app == null ? null : app.packageName;
            if (pkg != null) {
                // Icons load only for a known package, through the PackageIconLoader that the
                // activity pauses and resumes.
                iconLoader.loadIcon(pkg, holder.iconView, packageManager);
            }
            holder.packageText.setText(pkg);

            TextView dateView = holder.dateText;
            // The date line is hidden for unknown apps. For known apps its text depends on the
            // sort mode: install time for 5, update time for 6, last-used time for 8, and
            // otherwise the version first, then the install time.
            dateView.setVisibility(app == null ? View.GONE : View.VISIBLE);
            if (app != null) {
                String version = app.versionName;
                Context context = dateView.getContext();
                long now = System.currentTimeMillis();
                String installed = DateRangeFormatter2.formatRange(context, app.firstInstallTime, now);
                String updated = DateRangeFormatter2.formatRange(context, app.lastUpdateTime, now);
                String text;
                // For example, with mode 5 and version 1.2, the text is the install range followed
                // by " (v1.2)".
                if (sortMode == 5) {
                    text = installed + " (v" + version + ")";
                } else if (sortMode == 6) {
                    text = updated + " (v" + version + ")";
                } else if (sortMode == 8) {
                    // The last-used time is looked up only from Oreo on. Before Oreo, or when the
                    // lookup gives 0, a fixed string resource takes the time's place. This branch
                    // writes the version without the "v" prefix.
                    if (VersionUtils.isOreoOrLater()) {
                        long lastUsed = UsageStatsCache.getLastUsed(app.packageName);
                        text = (lastUsed == 0L ? context.getString(2131886741)
                                : DateRangeFormatter2.formatRange(context, lastUsed, System.currentTimeMillis()))
                                + " (" + version + ")";
                    } else {
                        text = context.getString(2131886741) + " (" + version + ")";
                    }
                } else {
                    text = "v" + version + " (" + installed + ")";
                }
                dateView.setText(text);
                dateView.setEnabled(sortMode == 5 || sortMode == 6 || sortMode == 8);
            }

            TextView detailView = holder.detailText;
            // The detail line is hidden on every bind because rows are recycled. It is shown again
            // only in mode 7 when the app has a nonempty installer name.
            detailView.setVisibility(View.GONE);
            String detail;
            if (app != null && sortMode == 7 && !TextUtils.isEmpty(detail = app.installerName)) {
                detailView.setVisibility(View.VISIBLE);
                detailView.setText(detail);
                detailView.setEnabled(true);
            }
            // The checkmark is drawn only while the action mode is active, so packages left in the
            // set are not shown as checked outside it.
            holder.checkable.setChecked(inActionMode && selected);
            return v;
        }

        public final void selectAll(boolean select) {
            // Any explicit selection change drops savedSelection. Only packages in the current
            // (possibly filtered) view are affected: if a filter matches 3 of 50 apps, selecting
            // all adds just those 3.
            owner.savedSelection = null;
            int count = getCount();
            for (int i = 0; i < count; ++i) {
                String pkg = getItem(i);
                if (pkg != null) {
                    if (select) {
                        selectedPackages.add(pkg);
                    } else {
                        selectedPackages.remove(pkg);
                    }
                }
            }
            owner.listView.invalidateViews();
        }

        public final class AppNameFilter extends FilterBase {
            public final Locale locale;

            public AppNameFilter() {
                // The locale is read once, when the filter is created, and used to lowercase both
                // the query and the names.
                locale = LocaleHelper.getAppLocale();
            }

            @Override
            public final FilterResults performFiltering(CharSequence constraint) {
                FilterResults fr = new FilterResults();
                int count = allPackages.length;
                // An empty or null query gives null values. publishResults stores that null as
                // filteredPositions, which shows every package again.
                if (constraint == null || constraint.length() == 0) {
                    fr.count = count;
                    fr.values = null;
                    return fr;
                }
                String filterString = constraint.toString().toLowerCase(locale);
                // A leading dot also matches on package names
                boolean filterOnPkgName = filterString.startsWith(".");
                // The dot is stripped only when text follows it, so ".goog" searches for "goog",
                // while a lone "." is matched as a literal dot.
                if (filterOnPkgName && filterString.length() > 1) {
                    filterString = filterString.substring(1);
                }
                // It's possible that all apps are matched
                ArrayList<Integer> values = new ArrayList<Integer>(count);
                // Packages without an AppInfo are skipped, so they never appear while a filter is
                // active. A display name match is tried first; the package name is checked only
                // when the query started with a dot.
                for (int i = 0; i < count; ++i) {
                    String pkg = allPackages[i];
                    AppInfo info = appStore.get(pkg);
                    if (info == null) {
                        continue;
                    }
                    if (info.displayName.toLowerCase(locale).contains(filterString)) {
                        values.add(i);
                        continue;
                    }
                    if (!filterOnPkgName) {
                        continue;
                    }
                    if (pkg.toLowerCase(locale).contains(filterString)) {
                        values.add(i);
                    }
                }

                fr.count = values.size();
                fr.values = values;

                return fr;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {
                // An empty match list invalidates the data set instead of notifying a change. An
                // empty package array with a null query also takes this branch.
                filteredPositions = (ArrayList<Integer>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public final boolean isFilterable() {
                // Reports true only while a filter result is applied.
                return filteredPositions != null;
            }
        }
    }

    /**
     * Handles the activity's delayed and loader-driven messages on the main thread. All messages
     * are dropped once getActivity returns null.
     */
    public static final class RefreshHandler extends BaseActivity.ActivityHandler {
        public RefreshHandler(blBaseGgFrgWnd _wnd) {
            super(_wnd);
        }

        @Override
        public final void handleCustomMessage(Message msg) {
            AppCacheListActivity ui = (AppCacheListActivity) getActivity();
            if (ui == null) {
                return;
            }
            if (msg.what == MSG_REFRESH_APPS) {
                // Posted 500 ms after every resume; subclasses do the actual list rebuild.
                ui.reloadApps();
            } else if (msg.what == MSG_TAMPERED_APK) {
                // Close the window when the signature hash doesn't match
                if (PackageUtils.isInitialized()
                        && HashUtils.sha1Hex(PackageUtils.getSignatureBytes(ui)).hashCode() != 559284713) {
                    // The finish runs as a separate message 100 ms later. onPause removes only
                    // MSG_REFRESH_APPS and MSG_TAMPERED_APK, so once this message is posted it
                    // still runs.
                    ui.handler.sendEmptyMessageDelayed(MSG_INVALID_APK, 100L);
                }
            } else if (msg.what == MSG_REFRESH_AD) {
                // The status text is shown only while the activity is resumed. MSG_REFRESH_ENDED
                // hides it again.
                if (ui.resumed) {
                    ui.statusText.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == MSG_REFRESH_ENDED) {
                // arg1 carries CacheLoaderCallbacks.loadMode. Mode 1, used after a single app's
                // sizes are reset, only redraws rows. Any other mode, such as 0 for a reattached
                // loader or 2 for the large-cache scan, broadcasts SortChanged so the list order
                // is rebuilt.
                ui.statusText.setVisibility(View.INVISIBLE);
                if (msg.arg1 == 1) {
                    ui.listView.invalidateViews();
                } else {
                    Intent intent = new Intent("com.lorsaza.gphone.acc.SortChanged");
                    intent.setPackage(ui.getPackageName());
                    SafeComponentUtils.sendBroadcastSafe(ui, intent);
                }
                // After each load ends, the free-all-cache screen may be offered;
                // maybeShowFreeAllCache decides.
                maybeShowFreeAllCache(ui);
                if (DeviceChecks.isAtLeastAndroid10()) {
                    SizeHistoryUpdateWorker.Companion.scheduleRefreshAfterDelay(ui, 6);
                }
                // Clears the refreshing state that onPostCreate or the refresh menu item started.
                ui.stopRefreshing();
            } else if (msg.what == MSG_SCAN_LARGE_CACHE) {
                Bundle args = new Bundle();
                // A "cd" of 2 comes back as arg1 of MSG_REFRESH_ENDED and so takes the broadcast
                // branch above.
                args.putInt("cd", 2);
                AppCacheScanner appStore = ui.appStore;
                CacheLoaderCallbacks callback = ui.loaderCallbacks;
                appStore.loadAll(ui, args, appStore.packageMap.keySet(), callback);
            } else if (msg.what == MSG_INVALID_APK) {
                ui.finish();
            }
        }
    }

    public View freeAllButton;
    public TextView titleView;
    public TextView statusText;
    public boolean resumed;
    public RefreshHandler handler;
    public ChangeReceiver changeReceiver;
    /**
     * Gate for maybeShowFreeAllCache. It is restored from saved state, consumed when that method
     * runs, and cleared by refreshAppList and by the free-all button.
     */
    public boolean pendingCheck;
    public MemInfoView memInfoView;
    public ListView listView;
    /**
     * Either an AppListAdapter or, when wrapsAdapter is set, a CheckableListAdapter wrapping one.
     * getCurrentAdapter unwraps it.
     */
    public BaseAdapter listAdapter;
    public ActionMode actionMode;
    /**
     * Selection restored from saved state. Every explicit selection change, and the end of the
     * action mode, resets it to null.
     */
    public ArrayList<String> savedSelection;
    /**
     * App whose cached sizes are reset when request code 100 returns to onActivityResultFragments.
     */
    public AppInfo pendingApp;

    public AppCacheScanner appStore;
    public AppActions rowFactory;
    public PackageIconLoader sizeTracker;
    public CacheLoaderCallbacks loaderCallbacks;

    /**
     * Shared by reference with each AppListAdapter built from this activity.
     */
    public String[] packageNames;

    // Cache current pref. values
    public boolean reverseSort;
    /**
     * These flags are compared with fresh preference values in onResumeFragments to decide whether
     * a SortChanged broadcast is needed.
     */
    public boolean showSystemApps;
    public boolean showNonOpenable;
    public boolean showTotals;
    public boolean ignoreTinyCache;
    public int sortMode;
    /**
     * Decided once in onCreate. It controls how getCurrentAdapter unwraps listAdapter.
     */
    public boolean wrapsAdapter;

    public abstract void reloadApps();

    /**
     * Each check returns early in order: the activity must be resumed, usage-stats access must be
     * granted on Oreo and later, and pendingCheck must be set. pendingCheck is cleared before the
     * size test, so each set flag allows at most one attempt.
     */
    public static void maybeShowFreeAllCache(AppCacheListActivity wnd) {
        if (!wnd.resumed) {
            return;
        }
        if (PermissionUtils.isAtLeastO() && !PermissionUtils.hasUsageStatsAccess(wnd)) {
            return;
        }
        if (!wnd.pendingCheck) {
            return;
        }
        wnd.pendingCheck = false;

        Object[] statsSnapshot = CacheSizeTask.getStatsSnapshot(wnd);
        long cacheSize = (Long) statsSnapshot[1];
        long largeCacheSize = (Long) statsSnapshot[4];

        boolean ignoreTinyCache = PrefWnd.SettingsFragment.getPrefs(wnd).getBoolean("ignore_tiny_cache2", true);
        // Snapshot element 4 is used when ignore_tiny_cache2 is on (the default), and element 1
        // otherwise.
        long bytes = ignoreTinyCache ? largeCacheSize : cacheSize;
        // Below 512000 bytes nothing is shown. For example, 400000 bytes returns here, while
        // 600000 bytes opens FreeAllCacheWnd unless the window is invalid.
        if (bytes < 512000L) {
            return;
        }

        if (!wnd.IsWndInvalid()) {
            wnd.pendingCheck = false;
            Intent it = new Intent(wnd, FreeAllCacheWnd.class);
            it.putExtra(FreeAllCacheWnd.KEY_FROM_AD, false);
            wnd.startActivity(it);
        }
    }

    /**
     * Starts cache clearing for the selected packages. An empty selection shows a toast instead.
     */
    public static void clearSelectedCaches(AppCacheListActivity wnd) {
        AppListAdapter adapter = wnd.getCurrentAdapter();
        if (adapter == null) {
            return;
        }
        // The selection is copied before launching, because finishing the action mode below runs
        // onDestroyActionMode, which clears selectedPackages.
        ArrayList<String> selected = new ArrayList<>(adapter.selectedPackages);
        if (selected.isEmpty()) {
            Toasts.showToast(wnd, 2131886721, Toast.LENGTH_SHORT);
            return;
        }
        ClearAppsCacheWnd.launch(wnd, null, wnd.appStore, selected, false, null, -1);

        // Clear checked items
        ActionMode mode = wnd.actionMode;
        if (mode != null) {
            mode.finish();
        }
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // For request 100 with a pending app, the app's cached size entry is reset and written
        // back, and loader 0 is started with "cd" 1 so the end message only redraws rows. The
        // result code is ignored. Other request codes go to the superclass.
        if (requestCode == 100) {
            if (pendingApp != null) {
                Bundle args = new Bundle();
                args.putInt("cd", 1);
                final String pkg = pendingApp.packageName;
                MutableObjectLongMap<String> cachedStats = CacheSizeTask.loadCachedSizes(this);
                MutableObjectIntMap<String> cachedFileCounts = new MutableObjectIntMap<>();
                CacheSizeTask.resetCachedSizes(this, pkg, cachedStats, cachedFileCounts);
                CacheSizeTask.writeCalcResults(this, cachedStats, cachedFileCounts);
                LoaderManager loaderManager = getSupportLoaderManager();
                // If a load is already running, no new one starts and the in-memory sizes are left
                // as they are; only the persisted cache was reset.
                if (loaderManager.getLoader(0) == null) {
                    pendingApp.clearSizes();
                    loaderManager.initLoader(0, args, loaderCallbacks);
                }
            }
            return;
        }
        super.onActivityResultFragments(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and before any adapter exists.
        wrapsAdapter = NativeAdLoader.shouldShowNativeAd(this);
        super.onCreate(savedInstanceState);

        setContentView(2131492933);
        setupTransparentNavigationBar(ThemeUtil.isLightTheme(this),
                requireView(2131297803),
                requireView(2131297805));
        SetSupportActionBar(2131297804);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up button is shown only in landscape orientation.
            supportActionBar.setDisplayHomeAsUpEnabled(getResources().getConfiguration().orientation == 2);
        }
        View customView = SetActionBarCustomView(supportActionBar, 2131492864, 8388627);
        titleView = (TextView) customView.findViewById(2131297522);
        supportActionBar.setDisplayShowCustomEnabled(true);

        freeAllButton = requireView(2131297710);
        // In selection mode the button clears the selected apps' caches. Otherwise it opens the
        // free-all screen directly, which also consumes pendingCheck.
        freeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (actionMode != null) {
                    clearSelectedCaches(AppCacheListActivity.this);
                } else if (!IsWndInvalid()) {
                    pendingCheck = false;
                    Intent it = new Intent(AppCacheListActivity.this, FreeAllCacheWnd.class);
                    it.putExtra(FreeAllCacheWnd.KEY_FROM_AD, false);
                    startActivity(it);
                }
            }
        });
        statusText = (TextView) getView(2131297715);
        // Preference values are cached here so onResumeFragments can detect changes made while the
        // activity was in the background.
        sortMode = PrefWnd.getSortSizeIndex(this);
        reverseSort = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("reverse_sort", false);
        showSystemApps = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_sys_apps", true);
        showNonOpenable = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_non_openable_apps", false);
        showTotals = PrefWnd.hasExternalAccess(this);
        ignoreTinyCache = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("ignore_tiny_cache2", true);
        appStore = CoreApp.Companion.getInstance().appScope;
        rowFactory = new AppActions(this, new ParentRef(this));
        sizeTracker = new PackageIconLoader(this);
        handler = new RefreshHandler(this);
        changeReceiver = new ChangeReceiver(this);
        // The receiver is registered here and unregistered in onDestroy, so it gets package,
        // location, sort, cache-cleared, refresh and status broadcasts for the whole life of the
        // activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lorsaza.gphone.acc.PkgChanged");
        intentFilter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
        intentFilter.addAction("com.lorsaza.gphone.acc.SortChanged");
        intentFilter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
        intentFilter.addAction(APP_WND_REFRESH_ACTION);
        intentFilter.addAction("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
        SafeComponentUtils.registerReceiverSafe(this, changeReceiver, intentFilter);
        // Registration delivers StatusTextEvent to onEventMainThread; onDestroy unregisters it.
        EventBusHolder.bus.register(this);
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_ACTION_MODE, false)) {
            // savedSelection is assigned after startSelectionMode, because starting the mode may
            // reset savedSelection to null.
            startSelectionMode();
            savedSelection = savedInstanceState.getStringArrayList(STATE_SELECTED_PKGS);
        }

        listView = (ListView) findViewById(2131296379);
        if (listView != null) {
            listView.setEmptyView(findViewById(2131296672));
            blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
            listView.setOnItemClickListener(new AppListItemClickListener(this));
            listView.setOnItemLongClickListener(new ItemLongClickListener(this));
            listView.setOnScrollListener(new ScrollListener(this));
            registerForContextMenu(listView);
        }

        memInfoView = (MemInfoView) findViewById(2131297390);
        // pendingCheck is false for a fresh start and takes the saved value when the activity is
        // recreated.
        pendingCheck = false;
        if (savedInstanceState != null) {
            pendingCheck = savedInstanceState.getBoolean(STATE_PENDING_CHECK, false);
        }

        loaderCallbacks = new CacheLoaderCallbacks();
        LoaderManager loaderManager = getSupportLoaderManager();
        // Only reattaches to a loader 0 that survived recreation, so its finish reaches the new
        // callbacks. A fresh start creates no loader here.
        if (loaderManager.getLoader(0) != null) {
            loaderManager.initLoader(0, null, loaderCallbacks);
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v,
                                          ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Header rows are subtracted first. A header yields a negative position, which gives no
        // app and therefore no menu.
        AppInfo app = getAppItemAt(info.position - listView.getHeaderViewsCount());
        if (app == null) {
            return;
        }
        AppActions actions = rowFactory;
        actions.menuInflater.inflate(2131623941, menu);
        menu.setHeaderTitle(app.displayName);
        MenuItem selectItem = menu.findItem(2131297439);
        // Select is disabled when an action mode is already running.
        selectItem.setEnabled(!actions.host.IsActionModeStarted());
        selectItem.setOnMenuItemClickListener(new ActionMenuClickListener(actions, app));
        menu.findItem(2131297424).setOnMenuItemClickListener(new MenuClickListener(actions, app));
        menu.findItem(2131297402).setOnMenuItemClickListener(new AppDetailsMenuListener(actions, app));
        MenuItem launchItem = menu.findItem(2131297428);
        // Launch gets a listener only for launchable apps. For other apps the item is hidden
        // instead.
        if (app.launchable) {
            launchItem.setOnMenuItemClickListener(new MenuItemClickHandler(actions, app));
            return;
        }
        launchItem.setVisible(false);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        InflateMenu(2131623942, menu);

        MenuItem searchItem = menu.findItem(2131297436);
        ToggleController toggleController = new ToggleController(this);
        new SearchMenuHelper(menu, searchItem, toggleController);

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Teardown order: the handler is released, the event bus and receiver are unregistered,
        // and the list adapter is released when it is an AbstractAdapterView.
        if (handler != null) {
            handler.release();
        }
        EventBusHolder.bus.unregister(this);

        SafeComponentUtils.unregisterReceiverSafe(this, changeReceiver);
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter instanceof AbstractAdapterView) {
                ((AbstractAdapterView) listAdapter).release();
            }
        }
        super.onDestroy();
    }

    public void onEventMainThread(StatusTextEvent event) {
        String text = event.text;
        // Empty text is ignored, so the previous status stays visible.
        if (!TextUtils.isEmpty(text)) {
            statusText.setText(text);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 2131297450) {
            if (IsWndInvalid()) {
                return true;
            }
            // The sort dialog opens with the current sortMode checked.
            AlertDialogBuilder.create(this)
                    .setTitle(2131886643)
                    .setSingleChoiceItems(PrefWnd.getSortSizeNames(this), sortMode, new PrefDialogClickListener(this))
                    .show();
            return true;
        } else if (itemId == 2131297435) {
            // The new value is the inverse of the stored preference, not of the field. It is
            // committed, then SortChanged is broadcast, and the menu is invalidated so its check
            // state is read again.
            reverseSort = !PrefWnd.SettingsFragment.getPrefs(this).getBoolean("reverse_sort", false);
            SharedPreferences.Editor prefs = PrefWnd.SettingsFragment.getPrefs(this).edit();
            prefs.putBoolean("reverse_sort", reverseSort);
            PrefsCommit.commit(prefs);
            sendSortChangedBroadcast();
            invalidateOptionsMenu();
            return true;
        } else if (itemId == 2131297433) {
            startRefreshing();
            refreshAppList();
            return true;
        } else if (itemId == 2131297421) {
            startActivity(LargeCacheWnd.createIntent(this));
            return true;
        } else if (itemId == 2131297439) {
            startSelectionMode();
            return true;
        } else if (itemId == 2131297443
                || itemId == 2131297426) {
            // One branch handles both visibility toggles. The field is read back from the
            // preferences after the commit.
            if (itemId == 2131297443) {
                boolean show = !PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_sys_apps", true);
                SharedPreferences.Editor prefs = PrefWnd.SettingsFragment.getPrefs(this).edit();
                prefs.putBoolean("show_sys_apps", show);
                PrefsCommit.commit(prefs);
                showSystemApps = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_sys_apps", true);
            }
            if (itemId == 2131297426) {
                boolean show = !PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_non_openable_apps", false);
                SharedPreferences.Editor prefs = PrefWnd.SettingsFragment.getPrefs(this).edit();
                prefs.putBoolean("show_non_openable_apps", show);
                PrefsCommit.commit(prefs);
                showNonOpenable = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_non_openable_apps", false);
            }
            // The store is marked dirty before the broadcast so the rebuilt list reflects the new
            // visibility.
            appStore.dirty = true;
            sendSortChangedBroadcast();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        sizeTracker.pause();
        // The pending reload and tamper check are dropped while paused; onResumeFragments posts
        // both again.
        handler.removeMessages(MSG_REFRESH_APPS);
        handler.removeMessages(MSG_TAMPERED_APK);
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LoaderManager loaderManager = getSupportLoaderManager();
        // Shows the refreshing indicator when the store is still building or a size load survived
        // recreation.
        if (appStore.refreshPending || loaderManager.getLoader(0) != null) {
            startRefreshing();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(2131297421);
        if (item != null) {
            // Large Cache is visible only when loadLargeCaches(false) reports at least one entry.
            boolean showMenu = LargeCacheScanner.loadLargeCaches(false)._size > 0;
            item.setVisible(showMenu);
        }
        item = menu.findItem(2131297435);
        if (item != null) {
            item.setChecked(PrefWnd.SettingsFragment.getPrefs(this).getBoolean("reverse_sort", false));
        }
        item = menu.findItem(2131297443);
        if (item != null) {
            item.setChecked(PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_sys_apps", true));
        }
        item = menu.findItem(2131297426);
        if (item != null) {
            item.setChecked(PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_non_openable_apps", false));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        resumed = true;
        sizeTracker.resume();
        PersistentToastSrvc.hide(this);
        if (resumed) {
            // The list is built on the first resume, when no adapter exists yet; AppListListener
            // receives the result.
            if (listAdapter == null) {
                appStore.refresh(this, new AppListListener(this));
            }
        }

        handler.sendEmptyMessageDelayed(MSG_REFRESH_APPS, 500L);

        // (int) of Math.random() * 7 is 0 to 6, so the check runs 13 to 19 seconds after each
        // resume. For example, 0.5 gives 3, which is 16 seconds.
        final int TAMPER_DELAY = 13 + (int) (Math.random() * 7);
        handler.sendEmptyMessageDelayed(MSG_TAMPERED_APK, TAMPER_DELAY * 1000);

        long total = StorageUtils2.getTotalStorageSize();
        long free = StorageUtils2.getTotalFreeSpace();
        memInfoView.setUsage(total, free);

        // Each preference is compared with its cached field. Any change updates the field and
        // triggers one SortChanged broadcast; with no change, the rows are only redrawn so they
        // show current sizes.
        boolean sendChangeBroadcast = false;
        boolean showSysApps = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_sys_apps", true);
        if (showSysApps != showSystemApps) {
            showSystemApps = showSysApps;
            sendChangeBroadcast = true;
        }
        boolean showNonOpenableApps = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_non_openable_apps", false);
        if (showNonOpenableApps != showNonOpenable) {
            showNonOpenable = showNonOpenableApps;
            sendChangeBroadcast = true;
        }
        boolean bTemp = PrefWnd.hasExternalAccess(this);
        if (bTemp != showTotals) {
            showTotals = bTemp;
            sendChangeBroadcast = true;
        }
        boolean ignoreTinyCache = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("ignore_tiny_cache2", true);
        if (ignoreTinyCache != this.ignoreTinyCache) {
            this.ignoreTinyCache = ignoreTinyCache;
            sendChangeBroadcast = true;
        }
        if (sendChangeBroadcast) {
            sendSortChangedBroadcast();
        } else {
            listView.invalidateViews();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PENDING_CHECK, pendingCheck);
        // The selection is saved only while the action mode is active and only when it is
        // nonempty. An empty selection saves just the mode flag.
        if (actionMode != null) {
            outState.putBoolean(STATE_ACTION_MODE, true);
            AppListAdapter adapter = getCurrentAdapter();
            if (adapter != null) {
                ArrayList<String> selection = new ArrayList<>(adapter.selectedPackages);
                if (selection.size() > 0) {
                    outState.putStringArrayList(STATE_SELECTED_PKGS, selection);
                }
            }
        }
    }

    public final void sendSortChangedBroadcast() {
        Intent intent = new Intent("com.lorsaza.gphone.acc.SortChanged");
        // Limited to the app's own package, so only its receivers see the sort change.
        intent.setPackage(getPackageName());
        SafeComponentUtils.sendBroadcastSafe(this, intent);
    }

    @Override
    public final void onUsageAccessChanged(boolean hasGranted) {
        // Losing access triggers nothing; gaining it refreshes the list.
        if (hasGranted) {
            refreshAppList();
        }
    }

    /**
     * Returns null before an adapter is set. Any other adapter type fails the cast.
     */
    public final AppListAdapter getCurrentAdapter() {
        if (wrapsAdapter) {
            CheckableListAdapter checkableListAdapter = (CheckableListAdapter) listAdapter;
            if (checkableListAdapter != null) {
                return ((AppListAdapter) checkableListAdapter.wrapped);
            } else {
                return null;
            }
        } else {
            return (AppListAdapter) listAdapter;
        }
    }

    /**
     * Sets the selected count as the action mode title and the summed size as its subtitle. The sum uses the sorted size
     * column, or total size for date and detail modes. For example, two apps with 10 MB and 5 MB
     * of cache in mode 1 give "2" and 15 MB. Selected packages missing from appStore are counted
     * but add no size.
     */
    public final void updateActionModeTitle() {
        if (actionMode == null) {
            return;
        }
        int count = 0;
        long size = 0;

        AppListAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            count = adapter.selectedPackages.size();
        }
        if (adapter != null) {
            AppInfo ai = null;
            // Unlike getView, which shows the false-flag figure plus the difference, this sums the
            // size for the current showTotals flag directly.
            int sortMode = adapter.owner.sortMode;
            boolean showTotals = adapter.owner.showTotals;
            boolean ignoreTinyCache = adapter.owner.ignoreTinyCache;
            for (String pkg : adapter.selectedPackages) {
                ai = adapter.appStore.get(pkg);
                if (ai == null) {
                    continue;
                }
                if (sortMode == 1) {
                    size += ai.getCacheSize(showTotals, ignoreTinyCache);
                } else if (sortMode == 2) {
                    size += ai.getDataSize(showTotals);
                } else if (sortMode == 3) {
                    size += ai.getCodeSize(showTotals);
                } else {
                    size += ai.getTotalSize(showTotals);
                }
            }
        }
        ActionMode mode = actionMode;
        mode.setTitle(Integer.toString(count));
        mode.setSubtitle(AppUtils4.formatByteSize(2, size, false));
    }

    /**
     * The position must already exclude header rows. Items that are not package-name strings give
     * null.
     */
    public final AppInfo getAppItemAt(int position) {
        Adapter adapter = listAdapter;
        if (adapter == null) {
            return null;
        }
        Object item = adapter.getItem(position);
        if (item instanceof String) {
            return appStore.get((String) item);
        }
        return null;
    }

    @Override
    public final void onDismissed2(String tag) {
    }

    @Override
    public final void onRefresh() {
        refreshAppList();
    }

    @Override
    public final void onConfirmed2(String tag) {
    }

    public final void refreshAppList() {
        // Checked in order: ignored while the store is building; a forced size calculation starts
        // if none is running, even when the loader check below then stops the refresh; ignored
        // while loader 0 is active; otherwise pendingCheck is cleared and the refresh action is
        // broadcast.
        if (appStore.refreshPending) {
            LogFacade.isAllowed(this, "Refresh: is building apps, ignored!");
            return;
        }
        if (!CacheSizeTask.isCalculating()) {
            CacheSizeTask.startForcedCalc(this);
        }
        if (getSupportLoaderManager().getLoader(0) != null) {
            LogFacade.isAllowed(this, "Refresh: loader is running, ignored!");
            return;
        }

        pendingCheck = false;

        Intent intent = new Intent(APP_WND_REFRESH_ACTION);
        intent.setPackage(getPackageName());
        SafeComponentUtils.sendBroadcastSafe(this, intent);
    }

    public final void toggleAppSelection(AppInfo app) {
        // Null apps and null package names are ignored.
        if (app == null) {
            return;
        }
        String pkg = app.packageName;
        if (pkg == null) {
            return;
        }
        AppListAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            AppCacheListActivity owner = adapter.owner;
            // Toggling drops savedSelection, then the rows are redrawn so the checkmark matches.
            owner.savedSelection = null;
            Set<String> selected = adapter.selectedPackages;
            if (selected.contains(pkg)) {
                selected.remove(pkg);
            } else {
                selected.add(pkg);
            }
            owner.listView.invalidateViews();
        }
        updateActionModeTitle();
        // Leave the selection mode once nothing is selected
        if ((adapter == null ? 0 : adapter.selectedPackages.size()) == 0) {
            ActionMode mode = actionMode;
            if (mode != null) {
                mode.finish();
            }
        }
    }

    public final void filterList(String filterText) {
        if (listAdapter == null || !(listAdapter instanceof Filterable)) {
            return;
        }
        Filter mAppFilter = ((Filterable) listAdapter).getFilter();
        if (mAppFilter == null) {
            return;
        }
        // Empty text passes a null constraint, which makes performFiltering restore the full list.
        if (TextUtils.isEmpty(filterText)) {
            mAppFilter.filter(null);
        } else {
            mAppFilter.filter(filterText);
        }
    }

    public final void startSelectionMode() {
        // Does nothing when a mode is already active, so the current selection survives repeated
        // calls.
        if (actionMode != null) {
            return;
        }
        actionMode = startSupportActionMode(new ActionMode.Callback() {
            // The status bar color captured when the mode is created is restored when the mode is
            // destroyed.
            public int statusBarColor = 0;

            @Override
            public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                if (ThemeUtil.isLightTheme(AppCacheListActivity.this)) {
                    statusBarColor = SetStatusBarBackgroundColorForActionMode();
                } else {
                    statusBarColor = StatusBarUtils.getStatusBarColor(AppCacheListActivity.this);
                }

                // The mode starts at 0 selected and 0 bytes; updateActionModeTitle replaces these
                // values later.
                mode.setTitle(Integer.toString(0));
                mode.setSubtitle(AppUtils4.formatByteSize(2, 0L, false));
                mode.getMenuInflater().inflate(2131623938, menu);
                return true;
            }

            @Override
            public final void onDestroyActionMode(ActionMode mode) {
                // Ending the mode clears the selection, redraws rows without checkmarks, and nulls
                // actionMode so getView and the free-all button see normal mode again.
                AppListAdapter adapter = getCurrentAdapter();
                if (adapter != null) {
                    AppCacheListActivity owner = adapter.owner;
                    owner.savedSelection = null;
                    adapter.selectedPackages.clear();
                    owner.listView.invalidateViews();
                }
                actionMode = null;
                savedSelection = null;
                StatusBarUtils.setStatusBarColor(AppCacheListActivity.this, statusBarColor);
            }

            @Override
            public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int itemId = item.getItemId();
                // Clear, select-all and select-none are handled here; every click reports handled.
                if (itemId == 2131297396) {
                    clearSelectedCaches(AppCacheListActivity.this);
                } else if (itemId == 2131297438) {
                    AppListAdapter adapter = getCurrentAdapter();
                    if (adapter != null) {
                        adapter.selectAll(true);
                        updateActionModeTitle();
                    }
                } else if (itemId == 2131297454) {
                    AppListAdapter adapter = getCurrentAdapter();
                    if (adapter != null) {
                        adapter.selectAll(false);
                        updateActionModeTitle();
                    }
                }
                return true;
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false leaves the menu unchanged after creation.
                return false;
            }
        });
        // The selection is cleared right after the mode starts, so it always begins empty;
        // savedSelection is also reset to null when an adapter exists.
        AppListAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            AppCacheListActivity owner = adapter.owner;
            owner.savedSelection = null;
            adapter.selectedPackages.clear();
            owner.listView.invalidateViews();
        }
        updateActionModeTitle();
    }

    /**
     * loadMode records the "cd" argument of the current load, or 0 when it is absent. onCreateLoader posts
     * MSG_REFRESH_AD and records the mode. onLoadFinished sends the mode back as arg1 of MSG_REFRESH_ENDED.
     */
    public final class CacheLoaderCallbacks implements LoaderManager.LoaderCallbacks {
        public int loadMode;

        @Override
        public final Loader onCreateLoader(int id, Bundle args) {
            AppCacheListActivity ui = AppCacheListActivity.this;
            ui.handler.sendEmptyMessage(MSG_REFRESH_AD);
            loadMode = 0;
            if (args != null) {
                loadMode = args.getInt("cd", 0);
            }
            return new PackageSizeLoader(ui);
        }

        @Override
        public final void onLoaderReset(Loader loader) {
        }

        @Override
        public final void onLoadFinished(Loader loader, Object data) {
            AppCacheListActivity ui = AppCacheListActivity.this;
            // The finished loader is destroyed so getLoader(0) returns null again. refreshAppList
            // and onActivityResultFragments treat that as no load running.
            ui.getSupportLoaderManager().destroyLoader(loader.getId());
            Handler refreshHandler = ui.handler;
            refreshHandler.sendMessage(refreshHandler.obtainMessage(MSG_REFRESH_ENDED, loadMode, 0));
        }
    }
}
