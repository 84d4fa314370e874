/*
 * Lists the apps that hold preferred (default) activities, shows what each one's preferred intent
 * filters match, and lets the user pick apps and open each one's app details screen in turn.
 * loadAppList builds the list once from PackageManager into appRepo, packageNames and
 * descriptions, then installs AppListAdapter. That adapter reads this shared state and writes
 * checkbox changes back into selectedPkgs through setPkgSelected. The clear button copies the
 * selection into pendingPkgs; processPendingQueue opens one package's screen per call, and
 * onResumeFragments calls it again each time the user returns, until the queue is empty and a
 * refresh broadcast is sent. Pending and selected packages survive activity recreation through the
 * saved instance state bundle.
 */
package com.lorsaza.gphone.acc.preferred;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.BaseMainActivity;
import unnamed.AppCacheScanner;
import unnamed.AppInfo;
import unnamed.AppDetailsLauncher;
import unnamed.AppActions;
import unnamed.AbstractAdapterView;
import unnamed.InterstitialAdManager;
import unnamed.ThemeUtil;
import unnamed.Toasts;
import unnamed.ListItemClickListener;
import unnamed.PackageIconLoader;
import unnamed.AppInterstitialManager;
import unnamed.DeviceChecks;
import unnamed.StorageUtils2;
import unnamed.CleanerStateReceiver;
import unnamed.CheckableListAdapter;
import unnamed.ScreenUtils;
import unnamed.NativeAdLoader;
import unnamed.AlertDialogBuilder;
import unnamed.SafeComponentUtils;

/**
 * Registers itself with AppInterstitialManager in onCreate and unregisters in onDestroy. Of the
 * listener callbacks, onAdReady does nothing and onRefresh only sends the refresh broadcast.
 */
public class DefaultCleanerWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2 {
    /**
     * Bundle key for the selected package names; onSaveInstanceState writes it only when at least
     * one package is selected.
     */
    public static final String KEY_SELECTED_PKGS;
    /**
     * Bundle key for the unfinished queue; it is written whenever the array is non-empty, even if
     * every entry is already nulled.
     */
    public static final String KEY_PENDING_PKGS;
    /**
     * sendRefreshBroadcast sends this action, and the filter that pkgChangeReceiver registers for
     * includes it, so a refresh request reaches this window's own receiver.
     */
    public static final String ACTION_APP_WND_REFRESH;
    /**
     * When hasDefaultAppsSettings is true, this package stands for the system Default Apps screen.
     * It is moved to the end of the list and left out of the count, select-all and the context
     * menu, and its row has no checkbox.
     */
    private static final String SETTINGS_PKG = "com.android.settings";
    /**
     * Set once at the start of onCreate. When true, the list adapter is a CheckableListAdapter
     * wrapping AppListAdapter, and the first-resume ad call is skipped.
     */
    public boolean wrapAdapter;
    /**
     * Created in onCreate, resumed and paused with the activity, and used by getView to load each
     * row's icon.
     */
    public PackageIconLoader lifecycleHelper;
    /**
     * Queue of packages still to open; null means no run is in progress. processPendingQueue nulls
     * entries in place as it takes them.
     */
    public String[] pendingPkgs;
    /**
     * Sorted package list with the settings entry last. AppListAdapter keeps this array reference
     * from its construction.
     */
    public String[] packageNames;
		
    /**
     * Null until it is restored from the bundle or created by loadAppList. loadAppList also drops
     * names that are no longer listed.
     */
    public Set<String> selectedPkgs;
    /**
     * App whose context menu was opened last; the menu item handlers read this field at click
     * time.
     */
    public AppInfo selectedApp;
    public TextView countText;
    /**
     * True between onResumeFragments and onPause.
     */
    public boolean isResumed;
    public ListView listView;
    public View clearButton;
    /**
     * Stays false below Nougat, and on newer devices when no activity resolves the Default Apps
     * settings intent or the query throws.
     */
    public boolean hasDefaultAppsSettings;
    /**
     * A non-null value marks the list as built: loadAppList returns early, and the clear button,
     * setAllSelected and the context menu need it before they act.
     */
    public BaseAdapter listAdapter;
    /**
     * Maps each listed package to its filter description; the value is an empty string when the
     * package has no preferred filters.
     */
    public MutableScatterMap<String, String> descriptions;
    /**
     * Created fresh by each full run of loadAppList; the context menu, the queue and the adapter
     * look packages up here.
     */
    public AppCacheScanner appRepo;
    public CleanerStateReceiver pkgChangeReceiver;
    /**
     * Holds this activity and its inflater; the adapter inflates rows through it, and the menu
     * handlers start activities from its cleanerWnd.
     */
    public AppDetailsLauncher uiContext;

