/*
 * Shows a list of apps in a RecyclerView, driven by a shared HostViewModel and a SeekStateHolder
 * view model. The constructor only wires suppliers: the view models, the adapter, the presenter
 * and the views are reached later through getValue or resolveView. onViewCreated starts a
 * coroutine with a scroll helper and then configures the list. It then subscribes five
 * FragmentStateHandler instances, told apart by their byte selector, to view model streams on one
 * owner. The presenter pauses and resumes with the fragment, and recentTimestamp is a static
 * helper that drops stale timestamps.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Random;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

public final class AppsFragment extends SizeHistoryBase {
    /**
     * Descriptors handed to the view binders. Index 0 is the list, 1 the empty text and 2 the
     * progress bar, and getRvApps relies on index 0.
     */
    public static final KProperty[] viewProperties = {new PropertyReference1Impl(AppsFragment.class, "m_rvApps", "getM_rvApps()Landroidx/recyclerview/widget/RecyclerView;", 0), new PropertyReference1Impl(AppsFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0), new PropertyReference1Impl(AppsFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0)};
    public static final MutationPolicies sFactory = new MutationPolicies((byte) 26);
    public static final String TAG = AppsFragment.class.getName();
    public AppsState appsState;
    public final AdapterContext hostViewModel;
    public final AdapterContext appsViewModel;
    public final ArrayList items;
    public final LazyViewProvider rvApps;
    public final SynchronizedLazy adapter;
    public final SynchronizedLazy presenter;
    public final LazyViewProvider tvEmpty;
    public final LazyViewProvider vProgress;

    public AppsFragment() {
        // Describes the HostViewModel by its class and three suppliers bound to this fragment.
        // getHostViewModel reads it through getValue.
        this.hostViewModel = new AdapterContext(ClassRefs.classOf(HostViewModel.class), new FragmentSupplier(this, (byte) 0), new FragmentSupplier(this, (byte) 2), new FragmentSupplier(this, (byte) 1));
        // one lazy instance is shared by the suppliers below
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderSwitch(new FragmentSupplier(this, (byte) 3), (byte) 1));
        // All three suppliers of the SeekStateHolder view model, including the factory supplier,
        // receive the same ownerLazy, so they resolve against one owner.
        this.appsViewModel = new AdapterContext(ClassRefs.classOf(SeekStateHolder.class), new LazyOwnerSupplier(ownerLazy, (byte) 0), new FactorySupplier(this, ownerLazy, (byte) 0), new LazyOwnerSupplier(ownerLazy, (byte) 1));
        this.items = new ArrayList();
        // Views are bound by resource id and resolved only on access, so they must not be read
        // before the layout from onCreateView exists.
        this.rvApps = ResultUtils.bindView(this, 2131296387);
        // Adapter and presenter come from the same supplier class with selectors 0 and 1. The
        // lifecycle methods read them through getValue.
        this.adapter = new SynchronizedLazy(new SwitchingSupplier2(this, (byte) 0));
        this.presenter = new SynchronizedLazy(new SwitchingSupplier2(this, (byte) 1));
        this.tvEmpty = ResultUtils.bindView(this, 2131296684);
        this.vProgress = ResultUtils.bindView(this, 2131297609);
    }

    // timestamps older than one day are dropped unless the limit is lifted
    public static final long recentTimestamp(long j, ListResultB listResultB) {
        // A zero key or a null ListResultB yields 0 without a lookup, and 0 is also the result
        // meaning no timestamp.
        long timestamp = (j == 0 || listResultB == null) ? 0L : listResultB.timestampOf(j);
        // With now at 100000000 ms, the cutoff is 13600000, so a timestamp of 10000000 becomes 0
        // unless isUnlimited is true.
        if (timestamp != 0) {
            Random random = AppBase.random;
            if (!ServiceLocator.get().isUnlimited()) {
                int i = ChartView.initMarker;
                if (timestamp < System.currentTimeMillis() - 86400000) {
                    return 0L;
                }
            }
        }
        return timestamp;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment attaches the returned
        // view itself.
        return layoutInflater.inflate(2131492943, viewGroup, false);
    }

    @Override
    public final void onPause() {
        ((PlaceholderImageCache) this.presenter.getValue()).pause();
        super.called = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The scroll helper is built from the list before the launched coroutine receives it, so
        // the list view must already exist here.
        final ListScrollHelper scrollHelper = new ListScrollHelper(getRvApps(), 3, true);
        Coroutines.launch(currentConfig(), new FragmentCoroutine(this, scrollHelper, null, (byte) 10));
        setUpViews();
        RecyclerView rvApps = getRvApps();
        // Fixed size lets RecyclerView skip measuring itself again when only adapter contents
        // change.
        rvApps.setHasFixedSize(true);
        rvApps.setLayoutManager(new blLinearLayoutManager(0));
        rvApps.setAdapter((AppListAdapter2) this.adapter.getValue());
        // Registers a ListScrollListener bound to this fragment through the 躠 method.
        rvApps.躠(new ListScrollListener(this, (byte) 0));
        // The owner is fetched once so that all five observers share it.
        final ViewOwner currentConfig = currentConfig();
        // Handlers 0 to 2 follow host view model streams, and handlers 3 and 4 below follow the
        // apps view model.
        getHostViewModel().timestamp.observe(currentConfig, new KeyedDelegate(new FragmentStateHandler(this, (byte) 0), (byte) 0));
        getHostViewModel().derivedFlow.observe(currentConfig, new KeyedDelegate(new FragmentStateHandler(this, (byte) 1), (byte) 0));
        getHostViewModel().indexState.observe(currentConfig, new KeyedDelegate(new FragmentStateHandler(this, (byte) 2), (byte) 0));
        ((SeekStateHolder) this.appsViewModel.getValue()).stateFlow.observe(currentConfig, new KeyedDelegate(new FragmentStateHandler(this, (byte) 3), (byte) 0));
        ((SeekStateHolder) this.appsViewModel.getValue()).seeking.observe(currentConfig, new KeyedDelegate(new FragmentStateHandler(this, (byte) 4), (byte) 0));
    }

    public final RecyclerView getRvApps() {
        return (RecyclerView) this.rvApps.resolveView(this, viewProperties[0]);
    }

    @Override
    public final void onResume() {
        // The base class resumes before the presenter does, which is the reverse of onPause, where
        // the presenter pauses first.
        super.onResume();
        ((PlaceholderImageCache) this.presenter.getValue()).resume();
    }

    public final HostViewModel getHostViewModel() {
        return (HostViewModel) this.hostViewModel.getValue();
    }
}
