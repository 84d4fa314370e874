/*
 * Lists the app groups for management in a RecyclerView fed by ManageGroupsViewModel.groups, which
 * is observed in onCreate. Row actions go through GroupItemCallback, and clicks on the content
 * view go through ClickDelegate. Changes mark isDirty, and the next onPause turns that into a
 * single SyncEvent on the event bus. An interstitial ad is queued on the first fragment resume,
 * and the window is unregistered from the ad controller on destroy.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import unnamed.AdHostWindow;
import unnamed.AdInterstitialController;
import unnamed.AppComponents2;
import unnamed.AppGroupAdapter;
import unnamed.ClickDelegate;
import unnamed.EventBusHelper;
import unnamed.GroupItemCallback;
import unnamed.GroupsAdapterInitializer;
import unnamed.GroupsObserverLambda;
import unnamed.HostActivity;
import unnamed.InsetSpacer;
import unnamed.KotlinReflection;
import unnamed.Lazies;
import unnamed.Lazy2;
import unnamed.LazyViewModel;
import unnamed.LiveData2;
import unnamed.ManageGroupsHost;
import unnamed.ManageGroupsViewModel;
import unnamed.ManageGroupsWndLambda;
import unnamed.ObserverAdapter;
import unnamed.SyncEvent;
import unnamed.SynchronizedLazy;

public final class ManageAppGroupsWnd extends HostActivity implements AdHostWindow,
        ManageGroupsHost {

    // region Fields
    public static final int INITIAL_INDEX = 0;
    public final LazyViewModel viewModel;
    public final Lazy2 groupsList;
    public final SynchronizedLazy groupsAdapter;
    public String pendingName;
    /**
     * When true, the next onPause posts one SyncEvent and sets this back to false.
     */
    public boolean isDirty;
    // endregion Fields

    // region Constructor
    {
        final ManageGroupsWndLambda factoryProducer = new ManageGroupsWndLambda(this, (byte) 1);
        viewModel = new LazyViewModel(KotlinReflection.createKClass(ManageGroupsViewModel.class),
                new ManageGroupsWndLambda(this, (byte) 2), factoryProducer, new ManageGroupsWndLambda(this, (byte) 3));
        groupsList = Lazies.create(3, new ManageGroupsWndLambda(this, (byte) 0));
        groupsAdapter = new SynchronizedLazy(new GroupsAdapterInitializer(this, (byte) 16));
    }
    // endregion Constructor

    // region Lifecycle
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493664);

        // Only the content view gets an extra inset spacer, and only when the transparent
        // navigation bar is shown.
        if (ShowTransparentNavigationBar(getView(2131297820), getView(2131297372))) {
            final View contentView = requireView(2131296343);
            m_oAddExtraSpaces.add(new InsetSpacer(contentView, 3, false));
        }

        SetSupportActionBar(2131297821);

        // The observer is registered with the activity as lifecycle owner, so group updates stop
        // when it is destroyed.
        final LiveData2 groups = ((ManageGroupsViewModel) viewModel.getValue()).groups;
        final GroupsObserverLambda groupsObserver = new GroupsObserverLambda(this, (byte) 24);
        groups.observe(this, new ObserverAdapter(groupsObserver, (byte) 6));

        final RecyclerView recyclerView = (RecyclerView) this.groupsList.getValue();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new blLinearLayoutManager(0));
        recyclerView.setAdapter(new AppGroupAdapter(this, new GroupItemCallback(this, (byte) 16)));

        // The same view that received the inset spacer also gets the click handler.
        requireView(2131296343).setOnClickListener(new ClickDelegate(this, (byte) 4));

        AppComponents2.logScreen(this, "/ManageAppGroups");
    }

    @Override
    public final void onDestroy() {
        AdInterstitialController.unregisterWindow(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The flag is cleared before posting, so several changes made in one visit yield one
        // SyncEvent, and the event is posted before the base pause runs.
        if (isDirty) {
            isDirty = false;

            final SyncEvent event = SyncEvent.INSTANCE;
            EventBusHelper.bus.post(event);
        }
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // A count of 1 limits the interstitial to the first resume of this instance.
        if (GetResumeFragmentsCalledCount() == 1) {
            AdInterstitialManager.Companion.postShowInterstitial(this);
        }
    }
    // endregion Lifecycle

    @Override
    public final void onAdStateChanged(final boolean shown) {}

    /**
     * Nothing is reset for this window.
     */
    @Override
    public final void reset() {}
}
