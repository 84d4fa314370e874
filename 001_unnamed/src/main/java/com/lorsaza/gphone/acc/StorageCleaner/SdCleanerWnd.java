/*
 * Runs a storage cleaner screen that lists size totals per category and rebuilds them from scan
 * results posted on an EventBus. Four fixed rows (codes 1 to 4) are created in onCreate. Folder
 * rows are built from each ConfigRegistry.MapHolder event: codes 100 to 110 for standard directory
 * names, 120 upward for other localized names, and 1000 upward for scanned folders with no
 * localized name. Marker or token events put a row into its wait state, and result events fill in
 * its size through updateItemSize, which matches rows by code. A scan is started through
 * JunkScanFragment.show, and PermissionStep and AppSetupStep events set and clear isLoading around
 * it.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.MimeFileInfo;
import unnamed.BaseMainActivity;
import unnamed.CheckableListAdapter;
import de.greenrobot.event.EventBus;
import unnamed.EventBusHolder;
import unnamed.ValueEvent;
import unnamed.AbstractAdapterView;
import unnamed.InterstitialAdManager;
import unnamed.ApkScanEvents;
import unnamed.AppUtils4;
import unnamed.JunkScanFragment;
import unnamed.IntEventPoster;
import unnamed.BigFileEvents;
import unnamed.ThemeUtil;
import unnamed.IgnoredFoldersCache;
import unnamed.SetupStateHolder;
import unnamed.FolderScanProgress;
import unnamed.StatusMessage;
import unnamed.Registry;
import unnamed.ViewUtils;
import unnamed.ConfigRegistry;
import unnamed.AppInterstitialManager;
import unnamed.UninstalledAppFolderEvents;
import unnamed.ScreenUtils;
import unnamed.LocalizedFolderName;
import unnamed.ObjectPool;
import unnamed.NativeAdLoader;
import unnamed.StorageVolumeStats;
import unnamed.PooledIntMessage;
import unnamed.DeleteFilesEvents;

/**
 * Also listens for interstitial ads; it registers with AppInterstitialManager in onCreate and
 * unregisters in onDestroy.
 */
public class SdCleanerWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2 {
    /**
     * Bundle key under which onSaveInstanceState stores needsRefresh, so a pending rescan survives
     * recreation and is read back in onCreate.
     */
    public static final String STATE_KEY = com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.class.getName() + ".crwr";

    /**
     * Set by a DeleteFilesEvents.Changed event, by a changed big-file threshold or hidden-files
     * setting, or by the restored state. onResumeFragments clears it and starts a rescan.
     */
    public boolean needsRefresh;
    /**
     * Minimum big-file size in KB from PrefWnd; updateThresholdText multiplies it by 1024 to get
     * bytes, and a differing value on resume forces a rescan.
     */
    public long thresholdKb;
    /**
     * Last seen "show_hidden_files" preference; when it differs on resume, a rescan is started.
     */
    public boolean showHiddenFiles;

    /**
     * Model of one list row; code identifies the category and is the key used by updateItemSize,
     * removeItemsInRange, the sort on scan end and the adapter's icon choice.
     */
    public static final class ListItem {
        public int code;
        public boolean checked;
        public String title;
        public String subtitle;
        public String sizeText;
        public long sizeBytes;
        /**
         * True when the folder's lower-cased name is a key in IgnoredFoldersCache.folders; the
         * adapter shows the arrow icon only then.
         */
        public boolean showArrow;
        /**
         * Folder scan entry attached by addFolderItem once the row's size is set; the fixed rows
         * keep null.
         */
        public LocalizedFolderName scanResult;
    }