    /**
     * loadAppList must run before processPendingQueue, because the queue looks packages up in
     * appRepo. On a recreated activity, pendingPkgs comes from the bundle before appRepo exists.
     */
    @Override
    public final void onResumeFragments()  {
        super.onResumeFragments();
        isResumed = true;
        lifecycleHelper.resume();
        // The persistent toast shown by setAsDefault is hidden here, when the user comes back from
        // a package's screen.
        PersistentToastSrvc.hide(this);
        
        // This builds the list only on the first resume; later calls return at the listAdapter
        // guard.
        loadAppList();
        
        // Each return from a package's details screen advances the queue by one entry.
        if (pendingPkgs != null) {
                // process the pending queue
            processPendingQueue();
        }
        
        // The ad and the first-resume hook run only on the first resume of this instance, not on
        // each return from a queued screen.
        if (GetResumeFragmentsCalledCount() == 1) { // first time
            if (!wrapAdapter) {
                showAd("/Ad/Cleaner/Default");
            }
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override public final void onPause() {
        isResumed = false;
        lifecycleHelper.pause();
        super.onPause();
    }
		
    /**
     * Empty arrays are not written, so a restore then reads null. A queue that is fully nulled but
     * not yet finished is still saved; after restore its first resume finds no entry, clears it
     * and broadcasts a refresh.
     */
    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingPkgs != null && pendingPkgs.length > 0) {
            outState.putStringArray(KEY_PENDING_PKGS, pendingPkgs);
        }
        if (selectedPkgs != null) {
            int size = selectedPkgs.size();
            if (size > 0) {
                final String[] allPkgs = selectedPkgs.toArray(new String[size]);
                outState.putStringArray(KEY_SELECTED_PKGS, allPkgs);
            }
        }
    }

