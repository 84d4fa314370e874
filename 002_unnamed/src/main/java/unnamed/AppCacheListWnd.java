/*
 * Main screen that lists installed apps with their cache, code and data sizes. Sorting, filters,
 * refresh, multi-select and per-app actions all lead back to the list through broadcasts. onCreate
 * copies display settings into fields, wires the list listeners and registers a receiver for
 * package, sort, refresh and clear-finished actions, including the ones this window sends itself.
 * onResumeFragments compares stored preferences with those cached fields, broadcasts a sort change
 * when any differ, and schedules handler messages 100 and 600, which onPause removes. Selection
 * mode keeps the chosen package names in the apps adapter, survives recreation through saved-state
 * keys, and ends when the selection becomes empty.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

public abstract class AppCacheListWnd extends BaseMainWnd implements StringCallback {
    /**
     * Each saved-state key is the class name plus a short suffix, so the three keys stay distinct
     * and are tied to this class's name.
     */
    public static final String SAVE_FLAG_KEY = AppCacheListWnd.class.getName() + ".asccn";
    public static final String ACTION_MODE_KEY = AppCacheListWnd.class.getName() + ".am";
    public static final String SELECTED_PKGS_KEY = AppCacheListWnd.class.getName() + ".amsp";

    /**
     * Sent by refreshData to this app only; the window's own receiver is also registered for it in
     * onCreate.
     */
    public static final String ACTION_APP_WND_REFRESH = AppCacheListWnd.class.getName() + ".AppWndRefresh";
    public ListView listView;
    /**
     * This is either the apps adapter itself or, when useWrappedAdapter is set, an
     * InterleavedAdapter whose delegate is the apps adapter; getAppsAdapter unwraps it.
     */
    public BaseAdapter adapter;
    public AppSettings2 appCacheModel;
    public CacheCleanHandler handler;
    public PlaceholderImageCache refreshHelper;
    public MemInfoView memInfoView;
    public TextView summaryText;
    public AppWndReceiver pkgChangeReceiver;
    public AppCacheInfo pendingPkgInfo;
    /**
     * Copies of display preferences taken in onCreate; onResumeFragments compares them with the
     * stored values to decide whether to broadcast a sort change. useAlternateSize mirrors the
     * ignore-tiny-cache setting.
     */
    public boolean showSysApps, showNonOpenableApps, showCacheDirs, reverseSort, useAlternateSize;
    /**
     * Sort index read by updateSelectionSummary: 1 sums cache sizes, 2 code, 3 data, and any other
     * value total size.
     */
    public int sortType;
    public boolean isResumed;
    /**
     * Package names restored from saved state; toggleSelection and startSelectionMode set it back
     * to null.
     */
    public ArrayList pendingSelection;
    /**
     * Non-null only while selection mode is active; several methods use it as the selection-mode
     * flag.
     */
    public ActionModeBase actionMode;
    public String[] recentPackageNames;
    /**
     * Persisted across recreation under SAVE_FLAG_KEY, and cleared by refreshData and by
     * checkLowCacheAndPrompt before it measures sizes.
     */
    public boolean pendingLowCacheCheck;
    public TextView actionBarTitle;
    public AdapterContext contextMenuHelper;
    public boolean useWrappedAdapter;
    public WndCallbacks loaderCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set first, so the flag is fixed before any adapter is created; getAppsAdapter casts
        // according to it.
        useWrappedAdapter = AdUnitProvider.shouldShowNativeAd();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Toolbar
        setupToolbar(ThemeAttrs.resolve(this, R.attr.acc_main_edit_toolbar,
                true), requireView(2131297820), requireView(2131297822));
        SetSupportActionBar(R.id.main_sb);

        // Custom title view.
        ActionBar2 ab = getSupportActionBar();
        if (null != ab) {
            // The home-as-up arrow is shown only in landscape orientation.
            ab.setDisplayHomeAsUp(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        actionBarTitle = (TextView) blBaseGgFrgWnd.SetActionBarCustomView(ab, R.layout.action_bar_title, Gravity.START | Gravity.CENTER_VERTICAL).findViewById(R.id.title_tv);
        ab.show();

        requireView(R.id.clear_all_iv).setOnClickListener(new ButtonClickListener(this, (byte) 3));
        summaryText = (TextView) getView(R.id.summary_tv);
        String pkg = PrefsWnd.TAG;
        sortType = CleanerSettings.getSortSizeIndex();
        reverseSort = CleanerSettings.isReverseSort();
        showSysApps = PrefsWnd.isShowSysApps();
        showNonOpenableApps = PrefsWnd.isShowNonOpenableApps();
        showCacheDirs = CleanerSettings.hasStoragePermission();
        useAlternateSize = CleanerSettings.isIgnoreTinyCache();
        Random rnd = AppBase.random;
        AppSettings2 model = ServiceLocator.getInstance().appSettings;
        appCacheModel = model;
        contextMenuHelper = new AdapterContext(this, new ValueHolder3(this));
        refreshHelper = new PlaceholderImageCache(this);
        handler = new CacheCleanHandler(this, (byte) 0);
        pkgChangeReceiver = new AppWndReceiver(this);

        // register the broadcast receiver
        IntentFilter filter = new IntentFilter();
        // Because actions this window sends itself are in the filter, broadcastSortChanged and
        // refreshData also reach pkgChangeReceiver.
        filter.addAction("com.lorsaza.gphone.acc.PkgChanged");
        filter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
        filter.addAction("com.lorsaza.gphone.acc.SortChanged");
        filter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
        filter.addAction(ACTION_APP_WND_REFRESH);
        filter.addAction("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
        ReceiverUtils.registerReceiverCompat(this, pkgChangeReceiver, filter);
        EventBusHelper.INSTANCE.register(this);
        // Selection mode is restarted first and the saved list is assigned afterwards, because
        // startSelectionMode sets pendingSelection to null when an adapter exists.
        if (null != savedInstanceState && savedInstanceState.getBoolean(ACTION_MODE_KEY, false)) {
            startSelectionMode();
            pendingSelection = savedInstanceState.getStringArrayList(SELECTED_PKGS_KEY);
        }

        listView = findViewById(R.id.apps_lv);
        if (null != listView) {
            listView.setEmptyView(findViewById(R.id.empty_pv));
            ColorUtils2.addFooterSpacer(this, listView);
            listView.setOnItemClickListener(new ItemClickHandler(this, (byte) 1));
            listView.setOnItemLongClickListener(new ItemLongClickHandler(this));
            listView.setOnScrollListener(new ListScrollListener(this, (byte) 0));
            // Long-press context menus for rows are built in onCreateContextMenu.
            registerForContextMenu(listView);
        }
        memInfoView = (MemInfoView) findViewById(R.id.mem_info_view);

        // Defaults to false on a fresh start and is restored only from a saved Bundle.
        pendingLowCacheCheck = false;
        if (null != savedInstanceState) {
            pendingLowCacheCheck = savedInstanceState.getBoolean(SAVE_FLAG_KEY, false);
        }
        loaderCallbacks = new WndCallbacks(this,
                (byte) 1);
        AppLoaderManager lm = getSupportLoaderManager();
        // startLoader is called, with null args and loaderCallbacks, only when a loader already
        // exists; a fresh window starts no loader here and leaves loading to onResumeFragments.
        if (lm.getLoader() != null) {
            lm.startLoader(null, loaderCallbacks);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        AppLoaderManager lm = getSupportLoaderManager();
        // The refreshing indicator starts when the model is still building or a loader exists, the
        // same two conditions under which refreshData ignores a request.
        if (appCacheModel.building || lm.getLoader() != null) {
            startRefreshing();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved unconditionally so that onCreate can restore it after recreation.
        outState.putBoolean(SAVE_FLAG_KEY, pendingLowCacheCheck);
        if (null != actionMode) {
            outState.putBoolean(ACTION_MODE_KEY, true);
            AppListAdapter4 adapter = getAppsAdapter();
            if (null != adapter) {
                ArrayList selectedPkgs = new ArrayList(adapter.selectedPackages);
                // An empty selection is not saved, so after restoration pendingSelection stays
                // null.
                if (selectedPkgs.size() > 0) {
                    outState.putStringArrayList(SELECTED_PKGS_KEY, selectedPkgs);
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        InflateMenu(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.search_apps);
        ComponentDelegate searchDelegate = new ComponentDelegate(this, (byte) 4);
        new SearchMenuHelper(menu, searchItem, searchDelegate);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem largeCacheItem = menu.findItem(R.id.menu_large_caches);
        if (null != largeCacheItem) {
            String tag = LargeCacheWnd.TAG;
            // The large-caches entry is visible only when loadPackageSizes(false) returns a
            // non-empty result.
            largeCacheItem.setVisible(LargeCacheScanner
                    .loadPackageSizes(false).size > 0);
        }
        MenuItem sortRevItem = menu.findItem(R.id.menu_reverse_sort);
        if (null != sortRevItem) {
            String pkg = PrefsWnd.TAG;
            // Check marks are read from preferences each time the menu is prepared, so they follow
            // invalidateOptionsMenu calls and changes made in other windows.
            sortRevItem.setChecked(CleanerSettings.isReverseSort());
        }
        MenuItem sysItem = menu.findItem(R.id.menu_show_sys_apps);
        if (null != sysItem) {
            sysItem.setChecked(PrefsWnd.isShowSysApps());
        }
        MenuItem nonOpenableItem = menu.findItem(R.id.menu_show_non_openable_apps);
        if (null != nonOpenableItem) {
            nonOpenableItem.setChecked(PrefsWnd.isShowNonOpenableApps());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (R.id.menu_sort_apps == itemId) {
            if (IsWndInvalid()) {
                return true;
            }
            String pkg = PrefsWnd.TAG;
            // Returns early when IsWndInvalid is true, so no dialog is built; otherwise the dialog
            // opens with the current sortType checked.
            AlertBuilder.getBuilder(this).setTitleRes(R.string.sort_apps_by).setSingleChoiceItemsArray(CleanerSettings.getSortNames(this), sortType, new SortMenuChoiceListener(this, (byte) 0)).show2();
            return true;
        } else if (R.id.menu_reverse_sort == itemId) {
            // toggle reverse sort
            // see onPrepareOptionsMenu(Menu) to mark current selected
            String pkg = PrefsWnd.TAG;
            // The new value negates the stored preference, not the field. It is written to both
            // the field and storage before the sort-changed broadcast goes out.
            boolean reverse = reverseSort = !CleanerSettings.isReverseSort();
            NativeSharedPreferencesHandler prefsHandler = SharedPrefs.prefsHandler;
            SharedPrefs.writeCommit(reverse, "reverse_sort");
            broadcastSortChanged();
            invalidateOptionsMenu(); // update menu
            return true;
        } else if (R.id.menu_refresh == itemId) {
            startRefreshing();
            refreshData();
            return true;
        } else if (R.id.menu_large_caches == itemId) {
            startActivity(LargeCacheWnd.createIntent(this));
            return true;
        } else if (2131297458 == itemId) {
            startSelectionMode();
            return true;
        } else if (R.id.menu_show_sys_apps == itemId || R.id.menu_show_non_openable_apps == itemId) {
            if (itemId == R.id.menu_show_sys_apps) {
                // Each filter toggles the stored preference and then reloads the field from
                // storage, so the field and the preference agree.
                boolean show = !PrefsWnd.isShowSysApps();
                NativeSharedPreferencesHandler prefsHandler = SharedPrefs.prefsHandler;
                SharedPrefs.writeCommit(show, "show_sys_apps");
                showSysApps = PrefsWnd.isShowSysApps();
            }
            if (itemId == R.id.menu_show_non_openable_apps) {
                boolean show = !PrefsWnd.isShowNonOpenableApps();
                NativeSharedPreferencesHandler prefsHandler = SharedPrefs.prefsHandler;
                SharedPrefs.writeCommit(show, "show_non_openable_apps");
                showNonOpenableApps = PrefsWnd.isShowNonOpenableApps();
            }
            // Invalidate all
            appCacheModel.dirty = true;
            // Both filter toggles mark the model dirty and then send the same sort-changed
            // broadcast that a sort change sends.
            broadcastSortChanged();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        if (null != handler) {
            // Pending handler work is cancelled first, then the event-bus and receiver
            // registrations made in onCreate are undone.
            handler.cancelPending();
        }
        EventBusHelper.INSTANCE.unregister(this);
        ReceiverUtils.unregisterReceiverSafely(this, pkgChangeReceiver);
        if (null != listView) {
            ListAdapter adapter = listView.getAdapter();
            // Only the wrapped adapter is released; a plain apps adapter is left as it is.
            if (adapter instanceof InterleavedAdapter) {
                ((InterleavedAdapter) adapter).release();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        refreshHelper.pauseRefresh();

        // Removes the two delayed messages scheduled in onResumeFragments so they do not fire
        // while paused; isResumed set to false also makes checkLowCacheAndPrompt return early.
        handler.removeMessages(100);
        handler.removeMessages(600);
        isResumed = false;

        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        isResumed = true;
        refreshHelper.resumeRefresh();
        PersistentToastSrvc.hideTip(this);

        // isResumed was set just above, so apps are loaded exactly when no adapter exists yet.
        if (isResumed && null == adapter) {
            appCacheModel.loadApps(this, new AccessibilityProvider(this));
        }
        // Message 100 fires after 500 ms and message 600 after a whole number of seconds; onPause
        // removes both.
        handler.sendEmptyMessageDelayed(100,
                500);

        // second message after a random delay of 13 to 19 seconds
        long popDelay = (int) (Math.random() * 7 + 13) * 1000;
        handler.sendEmptyMessageDelayed(600,
                popDelay);

        boolean changed = false;
        long totalSize = SystemCompat.getTotalStorageBytes();
        long freeSize = SystemCompat.getFreeStorageBytes();
        // Storage totals are refreshed on every resume, whether or not the list changes.
        memInfoView.setSizes(totalSize, freeSize);
        boolean showSysApp = PrefsWnd.isShowSysApps();
        // Each cached setting is compared with the stored one and updated; any difference sets
        // changed.
        if (showSysApp != showSysApps) {
            changed = true;
            showSysApps = showSysApp;
        }
        boolean showNonOpenableApp = PrefsWnd.isShowNonOpenableApps();
        if (showNonOpenableApp != showNonOpenableApps) {
            changed = true;
            showNonOpenableApps = showNonOpenableApp;
        }
        String pkg = PrefsWnd.TAG;
        boolean hasStorage = CleanerSettings.hasStoragePermission();
        if (hasStorage != showCacheDirs) {
            changed = true;
            showCacheDirs = hasStorage;
        }
        boolean ignTinyCache = CleanerSettings.isIgnoreTinyCache();
        if (ignTinyCache != useAlternateSize) {
            useAlternateSize = ignTinyCache;
            changed = true;
        }
        // A changed setting sends a full sort-changed broadcast; otherwise the existing rows are
        // only redrawn.
        if (changed) {
            broadcastSortChanged();
        } else {
            listView.invalidateViews();
        }
    }

    @Override
    public final void onSuccess2(String s) {
        
    }

    @Override
    public final void onFailure2(String s) {
    }

    /**
     * Event-bus callback on the main thread; an empty or null status text leaves the previous
     * summary in place.
     */
    public void onEventMainThread(StatusEvent event) {
        String text = event.text;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        summaryText.setText(text);
    }

    /**
     * Runs only when the window is resumed, when no dialog blocks it (unless ChainSolver reports a
     * safe state) and when a check is pending. The flag is cleared before measuring, so each
     * pending check runs at most once, even when no prompt follows.
     */
    public final void checkLowCacheAndPrompt() {
        if (!isResumed || (AlertBuilder.isDialogActive() && !ChainSolver
                .isSafeState(this))) {
            return;
        }

        if (!pendingLowCacheCheck) {
            return;
        }
        pendingLowCacheCheck = false;
        // Elements 1 and 4 are unboxed as Long; the ignore-tiny-cache setting decides which of the
        // two is compared with the limit.
        Object[] sizeObjs = PackageSizeCalculator2.getCacheSizeValues(this);
        long totalCacheSize = (Long) sizeObjs[1];
        long activeAppsCacheSize = (Long) sizeObjs[4];

        String pkg = PrefsWnd.TAG;
        long cacheSize = CleanerSettings.isIgnoreTinyCache() ?
                 activeAppsCacheSize : totalCacheSize;
        // 500 << 10 is 512,000 bytes. For example, a cache of 600,000 bytes opens FreeAllCacheWnd,
        // while 400,000 bytes shows nothing.
        long lowCacheLimit = 500 << 10;
        if (cacheSize >= lowCacheLimit && !IsWndInvalid()) {
            pendingLowCacheCheck = false;
            String type = FreeAllCacheWnd.STATE_CLEAR_STARTED;
            Intent intent = new Intent(this, FreeAllCacheWnd.class);
            // EXTRA_FINISH_ON_EXIT is passed as false for this launch.
            intent.putExtra(FreeAllCacheWnd.EXTRA_FINISH_ON_EXIT, false);
            startActivity(intent);
        }
    }

    /**
     * Maps an adapter position to app info; a missing adapter, or a row whose item is not a String
     * package name, gives null.
     */
    public final AppCacheInfo getAppInfoAt(int position) {
        if (null == adapter) {
            return null;
        }
        Object item = adapter.getItem(position);
        if (item instanceof String) {
            return appCacheModel.getAppInfo((String) item);
        }
        return null;
    }

    /**
     * Applies search text through the adapter's Filter when the adapter is Filterable; an empty or
     * null query is passed as null rather than as an empty string.
     */
    public final void filterApps(String str) {
        if (null == adapter) {
            return;
        } else if (!(adapter instanceof Filterable)) {
            return;
        }
        Filterable filterable = (Filterable) adapter;
        Filter filter = filterable.getFilter();
        if (null != filter) {
            if (TextUtils.isEmpty(str)) {
                filter.filter(null);
            } else {
                filter.filter(str);
            }
        }
    }

    /**
     * Ignored while the model is building. The size calculation starts if it is idle, even when a
     * loader is running, but the refresh broadcast is sent only when no loader exists, and sending
     * it also clears pendingLowCacheCheck.
     */
    public final void refreshData() {
        if (appCacheModel.building) {
            Logger6.warn(this, "Refresh: is building apps, ignored!");
        } else {
            if (!PackageSizeCalculator2.isRunning()) {
                PackageSizeCalculator2.startCalc(this);
            }
            AppLoaderManager lm = getSupportLoaderManager();
            if (lm.getLoader() != null) {
                Logger6.warn(this, "Refresh: loader is running, ignored!");
            } else {
                String pkg = PrefsWnd.TAG;
                pendingLowCacheCheck = false;
                Intent broadcast = new Intent(ACTION_APP_WND_REFRESH);
                // Setting the package limits delivery to receivers in this app, pkgChangeReceiver
                // among them.
                broadcast.setPackage(getPackageName());
                ReceiverUtils.sendBroadcastSafely(this, broadcast);
            }
        }
    }

    /**
     * Sets the action-mode title to the selected count and the subtitle to the summed size for the
     * current sort. Packages with no info still count in the title but add nothing to the size.
     * For example, sort 1 with cache sizes 1000 and 3000 gives the title 2 and a subtitle
     * formatting 4000 bytes.
     */
    public final void updateSelectionSummary() {
        if (null == actionMode) {
            return;
        }
        AppListAdapter4 adapter = getAppsAdapter();
        int total = 0;
        long size = 0;
        if (null != adapter) {
            total = adapter.selectedPackages.size();
            // Sort and size settings are read from the adapter's owner, not from this window's
            // fields.
            AppCacheListWnd owner = adapter.owner;
            int sort = owner.sortType;
            boolean showDirs = owner.showCacheDirs;
            boolean isIgnoreTinyCache = owner.useAlternateSize;
            for (String selectPkg : (Set<String>) adapter.selectedPackages) {
                AppCacheInfo info = adapter.preferences.getAppInfo(selectPkg);
                if (null != info) {
                    long val = 0;
                    if (1 == sort) {
                        val = info.getCacheSize(showDirs, isIgnoreTinyCache);
                    } else if (2 == sort) {
                        val = info.getCodeSize(showDirs);
                    } else if (3 == sort) {
                        val = info.getDataSize(showDirs);
                    } else {
                        val = info.getTotalSize(showDirs);
                    }
                    size += val;
                }
            }
        }
        ActionModeBase mode2 = actionMode;
        mode2.setTitle(Integer.toString(total));
        mode2.setSubtitle(AppUtils4.formatByteSize(2,
                size, false));
    }

    /**
     * Flips the package in the selection set, redraws the rows and refreshes the summary. When the
     * set becomes empty, or there is no adapter, an active action mode is finished. A null package
     * name is ignored.
     */
    public final void toggleSelection(AppCacheInfo pkgInfo) {
        String selectPkg = pkgInfo.packageName;
        if (null == selectPkg) {
            return;
        }
        AppListAdapter4 adapter = getAppsAdapter();
        if (null != adapter) {
            AppCacheListWnd owner = adapter.owner;
            owner.pendingSelection = null;
            Set selected = adapter.selectedPackages;
            if (selected.contains(selectPkg)) {
                selected.remove(selectPkg);
            } else {
                selected.add(selectPkg);
            }
            owner.listView.invalidateViews();
        }
        // update action mode
        updateSelectionSummary();
        // stop action mode?
        int selection = adapter == null ? 0 : adapter.selectedPackages
                .size();
        if (null != actionMode && selection == 0) {
            actionMode.finish();
        }
    }

    /**
     * Does nothing if selection mode is already on. Otherwise it starts action mode with
     * WndCallbacks tag 0 and empties any earlier selection and restored pendingSelection.
     */
    public final void startSelectionMode() {
        if (null != actionMode) {
            return;
        }
        actionMode = startSupportActionMode(new WndCallbacks(this,
                (byte) 0));
        // Clear selection
        AppListAdapter4 adapter = getAppsAdapter();
        if (null != adapter) {
            AppCacheListWnd owner = adapter.owner;
            owner.pendingSelection = null;
            adapter.selectedPackages.clear();
            owner.listView.invalidateViews();
        }
        updateSelectionSummary();
    }

    /**
     * Sends the sort-changed action to this package only; pkgChangeReceiver is registered for it
     * in onCreate, so this window reacts to its own broadcast.
     */
    public final void broadcastSortChanged() {
        Intent intent = new Intent("com.lorsaza.gphone.acc.SortChanged");
        intent.setPackage(getPackageName());
        ReceiverUtils.sendBroadcastSafely(this, intent);
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled here, whatever the result code; all other codes go to
        // the superclass.
        switch (requestCode) {
            case 100:
                // With no pending package, the result is consumed and nothing else happens.
                if (pendingPkgInfo != null) {
                    Bundle args = new Bundle();
                    args.putInt("cd", 1);
                    String pkg = pendingPkgInfo.packageName;
                    // A zero store id skips recording the package into a size batch.
                    if (PackageSizeCalculator2.getStoreId(this) != 0L) {
                        SizeBatch batch = PackageSizeCalculator2.openBatch(this);
                        BatchResult result = new BatchResult(null);
                        PackageSizeCalculator2.addPackage(this, pkg, batch, result);
                        PackageSizeCalculator2.commitBatch(this, batch, result);
                    }
                    AppCacheInfo pkgInfo = pendingPkgInfo;
                    WndCallbacks callbacks = loaderCallbacks;
                    AppLoaderManager lm = getSupportLoaderManager();
                    // With a loader present and the calculator idle, the package is recorded again
                    // under the class lock and sizes are recalculated for all packages marked
                    // dirty. With a loader present but the calculator running, nothing more
                    // happens.
                    if (lm.getLoader() != null) {
                        if (!PackageSizeCalculator2.isRunning()) {
                            String pkgName = pendingPkgInfo.packageName;
                            synchronized (PackageSizeCalculator2.class) {
                                if (PackageSizeCalculator2.getStoreId(this) != 0L) {
                                    SizeBatch batch = PackageSizeCalculator2.openBatch(this);
                                    BatchResult result = new BatchResult(null);
                                    PackageSizeCalculator2.addPackage(this, pkgName, batch, result);
                                    PackageSizeCalculator2.commitBatch(this, batch, result);
                                }
                                // Recalculate sizes of the packages marked dirty
                                Set dirtyPkgs = PackageSizeCalculator2.getDirtyPackages(this);
                                if (((PackageSet) dirtyPkgs).entries.count > 0) {
                                    PackageSizeCalculator2.startCalcForPackages(this, dirtyPkgs);
                                } else {
                                    Logger6.warn(this, "calc size task: no dirty package");
                                }
                            }
                            return;
                        }
                    } else {
                        // Clear original size and relaunch loader
                        pkgInfo.resetSizes();
                        // The args bundle built above, with "cd" set to 1, is used only on this
                        // path.
                        lm.startLoader(args, callbacks);
                    }
                }
                return;
            default:
                break;
        }
        super.onActivityResultFragments(requestCode, resultCode, data);
    }

    @Override
    public final void onUsageAccessChanged(boolean granted) {
        if (granted) {
            refreshData();
        }
    }

    @Override
    public final void execute() {
        refreshData();
    }

    /**
     * Returns the apps adapter itself, or the InterleavedAdapter's delegate when useWrappedAdapter
     * is set; in the wrapped case it returns null when no adapter exists yet. The flag must match
     * the real adapter type, or the cast throws ClassCastException.
     */
    public final AppListAdapter4 getAppsAdapter() {
        if (useWrappedAdapter) {
            return adapter != null ?
                    (AppListAdapter4) ((InterleavedAdapter) adapter).delegate : null;
        } else {
            return (AppListAdapter4) adapter;
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        final AppCacheInfo pkgInfo;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Context-menu positions include list headers, so the header count is subtracted: position
        // 3 with one header maps to adapter item 2. Rows without app info get no menu.
        pkgInfo = getAppInfoAt(info.position - listView.getHeaderViewsCount());
        if (null == pkgInfo) {
            return;
        }
        AdapterContext helper = contextMenuHelper;
        ((MenuInflater) helper.menuInflater).inflate(R.menu.acc_list_app_context_menu, menu);
        menu.setHeaderTitle(pkgInfo.label);

        MenuItem clearItem = menu.findItem(2131297458);
        // The first entry is enabled only outside selection mode.
        clearItem.setEnabled(!((AppCacheListWnd) helper.owner).IsActionModeStarted());
        // Each MenuActionListener tag byte, 0 to 3, selects one per-app action on the same helper
        // and package.
        clearItem.setOnMenuItemClickListener(new MenuActionListener(helper, pkgInfo, (byte) 0));

        MenuItem uninstItem = menu.findItem(R.id.uninstall_app_m);
        uninstItem.setOnMenuItemClickListener(new MenuActionListener(helper, pkgInfo, (byte) 1));

        MenuItem checkItem = menu.findItem(R.id.check_app_m);
        checkItem.setOnMenuItemClickListener(new MenuActionListener(helper, pkgInfo, (byte) 2));

        MenuItem openItem = menu.findItem(R.id.open_app_m);
        // The open entry is hidden for packages that have no launch intent.
        if (pkgInfo.hasLaunchIntent) {
            openItem.setOnMenuItemClickListener(new MenuActionListener(helper, pkgInfo, (byte) 3));
        } else {
            openItem.setVisible(false);
        }
    }

}
