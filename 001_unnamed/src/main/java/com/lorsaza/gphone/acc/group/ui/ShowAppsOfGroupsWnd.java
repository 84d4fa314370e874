/*
 * Lists the apps of one group at a time, with the group chosen from a toolbar spinner, alongside a
 * navigation drawer and an options menu whose items launch other windows or a license flow. An
 * AppsOfGroupsViewModel supplies group counts and loading state through LiveData, and a list
 * fragment, created once or reused by tag, shows the apps. An optional "gi" intent extra picks the
 * starting group. The spinner is disabled while apps are selected or an action mode is open.
 * Refreshes run as coroutines on the fragment's lifecycle scope, whether a user asks for one or
 * onUsageAccessChanged reports a grant.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.R;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AppsOfGroupsViewModel;
import unnamed.AppsOfGroupsSpinnerListener;
import unnamed.BaseMainActivity;
import unnamed.CacheGroup;
import unnamed.AppInterstitialManager;
import unnamed.GroupConfigCallback;
import unnamed.GroupAppsListFragment;
import unnamed.InterstitialAdManager;
import unnamed.ItemArrayAdapter;
import unnamed.LicenseState;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ProLicenseClickListener;
import unnamed.RefreshGroupAppsAction;
import unnamed.RefreshGroupAppsCoroutine;
import unnamed.ShowGroupsAdapterProvider;
import unnamed.SynchronizedLazy;
import unnamed.AlertDialogBuilder;
import unnamed.Supplier;
import unnamed.ThemeUtil;
import unnamed.UiUtils;
import unnamed.WidgetUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class ShowAppsOfGroupsWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2, BaseGroupAppsListFrg.SelectionCountListener {
    public static final String EXTRA_KEY = ShowAppsOfGroupsWnd.class.getName() + ".pk";
    /**
     * Holds the selection count from onCountChanged; any non-zero value disables the spinner.
     */
    public int actionState;
    /**
     * Set in onCreate to the tagged list fragment; onRefresh and onUsageAccessChanged skip their
     * refresh while it is null.
     */
    public GroupAppsListFragment appsFragment;
    /**
     * Resolves the shared AppsOfGroupsViewModel from this window's store on the first
     * getAppsViewModel call.
     */
    public final ViewModelLazy viewModel;
    public final Object spinner;
    /**
     * Built by ShowGroupsAdapterProvider on first use; updateSpinner casts its value to
     * ArrayAdapter and refills it.
     */
    public final SynchronizedLazy spinnerAdapter;
    public final Object swipeLayout;
    /** The add button that the apps fragment shows in selection mode. */
    public final Object fab;

    public ShowAppsOfGroupsWnd() {
        Supplier factoryProducer = new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppsOfGroupsViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.getViewModelStore();
            }
        }, factoryProducer, new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        Supplier spinnerInit = new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.requireView(2131296736);
            }
        };
        // NONE mode does no locking around the first view lookup; each of these lazies needs
        // setContentView to have run before it is first read.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        spinner = LazyKt.lazy(mode, spinnerInit);
        ShowGroupsAdapterProvider adapterProvider = new ShowGroupsAdapterProvider(0, this);
        spinnerAdapter = new SynchronizedLazy<>(adapterProvider);
        swipeLayout = LazyKt.lazy(mode, new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.requireView(2131297712);
            }
        });
        fab = LazyKt.lazy(mode, new Supplier() {
            @Override
            public final Object invoke() {
                return ShowAppsOfGroupsWnd.this.requireView(R.id.add_floating_button);
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before every requireView call, direct or through a lazy.
        setContentView(2131492947);
        // The light-theme flag goes to the base call, which returns whether the insets below
        // should be applied.
        boolean transparentBar = ThemeUtil.isLightTheme(this);
        View bottomWrapper = requireView(2131297803);
        if (setupTransparentNavigationBar(transparentBar, bottomWrapper, null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(2131296336)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(2131297712)));
        }
        SetSupportActionBar(2131297804);
        ActionBar supportActionBar = getSupportActionBar();
        // The spinner gets its adapter and selection listener only when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            Spinner spinnerView = (Spinner) ((Lazy) spinner).getValue();
            ArrayAdapter adapter = new ItemArrayAdapter<>(spinnerView.getContext(), 2131493296, new ArrayList<>());
            adapter.setDropDownViewResource(2131493295);
            spinnerView.setAdapter(adapter);
            spinnerView.setOnItemSelectedListener(new AppsOfGroupsSpinnerListener(this));
        }
        // Initial spinner state comes from whatever the view model already holds; counts may still
        // be null here.
        updateSpinnerEnabled();
        updateSpinner();
        // Registered on every creation, and onDestroy removes the registration.
        AppInterstitialManager.getInstance().register(this);
        LiveData liveData = getAppsViewModel().countsByGroup;
        RefreshGroupAppsAction refreshCallback = new RefreshGroupAppsAction(this);
        // Count changes go to the refresh action and loading changes to the group config
        // callback; both stop when this window is destroyed.
        liveData.observe(this, new ShowAppsOfGroupsLiveDataObserver(refreshCallback));
        LiveData loading = getAppsViewModel().isLoading;
        GroupConfigCallback refreshingCallback = new GroupConfigCallback(this, 0);
        loading.observe(this, new ShowAppsOfGroupsLiveDataObserver(refreshingCallback));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // reuse the list fragment when it was restored with the activity
        Fragment fragment = supportFragmentManager.findFragmentByTag("cqp");
        GroupAppsListFragment listFragment;
        if (fragment instanceof GroupAppsListFragment) {
            listFragment = (GroupAppsListFragment) fragment;
        } else {
            listFragment = new GroupAppsListFragment();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // Adding the fragment under this tag lets the lookup above reuse it after recreation.
            beginTransaction.add(2131296591, listFragment, "cqp");
            UiUtils.commitSafely(this, beginTransaction);
        }
        appsFragment = listFragment;
        // Intent extras are applied only on a fresh start, not when restoring from saved state.
        if (bundle == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // Defaults to 0 when the extra is absent, and 0 leaves the active group unchanged;
                // for example, gi=42 makes group 42 active.
                long groupId = intent.getLongExtra("gi", 0L);
                if (groupId != 0L) {
                    getAppsViewModel().setActiveGroupId(groupId);
                }
                String targetPackage = intent.getStringExtra(EXTRA_KEY);
                if (targetPackage != null) {
                    appsFragment.scrollTargetPackage = targetPackage;
                }
            }
        }
    }

    @Override
    public final void onCountChanged(int i) {
        // Any non-zero count disables group switching until the selection clears.
        actionState = i;
        updateSpinnerEnabled();
    }

    @Override
    public final void onCreateDrawerMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateDrawerMenu(menu, menuInflater);
        ((MenuBuilder) menu).findItem(2131297423).setChecked(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Turns on dividers between menu groups before the menu resource is inflated.
        MenuCompat.setGroupDividerEnabled(menu, true);
        InflateMenu(2131623966, menu);
        LicenseState license = LicenseState.INSTANCE;
        MenuItem findItem = menu.findItem(2131297430);
        if (findItem != null) {
            // Licensed and not purchased shows this item, while licensed and purchased shows the
            // next one; when not licensed, both stay hidden.
            findItem.setVisible(license.licensed.get() && !license.purchased.get());
        }
        MenuItem findItem2 = menu.findItem(2131297455);
        if (findItem2 != null) {
            findItem2.setVisible(license.licensed.get() && license.purchased.get());
        }
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == 2131297440) {
            PrefWnd.launchPrefWnd(this);
            return true;
        }
        if (itemId == 2131297417) {
            AboutWnd.startForResult(this, 0, -1);
            return true;
        }
        // Both license items fall through to the license handling below; any other id not matched
        // here goes to super.
        if (itemId != 2131297430 && itemId != 2131297455) {
            if (itemId == 2131297425) {
                PrefWnd.openMoreApps(this);
                return true;
            }
            return super.onOptionsItemSelected(menuItem);
        }
        LicenseState license = LicenseState.INSTANCE;
        // A licensed state opens LicWnd and consumes the click.
        if (license.licensed.get()) {
            LicWnd.launch(this);
            return true;
        }
        // The dialog is built only while the window is valid; its positive button gets a
        // ProLicenseClickListener holding the license state and this window.
        if (!blBaseGgFrgWnd.IsWndInvalid(this) && !license.purchased.get() && license.licensed.get()) {
            AlertDialogBuilder.create(this).setTitle(2131886404).setMessage(2131886403)
                    .setNegativeButton(2131886250, null)
                    .setPositiveButton(2131886308, new ProLicenseClickListener(license, this)).show();
        }
        // Both license items are consumed whichever branch ran.
        return true;
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // A count of one marks the first resume, so the ad, the interstitial setup and the widget
        // check run once per window instance.
        if (GetResumeFragmentsCalledCount() == 1) {
            showAd("/Ad/ShowAppsOfGroups");
            AppInterstitialManager.onFirstResume(this);
            // Widgets refresh only once the stored app_use_count reaches 3: a count of 2 skips it,
            // while 3 or more refreshes the WidgetGroupProvider widgets.
            if (PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0) >= 3) {
                WidgetUtils.refreshWidgets(this, WidgetGroupProvider.class);
            }
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode androidActionMode) {
        super.onSupportActionModeFinished(androidActionMode);
        // Closing an action mode can re-enable the spinner if nothing is selected.
        updateSpinnerEnabled();
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode androidActionMode) {
        super.onSupportActionModeStarted(androidActionMode);
        // An open action mode disables the spinner.
        updateSpinnerEnabled();
    }

    @Override
    public final void onAdReady(boolean hadShownAdWnd) {
    }

    /**
     * Refills the labels from the visible groups, then syncs the selection to the active group. -1
     * marks a missing count: group "Home" with id 2 and counts {2=0} gives "Home (0)", because 0
     * passes the >= 0 check, while no entry or a null map gives "Home".
     */
    public final void updateSpinner() {
        ((ArrayAdapter) this.spinnerAdapter.getValue()).clear();
        Map<Long, Integer> counts = getAppsViewModel().countsByGroup.getValue();
        for (Iterator<CacheGroup> iterator = getAppsViewModel().getGroupList(true).iterator(); iterator.hasNext(); ) {
            CacheGroup group = iterator.next();
            int count = -1;
            if (counts != null) {
                Integer value = counts.get(group.id);
                if (value != null) {
                    count = value;
                }
            }
            String name = count >= 0 ? group.name + " (" + count + ")" : group.name;
            ((ArrayAdapter) this.spinnerAdapter.getValue()).add(name);
        }
        ((ArrayAdapter) this.spinnerAdapter.getValue()).notifyDataSetChanged();
        int selectedItemPosition = ((Spinner) ((Lazy) spinner).getValue()).getSelectedItemPosition();

        // position of the active group, or -1 when it is not listed
        long groupId = getAppsViewModel().getActiveGroupId();
        // The position found here lines up with a label only if this second getGroupList(true)
        // call yields the groups in the same order as the first.
        Iterator<CacheGroup> iterator = getAppsViewModel().getGroupList(true).iterator();
        int position = -1;
        int index = 0;
        while (iterator.hasNext()) {
            if (groupId == iterator.next().id) {
                position = index;
                break;
            }
            index++;
        }
        // The selection is changed only when it differs; an active group that is not listed passes
        // -1.
        if (position != selectedItemPosition) {
            ((Spinner) ((Lazy) spinner).getValue()).setSelection(position);
        }
    }

    public final void updateSpinnerEnabled() {
        ((Spinner) ((Lazy) spinner).getValue()).setEnabled(actionState == 0 && !IsActionModeStarted());
    }

    @Override
    public final void onRefresh() {
        // The refresh waits in the fragment's lifecycle scope until the fragment is resumed, and
        // it is cancelled when that scope ends.
        GroupAppsListFragment listFragment = this.appsFragment;
        if (listFragment != null) {
            RefreshGroupAppsCoroutine refresh = new RefreshGroupAppsCoroutine(listFragment, null);
            LifecycleOwnerKt.getLifecycleScope(listFragment).launchWhenResumed(refresh);
        }
    }

    @Override
    public final void onUsageAccessChanged(boolean granted) {
        // Only a grant triggers a reload; a revocation leaves the list as it is.
        if (granted) {
            GroupAppsListFragment listFragment = this.appsFragment;
            if (listFragment != null) {
                RefreshGroupAppsCoroutine refresh = new RefreshGroupAppsCoroutine(listFragment, null);
                LifecycleOwnerKt.getLifecycleScope(listFragment).launchWhenResumed(refresh);
            }
        }
    }

    public final AppsOfGroupsViewModel getAppsViewModel() {
        // The first call creates the view model or fetches it from the store through the lazy.
        return (AppsOfGroupsViewModel) this.viewModel.getValue();
    }
}
