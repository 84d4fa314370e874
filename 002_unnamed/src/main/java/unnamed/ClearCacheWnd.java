/*
 * Lists apps that hold cache, lets the user pick some, and clears their caches. There are two
 * routes: a coroutine job when useNativeClear is set, or a queue that opens each app's details
 * screen one at a time, optionally driven by AutoAccessSrvc. loadAppsAndRestore fills sizeTable,
 * allApps and the selection. startClearing builds pendingPackages. refreshAndClear and
 * startClearOrOpenNext then hand off to clearNextPackage, which is re-entered after each app,
 * either from onActivityResultFragments or from statusHandler. selectedPackages, pendingPackages,
 * finishedPackages and cachedSizes are shared by every step. A null queue means no run is active,
 * and the finishing branch refreshes the list and posts a notification.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.ActionBar;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.acc.wnd.OpenDlgWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class ClearCacheWnd extends HostActivity
        implements ClearCacheCallbacks, TipCallbacks, DialogCallbacks, RewardCallbacks, AutoAccessCallbacks {
    /**
     * Bundle keys written by onSaveInstanceState and read back in loadAppsAndRestore. Prefixing
     * each with the class name keeps them apart from keys other components store in the same
     * Bundle.
     */
    public static final String SELECTED_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".spn";
    public static final String PENDING_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".tbh";
    public static final String FINISHED_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".hpn";
    public static final String FLAG_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".eaar";
    public static final String CACHE_NAMES_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".pnbc";
    public static final String CACHE_SIZES_KEY = ClearCacheWnd.class.getName() + ".mbbccw" + ".csbc";
    public RecyclerView appList;
    public ClearCacheAdapter adapter;
    public TextView summaryText;
    public View emptyHint;
    public CacheCleanHandler statusHandler;
    public CompoundButton autoAccessSwitch;
    public ActionReceiver actionReceiver;
    public blGrayableLinearLayout toggleLayout;
    public View clearButton;
    public TextView emptyView;
    public TextView primaryLabel;
    public TextView secondaryLabel;
    /**
     * requestAccessPermissions reads this to choose between requesting every known permission and
     * requesting only the packages in sizeTable.
     */
    public boolean firstClear = true;
    /**
     * Kept in RecordComparator order by loadAppsAndRestore. buildPendingList walks it so the queue
     * follows display order, and findAppInfo scans it linearly.
     */
    public final ArrayList<AppCacheInfo> allApps = new ArrayList<AppCacheInfo>();
    /**
     * Package names the user has ticked. When a run ends, every name in finishedPackages is
     * removed from this set, so the list then shows only what is left.
     */
    public final Set<String> selectedPackages = new OpenHashSet(null).valueSet();
    public final Set<String> finishedPackages = new OpenHashSet(null).valueSet();
    /**
     * Queue of package names still to clear. Null means no run is in progress; an empty but
     * non-null list makes the next clearNextPackage call take its finishing branch.
     * updateSelectionUi keeps the Clear button disabled while it holds names.
     */
    public ArrayList<String> pendingPackages;
    public WaitDialogFragment controller;
    public boolean openingAppInfo;
    /**
     * Copy of the loader's package-to-size table with uninstalled packages removed; it supplies
     * sizes for the title, for select all and for refreshCachedSizes.
     */
    public ObjectLongTable sizeTable;
    public MultiTypeWrapper permissionCallback;
    public final Map labelMap;
    /**
     * Sizes of the selected packages captured just before a run, saved into and restored from the
     * instance state as two parallel arrays.
     */
    public final ObjectLongTable cachedSizes;
    public boolean pendingRefresh;
    public boolean labelsReady;
    public TurboClearer turboClearer;
    public boolean useNativeClear;
    public AccessibilityRequestFragment accessHelper;
    public boolean hasSelection;

    /**
     * Reuses the backing map's cached view if one exists, and otherwise creates it and stores it
     * on the map so later callers get the same object. labelMap is filled when a batch finishes.
     */
    public ClearCacheWnd() {
        OpenHashMap backingMap = new OpenHashMap(null);
        OpenHashMapView mapView = backingMap.mapView;
        if (mapView == null) {
            mapView = new OpenHashMapView(backingMap);
            backingMap.mapView = mapView;
        }
        labelMap = mapView;
        cachedSizes = new ObjectLongTable(null);
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: clear cache wnd onActivityResultFragments(), request code=" + requestCode);
        if (requestCode == 100) {
            if (!useNativeClear) {
                LogFacade.isAllowed(this, "return from app info setting - " + openingAppInfo);
                // Returning from an app details screen only advances the queue when a run is
                // active and openingAppInfo is clear. startClearOrOpenNext sets that flag while
                // the PiP path drives the run, so those returns are ignored.
                if (!openingAppInfo && pendingPackages != null) {
                    boolean autoEnabled = isAutoAccessEnabled();
                    if (autoEnabled && !AutoAccessSrvc.isSetupPending(this)) {
                        AutoAccessSrvc.ensureStorageMode();
                        boolean shouldBreak = false;
                        // Reads the "cu" flag from whichever preference store prefsMode selects;
                        // any mode other than 1, 2 or 3 leaves shouldBreak false.
                        switch (AutoAccessSrvc.prefsMode) {
                            case 1:
                                shouldBreak = MultiProcessPreferencesManager.getRemotePrefs(this, "acs").getBoolean("cu", false);
                                break;
                            case 2:
                                shouldBreak = MultiProcessPreferencesManager.getPrivatePrefs(this, "acs").getBoolean("cu", false);
                                break;
                            case 3:
                                shouldBreak = AutoAccessSrvc.getLocalPrefs().getBoolean("cu", false);
                                break;
                        }
                        // Emptying rather than nulling the queue makes the next clearNextPackage
                        // call run its finishing branch, so the run still ends with the status
                        // message, list refresh and notification.
                        if (shouldBreak || PrefsWnd.isStopWhenError()) {
                            pendingPackages.clear();
                        }
                    }
                    // With auto access the next step is posted through statusHandler instead of
                    // running at once; without it the next app is opened straight away.
                    if (autoEnabled && statusHandler != null) {
                        statusHandler.scheduleCacheClear(false);
                    } else {
                        clearNextPackage();
                    }
                }
            }
            return;
        } else if (requestCode == 4 || requestCode == 5 || requestCode == 7) {
            // A permission or dialog screen returning RESULT_OK restarts startClearing from the
            // top, which re-checks the remaining preconditions before building the queue.
            if (resultCode == RESULT_OK) startClearing();
            return;
        } else if (requestCode == 6) {
            // Packages the user has just marked as ignored are dropped from the selection before
            // the list is redrawn.
            Collection<String> ignoredPkgs = AppFilter.getExcludedPackages();
            if (ignoredPkgs != null) {
                selectedPackages.removeAll(ignoredPkgs);
                updateSelectionUi();
            }
            adapter.refresh();
            int itemCount = adapter.items.size();
            // notifyRangeChanged is skipped on an empty list; the same guard appears after every
            // adapter.refresh call in this class.
            if (itemCount > 0) adapter.notifyRangeChanged(itemCount);
            return;
        } else if (requestCode == 8) {
            // The configure screen can change the batch and stop-when-error settings that
            // onPrepareOptionsMenu reads, so the menu is rebuilt.
            invalidateOptionsMenu();
            return;
        }
        super.onActivityResultFragments(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: clear cache wnd onCreate()");
        AppState appState = AppState.INSTANCE;
        AtomicBoolean licChecking = appState.licChecking;
        if (licChecking.get()) LicenseChecker.verify(this, null);
        setContentView(R.layout.clear_cache_wnd);

        // When the navigation bar is drawn transparently, the divider gets extra space registered
        // so it is not covered.
        if (ShowTransparentNavigationBar(requireView(R.id.profile_header), requireView(R.id.app_list))) {
            View divider = requireView(R.id.divider);
            m_oAddExtraSpaces.add(new ExtraSpace(divider, 3, true));
        }
        if (DarkThemeCheck.isDarkTheme(this)) {
            // The FAB's hide offset is the status bar height plus half of 64dp. For example, at a
            // density of 2, 64dp is 128px, half is 64, and with a 48px status bar the offset
            // becomes 112px.
            int halfFab = DisplayPermissionUtils.dpToPxRounded(64) / 2;
            int offset = StatusBarHelper.getStatusBarHeight(this) + halfFab;
            ViewGroup.LayoutParams layoutParams = requireView(R.id.fab).getLayoutParams();
            if (!(layoutParams instanceof AnchoredLayoutParams)) {
                // If Failures.fail returns, onCreate stops here and none of the views below are
                // set up.
                Failures.fail("The view is not a child of CoordinatorLayout");
                return;
            }
            ViewBehavior behavior = ((AnchoredLayoutParams) layoutParams).behavior;
            if (!(behavior instanceof blHideViewOnScrollBehavior)) {
                Failures.fail("The view is not associated with blHideViewOnScrollBehavior");
                return;
            }
            ((blHideViewOnScrollBehavior) behavior).extraHideOffset = Math.max(0, offset);
        }

        SetSupportActionBar(R.id.toolbar);

        controller = WaitDialogFragment.create(this);
        permissionCallback = new MultiTypeWrapper(this, (byte) 15);

        // When this is true, statusHandler, accessHelper and actionReceiver are never created. The
        // null checks on them later in this class depend on that.
        useNativeClear = CleanerSettings.useRootAccess();
        labelsReady = false;

        appList = (RecyclerView) requireView(R.id.app_list);
        appList.setHasFixedSize(true);
        appList.setLayoutManager(new blLinearLayoutManager(0));
        // Adds a DividerDecoration to the list through the RecyclerView call named 臠.
        appList.addItemDecoration(new DividerDecoration());
        emptyView = (TextView) requireView(R.id.empty_view);

        summaryText = (TextView) requireView(R.id.storage_summary);
        emptyHint = requireView(R.id.empty_summary);
        emptyHint.setVisibility(View.GONE);

        toggleLayout = (blGrayableLinearLayout) requireView(R.id.auto_switch_layout);
        autoAccessSwitch = (CompoundButton) requireView(R.id.auto_access_switch);
        primaryLabel = (TextView) requireView(R.id.auto_access_text1);
        secondaryLabel = (TextView) requireView(R.id.auto_access_text2);
        updateButtonLabels();

        View fastClearButton = requireView(R.id.fast_clear);
        fastClearButton.setVisibility(useNativeClear ? View.GONE : View.VISIBLE);
        // The byte argument selects which click action ClearCacheClickListener performs; 0, 1, 2
        // and 3 are used by the four clickable views in this class.
        fastClearButton.setOnClickListener(new ClearCacheClickListener(this, (byte) 0));

        if (ApiLevelChecker.supportsToggle()) {
            if (licChecking.get()) turboClearer = (TurboClearer) FragmentAttacher.attach(this, TurboClearer.class, true);

            toggleLayout.setVisibility(View.VISIBLE);
            toggleLayout.setOnClickListener(new ClearCacheClickListener(this, (byte) 1));
            // In clear mode 1 the toggle row starts disabled and grayed. The grayed flag is
            // compared before invalidate so the view only redraws when its state actually changes.
            if (ServiceLocator.getClearMode() == 1) {
                blGrayableLinearLayout layout = toggleLayout;
                layout.setEnabled(false);
                if (!layout.grayed) {
                    layout.grayed = true;
                    layout.invalidate();
                }
            }

            boolean superFastMode = AutoAccessSrvc.readSuperFastMode(this);
            autoAccessSwitch.setChecked(superFastMode);
            // On a fresh launch with license checking active and no batch running, a stored super
            // fast mode is turned off and the stored value is reset too.
            if (savedInstanceState == null && superFastMode && licChecking.get() && !appState.batchRunning.get()) {
                AutoAccessSrvc.saveSuperFastMode(this, false);
                autoAccessSwitch.setChecked(false);
            }
            if (toggleLayout.isEnabled() && !autoAccessSwitch.isChecked() && appState.launchingStartFrg.get()) {
                controller.requestDismiss(false);
            }
            autoAccessSwitch.setOnCheckedChangeListener(new SuperFastSwitchListener(this, appState));
        } else {
            toggleLayout.setVisibility(View.GONE);
            autoAccessSwitch.setChecked(false);
        }
        // INVISIBLE, not GONE, keeps the separator's space in the layout when both buttons above
        // it are hidden.
        if (toggleLayout.getVisibility() != View.VISIBLE && fastClearButton.getVisibility() != View.VISIBLE) {
            View separator = requireView(R.id.separator);
            separator.setVisibility(View.INVISIBLE);
        }

        clearButton = requireView(R.id.clear);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new ClearCacheClickListener(this, (byte) 2));

        if (!useNativeClear) {
            statusHandler = new CacheCleanHandler(this, (byte) 1);

            accessHelper = AccessibilityRequestFragment.create(this);

            actionReceiver = new ActionReceiver(this, (byte) 12);
            LogFacade.isAllowed(this, "register acs actions receiver");
            // Receives the finish broadcasts from the auto access service. The batch tasker
            // actions are added only on devices where PipHelper.supportsPip is true.
            IntentFilter actionFilter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
            actionFilter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2");
            if (PipHelper.supportsPip(this)) {
                actionFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2");
                actionFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2");
                actionFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2");
                actionFilter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2");
            }
            DialogHelpers.registerReceiverCompat(this, actionReceiver, actionFilter);
        }
        AppLoaderManager loaderManager = getSupportLoaderManager();
        // The loader is re-initialised with permissionCallback only when one already exists.
        if (loaderManager.getLoader() != null) loaderManager.initLoader(null, permissionCallback);

        EventBusHelper.BUS.蘼(this);

        if (savedInstanceState == null) {
            // Example: with c = 12 and "since" 20 days back, the 14-day test passes but neither c
            // >= 30 nor the 30-day test does, so no prompt is shown; at 31 days one is launched. A
            // zero "since" value never prompts.
            int c = CleanerSettings.getAppUseCount();
            if (c >= 10) {
                long now = System.currentTimeMillis();
                long since = PackageUtils.getVersionCode(this);
                // prompt 14 days after "since" once used 30 times, otherwise 30 days after it
                if (since != 0L && now - 1209600000L >= since && (c >= 30 || now - 2592000000L >= since)) {
                    RatingPromptTask task = new RatingPromptTask(2, null, (byte) 8);
                    Collector2.launchWhen(this, LifecycleState.CREATED, task);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DialogHelpers.enableMenuDividers(menu);

        getMenuInflater().inflate(R.menu.clear_cache_wnd_menu, menu);
        MenuItem hiddenItem = menu.findItem(R.id.search);
        // The search item from the shared menu resource is always hidden on this screen.
        if (hiddenItem != null) hiddenItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: clear cache wnd onDestroy()");
        // statusHandler is stopped before the adapter and receiver are torn down, so none of its
        // queued work runs against a destroyed activity.
        if (statusHandler != null) statusHandler.cancelAll();
        ClearCacheAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // The banner and ad loader are released and their adapter fields nulled, so the
            // adapter keeps no reference to them after this activity ends.
            BannerHolder banner = listAdapter.banner;
            if (banner != null) {
                banner.Destroy();
                listAdapter.banner = null;
            }
            AdLoader adLoader = listAdapter.adLoader;
            if (adLoader != null) {
                adLoader.release();
                listAdapter.adLoader = null;
            }
        }
        if (actionReceiver != null) {
            // Nulling the field after unregistering keeps the receiver from being unregistered a
            // second time.
            DialogHelpers.unregisterReceiverSafely(this, actionReceiver);
            actionReceiver = null;
        }

        EventBusHelper.BUS.鱕(this);

        super.onDestroy();
    }

    public void onEventMainThread(SettingsEvent evt) {
    }

    public void onEventMainThread(PackageEvent evt) {
        String pkgName = evt.packageName;
        // Events with a null or empty package name are ignored.
        if (TextUtils.isEmpty(pkgName)) return;

        if (evt.cleared) {
            finishedPackages.add(pkgName);
            if (pendingPackages != null) pendingPackages.remove(pkgName);

            PersistentWaitToastSrvc.dismiss(this);
            AppCacheInfo appInfo = findAppInfo(pkgName);
            String label = appInfo != null ? appInfo.label : pkgName;
            // Progress is the selection size minus what is still queued. For example, 5 selected
            // with 3 pending shows 2 of 5.
            int total = selectedPackages.size();
            int progress = total - (pendingPackages != null ? pendingPackages.size() : 0);
            PersistentWaitToastSrvc.showProgress(this, progress, total, getString(R.string.clearing_cache_y), label);
        } else if (evt.error == null) {
            // An event that is not flagged as cleared and carries no error only reaches the
            // onPackageCleared hook, which does nothing in this class.
            onPackageCleared(pkgName);
        }
    }

    public void onEventMainThread(BatchDoneEvent evt) {
        if (pendingPackages != null) {
            pendingPackages.clear();
            pendingPackages = null;
        }

        int count = selectedPackages.size();
        // Passes a progress one past the total, the same value clearNextPackage uses when its
        // queue empties, before hiding the progress toast.
        PersistentWaitToastSrvc.showProgress(this, count + 1, count, null, null);
        PersistentWaitToastSrvc.hideProgress(this);
        // Finished packages leave the selection before the list and title are redrawn.
        for (String key : finishedPackages) selectedPackages.remove(key);

        startBackgroundLoad();

        updateSelectionUi();
        adapter.refresh();

        count = adapter.items.size();
        if (count > 0) adapter.notifyRangeChanged(count);
        showBatchDoneNotification();
    }

    public void onEventMainThread(RefreshEvent evt) {
        relaunchSelf();
    }

    public void onEventMainThread(ListResetEvent evt) {
        // The queue is emptied but kept non-null, so the next clearNextPackage call runs the
        // finishing branch instead of returning early.
        if (pendingPackages != null && !pendingPackages.isEmpty()) pendingPackages.clear();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: clear cache wnd onNewIntent()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        int total;
        if (itemId == R.id.select_all) {
            selectedPackages.clear();
            // Select all re-adds every package in sizeTable, then removeEmptySelections drops
            // those whose size is zero or less.
            sizeTable.forEachKey(new SelectionAdder(this, (byte) 1));
            removeEmptySelections();
            updateSelectionUi();
            adapter.refresh();

            total = adapter.items.size();
            if (total > 0) adapter.notifyRangeChanged(total);
            return true;
        } else if (itemId == R.id.select_none) {
            selectedPackages.clear();
            updateSelectionUi();
            adapter.refresh();

            total = adapter.items.size();
            if (total > 0) adapter.notifyRangeChanged(total);
            return true;
        } else if (itemId == R.id.refresh) {
            // Refresh goes through the permission and size request path, whose results come back
            // through permissionCallback.
            requestAccessPermissions();
            return true;
        } else if (itemId == R.id.config_ignored_apps) {
            IgnoredClearCacheAppsWnd.start(this, 6);
            return true;
        } else if (itemId == R.id.android11_dev_protection) {
            showDevProtectionDialog();
            return true;
        } else if (itemId == R.id.configure) {
            startActivityForResult(new Intent(this, BatchTaskPrefsWnd.class), 8);
            return true;
        } else if (itemId == R.id.stop_when_error) {
            // Toggles the stored flag by writing the negation of its current value;
            // onPrepareOptionsMenu shows the new check state the next time the menu is prepared.
            boolean swe = !PrefsWnd.isStopWhenError();
            SharedPrefs.writeCommit(swe, "stop_when_error_clear_cache");
            return true;
        } else if (itemId == R.id.about) {
            // A negative request code means no result is delivered back to this activity.
            startActivityForResult(AboutIntents.create(this, 5), -1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.configure);
        if (item != null) {
            // Configure and stop-when-error are shown only while isAutoAccessEnabled is true;
            // setClearMode invalidates the menu so this is re-evaluated.
            item.setVisible(isAutoAccessEnabled());
            ActionBar2 supportActionBar = getSupportActionBar();
            // The icon is resolved against the action bar's themed context so it matches the
            // toolbar theme. It falls back to the platform action bar and then to the activity
            // itself.
            Context context;
            if (supportActionBar != null) {
                context = supportActionBar.getThemedContext();
                if (context == null) context = this;
            } else {
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    context = actionBar.getThemedContext();
                    if (context == null) context = this;
                } else {
                    context = this;
                }
            }
            StyledAttrs attrs = ThemeAttrs.obtain(context, BatchTaskPrefsWnd.isBatchEnabled() ?
                    R.attr.ic_action_accessibility_on : R.attr.ic_action_accessibility_off);
            Drawable drawable = null;
            if (attrs != null) {
                try {
                    // If the attribute cannot be read, drawable stays null and the item is shown
                    // without an icon. The finally block recycles attrs on every path.
                    drawable = attrs.getDrawable(0);
                } catch (Exception e) {
                    // the item is shown without an icon
                } finally {
                    attrs.recycle();
                }
            }
            item.setIcon(drawable);
        }
        item = menu.findItem(R.id.stop_when_error);
        if (item != null) {
            boolean enable = isAutoAccessEnabled();
            item.setVisible(enable);
            if (enable) item.setChecked(PrefsWnd.isStopWhenError());
        }
        item = menu.findItem(R.id.android11_dev_protection);
        if (item != null) item.setVisible(ApiLevelChecker.supportsDevProtection());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: clear cache wnd onResumeFragments()");

        // Only the first resume posts the ad runnable, 250 ms later, and only while ads are to be
        // shown.
        if (GetResumeFragmentsCalledCount() == 1 && AdBannerController.shouldShowAd()) {
            PostDelayed(new DelayedRunnable(this, (byte) 0), 250L);
        }

        PersistentToastSrvc.hideTip(this);

        // loadAppsAndRestore sets pendingRefresh after building the list; it is consumed once here
        // so the permission and size request runs after the activity is resumed.
        if (pendingRefresh) {
            pendingRefresh = false;
            requestAccessPermissions();
        }

        View devLayout = requireView(R.id.android11_dev_protection_warning);
        if (ApiLevelChecker.supportsDevProtection() && AdvancedProtection.isEnabled(this)) {
            devLayout.setVisibility(View.VISIBLE);
            TextView devText = (TextView) requireView(R.id.android11_dev_protection_text);
            // An empty text view means the warning has not been filled in yet, so the text and the
            // learn-more listener are set up only once per view.
            if (devText.length() == 0) {
                devText.setText(getString(R.string.android11_dev_protection_warning, getString(R.string.auto_clear_cache)));
                View learnMore = requireView(R.id.learn_more);
                learnMore.setOnClickListener(new ClearCacheClickListener(this, (byte) 3));
            }
        } else {
            devLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // The sets are copied into ArrayLists because that is the type the Bundle string-list
        // methods take.
        ArrayList<String> tmp = new ArrayList<String>(selectedPackages);
        state.putStringArrayList(SELECTED_KEY, tmp);

        tmp = new ArrayList<String>(finishedPackages);
        state.putStringArrayList(FINISHED_KEY, tmp);

        if (pendingPackages != null) state.putStringArrayList(PENDING_KEY, pendingPackages);

        int count = cachedSizes.size;
        // An empty table is saved as null arrays. loadAppsAndRestore skips restoring sizes when
        // either array is null.
        if (count == 0) {
            state.putStringArray(CACHE_NAMES_KEY, null);
            state.putLongArray(CACHE_SIZES_KEY, null);
        } else {
            String[] names = new String[count];
            long[] values = new long[count];
            // PairCollector fills both arrays in the same pass, so names[i] and values[i] describe
            // the same package. For example, 2 entries give two arrays of length 2 with matching
            // indexes.
            cachedSizes.forEach(new PairCollector(names, values));

            state.putStringArray(CACHE_NAMES_KEY, names);
            state.putLongArray(CACHE_SIZES_KEY, values);
        }

        state.putBoolean(FLAG_KEY, openingAppInfo);
    }

    @Override
    public final void onActivityStarted() {
        // While the activity is started the toggle row is enabled and ungrayed; onActivityStopped
        // reverses this.
        if (toggleLayout.getVisibility() == View.VISIBLE) {
            blGrayableLinearLayout layout = toggleLayout;
            layout.setEnabled(true);
            if (layout.grayed) {
                layout.grayed = false;
                layout.invalidate();
            }
        }
    }

    public final void refreshCachedSizes() {
        // Rebuilds the snapshot from scratch, holding only packages that are selected now, each
        // with its size from sizeTable.
        cachedSizes.clear();
        for (String key : selectedPackages) {
            int unusedMask = 0x979 ^ 0xffff83c0;
            cachedSizes.insert(sizeTable.getValue(key), key);
        }

        emptyHint.setVisibility(View.GONE);
    }

    public final void startAdapterLoader() {
        if (adapter != null && AdBannerController.shouldShowAd()) {
            ClearCacheAdapter listAdapter = adapter;
            // adLoadStarted makes this run at most once per adapter, however often it is called.
            if (!listAdapter.adLoadStarted && AdBannerController.shouldShowAd()) {
                listAdapter.adLoadStarted = true;
                ArrayList<Integer> adTypes = new ArrayList<Integer>();
                Integer adType = 5;
                // The list is new, so the contains check always passes and the loader is given
                // exactly one ad type, 5.
                if (!adTypes.contains(adType)) adTypes.add(adType);
                listAdapter.adLoader = new NativeAdLoader(this, adTypes, listAdapter);
            }
        }
    }

    @Override
    public final void onSettingChanged(String key) {
        // A change to the "nm" setting resumes the clearing run; onSettingReset with the same key
        // drops the queue instead.
        if ("nm".equals(key)) startClearOrOpenNext();
    }

    @Override
    public final void onStop2() {
        if (toggleLayout.getVisibility() == View.VISIBLE) {
            blGrayableLinearLayout layout = toggleLayout;
            layout.setEnabled(true);
            if (layout.grayed) {
                layout.grayed = false;
                layout.invalidate();
            }
            // Besides re-enabling the toggle row, this asks the wait dialog controller to dismiss
            // whenever the row is visible.
            controller.requestDismiss(false);
        }
    }

    public final void refreshAndClear() {
        // Sizes are captured before the run, because clearing changes the live values the title
        // reads from sizeTable.
        refreshCachedSizes();

        boolean shown;
        // The auto access explanation dialog is offered only when auto access is enabled and the
        // user has not ticked don't-ask-again. While it is showing, the run does not start here;
        // update() re-enters this method.
        if (!isAutoAccessEnabled() || ConstantsHolder4.DEFAULT_INSTANCE.getSection("DontAskAgainDlgs").getBoolean("UseAutoAccessAndPipMsgDlgFrg", false)) {
            shown = false;
        } else {
            shown = AutoAccessDialog.showOnce(this);
        }
        if (!shown) startClearOrOpenNext();
    }

    @Override
    public final void onActivityStopped() {
        if (toggleLayout.getVisibility() == View.VISIBLE) {
            blGrayableLinearLayout layout = toggleLayout;
            layout.setEnabled(false);
            if (!layout.grayed) {
                layout.grayed = true;
                layout.invalidate();
            }
        }
    }

    @Override
    public final int onRead(WaitDialogFragment controller, int retries, boolean turboEnabled) {
        // On the first attempt, the result is 3 when the toggle row is enabled and
        // NavHost.navigate returns true, and 2 otherwise. Any retry returns 1.
        if (retries == 0) {
            final boolean isChecked = toggleLayout.isEnabled() ? NavHost.navigate(this,
                        turboEnabled, "super_fast_mode", autoAccessSwitch,
                        getString(R.string.super_fast_mode), "", true, 19, controller)
                    : false;
            if (isChecked) return 3;
            return 2;
        }
        return 1;
    }

    public final void loadAppsAndRestore(ObjectLongTable sizeTable, Bundle savedState) {
        // Copying into a new table leaves the caller's table untouched when uninstalled packages
        // are removed below.
        this.sizeTable = new ObjectLongTable(null);
        this.sizeTable.putAll(sizeTable);
        AppSettings2 scope = ServiceLocator.get().scope;
        PackageManager packageManager = getPackageManager();
        OpenHashSet uninstalled = new OpenHashSet(null);
        // AppLoadVisitor looks at every package in the table and collects the ones it treats as
        // uninstalled into that set.
        this.sizeTable.forEachKey(new AppLoadVisitor(this, scope, packageManager, uninstalled));
        if (uninstalled.size > 0) {
            ObjectLongTable table = this.sizeTable;
            Object[] elements = uninstalled.elements;
            long[] metadata = uninstalled.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                // walk the occupied slots of the set and drop each of its keys from the size table
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // A byte adds its high bit to this mask when its high bit is set and its low
                    // bit clear; a group is scanned unless every one of its eight bytes does so.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Equals 8 while group is below lastGroup and 7 when group equals
                        // lastGroup. For example, a metadata length of 3 gives lastGroup 1: group
                        // 0 scans 8 slots, group 1 scans 7 and the loop ends.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128 marks an occupied slot, whose element sits
                            // at index group * 8 + slot. The word is shifted by 8 bits after each
                            // slot so the next byte moves into the low position.
                            if ((word & 0xffL) < 128L) {
                                table.remove(elements[(group << 3) + slot]);
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) break;
                    }
                    if (group == lastGroup) break;
                    group++;
                }
            }
            uninstalled.clear();
        }

        Collections.sort(this.allApps, new RecordComparator(this, (byte) 1));

        // When a PiP batch left the "_a_" state at 2, selection, sizes and progress are rebuilt
        // from BatchTaskStore instead of from the saved Bundle. reloadLabelsAndRefresh writes 1
        // there, so this restore happens only once.
        if (PipHelper.supportsPip(this) && BatchTaskStore.getInstance().getPrefs().getInt(0, "_a_") == 2) {
            ArrayList<String> pending = this.pendingPackages = new ArrayList<String>();
            for (String pkgName : (Collection<String>) BatchTaskStore.getInstance().listKeys(false)) {
                this.selectedPackages.add(pkgName);
                Record record = BatchTaskStore.getInstance().getRecord(pkgName);
                if (record != null) {
                    this.cachedSizes.insert(record.sizeValue, pkgName);
                    // A record with non-zero flags counts as already finished; the rest are queued
                    // again. A package without a record is selected but neither queued nor given a
                    // size.
                    if (record.flags != 0L) {
                        this.finishedPackages.add(pkgName);
                        continue;
                    }
                    pending.add(pkgName);
                }
            }

            PostDelayed(new DelayedRunnable(this, (byte) 1), 1000L);
        } else {
            ArrayList<String> selectedList = savedState != null ? savedState.getStringArrayList(SELECTED_KEY) : null;
            this.selectedPackages.clear();
            // With no saved selection, every package in sizeTable is selected except those
            // AppFilter excludes.
            if (selectedList == null) {
                this.sizeTable.forEachKey(new SelectionAdder(this, (byte) 0));
                Collection<String> excluded = AppFilter.getExcludedPackages();
                if (excluded != null) {
                    this.selectedPackages.removeAll(excluded);
                }
            } else {
                this.selectedPackages.addAll(selectedList);
            }

            ArrayList<String> finishedList = savedState != null ? savedState.getStringArrayList(FINISHED_KEY) : null;
            this.finishedPackages.clear();
            if (finishedList != null) {
                this.finishedPackages.addAll(finishedList);
            }

            if (savedState != null) {
                this.pendingPackages = savedState.getStringArrayList(PENDING_KEY);
            }

            this.cachedSizes.clear();
            if (savedState != null) {
                String[] names = savedState.getStringArray(CACHE_NAMES_KEY);
                long[] sizes = savedState.getLongArray(CACHE_SIZES_KEY);
                if (names != null && sizes != null) {
                    int index = 0;
                    int length = names.length;

                    while (index < length) {
                        String pkgName = names[index];
                        this.cachedSizes.insert(sizes[index], pkgName);
                        ++index;
                    }
                }
            }
        }

        this.adapter = new ClearCacheAdapter(this, this);
        this.adapter.setItems(this.allApps);
        this.appList.setAdapter(adapter);
        boolean isEmpty = this.allApps.isEmpty();
        // The raw values are View.INVISIBLE (4), View.VISIBLE (0) and View.GONE (8), so exactly
        // one of the list and the empty view is shown.
        this.appList.setVisibility(isEmpty ? 4 : 0);
        this.emptyView.setVisibility(isEmpty ? 0 : 8);
        this.updateSelectionUi();
        this.pendingRefresh = true;
    }

    public void startBackgroundLoad() {
        // The cleanup job runs only when batch support and size history are both on. The collect
        // task below starts only once the app has been used at least 10 times.
        if (ApiLevelChecker.supportsBatch()) {
            AppScope scope = AppScope.INSTANCE;
            if (ApiLevelChecker.supportsBatch() && CleanerSettings.isSizeHistEnabled()) {
                Context ctx = getApplicationContext();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheCleanupJob(ctx, null));
            }
        }

        if (CleanerSettings.getAppUseCount() < 10) return;
        Collector2.launchCollect(this, new SuspendTask2(this, null, (byte) 6));
    }

    @Override
    public final void onInit() {}

    public final void clearNextPackage() {
        // A null queue means no run is active, so stray calls from handlers or results do nothing.
        if (pendingPackages == null) return;

        boolean verbose = AutoAccessSrvc.verbose;
        if (verbose) LogFacade.isAllowed(this, "acs: cont to clear cache, wnd state=" + GetCurrentLifecycleState());

        boolean autoEnabled = isAutoAccessEnabled();
        if (pendingPackages.isEmpty()) {
            // The queue is nulled first so updateSelectionUi below re-enables the Clear button.
            pendingPackages = null;

            if (autoEnabled) {
                openingAppInfo = false;
                int total = selectedPackages.size();
                PersistentWaitToastSrvc.showProgress(this, total + 1, total, null, null);
                boolean setupPending = AutoAccessSrvc.isSetupPending(this);
                // Resets the service's command and target before hiding progress. The done or
                // error message is shown only when setup is not pending and statusHandler exists.
                AutoAccessSrvc.setCommand(this, 1, false);
                AutoAccessSrvc.setTargetPackage(this, null);
                PersistentWaitToastSrvc.hideProgress(this);
                if (!setupPending && statusHandler != null) {
                    String errMsg = AutoAccessSrvc.getLastError(this);
                    if (errMsg == null) {
                        statusHandler.scheduleStatusMessage(getString(R.string.clear_cache_done), false);
                    } else statusHandler.scheduleStatusMessage(errMsg, true);
                }
            }

            for (String key : finishedPackages) selectedPackages.remove(key);
            // Collected labels are published only in auto access mode and only when there are any.
            if (autoEnabled && !labelMap.isEmpty()) {
                EventBus bus = EventBusHelper.BUS;
                LabelsEvent labelsEvent = new LabelsEvent(labelMap);
                bus.removeStickyEvent(AdUtils.class);
                bus.postSticky(labelsEvent);
            }

            startBackgroundLoad();

            updateSelectionUi();
            adapter.refresh();

            int total = adapter.items.size();
            if (total > 0) adapter.notifyRangeChanged(total);
            showBatchDoneNotification();
            return;
        }

        // The head of the queue is taken first. A name missing from allApps is dropped without
        // being opened or marked finished.
        String pkgName = pendingPackages.remove(0);
        AppCacheInfo appInfo = findAppInfo(pkgName);
        if (appInfo != null) {
            finishedPackages.add(pkgName);
            onPackageCleared(pkgName);

            if (autoEnabled) {
                openingAppInfo = true;
                PersistentWaitToastSrvc.dismiss(this);
                int total = selectedPackages.size();
                PersistentWaitToastSrvc.showProgress(this, total - pendingPackages.size(), total, getString(R.string.clearing_cache_y), appInfo.label);
                AutoAccessSrvc.setTargetPackage(this, pkgName);
                AutoAccessSrvc.setCommand(this, 2, false);
                long delay;
                // In super fast mode the first app waits 1000 ms and each later one 10 ms;
                // otherwise every app waits 700 ms. For example, the third app in super fast mode
                // is opened after 10 ms.
                if (AutoAccessSrvc.readSuperFastMode(this)) {
                    if (finishedPackages.size() == 1) {
                        delay = 1000L;
                    } else delay = 10L;
                } else {
                    delay = 700L;
                }
                // Any earlier open request is removed first, so only one delayed open of an app
                // details screen is ever waiting in the handler.
                statusHandler.removeMessages(100);
                if (verbose) LogFacade.isAllowed(ServiceLocator.get(), "acs: delay " + delay + "ms to open app details wnd for " + appInfo.packageName);
                statusHandler.sendMessageDelayed(statusHandler.obtainMessage(100, 0, 0, appInfo), delay);
            } else {
                if (verbose) LogFacade.isAllowed(this, "acs: before open App Info window for " + pkgName);
                boolean justOne = finishedPackages.size() == 1;
                // Request code 100 brings the return from the app details screen to
                // onActivityResultFragments, which calls this method again for the next package.
                // justOne is true only for the first package of a run.
                boolean success = AdapterContext.openAppInfo(this, appInfo, 100, null, justOne);
                LogFacade.isAllowed(this, "acs: open App Info window, success=" + success + ", for " + pkgName);
            }
        }

        updateSelectionUi();
    }

    @Override
    public final void begin() {
        // Dropping the queue ends the run; later clearNextPackage calls return at once.
        pendingPackages = null;
    }

    @Override
    public final void onDestroy2() {}

    public final void openDevProtectionWnd(String taskId) {
        if ("mng_dev_protection_dlg".equals(taskId)) {
            // A negative request code means no result comes back to this activity.
            startActivityForResult(AboutIntents.create(this, 6), -1);
        }
    }

    @Override
    public final void update() {
        refreshAndClear();
    }

    public final void updateButtonLabels() {
        int mode = ServiceLocator.getClearMode();
        String primary;
        String secondary;
        // Modes 0 to 2 have their own labels; any other mode blanks both. The second line is
        // hidden whenever its text is empty.
        if (mode == 0) {
            primary = getString(R.string.auto_clear_cache);
            secondary = getString(R.string.auto_clear_cache_desc);
        } else if (mode == 1) {
            primary = getString(R.string.batch_task_mode);
            secondary = getString(R.string.batch_task_mode_desc);
        } else if (mode == 2) {
            primary = getString(R.string.auto_select_mode);
            secondary = "";
        } else {
            primary = "";
            secondary = "";
        }
        String[] btnLabels = {primary, secondary};
        primaryLabel.setText(btnLabels[0]);
        secondaryLabel.setText(btnLabels[1]);
        secondaryLabel.setVisibility(TextUtils.isEmpty(btnLabels[1]) ? View.GONE : View.VISIBLE);
    }

    public final void reloadLabelsAndRefresh() {
        if (!PipHelper.supportsPip(this)) return;
        PreferenceProxy store = BatchTaskStore.getInstance().getPrefs();
        PreferenceEditor editor = new PreferenceEditor(store);
        // Writing 1 to "_a_" stops loadAppsAndRestore from rebuilding the selection from
        // BatchTaskStore again, since that only happens when the value is 2.
        editor.putInt(1, "_a_");
        editor.apply();
        labelMap.clear();
        boolean labelEmpty = true;
        for (String pkgName : (Collection<String>) BatchTaskStore.getInstance().listKeys(false)) {
            Record record = BatchTaskStore.getInstance().getRecord(pkgName);
            // Only records with non-zero flags, the finished ones, contribute labels. labelsReady
            // becomes true only if at least one label is non-empty.
            if (record != null && record.flags != 0L) {
                String label = record.labelText;
                labelMap.put(pkgName, label);
                if (label.length() > 0) labelEmpty = false;
            }
        }
        if (!labelEmpty) labelsReady = true;
        // Ends the run like the finishing branch of clearNextPackage, then relaunchSelf brings
        // this activity back to the front.
        pendingPackages = null;
        openingAppInfo = false;
        if (!AutoAccessSrvc.isSetupPending(this) && statusHandler != null) {
            String errMsg = AutoAccessSrvc.getLastError(this);
            if (errMsg == null) {
                statusHandler.scheduleStatusMessage(getString(R.string.clear_cache_done), false);
            } else statusHandler.scheduleStatusMessage(errMsg, true);
        }
        for (String key : finishedPackages) selectedPackages.remove(key);
        if (!labelMap.isEmpty()) {
            EventBus bus = EventBusHelper.BUS;
            LabelsEvent labelsEvent = new LabelsEvent(labelMap);
            bus.removeStickyEvent(AdUtils.class);
            bus.postSticky(labelsEvent);
        }
        startBackgroundLoad();
        updateSelectionUi();
        adapter.refresh();
        int total = adapter.items.size();
        if (total > 0) adapter.notifyRangeChanged(total);
        showBatchDoneNotification();
        relaunchSelf();
    }

    public final void buildPendingList() {
        // The queue follows allApps order, not the set's order, and skips selected names that are
        // not in the list. Each new run also clears the finished set and the collected labels.
        pendingPackages = new ArrayList<String>(allApps.size());
        for (AppCacheInfo info : allApps) {
            if (selectedPackages.contains(info.packageName)) pendingPackages.add(info.packageName);
        }
        finishedPackages.clear();
        labelMap.clear();
        labelsReady = false;
    }

    public final void requestAccessPermissions() {
        boolean q = Build.VERSION.SDK_INT >= 28;
        AppSettings2 scope = ServiceLocator.get().scope;
        // On API 28 and later the first clear calculates sizes for everything and requests access
        // for every key in the scope's permission map. Later clears cover only the packages in
        // sizeTable.
        if (q) {
            if (firstClear) {
                PackageSizeCalculator2.startCalc(this);
                scope.requestAccess(this, null, ((ConcurrentHashMap) scope.permissions).keySet(), permissionCallback);
                return;
            }
            Set pkgNames = new OpenHashSet(null).valueSet();
            this.sizeTable.forEachKey(new ResumeHandler(pkgNames, (byte) 9));
            PackageSizeCalculator2.updateCacheSizes(this, pkgNames);
            scope.requestAccess(this, null, pkgNames, permissionCallback);
            return;
        }
        Set permPkgNames = new OpenHashSet(null).valueSet();
        this.sizeTable.forEachKey(new SwitchedFunction(this, permPkgNames));
        // Below API 28, nothing is recalculated or requested when SwitchedFunction collected no
        // names.
        if (((OpenHashSetView) permPkgNames).backing.isEmpty()) return;
        PackageSizeCalculator2.updateCacheSizes(this, permPkgNames);
        scope.requestAccess(this, null, permPkgNames, permissionCallback);
    }

    public void onPackageCleared(String pkgName) {}

    @Override
    public final void onDismissed() {}

    public final void showBatchDoneNotification() {
        if (isAutoAccessEnabled() && BatchTaskPrefsWnd.isBatchEnabled() &&
                ActivityLauncher2.canLaunch(this) && BatchTaskPrefsWnd.isBatchEnabled()) {
            Class mainClass = ServiceLocator.get().mainActivityClass;
            Intent intent = new Intent(this, mainClass);
            // The intent's data is set to its own URI string before it is wrapped in a
            // PendingIntent with FLAG_UPDATE_CURRENT.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent pendingIntent = ChainSolver.toPendingIntent(this, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = ViewCompatHelper2.ensureCacheChannel(this, "batch_task_done");
            NotificationBuilder builder = new NotificationBuilder(this, channelId);
            builder.color = AppColors.getAccent(this);
            builder.notification.icon = R.drawable.ic_stat_notify;
            builder.contentTitle = NotificationBuilder.wrapText(getString(R.string.msg_batch_task_finished));
            builder.contentText = NotificationBuilder.wrapText(ServiceLocator.get().getDisplayName());
            builder.priority = 1;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
            builder.contentIntent = pendingIntent;
            final Notification notification = builder.build();
            Uri soundUri = BatchTaskPrefsWnd.getSoundUri();
            // With no sound chosen, the default sound flag and any sound settings are removed, so
            // the notification alerts silently.
            if (soundUri == null) {
                notification.defaults &= ~Notification.DEFAULT_SOUND;
                notification.sound = null;
                notification.audioAttributes = null;
            } else {
                notification.sound = soundUri;
            }

            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // A fixed id of 107 means each new batch-done notification replaces the previous
                // one. Failures are swallowed because the notification is optional.
                notificationManager.notify(107, notification);
            } catch (Exception e) {
                // the notification is optional
            }
        }
    }

    public final void showDevProtectionDialog() {
        String msg = getString(R.string.android11_dev_protection_msg,
                getString(AdvancedProtection.isEnabled(this) ? R.string.advanced_protection : R.string.device_protection));
        // The "mng_dev_protection_dlg" tag is what openDevProtectionWnd and onFailure compare
        // against when handling this dialog's buttons.
        StubAdapter dlg = (StubAdapter) DialogHelper.show(this,
                "mng_dev_protection_dlg", getString(R.string.android11_dev_protection_title),
                msg, getString(R.string.btn_go_to_setting),
                getString(R.string.btn_later), getString(R.string.btn_learn_more),
                new StubAdapter());
    }

    public final void removeEmptySelections() {
        // Removing through the iterator lets entries be deleted during the walk; a package whose
        // size in sizeTable is zero or less is unselected.
        Iterator it = this.selectedPackages.iterator();

        while (it.hasNext()) {
            String pkgName = (String) it.next();
            long size = this.sizeTable.getValue(pkgName);
            if (size <= 0L) {
                it.remove();
            }
        }
    }

    public final boolean isAutoAccessEnabled() {
        int mode = ServiceLocator.getClearMode();
        // Mode 2 defers to the batch default mode. Auto access counts as enabled only when the
        // resolved mode is 0 and accessHelper reports dialogShown, so it is always false when
        // accessHelper was never created. For example, mode 2 with default 0 and dialogShown true
        // gives true.
        if ((mode == 2 ? BatchTaskPrefsWnd.getDefaultMode() : mode) == 0) {
            if (accessHelper != null) {
                return accessHelper.dialogShown;
            }
        }
        return false;
    }

    public final void startClearing() {
        // An empty selection starts nothing; hasSelection is only set once there is something to
        // clear.
        if (selectedPackages.isEmpty()) return;
        hasSelection = true;
        if (useNativeClear) {
            pendingPackages = new ArrayList<String>(selectedPackages);
            ArrayList<String> displayInfos = new ArrayList<String>(pendingPackages.size());
            // Each queued package gets a display label for the job, falling back to the package
            // name when it is not in allApps.
            for (String pkgName : pendingPackages) {
                AppCacheInfo info = findAppInfo(pkgName);
                if (info != null) {
                    displayInfos.add(info.label);
                } else displayInfos.add(pkgName);
            }
            BuildersKt.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT,
                    new SuspendTask3(this, pendingPackages, displayInfos, null, (byte) 5));
            refreshCachedSizes();
            return;
        }
        int clearMode = ServiceLocator.getClearMode();
        if ((clearMode == 2 ? BatchTaskPrefsWnd.getDefaultMode() : clearMode) == 0) {
            // If permissions or the open dialog still have to be handled, this returns. Their
            // results arrive in onActivityResultFragments with codes 4 or 7, which call
            // startClearing again on RESULT_OK.
            if (!RuntimePermissionsWnd.requestPermissions(this, 4) || OpenDlgWnd.launchIfNeeded(this, 7)) {
                return;
            }
            buildPendingList();
            // The queue is built before the prompt, so a prompt shown by accessHelper leaves a
            // queue ready for a later resume of the run.
            if (accessHelper != null && accessHelper.promptIfDisabled()) return;
        } else if (!RuntimePermissionsWnd.requestIfNeeded(this, 5, RuntimePermissionsWnd.getOverlayPermissions())) {
            return;
        } else buildPendingList();

        refreshAndClear();
    }

    @Override
    public final void onError2(String message) {}

    public final void relaunchSelf() {
        if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: bring clear cache wnd to top");
        Intent intent = new Intent(this, this.getClass());
        // CLEAR_TOP with SINGLE_TOP brings an existing instance back to the front and delivers
        // onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCancelled() {
        int unusedMask = 0xb0920975 ^ (0xf7fffff1 ^ 549153530 - -524305);
    }

    @Override
    public final void onSettingReset(String key) {
        if ("nm".equals(key)) {
            pendingPackages = null;
        }
    }

    public final void updateSelectionUi() {
        boolean enabled = !selectedPackages.isEmpty();
        // Clear is enabled only when something is selected and no run is queued.
        if (enabled) enabled = pendingPackages == null || pendingPackages.isEmpty();

        clearButton.setEnabled(enabled);

        ActionBar2 bar = getSupportActionBar();
        if (bar != null) {
            int count = selectedPackages.size();
            long size = 0;
            // The title shows the summed size and the count of selected packages. For example, two
            // packages of 1,000,000 and 500,000 bytes give 1,500,000 formatted with the count 2.
            for (String key : selectedPackages) size = size + sizeTable.getValue(key);

            bar.setTitle(String.format(LocalePicker.getAppLocale(), "%s (%d)",
                    AppUtils4.formatByteSize(2, size, false), Integer.valueOf(count)));
        }
    }

    @Override
    public final void onSettingUpdate(String key) {
        // The superclass handler runs only when ads are not being shown.
        if (!AdBannerController.shouldShowAd()) {
            super.onSettingUpdate(key);
        }
    }

    public final void setClearMode(int mode) {
        // After saving the mode, the button labels and the menu are refreshed, because both depend
        // on getClearMode.
        SharedPrefs.writeCommit(mode, "batch_task_clear_cache_mode");
        updateButtonLabels();
        invalidateOptionsMenu();
    }

    public final AppCacheInfo findAppInfo(String packageName) {
        Iterator it = allApps.iterator();
        while (it.hasNext()) {
            AppCacheInfo info = (AppCacheInfo) it.next();
            // Returns the first entry whose package name matches, or null when none does.
            if (packageName.equals(info.packageName)) return info;
        }
        return null;
    }

    @Override
    public final void finish2() {
        // Switches to mode 2 and then tries to start clearing under it.
        setClearMode(2);
        refreshAndClear();
    }

    @Override
    public final void onFailure(String taskId) {
        if ("mng_dev_protection_dlg".equals(taskId)) {
            PackageManager packageManager = getPackageManager();
            // Tries the advanced protection settings screen first and the security settings
            // second, each only if some activity resolves it. A toast is shown only when both
            // fail.
            Intent intent = new Intent("com.google.android.gms.settings.ADVANCED_PROTECTION");
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(intent);
                    return;
                } catch (Throwable e) {
                    // fall back to the security settings
                }
            }
            Intent securityIntent = new Intent("android.settings.SECURITY_SETTINGS");
            if (securityIntent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(securityIntent);
                    return;
                } catch (Throwable e) {
                    // fall back to the message below
                }
            }
            Toasts.show(this, null, getString(R.string.no_settings_activity));
        }
    }

    public final void startClearOrOpenNext() {
        boolean autoEnabled = isAutoAccessEnabled();
        // With PiP support and auto access, the run is handed to DispatchTask4. openingAppInfo is
        // set so that returns with request code 100 do not also advance the queue.
        if (PipHelper.supportsPip(this) && autoEnabled) {
            if (pendingPackages == null) return;
            if (AutoAccessSrvc.verbose) LogFacade.isAllowed(this, "acs: start to clear cache, wnd state=" + GetCurrentLifecycleState());
            openingAppInfo = true;

            BoolConstant.FALSE.dispatch(new DispatchTask4(this, (byte) 1));
            return;
        }
        clearNextPackage();
    }

    @Override
    public final void onError(int retries, String taskId) {
        // After at least one retry of the "turbo_clear_cache" task, with turboClearer present, the
        // switch is turned on and super fast mode is saved as on.
        if (turboClearer != null && "turbo_clear_cache".equals(taskId) && retries >= 1) {
            autoAccessSwitch.setChecked(true);
            AutoAccessSrvc.saveSuperFastMode(this, true);
        }
    }
}