    /**
     * True from a PermissionStep event until an AppSetupStep event. While it is set, the refresh
     * paths start no new scan and the adapter disables row checkboxes.
     */
    public boolean isLoading;
    public BaseAdapter listAdapter;
    public ListView listView;
    public android.view.View firstPanel;
    public android.view.View secondPanel;
    public TextView statusText;
    public TextView firstPathText;
    public TextView secondPathText;
    public MemInfoView firstMemInfo;
    public MemInfoView secondMemInfo;
    /**
     * When true, the adapter is wrapped in CheckableListAdapter and the first-resume showAd call
     * is skipped.
     */
    public boolean useCompatAdapter;
    public ArrayList<com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem> items;
    public ArrayList<StorageVolumeStats> storageInfos;
    /**
     * Maps each localized-name key to the code given to its row in the MapHolder handler;
     * addFolderItem reads it back to find the row. otherCategoryCodes does the same for the
     * 1000-and-up rows.
     */
    public final MutableObjectIntMap<String> knownCategoryCodes = new MutableObjectIntMap<>();
    public final MutableObjectIntMap<String> otherCategoryCodes = new MutableObjectIntMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Decided before super.onCreate and kept for the activity's life; it picks both the
        // adapter wrapping and whether the first resume shows an ad.
        useCompatAdapter = NativeAdLoader.shouldShowNativeAd(this);
        super.onCreate(savedInstanceState);
        com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd wnd = this;
        setContentView(R.layout.sd_cleaner_wnd);
        setupTransparentNavigationBar(ThemeUtil.isDarkTheme(this), requireView(R.id.container), requireView(R.id.toolbar_divider));
        SetSupportActionBar(R.id.toolbar);
        thresholdKb = PrefWnd.getBigFileMinSize(wnd);
        showHiddenFiles = PrefWnd.SettingsFragment.getPrefs(wnd).getBoolean("show_hidden_files", false);
        items = new ArrayList<>();

        // The four fixed rows, codes 1 to 4, start checked with zero size. The big-file row gets
        // no subtitle here because updateThresholdText fills it from thresholdKb.
        com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem junkItem = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
        junkItem.code = 1;
        junkItem.checked = true;
        junkItem.sizeBytes = 0L;
        junkItem.title = getString(R.string.sc_junk);
        junkItem.subtitle = getString(R.string.sc_junk_desc);
        items.add(junkItem);

        com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem ramDumpItem = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
        ramDumpItem.code = 2;
        ramDumpItem.checked = true;
        ramDumpItem.sizeBytes = 0L;
        ramDumpItem.title = getString(R.string.sc_ram_dump);
        ramDumpItem.subtitle = getString(R.string.sc_ram_dump_desc);
        items.add(ramDumpItem);

        com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem bigFileItem = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
        bigFileItem.code = 3;
        bigFileItem.checked = true;
        bigFileItem.sizeBytes = 0L;
        bigFileItem.title = getString(R.string.sc_big_file);
        items.add(bigFileItem);

        com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem appCacheItem = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
        appCacheItem.code = 4;
        appCacheItem.checked = true;
        appCacheItem.sizeBytes = 0L;
        appCacheItem.title = getString(R.string.sc_app_cache);
        appCacheItem.subtitle = getString(R.string.sc_app_cache_desc);
        items.add(appCacheItem);

        // Must run after the code 3 row is in items, since it only edits an existing row with that
        // code.
        updateThresholdText();

        // listAdapter keeps the outermost adapter, so later notifyDataSetChanged calls reach the
        // adapter actually set on the list.
        BaseAdapter adapter = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.CleanerAdapter(this);
        listAdapter = adapter;
        if (useCompatAdapter) listAdapter = new CheckableListAdapter(this, adapter);
        TextView emptyView = (TextView) requireView(R.id.empty_view);
        emptyView.setText(R.string.loading);
        listView = (ListView) requireView(R.id.list);
        listView.setEmptyView(emptyView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new SdCleanerItemClickListener(wnd));

        firstPanel = getView(R.id.storage_first_panel);
        secondPanel = getView(R.id.storage_second_panel);
        firstPathText = (TextView) getView(R.id.storage_first_path);
        secondPathText = (TextView) getView(R.id.storage_second_path);
        firstMemInfo = (MemInfoView) getView(R.id.storage_first_mem_info);
        secondMemInfo = (MemInfoView) getView(R.id.storage_second_mem_info);
        // Volume list captured once; updateMemInfoPanels refreshes the stats of the first two
        // entries on each resume and at scan start and end.
        storageInfos = StorageVolumeStats.getStorageList();
        statusText = (TextView) getView(R.id.status);
        requireView(R.id.counter_panel).setVisibility(View.GONE);

