/*
 * Lets the user pick apps for the active group, which is chosen in a spinner in the action bar
 * above a list in an AppsFragment. ActiveGroupViewModel supplies groupState, a map from group id
 * to app count, and appsState; both are observed through EditAppsOfGroupsWndHandler callbacks.
 * updateSpinner rebuilds the group labels and moves the selection to the active group. The spinner
 * is enabled only when selectionMode is 0 and no action mode is running, and each of those changes
 * calls updateSpinnerEnabled again. Swipe to refresh reloads the list in the fragment's scope, and
 * an interstitial ad is queued on the first fragment resume.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ActionBar2;
import unnamed.ActionModeBase;
import unnamed.ActiveGroupViewModel;
import unnamed.AdHostWindow;
import unnamed.AdInterstitialController;
import unnamed.AdapterInitializer;
import unnamed.AppComponents2;
import unnamed.AppGroupItem;
import unnamed.AppsFragment;
import unnamed.CleanerSettings;
import unnamed.DisplayUtils;
import unnamed.DropDownAdapter;
import unnamed.EditAppsOfGroupsWndHandler;
import unnamed.EditGroupsWndProvider;
import unnamed.FragmentScopes;
import unnamed.FragmentTransactionRecord;
import unnamed.FragmentUtils;
import unnamed.HostActivity;
import unnamed.IndexListener;
import unnamed.InsetGroup;
import unnamed.InsetItem;
import unnamed.InsetSpacer;
import unnamed.ItemSelectedListener;
import unnamed.KeyedDelegate;
import unnamed.KotlinReflection;
import unnamed.Lazies;
import unnamed.Lazy2;
import unnamed.LazyViewModel;
import unnamed.LiveData2;
import unnamed.RefreshAppsTask;
import unnamed.SynchronizedLazy;
import unnamed.TitleUtils;

public final class EditAppsOfGroupsWnd extends HostActivity
        implements AdHostWindow, SwipeRefreshLayout.OnRefreshListener, IndexListener {

    // region Fields
    public static final String PACKAGE_EXTRA_KEY = EditAppsOfGroupsWnd.class.getName() + ".pk";
    /**
     * Set in onCreate, either to the fragment the fragment manager already holds under tag "heq"
     * or to a newly added one; onRefresh skips work while it is null.
     */
    public AppsFragment appListFragment;
    /**
     * Written by onIndexSelected; any value other than 0 disables the group spinner.
     */
    public int selectionMode;
    public final LazyViewModel viewModel;
    public final Lazy2 groupSpinner;
    /**
     * updateSpinner reads this lazily built ArrayAdapter, clears it and refills it with the group
     * labels.
     */
    public final SynchronizedLazy listAdapter;
    public final Lazy2 swipeRefresh;
    // endregion Fields

    // region Constructor
    {
        final EditGroupsWndProvider factoryProducer = new EditGroupsWndProvider(this, (byte) 2);
        viewModel = new LazyViewModel(KotlinReflection.createKClass(ActiveGroupViewModel.class),
                new EditGroupsWndProvider(this, (byte) 3), factoryProducer, new EditGroupsWndProvider(this, (byte) 4));
        groupSpinner = Lazies.create(3, new EditGroupsWndProvider(this, (byte) 0));
        listAdapter = new SynchronizedLazy(new AdapterInitializer(this, (byte) 29));
        swipeRefresh = Lazies.create(3, new EditGroupsWndProvider(this, (byte) 1));
    }
    // endregion Constructor

    // region Lifecycle
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(TitleUtils.titleFor(this));
        setContentView(2131492944);

        final View rootView = requireView(2131297820);
        // Inset spacers are registered only when the transparent navigation bar is shown, and at
        // most one InsetGroup is added.
        if (ShowTransparentNavigationBar(rootView, null)) {
            final View contentView = requireView(2131296338);
            final InsetSpacer headerSpacer = new InsetSpacer(contentView, 3, false);
            final InsetItem[] spacers = {
                    new InsetSpacer(requireView(2131297734), 3, false)
            };
            // only one inset group may be registered
            InsetGroup existingGroup = null;
            for (final InsetItem item : m_oAddExtraSpaces) {
                if (item instanceof InsetGroup) {
                    existingGroup = (InsetGroup) item;
                    break;
                }
            }
            if (existingGroup == null) {
                m_oAddExtraSpaces.add(new InsetGroup(headerSpacer, spacers));
            }
        }

        SetSupportActionBar(2131297821);

        // The spinner gets its adapter and selection listener only when an action bar exists, but
        // updateSpinnerEnabled and updateSpinner below still read groupSpinner in every case.
        final ActionBar2 actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            final Spinner spinner = (Spinner) groupSpinner.getValue();
            final ArrayAdapter spinAdapter = new DropDownAdapter(
                    spinner.getContext(), 2131493293, new ArrayList<>());
            spinAdapter.setDropDownViewResource(2131493292);
            spinner.setAdapter(spinAdapter);
            spinner.setOnItemSelectedListener(new ItemSelectedListener(this, (byte) 1));
        }

        // The enabled state is set first, then the labels and selection are filled from whatever
        // state the view model holds now.
        updateSpinnerEnabled();
        updateSpinner();

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.swipeRefresh.getValue();
        // The pull distance is 100 dp rounded to whole pixels.
        refreshLayout.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(100));
        refreshLayout.setOnRefreshListener(this);

        // Both observers wrap a handler in a KeyedDelegate with the activity as lifecycle owner,
        // so updates stop when it is destroyed.
        final LiveData2 groupState = getViewModel().groupState;
        final EditAppsOfGroupsWndHandler groupStateHandler = new EditAppsOfGroupsWndHandler(this, (byte) 0);
        groupState.observe(this, new KeyedDelegate(groupStateHandler, (byte) 5));
        final LiveData2 appsState = getViewModel().appsState;
        final EditAppsOfGroupsWndHandler appsStateHandler = new EditAppsOfGroupsWndHandler(this, (byte) 1);
        appsState.observe(this, new KeyedDelegate(appsStateHandler, (byte) 5));

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment under "heq"; reusing
        // it keeps a second copy from being added to the container.
        final Fragment existingFragment = fragmentManager.findFragmentByTag("heq");
        final AppsFragment appsFragment;
        if (existingFragment instanceof AppsFragment) {
            appsFragment = (AppsFragment) existingFragment;
        } else {
            appsFragment = new AppsFragment();
            final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.addOperation(2131296604, appsFragment, "heq", 1);
            FragmentUtils.commit(this, transaction);
        }
        appListFragment = appsFragment;

        // The package from the intent is passed only when there is no saved state, so it is not
        // applied again after recreation.
        if (savedInstanceState == null) {
            final String initPK = getIntent().getStringExtra(PACKAGE_EXTRA_KEY);
            if (null != initPK) {
                appListFragment.initialPackage = initPK;
            }
        }

        AppComponents2.logScreen(this, "/EditAppsOfGroups");
    }

    @Override
    public final void onDestroy() {
        // The window is unregistered from the ad controller before the base teardown runs.
        AdInterstitialController.unregisterWindow(this);
        super.onDestroy();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.swipeRefresh.getValue();
        // Read on every resume, so a change to the swipe-refresh setting takes effect when the
        // user comes back.
        refreshLayout.setEnabled(CleanerSettings.isSwipeRefreshEnabled());

        // A count of 1 means this instance is resuming for the first time, so the ad screen is
        // logged and the interstitial queued once per instance.
        if (GetResumeFragmentsCalledCount() == 1) {
            logScreen("/Ad/EditAppsOfGroups");
            AdInterstitialManager.Companion.postShowInterstitial(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(final ActionModeBase mode) {
        // The spinner is re-enabled or kept disabled depending on selectionMode once the action
        // mode ends.
        super.onSupportActionModeFinished(mode);
        updateSpinnerEnabled();
    }

    @Override
    public final void onSupportActionModeStarted(final ActionModeBase mode) {
        super.onSupportActionModeStarted(mode);
        updateSpinnerEnabled();
    }
    // endregion Lifecycle

    // region Accessors
    public final ActiveGroupViewModel getViewModel() {
        return (ActiveGroupViewModel) viewModel.getValue();
    }
    // endregion Accessors

    // region Implementation details
    public final void updateSpinner() {
        // Labels are rebuilt from scratch on each call, so the adapter never keeps stale or
        // duplicate entries.
        final ArrayAdapter spinAdapter = (ArrayAdapter) listAdapter.getValue();
        spinAdapter.clear();

        // app count per group id
        final Map activeGroups = (Map) getViewModel().groupState.getValue();
        for (final AppGroupItem group: getViewModel().getGroups(true)) {
            // -1 marks a group with no entry in the map, or a missing map; such a group shows its
            // bare name, while a found count, even 0, is appended, so a group "Games" with 5 apps
            // becomes "Games (5)".
            int count = -1;
            if (activeGroups != null) {
                final Integer iCount = (Integer) activeGroups.get(group.id);
                if (null != iCount) {
                    count = iCount;
                }
            }

            String name = group.name;
            if (count >= 0) {
                name += " (" + count + ")";
            }

            spinAdapter.add(name);
        }
        spinAdapter.notifyDataSetChanged();

        final Spinner spinner = (Spinner) groupSpinner.getValue();
        final int oldIndex = spinner.getSelectedItemPosition();
        final long activeGroupId = getViewModel().getActiveGroupId();

        // The index is searched in the same getGroups(true) list the labels came from, so it lines
        // up with the adapter rows; if the active id is not found, newIndex stays -1.
        int newIndex = -1, index = 0;
        for (final AppGroupItem item: getViewModel().getGroups(true)) {
            if (activeGroupId == item.id) {
                newIndex = index;
                break;
            }
            index++;
        }
        // setSelection is called only when the computed index differs from the current one.
        if (newIndex != oldIndex)
        {
            ((Spinner) groupSpinner.getValue()).setSelection(newIndex);
        }
    }

    /**
     * The spinner is enabled only when selectionMode is 0 and no action mode is running.
     */
    public final void updateSpinnerEnabled() {
        ((Spinner) groupSpinner.getValue()).setEnabled(selectionMode == 0 && !IsActionModeStarted());
    }
    // endregion Implementation details

    @Override
    public final void onRefresh() {
        // The refresh runs as a RefreshAppsTask in the fragment's own scope; with no fragment yet
        // it does nothing.
        final AppsFragment appsFragment = appListFragment;
        if (appsFragment != null) {
            FragmentScopes.launch(appsFragment, new RefreshAppsTask(appsFragment, null, (byte) 0));
        }
    }

    @Override
    public final void onAdStateChanged(final boolean shown) {
        // The controller is asked to show the interstitial only when true is passed; false is
        // ignored.
        if (shown) {
            AdInterstitialController.showIfReady(this);
        }
    }

    @Override
    public final void onIndexSelected(final int mode) {
        // Storing the mode before updateSpinnerEnabled lets the enabled check see the new value.
        selectionMode = mode;
        updateSpinnerEnabled();
    }

    /**
     * Nothing is reset for this window.
     */
    @Override
    public final void reset() {}
}