    /**
     * Decides wrapAdapter and hasDefaultAppsSettings before super.onCreate. It then builds the
     * layout, action bar, clear button and list view, restores saved packages, and registers the
     * receiver and the interstitial listener. The app list itself is loaded later, by
     * onResumeFragments.
     */
    @SuppressWarnings("deprecation")
    @Override public final void onCreate(Bundle savedInstanceState) {
        wrapAdapter = NativeAdLoader.shouldShowNativeAd(this);
			
            // Indicate whether app default settings support.
        if (DeviceChecks.isAtLeastNougat()) {
            final Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            boolean isSupport = false;
            try {
                final List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
                // Support means at least one activity resolves the intent; any exception from the
                // query leaves it false.
                isSupport = ((list != null) && (list.size() > 0));
            } catch (Exception ex) {
            }
            hasDefaultAppsSettings = isSupport;
        }

            //----- Now create the main screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_cleaner_wnd);
        {
            // Insets are applied to the app bar, the list and the clear button only when
            // setupTransparentNavigationBar reports edge-to-edge mode.
            final boolean edgeToEdge = setupTransparentNavigationBar(ThemeUtil.isLightTheme(this), 
                requireView(R.id.app_cleaner_root_layout), null);
            if (edgeToEdge) {
                blBaseGgFrgWnd.InsetHelper.apply(this,
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.app_bar_layout)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.app_cleaner_list_view)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.ac_bt_clear)));
            }
        }
        SetSupportActionBar(R.id.app_cleaner_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final int orientation = getResources().getConfiguration().orientation;
            // The Up arrow is shown only in landscape orientation.
            actionBar.setDisplayHomeAsUpEnabled(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        View actionBarView = blBaseGgFrgWnd.SetActionBarCustomView(
            actionBar, R.layout.action_bar_text_view, Gravity.START|Gravity.CENTER_VERTICAL);
        // countText shows how many apps are listed; loadAppList sets it.
        countText = actionBarView.findViewById(R.id.action_bar_text);
        actionBar.setDisplayShowCustomEnabled(true);
        
        clearButton = requireView(R.id.ac_bt_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            // Does nothing until the list is built. With nothing selected it shows a dialog,
            // unless the window is no longer valid. Otherwise the selection replaces any existing
            // queue, in the set's iteration order, and the first package opens at once.
            @Override public final void onClick(View v) {
                if (listAdapter == null) {
                    return;
                }
                
                if (selectedPkgs.size() <= 0) {
                    if (!IsWndInvalid()) {
                        AlertDialogBuilder.create(DefaultCleanerWnd.this)
                            .setTitle(R.string.action_cleaner_select_app_msg)
                            .setMessage(R.string.app_cleaner_select)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    }
                    return;
                }
                
                    // process the pending queue
                pendingPkgs = selectedPkgs.toArray(new String[0]);
                processPendingQueue();
            }
        });

        //----- Prepare objects
        final AppDetailsLauncher ctxDetails = new AppDetailsLauncher();
        // One AppDetailsLauncher per activity carries the window and inflater shared by the
        // adapter and the menu handlers.
        ctxDetails.cleanerWnd = this;
        ctxDetails.inflater = LayoutInflater.from(this);
        getMenuInflater();
        getResources().getDrawable(R.drawable.default_large_icon);
        uiContext = ctxDetails;

        
        //----- Restore states
        if (savedInstanceState != null) {
            // Null when no queue was saved; a non-null queue continues on the first resume.
            pendingPkgs = savedInstanceState.getStringArray(KEY_PENDING_PKGS);
            final String[] allPkgs = savedInstanceState.getStringArray(KEY_SELECTED_PKGS);
            if (allPkgs != null && allPkgs.length > 0) {
                // The restored set is pruned by loadAppList against the freshly built package
                // list.
                selectedPkgs = new MutableScatterSet<String>().asMutableSet();
                selectedPkgs.addAll(Arrays.asList(allPkgs));
            }
        }
        
        // clearButton was assigned above, so this call must stay after it; with nothing restored,
        // selectedPkgs is null and the button starts disabled.
        updateClearButton();
        
        //----- Prepare the App list
        lifecycleHelper = new PackageIconLoader(this);
        listView = (ListView)findViewById(R.id.app_cleaner_list_view);
        listView.setEmptyView(findViewById(R.id.empty_list_view_text));
        {
            final View header = LayoutInflater.from(this).inflate(R.layout.default_cleaner_header, listView, false);
            // The header is not selectable and shifts list positions by one, which
            // onCreateContextMenu subtracts.
            listView.addHeaderView(header, null, false);
            
            // Keep the last item from being hidden behind the FAB.
            blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
        }
        listView.setOnItemClickListener(new ListItemClickListener(this));
        registerForContextMenu(listView);

        //----- Register those receiver
        pkgChangeReceiver = new CleanerStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lorsaza.gphone.acc.PkgChanged");
        intentFilter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
        intentFilter.addAction(ACTION_APP_WND_REFRESH);
        SafeComponentUtils.registerReceiverSafe(this, pkgChangeReceiver, intentFilter);
        
        //----- Register those events
        AppInterstitialManager.getInstance().register(this);
    }
    
    /**
     * Unregisters the listener and the receiver, then releases the adapter only when it is an
     * AbstractAdapterView. listView is read into a local and null-checked before use.
     */
    @Override public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        SafeComponentUtils.unregisterReceiverSafe(this, pkgChangeReceiver);
        
        final ListView listView = this.listView;
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof AbstractAdapterView) {
                final AbstractAdapterView aaView = (AbstractAdapterView)adapter;
                aaView.release();
            }
        }
        super.onDestroy();
    }

    @Override public final void onActivityResultFragments(int requestCode, int resultCode, Intent  data) {
        if (requestCode == 100) {
            // Make sure appRepo exists. The queue advances to the next package in
            // onResumeFragments, which follows this result.
            loadAppList();
            return;
        }
        // Other request codes go to the base class.
        super.onActivityResultFragments(requestCode, resultCode, data);
    }
    
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        InflateMenu(R.menu.list_cleaner_cmd, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
		
    /**
     * The list position is adjusted for the header. For example, a long press on the first app row
     * gives position 1, minus 1 header, so item 0. No menu is built before the list is loaded, for
     * an unknown package, or for the settings entry.
     */
    @Override public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        final AdapterView.AdapterContextMenuInfo ctxMenuInfo = (AdapterView.AdapterContextMenuInfo)menuInfo;
        final int position = ctxMenuInfo.position - listView.getHeaderViewsCount();
        final AppInfo info = (listAdapter == null ? null : appRepo.get((String)listAdapter.getItem(position)));
        if (info == null || (hasDefaultAppsSettings && SETTINGS_PKG.equals(info.packageName))) {
                // No context menu for the "Default Apps" settings entry
            return;
        }
        
        // Stored so that the item handlers below act on the app whose menu was opened.
        selectedApp = info; // remember it
        
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.ctx_menu_cleaner, menu);
        
        // Set the context menu caption
        menu.setHeaderTitle(info.displayName);

        //
        // Set the click event handler for the first 
        // item - "Get from Play Store"
        //
        {
            final MenuItem item = menu.findItem(R.id.ctx_cleaner_play_store);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    AppInfo info = selectedApp;
                    if (info == null) {
                        return false;
                    }
                    
                    Context ctx = uiContext.cleanerWnd;
                    // Opens the package's store page through the market URI scheme.
                    final Uri uri = Uri.parse("market://details?id=" + info.packageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        ctx.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        AlertDialogBuilder.create(ctx)
                            .setTitle(R.string.err_no_play)
                            .setMessage(R.string.app_cleaner_manual_open_play)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    }
                    return true;
                }
            });
        }
        //
        // Set the click event handler for the second 
        // item - "Set as default"
        //
        {
            final MenuItem item = menu.findItem(R.id.ctx_cleaner_set_as_default);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    AppInfo info = selectedApp;
                    if (info == null) {
                        return false;
                    }
                    // Opens this one app's screen directly, outside the pending queue.
                    setAsDefault(info);
                    return true;
                }
            });
        }
        //
        // Set the click event handler for the third item 
        // - "Launch"
        //
        {
            final MenuItem item = menu.findItem(R.id.ctx_cleaner_launch);
            // The Launch item is hidden for apps that are not launchable.
            if (info.launchable) {
                item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override public boolean onMenuItemClick(MenuItem item) {
                        AppInfo info = selectedApp;
                        if (info == null) {
                            return false;
                        }
                        AppActions.launchPackage(uiContext.cleanerWnd, info.packageName, null);
                        return true;
                    }
                });
            } else {
                item.setVisible(false);
            }
        }

        //
        // Set the caption and click event handler for the select item
        //
        {
            // The title reflects the state when the menu opens; the handler checks the state again
            // at click time before toggling it.
            final boolean isSelected = isSelected(info);
            final MenuItem item = menu.findItem(R.id.ctx_cleaner_select);
            item.setTitle(isSelected ? R.string.cm_clean_sets_deselect: R.string.cm_clean_sets_select);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    AppInfo info = selectedApp;
                    if (info == null) {
                        return false;
                    }
                    final boolean isSelected = isSelected(info);
                    setPkgSelected(DefaultCleanerWnd.this, info, !isSelected);
                    // Redraws the rows so the checkbox matches the new selection.
                    listView.invalidateViews();
                    return true;
                }
            });
        }
    }
    
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Sends the refresh broadcast and starts the refresh indicator; loadAppList stops it
            // when it finishes building.
            case R.id.mm_refresh: {
                sendRefreshBroadcast();
                startRefreshing();
                return true;
            } // case
            
            case R.id.mm_select_all: {
                // Selects or clears every listed app except the settings entry; see
                // setAllSelected.
                setAllSelected(true);
                return true;
            } // case
            
            case R.id.mm_unselect_all: {
                setAllSelected(false);
                return true;
            } // case
        } // switch
        return super.onOptionsItemSelected(item);
    }
    
    @Override public final void onCreateDrawerMenu(Menu menu, MenuInflater inflater) {
        super.onCreateDrawerMenu(menu, inflater);
        // Marks this screen's entry as checked in the navigation drawer.
        menu.findItem(R.id.cmd_default_cleaner).setChecked(true);
    }

    @Override public final void onAdReady(boolean state) {}

    @Override public final void onRefresh() {
        sendRefreshBroadcast();
    }
    
    public final void sendRefreshBroadcast() {
        final Intent intent = new Intent(ACTION_APP_WND_REFRESH);
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        SafeComponentUtils.sendBroadcastSafe(this, intent);
    }
    
    /**
     * Builds the list once per activity. It loads packages with preferred activities into appRepo,
     * sorts them, moves the settings entry last, prunes the selection, computes descriptions and
     * installs the adapter.
     */
    public final void loadAppList() {
            // Guard from running the same code twice.
        if (listAdapter != null) {
            return;
        }

            // Load the supported package list
        appRepo = new AppCacheScanner();
        {
            final PackageManager packageManager = getPackageManager();
            final ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>(32);
            final ArrayList<ComponentName> activities = new ArrayList<ComponentName>(32);
            final ArrayList<IntentFilter> _filters = new ArrayList<IntentFilter>(32);
            final ArrayList<ComponentName> _activities = new ArrayList<ComponentName>(32);
            // With a null package name, the call returns the preferred activities of all packages.
            // Each component's package is then queried again on its own.
            packageManager.getPreferredActivities(filters, activities, null);
            final int preferredActSize = activities.size();
            for (int i = 0; i < preferredActSize; ++i) {
                final ComponentName cn = activities.get(i);
                final String pkg = cn.getPackageName();
                
                _filters.clear();
                _activities.clear();
                // Only packages that still report a preferred activity for their own name are
                // loaded. A package with several preferred components repeats this step once per
                // component.
                packageManager.getPreferredActivities(_filters, _activities, pkg);
                if (_activities.size() > 0) {
                    final AppInfo item = appRepo.getOrLoad(packageManager, pkg);
                    if (item != null) {
                        try {
                            // Uses the application label when applicationInfo is present,
                            // otherwise the activity label. A missing component leaves displayName
                            // as loaded.
                            final ActivityInfo actInfo = packageManager.getActivityInfo(cn, 0);
                            if (actInfo.applicationInfo != null) {
                                item.displayName = actInfo.applicationInfo.loadLabel(packageManager).toString();
                            } else {
                                item.displayName = actInfo.loadLabel(packageManager).toString();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                    }
                }
            }
            
                // Add "com.android.settings" into the list
            if (hasDefaultAppsSettings) {
                // The settings package is listed with a string resource label instead of its own
                // name.
                final AppInfo item = appRepo.getOrLoad(packageManager, SETTINGS_PKG);
                if (item != null) {
                    item.displayName = getString(R.string.setting);
                }
            }
        } // scope
			
        packageNames = appRepo.getSortedPackages(this, false, true, 0, 
            false, true);
        
        if (hasDefaultAppsSettings) {
                // "com.android.settings" entry goes to the end
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(packageNames));
            list.remove(SETTINGS_PKG);
            list.add(SETTINGS_PKG);
            packageNames = list.toArray(new String[0]);
        }

        if (selectedPkgs == null) {
            selectedPkgs = new MutableScatterSet<String>().asMutableSet();
        } else {
                // remove the selected item(s) which no longer exist in packageNames[]
            label_loop1:
            for (Iterator<String> iter = selectedPkgs.iterator(); iter.hasNext(); ) {
                final String pkgName = iter.next();
                for (int i = 0; i < packageNames.length; ++i) {
                    if (pkgName.equals(packageNames[i])) { // pkgName found
                        continue label_loop1;
                    }
                }
                iter.remove();
                    // remove the pkg name from selectedPkgs
            }
        }
        
        updateClearButton();
        // Must follow the final ordering of packageNames, because descriptions are keyed by these
        // names.
        descriptions = readPkgDescFromSystem(getPackageManager(), packageNames);
        
        // AppListAdapter copies appRepo and packageNames in its constructor, so both must be set
        // before this line.
        listAdapter = new AppListAdapter(this);
        if (wrapAdapter) {
            listAdapter = new CheckableListAdapter(this, listAdapter);
        }
        listView.setAdapter(listAdapter);
        // The settings entry is not counted. For example, five names including the settings entry
        // show 4.
        final int count = hasDefaultAppsSettings ? 
            packageNames.length - 1 : (packageNames == null ? 0 : packageNames.length);
        countText.setText(Integer.toString(count));
        stopRefreshing();
    }
    
    public final void updateClearButton() {
        // The button is enabled only when at least one package is selected; a null set also
        // disables it.
        clearButton.setEnabled(selectedPkgs != null && selectedPkgs.size() > 0);
    }
		
    /**
     * Works through pendingPkgs one package per call. The first non-null entry is taken and nulled
     * in place, then its screen opens, and the next call comes when the user returns (on resume).
     * With ["a","b"] the calls see "a", then "b" (leaving [null,null]), then none,
     * which clears the queue and broadcasts a refresh.
     */
    public final void processPendingQueue() {
        // null means no queue is running; onResumeFragments calls this on every resume once a
        // queue exists.
        if (pendingPkgs == null) {
            return;
        }
        
            // pendingPkgs is used as a queue: take the next non-null entry
        String pkgName = null;
        // Scans from the start on every call, skipping entries nulled earlier.
        for (int i = 0, len = pendingPkgs.length; i < len; ++i) {
            final String name = pendingPkgs[i];
            if (name != null) {
                pkgName = name;
                pendingPkgs[i] = null;
                break;
            }
        }
        
            // If `pkgName` not null, this is the next one for process
        if (pkgName != null) {
            // The entry is already nulled, so a package missing from appRepo is dropped and the
            // queue moves straight on to the following one.
            final AppInfo info = appRepo.get(pkgName);
            if (info == null) {
                processPendingQueue();
                return;
            }
			
            // Opens the package's screen; the next entry is taken when the user returns and
            // onResumeFragments runs.
            setAsDefault(info);
        } else { // All done
            // Ends the queue, so later resumes skip it, and asks for a refresh.
            pendingPkgs = null;
            sendRefreshBroadcast();
        }
    }
	
    /**
     * For the settings entry, it opens the system Default Apps screen and shows a toast if that
     * fails. For any other app, it shows the tip when the tip_popup preference is on, which it is
     * by default, then opens that app's details.
     */
    public final void setAsDefault(AppInfo info) {
        if (hasDefaultAppsSettings && SETTINGS_PKG.equals(info.packageName)) {
                // This is "Default Apps" settings
                // Let user to customize their app default by the settings
            try {
                startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
            } catch (Exception ex) { // No App Settings?
                Toasts.showToast(this, R.string.feature_unsupport_toast, Toast.LENGTH_LONG);
            }
            return;
        }
        
        if (PrefWnd.SettingsFragment.getPrefs(this).getBoolean("tip_popup", true)) {
            final String message = getString(R.string.clean_defaults_tip);
            // This toast stays up until onResumeFragments hides it when the user returns.
            PersistentToastSrvc.show(this, message);
        }
        
        AppDetailsLauncher.openAppDetails(uiContext.cleanerWnd, info.packageName);
    }
    
    /**
     * Reads the package list held by the unwrapped AppListAdapter and skips null names and the
     * settings entry. setPkgSelected updates the clear button for each package, and the views are
     * redrawn once at the end.
     */
    public final void setAllSelected(boolean selected) {
        if (listAdapter == null) {
            return;
        }
		
        final AppListAdapter appListAdapter;
        if (wrapAdapter) {
            // This cast relies on wrapAdapter matching the adapter chosen in loadAppList.
            appListAdapter = (AppListAdapter)((CheckableListAdapter)listAdapter).wrapped;
        } else {
            appListAdapter = (AppListAdapter)listAdapter;
        }
        if (appListAdapter != null) {
            final DefaultCleanerWnd owner = appListAdapter.owner;
            final String[] pkgs = appListAdapter.pkgs;
            for (String pkgName : pkgs) {
                if (pkgName == null) {
                    continue;
                }
                if (owner.hasDefaultAppsSettings && SETTINGS_PKG.equals(pkgName)) {
                    continue; // skip "com.android.settings"
                }
                
                // A package that is not in the repo gives null, which setPkgSelected ignores.
                AppInfo info = appListAdapter.repo.get(pkgName);
                setPkgSelected(owner, info, selected);
            }
        }
        listView.invalidateViews();
    }
    
    public final boolean isSelected(AppInfo info) {
        // Returns false before the selection set exists and for a null app.
        if (selectedPkgs == null || info == null) {
            return false;
        }

        return selectedPkgs.contains(info.packageName);
    }
		
    /**
     * Static so that the adapter's checkbox listener can call it with its owner. Adding an
     * existing name or removing an absent one leaves the set unchanged, but the clear button is
     * still refreshed.
     */
    public static void setPkgSelected(DefaultCleanerWnd owner, AppInfo 
    info, boolean selected) {
        if (owner.selectedPkgs == null || info == null) {
            return;
        }
		
        if (selected) {
            owner.selectedPkgs.add(info.packageName);
        } else {
            owner.selectedPkgs.remove(info.packageName);
        }
		
        owner.updateClearButton();
    }

	
    /**
     * Shows one row per name in the packageNames array captured at construction. getItem returns
     * the package name, and the item id is the position.
     */
    public static final class AppListAdapter extends BaseAdapter {
        public final DefaultCleanerWnd owner;
        public final String[] pkgs;
        public final AppCacheScanner repo;
        public final PackageManager packageManager;
		
        /**
         * One listener is shared by all rows; it finds its app through the tag that getView puts
         * on each checkbox.
         */
        public final CompoundButton.OnCheckedChangeListener onCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override public final void onCheckedChanged(CompoundButton button, 
            boolean isChecked) {
                final AppInfo info = (AppInfo)button.getTag();
				
                if (info != null && owner != null) {
                    setPkgSelected(owner, info, isChecked);
                }
            }
        };
		

        public AppListAdapter(DefaultCleanerWnd owner) {
            this.owner     = owner;
            this.repo      = owner.appRepo;
            this.pkgs      = owner.packageNames;
            this.packageManager  = owner.getPackageManager();
        }

        @Override public final int     getCount() {
            return (pkgs == null ? 0 : pkgs.length);
        }

        @Override public final Object getItem(int location) {
            // Returns null for a negative position, which can come from the context menu when the
            // header is long-pressed.
            return (location < 0 ? null : pkgs[location]);
        }

        /*
         * 傳回位置值 => 傳回項目 id 值
         */
        @Override public final long    getItemId(int location) {
            return location;
        }

        /**
         * Reuses convertView when given; a holder is built, and the icon sized to 32dp, only for
         * newly inflated rows.
         */
        @Override public final View    getView(int position, View convertView, ViewGroup parent) {
            final DefaultCleanerWnd owner = this.owner;
            final ViewGroup row;
		
            if (convertView != null) {
                row = (ViewGroup)convertView;
            } else {
                row = (ViewGroup) (owner.uiContext.inflater.inflate(R.layout.cleaner_default_item, parent, false));
                final AppDetailsLauncher.ItemViewHolder holder = new AppDetailsLauncher.ItemViewHolder();
                holder.summaryView  = row.findViewById(R.id.ac_item_type);
                holder.iconView    = row.findViewById(R.id.ac_item_image);
                holder.titleView = row.findViewById(R.id.ac_item_name);
                holder.checkBox = row.findViewById(R.id.ac_item_check);
                holder.checkBox.setOnCheckedChangeListener(onCheckedListener);
                StorageUtils2.expandTouchArea(holder.checkBox);
                row.setTag(holder);
				
                    // Icon is shown at 32dp
                {
                    final int pxLength = ScreenUtils.dpToPx(32);
                    final ViewGroup.LayoutParams layoutParam = holder.iconView.getLayoutParams();
                    if (layoutParam != null) {
                        layoutParam.width = pxLength;
                        layoutParam.height = pxLength;
                        holder.iconView.requestLayout();
                    }
                }
            }
			
            final AppInfo item = repo.get((String)getItem(position));
            if (item != null) {
                final PackageManager ctx = packageManager;
                String name    = item.packageName;
                // A package without preferred filters maps to an empty string, which is not null,
                // so its titleView stays visible with empty text.
                String desc = owner.descriptions.get(name);
                boolean isCheckable = true;
                if (owner.hasDefaultAppsSettings) {
                    // The settings row gets no visible checkbox; INVISIBLE keeps its space so the
                    // row layout does not shift.
                    isCheckable = !SETTINGS_PKG.equals(name);
                }
                boolean selected = owner.isSelected(item);
                final AppDetailsLauncher.ItemViewHolder holder = (AppDetailsLauncher.ItemViewHolder)row.getTag();
                if (holder != null) {
                    // The tag must be set before setChecked below. setChecked fires
                    // onCheckedListener, which reads this tag, so a recycled row writes back the
                    // current app's own state instead of the previous app's.
                    holder.checkBox.setTag(item); // remember the app item
		
                    // summaryView (ac_item_type) shows the app name, and titleView (ac_item_name)
                    // shows the description.
                    holder.summaryView.setText(item.displayName);
                    if (desc != null) {
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(desc);
                    } else {
                        holder.titleView.setVisibility(View.GONE);
                    }
                    if (isCheckable) {
                        holder.checkBox.setChecked(selected);
                        holder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.checkBox.setVisibility(View.INVISIBLE);
                    }
                    if (name != null) {
                        // The icon is loaded by package name through lifecycleHelper, which is
                        // paused and resumed with the activity.
                        owner.lifecycleHelper.loadIcon(name, holder.iconView, ctx);
                    }
                }
            }
            return row;
        } // getView
    } // end of AppListAdapter
    
    private MutableScatterMap<String, String> readPkgDescFromSystem(PackageManager pm, String[] 
    pkgs) {
        final int size = pkgs.length;
        final MutableScatterMap<String, String> ret = new MutableScatterMap<>(size);
        for (int i = 0; i < size; ++i) {
            final String pkgName = pkgs[i];
            final AppInfo item = appRepo.get(pkgName);
            if (item == null) {
                continue;
            }
		
            final MutableScatterMap<String, String> map = ret;
            final ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>(32);
            final ArrayList<ComponentName> activities = new ArrayList<ComponentName>(32);
            // Queries only this package's preferred filters and components.
            pm.getPreferredActivities(filters, activities, item.packageName);
            final int filtersLen = filters.size();
            // Packages without preferred filters or components map to an empty string.
            if (filtersLen <= 0 || activities.size() <= 0) {
                map.put(pkgName, "");
                continue;
            }

    		String tmpStr = null;
            final StringBuilder sb  = new StringBuilder(1024);
            final StringBuilder sb1 = new StringBuilder(1024);
            Set<String> schemas = new MutableScatterSet<String>().asMutableSet();
            
                //--- populate scheme
            for (int j = 0; j < filtersLen; ++j) {
                final IntentFilter filter = filters.get(j);
                sb1.setLength(0);
                final int schemaLen = filter.countDataSchemes();
                final int authLen = filter.countDataAuthorities();
                final int pathLen = filter.countDataPaths();
                for (int k = 0; k < schemaLen; ++k) {
                    if (k > 0) {
                        sb1.append(", ");
                    }
                    final String scheme = filter.getDataScheme(k);
                    sb1.append(scheme);
                    sb1.append("://");
                    // Schemes, authorities and paths are paired by index: scheme k gets authority
                    // k's host and path k's path only when those indexes exist. The path is added
                    // only after a non-null host.
                    if (k < authLen) {
                        String host = filter.getDataAuthority(k).getHost();
                        if (host != null) {
                            sb1.append(host);
                            if (k < pathLen) {
                                String path = filter.getDataPath(k).getPath();
                                if (path != null) {
                                    sb1.append(path);
                                }
                            }
                        }
                    }
                } // for
                // Filters without schemes add nothing, and the set drops identical per-filter
                // strings.
                if (sb1.length() > 0) {
                    schemas.add(sb1.toString());
                }
            } // for
		
            // set2Str reuses sb1, which is reset before its next use.
            tmpStr = (schemas.size() > 0 ? set2Str(schemas, sb1) : null);
            if (tmpStr != null) {
                // The first paragraph has no leading separator; each later one is preceded by a
                // blank line.
                if (sb.length() > 0) {
                    sb.append("\n\n");
                }
                sb.append(tmpStr);
            }
                
            //--- populate data types
            sb1.setLength(0);
            schemas = new MutableScatterSet<String>().asMutableSet();
            for (int j = 0; j < filtersLen; ++j) {
                final IntentFilter filter = filters.get(j);
                sb1.setLength(0);
                // Each filter contributes one comma-joined string of its data types.
                final int typeLen = filter.countDataTypes();
                for (int k = 0; k < typeLen; ++k) {
                    if (k > 0) {
                        sb1.append(", ");
                    }
					final String type = filter.getDataType(k);
                    sb1.append(type);
                }
				
                if (sb1.length() > 0) {
                    schemas.add(sb1.toString());
                }
            } // for
            tmpStr = (schemas.size() > 0 ? set2Str(schemas, sb1) : null);
            if (tmpStr != null) {
                if (sb.length() > 0) {
                    sb.append("\n\n");
                }
                sb.append(tmpStr);
            }

            //--- populate actions
            schemas = new MutableScatterSet<String>().asMutableSet();
            // Actions are added one by one rather than per filter, so each distinct action appears
            // only once across all filters.
            for (int j = 0; j < filtersLen; ++j) {
                final IntentFilter filter = filters.get(j);
                final int actCnt = filter.countActions();
                if (actCnt <= 0) {
                    continue;
                }
                for (int k = 0; k < actCnt; ++k) {
                    final String action = filter.getAction(k);
                    if (action != null) {
                        schemas.add(action);
                    }
                }
            } // for
            tmpStr = (schemas.size() > 0 ? set2Str(schemas, sb1) : null);
            if (tmpStr != null) {
                if (sb.length() > 0) {
                    sb.append("\n\n");
                }
                sb.append(tmpStr);
            }

                // Now assign the description to caller
            tmpStr = (sb.length() > 0) ? sb.toString() : null;
            // An empty string is stored when none of the three sections produced text.
            map.put(pkgName, tmpStr != null ? tmpStr : "");
        } // for

        return ret;
    } // readPkgDescFromSystem()

    // Joins the set entries with "; ", reusing the given builder
    private static String set2Str(Set<String> set, StringBuilder sb) {
        // Clearing the builder first discards the caller's earlier text. Entries come out in the
        // set's iteration order, and an empty set gives an empty string.
        sb.setLength(0);
        for (String entry : set) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(entry);
        }
        return sb.toString();
    }

    
    static {
        // These keys are fixed strings, so renaming the class does not affect restoring saved
        // state, unlike the action below.
        KEY_SELECTED_PKGS = "DefaultCleanerWnd.as";
        KEY_PENDING_PKGS = "DefaultCleanerWnd.tbc";
        // Yields "com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd.AppWndRefresh". Because it
        // follows the class name, renaming or moving the class changes the action.
        ACTION_APP_WND_REFRESH = DefaultCleanerWnd.class.getName() + ".AppWndRefresh";
    }
    
} // end of file
