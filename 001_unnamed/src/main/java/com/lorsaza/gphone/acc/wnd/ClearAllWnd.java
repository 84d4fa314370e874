/*
 * Shows a cleanup screen with a checkbox row for each cleanup category. Row 0 (kind 1) is app
 * caches and shows a byte size; row 1 (kind 2) is apps chosen for uninstall and shows a count.
 * startScan clears ready, sets scanning and asks the shared AppCacheScanner to refresh, passing a
 * ClearAllStateListener. ready and scanning decide whether rows and the action button can be used.
 * Pressing the button turns the checked, available rows into flags for
 * AutoClearCacheSrvc.startClear, along with a broadcast PendingIntent for
 * ACTION_CLEAR_ALL_FINISHED. A receiver registered in onCreate listens for that action, and
 * onDestroy undoes each registration made in onCreate.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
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
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.AbstractAdapterView;
import unnamed.AppListTask;
import unnamed.AutoClearCallLogDialog;
import unnamed.CheckableListAdapter;
import unnamed.ClearAllReceiver;
import unnamed.ClearAllStateListener;
import unnamed.ClearCacheDialogs;
import unnamed.ScreenUtils;
import unnamed.CrashlyticsReportTransformer;
import unnamed.ConfirmDialogFragment4;
import unnamed.AppInterstitialManager;
import unnamed.EventBusHolder;
import unnamed.InterstitialAdManager;
import unnamed.AppCacheScanner;
import unnamed.AppUtils4;
import unnamed.BaseDialogFragment2;
import unnamed.LocaleCache;
import unnamed.NativeAdLoader;
import unnamed.PackageSizeLoader;
import unnamed.SafeComponentUtils;
import unnamed.StorageUtils2;
import unnamed.TraceEvent;
import unnamed.ThemeUtil;
import unnamed.BaseMainActivity;

public class ClearAllWnd extends BaseMainActivity implements View.OnClickListener,
        InterstitialAdManager.AdListener2, BaseDialogFragment2.DialogResultListener {
    /**
     * Built from the class name and used both as the PendingIntent action in onClick and as the
     * receiver's filter action in onCreate, so the finish broadcast matches this screen's
     * receiver.
     */
    public static final String ACTION_CLEAR_ALL_FINISHED = ClearAllWnd.class.getName() + ".ActionClearAllFinished";

    /**
     * Model for one list row; the adapter, onClick, updateButtonState and refreshItem all read and
     * write these fields directly.
     */
    public static final class CleanItem {
        public boolean checked;
        /**
         * 1 means app cache, 2 means apps to uninstall and 3 means garbage files; onCreate builds
         * only kinds 1 and 2, but onClick and refreshItem also handle kind 3.
         */
        public int kind;
        public String label;
        public int iconRes;
        public long size;
        /**
         * When false the checkbox is hidden, and onClick, updateButtonState and setAllSelected
         * ignore the row even if checked is true.
         */
        public boolean available;
        public int count;
    }

    public ListView listView;
    public TextView statusText;
    public View actionButton;
    public BaseAdapter adapter;
    /**
     * Set by startScan; while true, a second startScan or rescan returns at once and the action
     * button stays disabled.
     */
    public boolean scanning;
    /**
     * Cleared by startScan; while false, onClick does nothing, the select-all menu items do
     * nothing and the row checkboxes are disabled.
     */
    public boolean ready;
    public ClearAllWnd.CleanItem[] items;
    /**
     * A kind code read by onResumeFragments, which refreshes that kind's row once and resets the
     * value to 0.
     */
    public int pendingRefresh;
    public ClearAllReceiver receiver;

    /**
     * Binds items to list rows; it reads the outer items array and ready flag directly, so callers
     * must invalidate the list's views after changing them.
     */
    public final class ItemAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        // Set to true while we update a row's checked state to avoid triggering listener
        public boolean suppressListener;
        /**
         * One listener is shared by every row; it finds its row model through the tag that getView
         * puts on the checkbox.
         */
        public final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (suppressListener) return;
                ClearAllWnd.CleanItem item = (ClearAllWnd.CleanItem) buttonView.getTag();
                if (item == null) return;
                // Update underlying model
                item.checked = isChecked;
                // Reflect change in outer screen state
                getOuter().updateButtonState();
            }
        };

        public ItemAdapter(ClearAllWnd context) {
            inflater = LayoutInflater.from(context);
        }

        final ClearAllWnd getOuter() {
            return ClearAllWnd.this;
        }

        @Override
        public final int getCount() {
            // Assumes items is non-null, which holds because onCreate fills items before it
            // creates this adapter.
            return items.length;
        }

        @Override
        public final Object getItem(int position) {
            return position >= 0 && position < items.length ? items[position] : null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view already has the listener and icon size set from its first inflate,
            // so only the binding below runs again.
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.item_clean_item, parent, false);
                CheckBox cbx = (CheckBox) view.findViewById(R.id.cbx);
                cbx.setOnCheckedChangeListener(checkListener);
                StorageUtils2.expandTouchArea(cbx);
                // Fix the icon to a 32dp square
                ImageView iconView = (ImageView) view.findViewById(R.id.icon);
                if (null != iconView) {
                    int size = ScreenUtils.dpToPx(32);
                    android.view.ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                    if (lp != null) {
                        lp.width = size;
                        lp.height = size;
                        iconView.requestLayout();
                    }
                }
            }
            // getItem returns null for an out-of-range position, and the view is then returned
            // without being bound.
            ClearAllWnd.CleanItem item = (ClearAllWnd.CleanItem) getItem(position);
            if (item != null) {
                CheckBox cbx = (CheckBox) view.findViewById(R.id.cbx);
                // Bind current item to checkbox for listener reference
                cbx.setTag(item);
                // Apply checked state without triggering listener
                suppressListener = true;
                cbx.setChecked(item.checked);
                suppressListener = false;
                // Only modifiable when ready and available
                cbx.setEnabled(ready && item.available);
                // Hide checkbox if item unavailable
                cbx.setVisibility(item.available ? View.VISIBLE : View.INVISIBLE);
                ((TextView) view.findViewById(R.id.txt_name)).setText(item.label);
                String txt;
                TextView txtSize = (TextView) view.findViewById(R.id.txt_size);
                // App-cache rows show a formatted byte size; other kinds show a count formatted
                // into a string resource, so an uninstall row with count 3 passes 3.
                if (item.kind == 1) {
                    txt = ClearAllWnd.this.getString(2131886752,
                            AppUtils4.formatByteSize(2, item.size, false));
                    // If app caches cannot be cleared, a blank line and the note's first line are
                    // appended; a note of "A\nB" gives txt + "\n\nA".
                    if (!ClearCacheDialogs.canClearAppCache(ClearAllWnd.this)) {
                        String note = ClearAllWnd.this.getString(2131886898);
                        int newline = note.indexOf('\n');
                        // Only the first line of the note is appended
                        txt = CrashlyticsReportTransformer.concat(txt, "\n\n",
                                newline >= 0 ? note.substring(0, newline) : note);
                    }
                    txtSize.setText(txt);
                } else {
                    txtSize.setText(ClearAllWnd.this.getString(2131886756, item.count));
                }
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                // Errors from setting the icon are swallowed so that a bad iconRes does not break
                // binding of the rest of the row.
                try {
                    icon.setImageResource(item.iconRes);
                } catch (Throwable ignored) {
                }
            }
            return view;
        }
    }

    public MemInfoView memInfoView;
    public long lastUpdate;
    public ClearAllHandler handler;

    @Override
    public void onClick(View v) {
        if (!ready || IsWndInvalid()) return;
        // The local copy hides the field; null, unavailable and unchecked rows are skipped, and
        // any other kind code sets no flag.
        ClearAllWnd.CleanItem[] items = ClearAllWnd.this.items;
        boolean cleanApps = false;
        boolean cleanStaleApps = false;
        boolean cleanGarbageFiles = false;
        for (ClearAllWnd.CleanItem it : items) {
            if (it == null || !it.available || !it.checked) continue;
            switch (it.kind) {
                case 1:
                    cleanApps = true;
                    break;
                case 2:
                    cleanStaleApps = true;
                    break;
                case 3:
                    cleanGarbageFiles = true;
                    break;
            }
        }
        // With nothing selected a dialog is shown and no clearing starts.
        if (!cleanApps && !cleanStaleApps && !cleanGarbageFiles) {
            ConfirmDialogFragment4.show(this, getString(R.string.cancel_title), getString(R.string.app_not_selected));
            return;
        }
        statusText.setText(R.string.clearing_cache);
        statusText.setVisibility(View.VISIBLE);
        // Records total free space at the moment clearing is requested.
        lastUpdate = StorageUtils2.getTotalFreeSpace();
        Intent intent = new Intent(ACTION_CLEAR_ALL_FINISHED);
        intent.setPackage(getPackageName());
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android releases; with request
        // code 0 and FLAG_UPDATE_CURRENT, repeated clicks reuse one PendingIntent and update its
        // extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, flags);
        boolean auto = false;
        AutoClearCacheSrvc.startClear(this, auto, true,
                cleanApps, cleanStaleApps, cleanGarbageFiles,
                pi, true);
    }

    public boolean useNewAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Worked out before super.onCreate and before the list is built, because it decides
        // whether the adapter is wrapped and whether onResumeFragments shows the banner ad.
        this.useNewAdapter = NativeAdLoader.shouldShowNativeAd(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wnd_clear_all);
        setupTransparentNavigationBar(ThemeUtil.isLightTheme(this),
                requireView(R.id.root),
                requireView(R.id.coordinator));
        SetSupportActionBar(R.id.toolbar);
        pendingRefresh = 0;
        receiver = new ClearAllReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CLEAR_ALL_FINISHED);
        SafeComponentUtils.registerReceiverSafe(this, receiver, filter);
        EventBusHolder.bus.register(this);
        handler = new ClearAllHandler(this, Looper.getMainLooper());
        // Two rows only: app cache, then the uninstall list.
        items = new ClearAllWnd.CleanItem[2];
        items[0] = new ClearAllWnd.CleanItem();
        items[0].label = getString(R.string.clear_normall_cache_title);
        items[0].kind = 1;
        // Available only when app caches can be cleared; checked by default if so
        items[0].available = ClearCacheDialogs.canClearAppCache(this);
        items[0].checked = items[0].available;
        items[0].iconRes = R.drawable.ic_cleanup_state;

        items[1] = new ClearAllWnd.CleanItem();
        items[1].label = getString(R.string.app_uninstall_desc);
        items[1].kind = 2;
        // Starts unavailable; refreshItem(2), called from startScan, makes it available and checks
        // it once the selected-app count is above 0.
        items[1].available = false;
        items[1].checked = false;
        items[1].iconRes = R.drawable.ic_uninstall_app;

        ClearAllWnd.ItemAdapter base = new ClearAllWnd.ItemAdapter(this);
        adapter = base;
        // The wrapper keeps the base adapter in its wrapped field, which setAllSelected unwraps to
        // reach the row models.
        if (useNewAdapter) {
            adapter = new CheckableListAdapter(this, base);
        }
        listView = (ListView) findViewById(R.id.list);
        blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ClearAllItemClickListener(this));

        memInfoView = (MemInfoView) getView(R.id.meminfo);

        statusText = (TextView) getView(R.id.status_text);
        actionButton = requireView(R.id.btn_clear_cache);
        actionButton.setOnClickListener(this);
        AppInterstitialManager.getInstance().register(this);

        // Must run after items, statusText, actionButton and memInfoView are set, since startScan
        // uses all four.
        startScan();
        loaderCallbacks = new LoaderCallback();
        LoaderManager loaderManager = getSupportLoaderManager();
        // The loader is re-attached only if one with id 0 already exists, for example after the
        // activity was recreated; no new loader is started here.
        if (loaderManager.getLoader(0) != null) {
            loaderManager.initLoader(0, null, loaderCallbacks);
        }
        // The call-log dialog is shown on first creation only, not when the activity is recreated.
        boolean reCreated = IsReCreated();
        if (!reCreated) {
            AutoClearCallLogDialog.show(this);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        int res = R.menu.clear_all_wnd;
        boolean result = true;
        InflateMenu(res, menu);
        // Returns true whatever super returns; the non-short-circuit | still calls super so its
        // menu work runs.
        return result | super.onCreateOptionsMenu(menu);
    }

    public ClearAllWnd.LoaderCallback loaderCallbacks;

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        // Drops queued handler messages, such as the loader's 101 and 102, so none of them run on
        // a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        EventBusHolder.bus.unregister(this);
        SafeComponentUtils.unregisterReceiverSafe(this, receiver);
        receiver = null;
        if (listView != null) {
            ListAdapter localAdapter = listView.getAdapter();
            // Only an adapter that is an AbstractAdapterView is released; a plain ItemAdapter
            // needs no cleanup.
            if (localAdapter instanceof AbstractAdapterView) {
                ((AbstractAdapterView) localAdapter).release();
            }
        }
        super.onDestroy();
    }

    /**
     * Called on the main thread for each posted TraceEvent; an empty or null message leaves the
     * current status text unchanged.
     */
    public void onEventMainThread(TraceEvent msg) {
        String txt = msg.message;
        if (!TextUtils.isEmpty(txt)) {
            statusText.setText(txt);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == R.id.scan) {
            startRefreshing();
            // rescan does nothing while a scan is running, but startRefreshing has already been
            // called by then.
            rescan();
            result = true;
        } else if (id == R.id.select_all) {
            // The item is handled and returns true even when ready is false and nothing changes.
            if (ready) {
                setAllSelected(true);
            }
            result = true;
        } else if (id == R.id.unselect_all) {
            if (ready) {
                setAllSelected(false);
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LoaderManager loaderManager = getSupportLoaderManager();
        AppCacheScanner scanner = com.lorsaza.gphone.acc.main.CoreApp.Companion.getInstance().appScope;
        // The refresh indicator starts only if the scanner has a refresh pending or loader 0
        // exists.
        if (!scanner.refreshPending && loaderManager.getLoader(0) == null) {
            return;
        }
        startRefreshing();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // 0 and unknown codes refresh no row; a nonzero code, even an unknown one such as 5, still
        // invalidates the list, resets pendingRefresh and updates the button.
        switch (pendingRefresh) {
            default:
            case 0:
                break;
            case 1:
                refreshItem(1);
                break;
            case 2:
                refreshItem(2);
                break;
            case 3:
                refreshItem(3);
                break;
        }
        if (pendingRefresh != 0) {
            listView.invalidateViews();
            pendingRefresh = 0;
            updateButtonState();
        }
        // Storage usage is refreshed on every resume, since clearing may have changed free space
        // while the screen was away.
        memInfoView.setUsage(StorageUtils2.getTotalStorageSize(),
                StorageUtils2.getTotalFreeSpace());
        // Runs on the first resume only; the banner ad is shown only when the wrapped adapter is
        // not used.
        if (1 == GetResumeFragmentsCalledCount()) {
            if (!useNewAdapter) {
                showAd("/Ad/Cleaner/All");
            }
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onAdReady(boolean ready) {
    }

    public final void startScan() {
        // Guards against re-entry, so only one scanner refresh is started at a time.
        if (scanning) {
            return;
        }
        ready = false;
        scanning = true;
        statusText.setText(R.string.clearing_cache);
        statusText.setVisibility(View.VISIBLE);
        actionButton.setEnabled(false);
        // The uninstall count is worked out right away, while app-cache sizes come through the
        // scanner listener.
        refreshItem(2);
        // The scanner refresh starts only if an app-cache row exists, and only once even if
        // several did.
        for (ClearAllWnd.CleanItem it : items) {
            if (it.kind == 1) {
                AppCacheScanner localScanner = com.lorsaza.gphone.acc.main.CoreApp.Companion.getInstance().appScope;
                ClearAllStateListener listener = new ClearAllStateListener(ClearAllWnd.this);
                localScanner.refresh(ClearAllWnd.this, listener);
                break;
            }
        }
        memInfoView.setUsage(StorageUtils2.getTotalStorageSize(),
                StorageUtils2.getTotalFreeSpace());
        // Leaves the button disabled, because ready was just cleared.
        updateButtonState();
    }

    /**
     * Enables the button only if ready, not scanning and at least one row is both available and
     * checked; a checked but unavailable row does not count.
     */
    public final void updateButtonState() {
        boolean enable = false;
        if (ready && !scanning) {
            int selectedCnt = 0;
            for (ClearAllWnd.CleanItem it : items) {
                if (it.available && it.checked) {
                    ++selectedCnt;
                }
            }
            if (selectedCnt > 0) {
                enable = true;
            }
        }
        actionButton.setEnabled(enable);
    }

    public final void refreshItem(int kind) {
        if (kind == 2) {
            for (ClearAllWnd.CleanItem it : items) {
                if (it.kind == 2) {
                    // The row is marked available only when the count is above 0, and it is
                    // auto-checked only when it turns from unavailable to available; if the count
                    // goes from 0 to 3 the row becomes checked, but if a user unchecks it while
                    // the count stays 3, it stays unchecked.
                    it.count = AppListTask.countSelected(this);
                    boolean hadApps = it.available;
                    it.available = it.count > 0;
                    if (!hadApps && it.available && !it.checked) {
                        it.checked = true;
                        listView.invalidateViews();
                        updateButtonState();
                    }
                    break;
                }
            }
            return;
        }
        if (kind == 3) {
            for (ClearAllWnd.CleanItem it : items) {
                if (it.kind == 3) {
                    // Garbage-file rows are reset to a count of 0 and marked unavailable.
                    it.count = 0;
                    it.available = false;
                    break;
                }
            }
            return;
        }
        if (kind == 1) {
            for (ClearAllWnd.CleanItem it : items) {
                if (it.kind == 1) {
                    // Only the size is refreshed; availability keeps the value set in onCreate.
                    it.size = com.lorsaza.gphone.acc.main.CoreApp.Companion.getInstance().appScope.getTotalCacheSize(this);
                    // availability already initially computed
                    break;
                }
            }
            return;
        }
    }

    @Override
    public final void onCreateDrawerMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateDrawerMenu(menu, menuInflater);
        // Marks this screen's entry in the navigation drawer as the current one.
        MenuItem item = ((MenuBuilder) menu).findItem(R.id.cmd_clear_all);
        item.setChecked(true);
    }

    /**
     * Each callback posts a message to handler: 101 when the loader is created and 102 when it
     * finishes.
     */
    public final class LoaderCallback implements LoaderManager.LoaderCallbacks<Boolean> {
        @Override
        public final Loader onCreateLoader(int id, Bundle args) {
            handler.sendEmptyMessage(101);
            return new PackageSizeLoader(ClearAllWnd.this);
        }

        @Override
        public final void onLoaderReset(Loader<Boolean> loader) {
        }

        @Override
        public final void onLoadFinished(Loader<Boolean> loader, Boolean data) {
            // The finished loader is destroyed so its result is not delivered again, and a later
            // onCreate will not find loader 0.
            getSupportLoaderManager().destroyLoader(loader.getId());
            handler.sendEmptyMessage(102);
        }
    }

    /**
     * Does nothing while scanning; otherwise it resets the shared scanner before starting a new
     * scan.
     */
    public final void rescan() {
        if (!scanning) {
            com.lorsaza.gphone.acc.main.CoreApp.Companion.getInstance().appScope.reset();
            startScan();
        }
    }

    @Override
    public final void onDismissed2(String tag) {
    }

    @Override
    public final void onConfirmed2(String tag) {
    }

    @Override
    public final void onRefresh() {
        rescan();
    }

    /**
     * Unwraps the adapter to get the ItemAdapter; getOuter returns this activity, so the loop
     * changes this screen's items, and unavailable rows keep their checked state.
     */
    public final void setAllSelected(boolean checked) {
        ClearAllWnd.ItemAdapter ad;
        if (useNewAdapter) {
            CheckableListAdapter chkAdapter = (CheckableListAdapter) adapter;
            Object inner = (chkAdapter != null) ? chkAdapter.wrapped : null;
            ad = (ClearAllWnd.ItemAdapter) inner;
        } else {
            ad = (ClearAllWnd.ItemAdapter) adapter;
        }
        ClearAllWnd wndOuter = ad.getOuter();
        for (ClearAllWnd.CleanItem it : wndOuter.items) {
            if (!it.available) continue;
            it.checked = checked;
        }
        wndOuter.listView.invalidateViews();
        wndOuter.updateButtonState();
    }

    @Override
    public final void onUsageAccessChanged(boolean granted) {
        // A new scan starts only when access is granted; losing access starts nothing.
        if (granted) {
            rescan();
        }
    }
}
