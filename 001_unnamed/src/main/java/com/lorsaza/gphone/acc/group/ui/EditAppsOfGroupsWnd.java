/*
 * Runs a screen for editing which apps belong to groups. A toolbar spinner picks the active group,
 * and a list fragment, created once or reused by tag, shows that group's apps. Group counts and
 * loading state come from an AppsOfGroupsViewModel as LiveData, observed for this window's
 * lifetime. Views are looked up lazily, so nothing that touches them may run before setContentView
 * in onCreate. The spinner is disabled while the list reports a non-zero selection count or an
 * action mode is open, and pull-to-refresh launches a refresh coroutine on the fragment.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AdBaseFragment;
import unnamed.AppGroupFragment;
import unnamed.AppsOfGroupsViewModel;
import unnamed.ScreenAnalytics;
import unnamed.CacheGroup;
import unnamed.CountCallback;
import unnamed.ScreenUtils;
import unnamed.EditAppsGroupsItemSelectedListener;
import unnamed.EditGroupsAdapterProvider;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.ItemArrayAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.RefreshGroupAppsCoroutine;
import unnamed.SwipeRefreshToggle;
import unnamed.SynchronizedLazy;
import unnamed.Supplier;
import unnamed.UiUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class EditAppsOfGroupsWnd extends AdBaseFragment implements InterstitialAdManager.AdListener2, BaseGroupAppsListFrg.SelectionCountListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra naming a package to scroll to, read only on first creation. The key is the
     * class name plus ".pk", e.g. "com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd.pk".
     */
    public static final String EXTRA_KEY = EditAppsOfGroupsWnd.class.getName() + ".pk";
    /**
     * Holds the last value the list fragment passed to onCountChanged; only zero lets
     * updateSpinnerEnabled turn the spinner on.
     */
    public int actionState;
    /**
     * Set in onCreate to the tagged list fragment; while it is still null, onRefresh does nothing.
     */
    public AppGroupFragment appsFragment;
    /**
     * Resolves the AppsOfGroupsViewModel from this window's ViewModelStore on the first getValue;
     * later reads return that same instance.
     */
    public final ViewModelLazy viewModel;
    public final Object spinner;
    /**
     * Built by EditGroupsAdapterProvider on first use; updateSpinner casts its value to
     * ArrayAdapter, clears it and refills it.
     */
    public final SynchronizedLazy spinnerAdapter;
    public final Object swipeLayout;

    public static final class TitleHelper {
        /**
         * Builds the title from two string resources as the first, a space, then the second in
         * parentheses, e.g. "A (B)".
         */
        public static String getTitle(Context ctx) {
            return ctx.getString(2131886124) + " (" + ctx.getString(2131886212) + ")";
        }
    }

    public EditAppsOfGroupsWnd() {
        // These suppliers defer the store, factory and creation-extras lookups until
        // getAppsViewModel first reads the view model, which happens during onCreate rather than
        // in this constructor.
        Supplier factoryProducer = new Supplier() {
            @Override
            public final Object invoke() {
                return EditAppsOfGroupsWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppsOfGroupsViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return EditAppsOfGroupsWnd.this.getViewModelStore();
            }
        }, factoryProducer, new Supplier() {
            @Override
            public final Object invoke() {
                return EditAppsOfGroupsWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        Supplier spinnerInit = new Supplier() {
            @Override
            public final Object invoke() {
                return EditAppsOfGroupsWnd.this.requireView(2131296736);
            }
        };
        // NONE mode does no locking around the first lookup; the spinner and swipe layout are read
        // from lifecycle and listener callbacks of this window.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        spinner = LazyKt.lazy(mode, spinnerInit);
        EditGroupsAdapterProvider adapterProvider = new EditGroupsAdapterProvider(0, this);
        spinnerAdapter = new SynchronizedLazy<>(adapterProvider);
        swipeLayout = LazyKt.lazy(mode, new Supplier() {
            @Override
            public final Object invoke() {
                return EditAppsOfGroupsWnd.this.requireView(2131297750);
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super so the interstitial manager drops this window; this undoes the
        // register call made in onAdReady.
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onRefresh() {
        // launchWhenResumed runs the refresh in the fragment's lifecycle scope, suspending it
        // while the fragment is not resumed and cancelling it when that scope ends.
        AppGroupFragment appGroupFragment = this.appsFragment;
        if (appGroupFragment != null) {
            RefreshGroupAppsCoroutine refresh = new RefreshGroupAppsCoroutine(appGroupFragment, null);
            LifecycleOwnerKt.getLifecycleScope(appGroupFragment).launchWhenResumed(refresh);
        }
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdReady(boolean hadShownAdWnd) {
        // Registers with the interstitial manager only after an ad window was shown; onDestroy
        // unregisters in either case.
        if (hadShownAdWnd) {
            AppInterstitialManager.getInstance().register(this);
        }
    }

    @Override
    public final void onCountChanged(int i) {
        this.actionState = i;
        // Any non-zero selection count disables group switching until the count returns to zero.
        updateSpinnerEnabled();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(TitleHelper.getTitle(this));
        // Must precede every requireView call, including those inside the lazy spinner and swipe
        // layout initializers.
        setContentView(2131492947);
        View bottomWrapper = requireView(2131297803);
        // When the base call reports a transparent navigation bar, insets are applied to the two
        // views passed below.
        if (ShowTransparentNavigationBar(bottomWrapper, null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(2131296336)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(2131297712)));
        }
        SetSupportActionBar(2131297804);
        ActionBar supportActionBar = getSupportActionBar();
        // The spinner gets its adapter and item-selected listener only when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            Spinner spinnerView = (Spinner) ((Lazy) spinner).getValue();
            ArrayAdapter adapter = new ItemArrayAdapter<>(spinnerView.getContext(), 2131493296, new ArrayList<>());
            adapter.setDropDownViewResource(2131493295);
            spinnerView.setAdapter(adapter);
            spinnerView.setOnItemSelectedListener(new EditAppsGroupsItemSelectedListener(this));
        }
        // Sets the initial spinner state before the observers below have delivered anything; with
        // no counts yet, the labels show plain group names.
        updateSpinnerEnabled();
        updateSpinner();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((Lazy) swipeLayout).getValue();
        // A refresh starts only after a 100 dp pull, converted to pixels for this screen.
        swipeRefreshLayout.setDistanceToTriggerSync(ScreenUtils.dpToPx(100));
        swipeRefreshLayout.setOnRefreshListener(this);
        LiveData liveData = getAppsViewModel().countsByGroup;
        CountCallback countCallback = new CountCallback(0, this);
        // Observed with this window as lifecycle owner, so these callbacks stop once it is
        // destroyed.
        liveData.observe(this, new EditAppsOfGroupsLiveDataObserver(countCallback));
        LiveData loading = getAppsViewModel().isLoading;
        SwipeRefreshToggle swipeRefreshToggle = new SwipeRefreshToggle(this);
        loading.observe(this, new EditAppsOfGroupsLiveDataObserver(swipeRefreshToggle));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // reuse the list fragment when it was restored with the activity
        Fragment fragment = supportFragmentManager.findFragmentByTag("qu");
        AppGroupFragment appGroupFragment;
        if (fragment instanceof AppGroupFragment) {
            appGroupFragment = (AppGroupFragment) fragment;
        } else {
            appGroupFragment = new AppGroupFragment();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // Adding the fragment under the same tag lets the lookup above find it again after the
            // window is recreated.
            beginTransaction.add(2131296591, appGroupFragment, "qu");
            UiUtils.commitSafely(this, beginTransaction);
        }
        appsFragment = appGroupFragment;
        // bundle is null only on a fresh start; the target is copied into the fragment's
        // scrollTargetPackage only when the extra is present.
        if (bundle == null) {
            String targetPackage = getIntent().getStringExtra(EXTRA_KEY);
            if (targetPackage != null) {
                appsFragment.scrollTargetPackage = targetPackage;
            }
        }
        ScreenAnalytics.trackScreen(this, "/EditAppsOfGroups");
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((Lazy) swipeLayout).getValue();
        // Re-read on every resume so a change made in settings takes effect on return; when the
        // preference is unset, refresh stays off.
        swipeRefreshLayout.setEnabled(PrefWnd.SettingsFragment.getPrefs(this).getBoolean("swipe_refresh", false));
        // A count of one marks the first resume, so the ad request and interstitial setup happen
        // once per window instance.
        if (GetResumeFragmentsCalledCount() == 1) {
            requestAd("/Ad/EditAppsOfGroups");
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode androidActionMode) {
        super.onSupportActionModeFinished(androidActionMode);
        // Ending an action mode can re-enable the spinner, provided the selection count is zero.
        updateSpinnerEnabled();
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode androidActionMode) {
        super.onSupportActionModeStarted(androidActionMode);
        // An open action mode disables the spinner.
        updateSpinnerEnabled();
    }

    /**
     * Rebuilds the labels from the visible groups, then moves the selection to the active group. A
     * label is the group name plus its count in parentheses when countsByGroup has one: group
     * "Work" with id 7 and counts {7=3} gives "Work (3)", and {7=0} gives "Work (0)". A missing
     * entry or a null map leaves count at -1, so the label is just "Work".
     */
    public final void updateSpinner() {
        ((ArrayAdapter) this.spinnerAdapter.getValue()).clear();
        Map<Long, Integer> counts = getAppsViewModel().countsByGroup.getValue();
        Iterator<CacheGroup> visibleGroups = getAppsViewModel().getGroupList(true).iterator();
        while (visibleGroups.hasNext()) {
            CacheGroup visibleGroup = visibleGroups.next();
            int count = -1;
            if (counts != null) {
                Integer value = counts.get(visibleGroup.id);
                if (value != null) {
                    count = value;
                }
            }
            String name = count >= 0 ? visibleGroup.name + " (" + count + ")" : visibleGroup.name;
            ((ArrayAdapter) this.spinnerAdapter.getValue()).add(name);
        }
        ((ArrayAdapter) this.spinnerAdapter.getValue()).notifyDataSetChanged();
        int selectedItemPosition = ((Spinner) ((Lazy) spinner).getValue()).getSelectedItemPosition();

        // position of the active group, or -1 when it is not listed
        long groupId = getAppsViewModel().getActiveGroupId();
        // The index found here matches a label only if this second getGroupList(true) call returns
        // the same groups in the same order as the first.
        Iterator<CacheGroup> groups = getAppsViewModel().getGroupList(true).iterator();
        int position = -1;
        int index = 0;
        while (groups.hasNext()) {
            if (groupId == groups.next().id) {
                position = index;
                break;
            }
            index++;
        }
        // setSelection runs only when the position differs; if the active group is not listed, -1
        // is passed.
        if (position != selectedItemPosition) {
            ((Spinner) ((Lazy) spinner).getValue()).setSelection(position);
        }
    }

    /**
     * Enabled only when actionState is zero and no action mode is open; for example, actionState 2
     * keeps it disabled.
     */
    public final void updateSpinnerEnabled() {
        ((Spinner) ((Lazy) spinner).getValue()).setEnabled(actionState == 0 && !IsActionModeStarted());
    }

    /**
     * The first call creates the view model or fetches it from the store through the lazy; later
     * calls return the same object.
     */
    public final AppsOfGroupsViewModel getAppsViewModel() {
        return (AppsOfGroupsViewModel) this.viewModel.getValue();
    }
}