        AppInterstitialManager.getInstance().register(this);
        needsRefresh = false;
        // On a fresh start the activity registers normally and always scans. On restore it uses
        // registerSticky, so the last sticky scan events replay into the handlers below and
        // rebuild the rows and sizes.
        if (savedInstanceState == null) {
            EventBusHolder.bus.register(this);
            JunkScanFragment.show(wnd, true, true, true, true, true, false);
        } else {
            // Restores a rescan flagged before recreation; onResumeFragments acts on it.
            needsRefresh = savedInstanceState.getBoolean(STATE_KEY, false);
            EventBus eventBus = EventBusHolder.bus;
            eventBus.registerSticky(this);
            // a finished scan is still available, no need to start a new one
            if (eventBus.getStickyEvent(SetupStateHolder.AppSetupStep.class) != null) return;
            JunkScanFragment.show(wnd, true, true, true, true, true, false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the superclass runs so onPrepareOptionsMenu can find the
        // items it hides.
        InflateMenu(R.menu.sd_cleaner_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Unregistering from both the ad manager and the bus comes first, so no event or callback
        // reaches this activity while it is being torn down.
        AppInterstitialManager.getInstance().unregister(this);
        EventBus eventBus = EventBusHolder.bus;
        eventBus.unregister(this);
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            // Only an adapter of type AbstractAdapterView gets release().
            if (adapter instanceof AbstractAdapterView) {
                ((AbstractAdapterView) adapter).release();
            }
        }
        // Sticky scan results are dropped only when the activity is really finishing. After a
        // configuration change they stay on the bus, so the registerSticky path in onCreate can
        // replay them instead of rescanning.
        if (isFinishing()) {
            eventBus.removeStickyEvent(Registry.Token.class);
            eventBus.removeStickyEvent(Registry.Record.class);
            eventBus.removeStickyEvent(UninstalledAppFolderEvents.Cache.class);
            eventBus.removeStickyEvent(UninstalledAppFolderEvents.Record.class);
            eventBus.removeStickyEvent(ConfigRegistry.ConfigKind.class);
            eventBus.removeStickyEvent(ConfigRegistry.MapHolder.class);
            eventBus.removeStickyEvent(BigFileEvents.Marker.class);
            eventBus.removeStickyEvent(BigFileEvents.TimestampedEntries.class);
            eventBus.removeStickyEvent(ApkScanEvents.CacheMarker.class);
            eventBus.removeStickyEvent(ApkScanEvents.CacheEntry.class);
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the folder rows from a scan map in four passes. First it adds rows for every
     * localized folder name and fills or removes each one. Then it adds rows for scanned keys that
     * have no localized name and fills or removes those. Example: localized names {DCIM, Foo} and
     * scanned keys {DCIM, Bar} give DCIM code 101, Foo code 120 and Bar code 1000. Foo has no scan
     * entry, so its row is removed again.
     */
    public void onEventMainThread(ConfigRegistry.MapHolder event) {
        IgnoredFoldersCache ignoredCache;
        Set<String> knownDirectories;
        MutableScatterSet<String> serviceFileIds;
        // Paths of files already listed as junk come from the sticky Registry.Record. The set
        // stays null when no junk result exists, and then addFolderItem filters nothing.
        Registry.Record junkResult = EventBusHolder.bus.getStickyEvent(Registry.Record.class);
        if (junkResult != null) {
            ArrayList<MimeFileInfo> junkFiles = junkResult.items;
            serviceFileIds = new MutableScatterSet<>(junkFiles.size());
            for (MimeFileInfo entry : junkFiles) {
                serviceFileIds.add(entry.file.getAbsolutePath());
            }
        } else {
            serviceFileIds = null;
        }

        // The localized name table is built lazily on first use; the same guard repeats inside the
        // loop.
        if (LocalizedFolderName.localizedNames == null) {
            LocalizedFolderName.initLocalizedNames();
        }
        knownDirectories = LocalizedFolderName.localizedNames.keySet();
        if (items != null) {
            // Counter for localized names that are not standard directories. The post-increment
            // below gives the first such name 120, the next 121, in the key set's iteration order.
            int code = 120;
            knownCategoryCodes.clear();
            ignoredCache = IgnoredFoldersCache.getInstance();
            for (String dirName : knownDirectories) {
                int resolvedCode;
                if (dirName.equalsIgnoreCase(Environment.DIRECTORY_ALARMS)) {
                    resolvedCode = 100;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_DCIM)) {
                    resolvedCode = 101;
                } else if (dirName.equalsIgnoreCase("Documents")) {
                    resolvedCode = 102;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_DOWNLOADS)) {
                    resolvedCode = 103;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_MOVIES)) {
                    resolvedCode = 104;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_MUSIC)) {
                    resolvedCode = 105;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_NOTIFICATIONS)) {
                    resolvedCode = 106;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_PICTURES)) {
                    resolvedCode = 107;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_PODCASTS)) {
                    resolvedCode = 108;
                } else if (dirName.equalsIgnoreCase(Environment.DIRECTORY_RINGTONES)) {
                    resolvedCode = 109;
                } else if (dirName.equalsIgnoreCase("Android")) {
                    resolvedCode = 110;
                } else {
                    resolvedCode = code++;
                }
                knownCategoryCodes.put(dirName, resolvedCode);
                // The label prefers the scanned entry's localizedName and falls back to the raw
                // key when the folder was not in the scan.
                LocalizedFolderName priorityEntry = event.entries.get(dirName);
                String displayLabel = priorityEntry != null ? priorityEntry.localizedName : dirName;
                com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
                item.code = resolvedCode;
                item.checked = true;
                item.showArrow = ignoredCache.folders.containsKey(dirName.toLowerCase(Locale.getDefault()));
                item.sizeBytes = 0L;
                if (LocalizedFolderName.localizedNames == null) {
                    LocalizedFolderName.initLocalizedNames();
                }
                // The label is looked up again in the localized table, lower-cased with the
                // default locale. The title is the translated text when found and the label
                // otherwise, always with "*" appended.
                String localizedLabel = LocalizedFolderName.localizedNames.get(displayLabel.toLowerCase(Locale.getDefault()));
                item.title = (localizedLabel != null ? localizedLabel : displayLabel) + "*";
                item.subtitle = displayLabel;
                items.add(item);
            }
        }
        // Known folders are passed with known=true, so addFolderItem never drops them for
        // overlapping junk files. A null scan entry still removes the row.
        for (String categoryKey : knownDirectories) {
            LocalizedFolderName directoryInfo = event.entries.get(categoryKey);
            addFolderItem(true, categoryKey, directoryInfo, serviceFileIds);
        }

        // Collects scanned keys that match no localized name; only these get codes from 1000
        // upward.
        Set<String> remaining = new MutableScatterSet<String>().asMutableSet();
        Map<String, LocalizedFolderName> entryMap = event.entries;
        for (String scannedKey : event.entries.keySet()) {
            if (!knownDirectories.contains(scannedKey)) {
                remaining.add(scannedKey);
            }
        }
        if (items != null) {
            // Each remaining folder takes the next code, so two folders never share a row. The
            // title comes from the scan entry's localizedName or else the key, and is used as the
            // subtitle until addFolderItem replaces it with paths.
            int code = 1000;
            otherCategoryCodes.clear();
            ignoredCache = IgnoredFoldersCache.getInstance();
            for (String dirName : remaining) {
                otherCategoryCodes.put(dirName, code);
                LocalizedFolderName priorityEntry = entryMap.get(dirName);
                com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem();
                item.code = code;
                item.checked = true;
                item.showArrow = ignoredCache.folders.containsKey(dirName.toLowerCase(Locale.getDefault()));
                item.sizeBytes = 0L;
                item.title = priorityEntry != null ? priorityEntry.localizedName : dirName;
                item.subtitle = item.title;
                items.add(item);
                code++;
            }
        }
        for (String categoryKey : remaining) {
            LocalizedFolderName directoryInfo = entryMap.get(categoryKey);
            addFolderItem(false, categoryKey, directoryInfo, serviceFileIds);
        }
        // One notify after all rows have been added and removed, so the list sees the final set.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Refresh updates the big-file subtitle and starts a scan unless one is running. The
        // refresh indicator starts either way; the next AppSetupStep stops it.
        if (item.getItemId() == R.id.menu_refresh) {
            updateThresholdText();
            if (!isLoading) {
                JunkScanFragment.show(this, true, true, true, true, true, true);
            }
            startRefreshing();
            return true;
        } else if (item.getItemId() == R.id.menu_ignored_folders) {
            startActivity(new Intent(this, EditIgnoredFoldersWnd.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Hides three entries that do not apply to this screen. The guard skips the lookups until
        // the menu has been created and filled.
        if (IsOnCreateOptionsMenuCalled() && menu.size() > 0) {
            menu.findItem(R.id.menu_app_ops).setVisible(false);
            menu.findItem(R.id.menu_autostart).setVisible(false);
            menu.findItem(R.id.menu_sort).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The memory panels are refreshed on every resume. Settings are compared with the values
     * cached at the last check, so returning from the preference screen with a new threshold or
     * hidden-files choice triggers a rescan once.
     */
    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        updateMemInfoPanels();
        long currentThresholdKb = PrefWnd.getBigFileMinSize(this);
        if (thresholdKb != currentThresholdKb) {
            thresholdKb = currentThresholdKb;
            needsRefresh = true;
        }
        boolean showHidden = PrefWnd.SettingsFragment.getPrefs(this).getBoolean("show_hidden_files", false);
        if (showHiddenFiles != showHidden) {
            showHiddenFiles = showHidden;
            needsRefresh = true;
        }
        // The flag is cleared before the scan starts, so a later resume does not rescan again
        // unless something sets it anew.
        if (needsRefresh) {
            needsRefresh = false;
            updateThresholdText();
            if (!isLoading) {
                JunkScanFragment.show(this, true, true, true, true, true, true);
            }
            startRefreshing();
        }
        // Runs only on the first resume of this instance: the screen ad is shown only without the
        // compat adapter, and the interstitial manager is told about the first resume.
        if (GetResumeFragmentsCalledCount() == 1) {
            if (!useCompatAdapter) {
                showAd("/Ad/Cleaner/SD");
            }
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_KEY, needsRefresh);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills or removes one folder row; the key must already be in the map chosen by known, since
     * the code is read from it. A null scan result removes the row. Otherwise the size is the sum
     * of file sizes, for example 300 and 700 bytes giving 1000. The subtitle becomes the
     * newline-joined absolute paths.
     */
    public final void addFolderItem(boolean known, String key, LocalizedFolderName result, MutableScatterSet<String> runningServiceFiles) {
        int code;
        if (known) {
            code = knownCategoryCodes.get(key);
        } else {
            code = otherCategoryCodes.get(key);
        }
        if (result != null) {
            ArrayList<MimeFileInfo> fileInfos = result.files;
            // Only rows of unlocalized folders are filtered against junk paths. A folder with an
            // empty file list also counts as all listed here and is removed.
            if (!known && runningServiceFiles != null) {
                // drop the folder when all of its files are already listed as junk
                boolean allListed = true;
                for (MimeFileInfo fileInfo : fileInfos) {
                    if (!runningServiceFiles.contains(fileInfo.file.getAbsolutePath())) {
                        allListed = false;
                        break;
                    }
                }
                if (allListed) {
                    // Using the same value for both bounds removes just this folder's row.
                    removeItemsInRange(code, code);
                    return;
                }
            }
            long size = 0L;
            for (MimeFileInfo fileInfo : fileInfos) {
                size += fileInfo.size;
            }
            // Passing -1 as the count selects the plain size text without a file count. The result
            // is null when no row has this code, and then nothing else is set.
            com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem updated = updateItemSize(code, -1, size);
            if (updated != null) {
                updated.scanResult = result;
                StringBuilder pathsBuilder = new StringBuilder(128);
                for (MimeFileInfo fileInfo : fileInfos) {
                    if (pathsBuilder.length() != 0) {
                        pathsBuilder.append('\n');
                    }
                    pathsBuilder.append(fileInfo.file.getAbsolutePath());
                }
                updated.subtitle = pathsBuilder.toString();
            }
        } else {
            removeItemsInRange(code, code);
        }
    }

    /**
     * Removes every row whose code lies in the inclusive range, using the iterator's own remove so
     * the walk over items stays valid. Does nothing when items is null.
     */
    public final void removeItemsInRange(int startCode, int endCode) {
        if (items == null) return;
        Iterator<com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item = iterator.next();
            if (item.code >= startCode && item.code <= endCode) {
                iterator.remove();
            }
        }
    }

    /**
     * Updates only the first row with the given code, redraws the list and returns that row, or
     * null when none matches. Integer.MIN_VALUE shows the wait text and leaves sizeBytes alone. A
     * count of zero or more uses a size-and-count string: the big-file form for rows 3 and 4 and
     * the junk form for the others. Any other negative count shows only the formatted size.
     */
    public final com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem updateItemSize(int code, int countValue, long sizeBytes) {
        for (com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item : items) {
            if (item.code != code) continue;
            if (countValue == Integer.MIN_VALUE) {
                item.sizeText = getString(R.string.please_wait);
            } else {
                String formattedSize = AppUtils4.formatByteSize(2, sizeBytes, false);
                if (countValue >= 0) {
                    if (item.code == 3 || item.code == 4) {
                        item.sizeText = getString(R.string.sc_big_file_loaded, formattedSize, countValue);
                    } else {
                        item.sizeText = getString(R.string.sc_junk_loaded, formattedSize, countValue);
                    }
                } else {
                    item.sizeText = formattedSize;
                }
                item.sizeBytes = sizeBytes;
            }
            listView.invalidateViews();
            return item;
        }
        return null;
    }

    /**
     * Rewrites the big-file row's subtitle from the threshold in bytes, for example 10240 KB times
     * 1024 giving 10485760 bytes before formatting.
     */
    public final void updateThresholdText() {
        for (com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item : items) {
            if (item.code == 3) {
                item.subtitle = getString(R.string.sc_big_file_desc, AppUtils4.formatByteSize(1, thresholdKb * 1024L, false));
            }
        }
    }

    /**
     * Shows at most two volumes; each panel is hidden when its volume is absent. updateStats runs
     * before totals and free bytes are read, so the panels show current figures.
     */
    public final void updateMemInfoPanels() {
        if (storageInfos.size() >= 1) {
            StorageVolumeStats primaryStorage = storageInfos.get(0);
            primaryStorage.updateStats();
            firstPanel.setVisibility(View.VISIBLE);
            firstPathText.setText(primaryStorage.storageRoot.getPath());
            firstMemInfo.setUsage(primaryStorage.totalBytes, primaryStorage.freeBytes);
        } else {
            firstPanel.setVisibility(View.GONE);
        }
        if (storageInfos.size() >= 2) {
            StorageVolumeStats secondaryStorage = storageInfos.get(1);
            secondaryStorage.updateStats();
            secondPanel.setVisibility(View.VISIBLE);
            secondPathText.setText(secondaryStorage.storageRoot.getPath());
            secondMemInfo.setUsage(secondaryStorage.totalBytes, secondaryStorage.freeBytes);
        } else {
            secondPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Row 4 follows the ApkScanEvents events, row 1 the Registry events, row 2 the UninstalledAppFolderEvents
     * events and row 3 the BigFileEvents events. The marker or token event of each pair shows the
     * wait text, and the other event shows the result.
     */
    public void onEventMainThread(ApkScanEvents.CacheEntry event) {
        // The row's count comes from the number of entries in the event, and its size from the
        // event's total.
        updateItemSize(4, event.items.size(), event.totalSize);
    }

    public void onEventMainThread(ApkScanEvents.CacheMarker cacheMarker) {
        updateItemSize(4, Integer.MIN_VALUE, 0L);
    }

    public void onEventMainThread(Registry.Record event) {
        // The junk row takes its count from the event's items and its size argument from the
        // event's timestamp field.
        updateItemSize(1, event.items.size(), event.timestamp);
    }

    public void onEventMainThread(Registry.Token token) {
        updateItemSize(1, Integer.MIN_VALUE, 0L);
    }

    public void onEventMainThread(UninstalledAppFolderEvents.Cache cache) {
        updateItemSize(2, Integer.MIN_VALUE, 0L);
    }

    public void onEventMainThread(UninstalledAppFolderEvents.Record event) {
        updateItemSize(2, event.items.size(), event.timestamp);
    }

    public void onEventMainThread(BigFileEvents.Marker marker) {
        updateItemSize(3, Integer.MIN_VALUE, 0L);
    }

    public void onEventMainThread(BigFileEvents.TimestampedEntries event) {
        updateItemSize(3, event.entries.size(), event.timestamp);
    }

    /**
     * Marks the end of a scan: it clears isLoading, stops the indicator, hides the status line and
     * reorders the rows with SdItemComparator. Because this event is sticky, it also replays after
     * recreation.
     */
    public void onEventMainThread(SetupStateHolder.AppSetupStep step) {
        isLoading = false;
        stopRefreshing();
        statusText.setVisibility(View.INVISIBLE);
        Collections.sort(items, new SdItemComparator());
        updateMemInfoPanels();
        listView.invalidateViews();
    }

    /**
     * Marks the start of a scan. A second start while loading is ignored, so the indicator and
     * status are set once per scan.
     */
    public void onEventMainThread(SetupStateHolder.PermissionStep step) {
        if (isLoading) return;
        isLoading = true;
        startRefreshing();
        statusText.setText(R.string.please_wait);
        statusText.setVisibility(android.view.View.VISIBLE);
        updateMemInfoPanels();
    }

    /**
     * Clears every folder row (100 to 199 and 1000 to 99999) and keeps the fixed rows 1 to 4.
     */
    public void onEventMainThread(ConfigRegistry.ConfigKind event) {
        removeItemsInRange(100, 199);
        removeItemsInRange(1000, 99999);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Progress text is shown only while the screen is visible. Only then is the event's text
     * cleared and the event returned to its pool, if one exists. When the screen is not visible,
     * the event is left untouched.
     */
    public void onEventMainThread(StatusMessage event) {
        if (IsVisible()) {
            if (statusText != null) {
                statusText.setText(event.text);
            }
            event.text = null;
            ObjectPool<StatusMessage> pool = StatusMessage.pool;
            if (pool != null) {
                pool.release(event);
            }
        }
    }

    /**
     * Same handling as StatusMessage, for the pooled int message type.
     */
    public void onEventMainThread(PooledIntMessage event) {
        if (IsVisible()) {
            if (statusText != null) {
                statusText.setText(event.text);
            }
            event.text = null;
            ObjectPool<PooledIntMessage> pool = PooledIntMessage.pool;
            if (pool != null) {
                pool.release(event);
            }
        }
    }

    /**
     * Same handling as StatusMessage; the text is shown and the event is returned to its own pool.
     */
    public void onEventMainThread(IntEventPoster event) {
        if (IsVisible()) {
            if (statusText != null) {
                statusText.setText(event.text);
            }
            event.text = null;
            ObjectPool<IntEventPoster> pool = IntEventPoster.pool;
            if (pool != null) {
                pool.release(event);
            }
        }
    }

    /**
     * Same pattern, but the text is carried in the value field.
     */
    public void onEventMainThread(ValueEvent event) {
        if (IsVisible()) {
            if (statusText != null) {
                statusText.setText(event.value);
            }
            event.value = null;
            ObjectPool<ValueEvent> pool = ValueEvent.pool;
            if (pool != null) {
                pool.release(event);
            }
        }
    }

    /**
     * Same pattern for folder scan progress, using the value field.
     */
    public void onEventMainThread(FolderScanProgress event) {
        if (IsVisible()) {
            if (statusText != null) {
                statusText.setText(event.value);
            }
            event.value = null;
            ObjectPool<FolderScanProgress> pool = FolderScanProgress.pool;
            if (pool != null) {
                pool.release(event);
            }
        }
    }

    /**
     * A deletion only marks the list as stale; the rescan happens on the next onResumeFragments.
     */
    public void onEventMainThread(DeleteFilesEvents.Changed event) {
        needsRefresh = true;
    }

    @Override
    public final void onCreateDrawerMenu(Menu menu, MenuInflater inflater) {
        super.onCreateDrawerMenu(menu, inflater);
        ((MenuBuilder) menu).findItem(R.id.cmd_sd_cleaner).setChecked(true);
    }

    @Override
    public final void onAdReady(boolean isLoggedIn) {
    }

    @Override
    public final void onRefresh() {
        updateThresholdText();
        if (!isLoading) {
            JunkScanFragment.show(this, true, true, true, true, true, true);
        }
    }

    /**
     * Holds a row's child views so a recycled row is rebound without repeating the view lookups.
     */
    public static final class ViewHolder {
        public CheckBox checkBox;
        public ImageView iconView;
        public ImageView arrowIcon;
        public TextView titleView;
        public TextView subtitleView;
        public TextView sizeView;
    }

    /**
     * Binds the outer activity's items list to rows; the count and items are read live from that
     * list.
     */
    public final class CleanerAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        /**
         * True only while getView sets the checkbox from the model, so that binding is not written
         * back as a user change.
         */
        public boolean suppressCheckEvents;
        public final CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (suppressCheckEvents) return;
                // The tag is the ListItem the checkbox was last bound to in getView.
                com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem item = (com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem) buttonView.getTag();
                if (item != null) {
                    item.checked = isChecked;
                }
            }
        };

        public CleanerAdapter(SdCleanerWnd context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            // Out-of-range positions give null, and getView then returns the row without binding
            // it.
            if (position < 0 || position >= getCount()) return null;
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position serves as the id, so ids are not stable when the rows are sorted or
            // removed.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ViewHolder viewHolder;
            if (itemView == null) {
                // A new row is inflated; its holder is stored as the view tag and the shared check
                // listener is attached once per view.
                itemView = inflater.inflate(R.layout.sd_cleaner_wnd_item, parent, false);
                viewHolder = new com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ViewHolder();
                viewHolder.titleView = (TextView) ViewUtils.findViewSafe(itemView, R.id.title);
                viewHolder.subtitleView = (TextView) ViewUtils.findViewSafe(itemView, R.id.subtitle);
                viewHolder.sizeView = (TextView) ViewUtils.findViewSafe(itemView, R.id.size);
                viewHolder.iconView = (ImageView) ViewUtils.findViewSafe(itemView, R.id.icon);
                viewHolder.arrowIcon = (ImageView) ViewUtils.findViewSafe(itemView, R.id.arrow);
                viewHolder.checkBox = (CheckBox) ViewUtils.findViewSafe(itemView, R.id.check_box);
                itemView.setTag(viewHolder);
                viewHolder.checkBox.setOnCheckedChangeListener(checkChangeListener);
                if (viewHolder.iconView != null) {
                    // The icon is forced to 32 dp square when the layout gives it params.
                    int iconSizePx = ScreenUtils.dpToPx(32);
                    ViewGroup.LayoutParams layoutParams = viewHolder.iconView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = iconSizePx;
                        layoutParams.height = iconSizePx;
                        viewHolder.iconView.requestLayout();
                    }
                }
            } else {
                viewHolder = (com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ViewHolder) itemView.getTag();
            }
            // This variable is the outer activity, not a row; it is read only for isLoading.
            com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd item = SdCleanerWnd.this;
            com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem data = (com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd.ListItem) getItem(position);
            if (data == null) return itemView;

            CheckBox checkBox = viewHolder.checkBox;
            // The tag is set before setChecked, so any listener call already points at the row
            // being bound.
            checkBox.setTag(data);
            suppressCheckEvents = true;
            checkBox.setChecked(data.checked);
            suppressCheckEvents = false;
            checkBox.setEnabled(!item.isLoading);
            // The checkbox is bound and enabled or disabled but then hidden, so rows show no
            // checkbox.
            checkBox.setVisibility(View.GONE);
            viewHolder.arrowIcon.setVisibility(data.showArrow ? View.VISIBLE : View.GONE);
            viewHolder.titleView.setText(data.title);
            if (data.subtitle != null) {
                viewHolder.subtitleView.setText(data.subtitle);
                viewHolder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitleView.setVisibility(View.GONE);
            }
            viewHolder.sizeView.setText(data.sizeText);

            int iconResId;
            // The icon is chosen by code, and order matters: the 1000 range is tested first, and
            // specific 100-range codes come before the 100 to 199 fallback. Example: 101 shows the
            // camera icon, while 102 (Documents), 110 (Android) and 120 fall through to the store
            // icon.
            if (data.code >= 1000 && data.code <= 99999) {
                iconResId = R.drawable.sd_custom_storage;
            } else if (data.code == 101) {
                iconResId = R.drawable.sd_camera;
            } else if (data.code == 103) {
                iconResId = R.drawable.sd_dirs_download;
            } else if (data.code == 1) {
                // junk
                iconResId = R.drawable.sd_trash;
            } else if (data.code == 2) {
                // ram dump
                iconResId = R.drawable.sd_ram_dump;
            } else if (data.code == 3 || data.code == 4) {
                // big file or App cache
                iconResId = R.drawable.sd_folder;
            } else if (data.code == 104) {
                iconResId = R.drawable.sd_video_file;
            } else if (data.code == 105) {
                iconResId = R.drawable.sd_music_file;
            } else if (data.code == 107) {
                iconResId = R.drawable.sd_picture;
            } else if (data.code == 100 || data.code == 106 || data.code == 108 || data.code == 109) {
                iconResId = R.drawable.ic_action_warning;
            } else if (data.code >= 100 && data.code <= 199) {
                iconResId = R.drawable.ic_action_store;
            } else {
                iconResId = R.drawable.sd_folder;
            }
            // Icons are set on every bind because recycled rows keep the previous row's image.
            viewHolder.iconView.setImageResource(iconResId);
            return itemView;
        }
    }
}
