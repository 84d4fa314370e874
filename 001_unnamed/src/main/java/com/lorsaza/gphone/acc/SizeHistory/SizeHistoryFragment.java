/*
 * Lists apps with their recorded code, data and cache sizes, and opens an options window for an
 * app when its row is clicked. The constructor only sets up lazy holders: one view model from the
 * host activity's store, one from this fragment's own store, an adapter, an icon loader and three
 * views. onViewCreated configures the list and subscribes five observers, each given this
 * fragment, with the view lifecycle. The inner adapter reads items and sizeData while binding
 * rows, and the icon loader is resumed and paused together with the fragment.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;


import unnamed.AppInfo;
import unnamed.AppPackageInfo;
import unnamed.AppSizeHis;
import unnamed.SizeHistoryUpdater;
import unnamed.BaseItem;
import kotlin.reflect.KClass;
import unnamed.DeviceSizeHistoryViewModel;
import unnamed.FragmentIndexAction;
import unnamed.GroupedItemsIndex;
import unnamed.PackageIconLoader;
import unnamed.StatementBinder;
import unnamed.SqlQueryFunction;
import unnamed.TaskDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyFragmentView;
import unnamed.ScrollStateListener;
import unnamed.ResultObserver;
import unnamed.AppUtils4;
import unnamed.SizeHistoryStore;
import unnamed.SizeHistoryAppsViewModel;
import unnamed.SynchronizedLazy;
import unnamed.Supplier;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

final public class SizeHistoryFragment extends BaseItem {
    public static final String TAG = SizeHistoryFragment.class.getName();

    /**
     * Property references handed to the lazy view holders; getRvApps passes entry 0 to
     * rvAppsView.getView.
     */
    public static final KProperty<Object>[] vp = new KProperty[] {
        new PropertyReference1Impl(SizeHistoryFragment.class, "m_rvApps", "getM_rvApps()Landroidx/recyclerview/widget/RecyclerView;", 0),
        new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0),
        new PropertyReference1Impl(SizeHistoryFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0),
    };

    public static final Companion Companion;

    /**
     * Per-package size records that onBindViewHolder looks up by package name; while this is null,
     * every row shows an empty size text.
     */
    public GroupedItemsIndex sizeData;

    /**
     * Created on the first getValue from the host activity's ViewModelStore, factory and extras,
     * so the instance is shared across that activity; reading it before the fragment is attached
     * makes requireActivity throw IllegalStateException.
     */
    final public ViewModelLazy historyViewModel;

    /**
     * Resolved through FragmentGetter, OwnerGetter and the shared owner Lazy to this fragment's
     * own store, so it lives and is cleared with the fragment rather than with the activity.
     */
    public final ViewModelLazy sizeViewModel;

    /**
     * Backing list that the adapter reads directly for its count, rows and stable ids, so the list
     * shows a change here only after the adapter is notified.
     */
    public final ArrayList<AppPackageInfo> items = new ArrayList<>();

    public final LazyFragmentView rvAppsView;
    /**
     * The adapter is built with requireContext on first access, so that access must come after
     * attachment; onViewCreated makes it.
     */
    public final SynchronizedLazy adapterLazy;
    /**
     * The icon loader is built with requireContext on its first getValue, which getIconLoader
     * triggers.
     */
    public final SynchronizedLazy iconLoaderLazy;
    public final LazyFragmentView tvEmptyView;
    public final LazyFragmentView vProgressView;

    /**
     * Only builds lazy holders, because the activity, context and view that the view models,
     * adapter, loader and views need don't exist yet during construction.
     */
    public SizeHistoryFragment() {
        KClass historyClass = Reflection.getOrCreateKotlinClass(DeviceSizeHistoryViewModel.class);
        // The store, extras and factory suppliers call requireActivity only when ViewModelLazy
        // first asks for them, not while the fragment is being constructed.
        final class StoreSupplier extends Lambda implements Supplier {
            public StoreSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SizeHistoryFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreSupplier storeSupplier = new StoreSupplier();
        final class ExtrasSupplier extends Lambda implements Supplier {
            public ExtrasSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SizeHistoryFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasSupplier extrasSupplier = new ExtrasSupplier();
        final class FactorySupplier extends Lambda implements Supplier {
            public FactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SizeHistoryFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactorySupplier factorySupplier = new FactorySupplier();
        historyViewModel = new ViewModelLazy<>(historyClass, storeSupplier, factorySupplier, extrasSupplier);

        FragmentGetter fragmentGetter = new FragmentGetter(this);
        OwnerGetter ownerGetter = new OwnerGetter(fragmentGetter);
        // NONE mode computes the owner without locking; the store, extras and factory suppliers
        // all share this one Lazy, so the owner is resolved once.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerGetter);
        KClass sizeClass = Reflection.getOrCreateKotlinClass(SizeHistoryAppsViewModel.class);
        StoreProvider storeProvider = new StoreProvider(owner);
        ExtrasProvider extrasProvider = new ExtrasProvider(owner);
        // Prefers the factory of the lazily resolved owner, falls back to this fragment's own one.
        final class OwnerFactorySupplier extends Lambda implements Supplier {
            public OwnerFactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return SizeHistoryFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        OwnerFactorySupplier ownerFactorySupplier = new OwnerFactorySupplier();
        sizeViewModel = new ViewModelLazy<>(sizeClass, storeProvider, ownerFactorySupplier, extrasProvider);

        // Each view is looked up lazily by the id given to its FragmentIndexAction when first
        // read, not at construction.
        rvAppsView = new LazyFragmentView<>(new FragmentIndexAction(2131296379));
        final class AdapterFactory extends Lambda implements Supplier {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AppListAdapter(SizeHistoryFragment.this.requireContext());
            }
        }
        AdapterFactory adapterFactory = new AdapterFactory();
        adapterLazy = new SynchronizedLazy<>(adapterFactory);
        final class IconLoaderFactory extends Lambda implements Supplier {
            public IconLoaderFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new PackageIconLoader(SizeHistoryFragment.this.requireContext());
            }
        }
        IconLoaderFactory iconLoaderFactory = new IconLoaderFactory();
        iconLoaderLazy = new SynchronizedLazy<>(iconLoaderFactory);
        tvEmptyView = new LazyFragmentView<>(new FragmentIndexAction(2131296672));
        vProgressView = new LazyFragmentView<>(new FragmentIndexAction(2131297589));
    }

    // Without the pro version, history older than one day is not shown.
    public static final long limitRecentTime(long ts, SizeHistoryStore sizeHis) {
        long lastTime = 0L;
        // A zero ts or a null store skips the lookup, and the method returns 0.
        if (ts != 0L && sizeHis != null) {
            lastTime = sizeHis.lookup(ts);
        }
        if (lastTime != 0L) {
            // In debug mode the age check is skipped and any time found is returned as is.
            if (!CoreApp.Companion.getInstance().isDebugMode()) {
                // 86400000 ms is 24 hours; with now at 100000000, a lastTime of 10000000 lies
                // before 13600000 and becomes 0, while 20000000 is returned unchanged.
                if (lastTime < System.currentTimeMillis() - 86400000L) {
                    return 0L;
                }
            }
        }
        return lastTime;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The scrolling view is registered before the base fragment's onViewCreated and before the
        // list is configured.
        blBaseGgFrgWnd.InsetHelper.apply((blBaseGgFrgWnd) requireActivity(), blBaseGgFrgWnd.InsetHelper.of(getRvApps()));
        super.onViewCreated(view, bundle);
        RecyclerView rvApps = getRvApps();
        // Declares that item changes don't change the list's own size, so RecyclerView needn't
        // re-measure its bounds on each update.
        rvApps.setHasFixedSize(true);
        rvApps.setLayoutManager(new blLinearLayoutManager(RecyclerView.VERTICAL));
        // First read of adapterLazy, which creates the adapter here using this fragment's context.
        rvApps.setAdapter((AppListAdapter) adapterLazy.getValue());
        rvApps.addOnScrollListener(new ScrollStateListener(this));
        // Observing with the view lifecycle removes these observers when the view is destroyed, so
        // a recreated view doesn't stack duplicates.
        LifecycleOwner owner = getViewLifecycleOwner();
        // The first three streams come from the activity-scoped view model.
        LiveData appsData = getHistoryVm().startTimeLiveData;
        SizeHistoryUpdater appsObserver = new SizeHistoryUpdater(this);
        appsData.observe(owner, new LiveDataObserver(appsObserver));
        LiveData loadingData = getHistoryVm().sizeHistory;
        TaskDispatcher loadingObserver = new TaskDispatcher(0, this);
        loadingData.observe(owner, new LiveDataObserver(loadingObserver));
        LiveData flagsData = getHistoryVm().sizeFlags;
        StatementBinder flagsObserver = new StatementBinder(0, this);
        flagsData.observe(owner, new ObserverAdapter(flagsObserver));
        // The last two streams come from the fragment-scoped view model, which the first getValue
        // below creates.
        ViewModelLazy lazy = sizeViewModel;
        LiveData sizeHistoryData = ((SizeHistoryAppsViewModel) lazy.getValue()).getQueryResult();
        ResultObserver sizeDataObserver = new ResultObserver(this);
        sizeHistoryData.observe(owner, new LiveDataObserver(sizeDataObserver));
        LiveData statusData = ((SizeHistoryAppsViewModel) lazy.getValue()).getLoading();
        SqlQueryFunction statusObserver = new SqlQueryFunction(2, this);
        statusData.observe(owner, new LiveDataObserver(statusObserver));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131492946, group, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The loader is resumed after super.onResume and paused before super.onPause, so it is
        // only active while the fragment is resumed.
        getIconLoader().resume();
    }

    @Override
    public final void onPause() {
        getIconLoader().pause();
        super.onPause();
    }

    /**
     * Creates the loader on the first call, so that call must come after the fragment is attached.
     */
    public final PackageIconLoader getIconLoader() {
        return (PackageIconLoader) iconLoaderLazy.getValue();
    }

    public final RecyclerView getRvApps() {
        KProperty<Object> property = vp[0];
        return (RecyclerView) rvAppsView.getView(this, property);
    }

    public final DeviceSizeHistoryViewModel getHistoryVm() {
        return (DeviceSizeHistoryViewModel) historyViewModel.getValue();
    }

    /**
     * Keeps the icon, title and size views of one row, looked up once when the holder is created
     * so binding can reuse them.
     */
    public final static class AppViewHolder extends RecyclerView.ViewHolder {
        public static final int typeIndex;

        public final ImageView icon;
        public final TextView titleView;
        public final TextView sizeView;

        static {
            typeIndex = 0;
        }

        public AppViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) ViewUtils.requireView(itemView, 2131297276);
            this.titleView = (TextView) ViewUtils.requireView(itemView, 2131297794);
            this.sizeView = (TextView) ViewUtils.requireView(itemView, 2131296628);
        }
    }

    /**
     * Binds the fragment's items to rows and serves as the click listener for every row it
     * creates.
     */
    public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> implements View.OnClickListener {
        public final LayoutInflater inflater;
        public final PackageManager packageManager;

        public AppListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.packageManager = context.getPackageManager();
            // Stable ids need getItemId to return the same id for the same item; here that id is
            // AppPackageInfo.id.
            this.setHasStableIds(true);
        }

        /**
         * Returns null instead of throwing for an index outside items, such as -1 or items.size();
         * each caller checks for null.
         */
        public final AppPackageInfo getItem(int index) {
            ArrayList<AppPackageInfo> list = SizeHistoryFragment.this.items;
            if (index >= 0 && index < list.size()) {
                return list.get(index);
            }
            return null;
        }

        @Override
        public final void onBindViewHolder(AppViewHolder holder, int position) {
            AppViewHolder viewHolder = holder;
            AppPackageInfo app = this.getItem(position);
            if (app != null) {
                String packageName = app.packageName;
                SizeHistoryFragment frame = SizeHistoryFragment.this;
                frame.getIconLoader().loadIcon(packageName, viewHolder.icon, this.packageManager);
                TextView titleView = viewHolder.titleView;
                String appName = app.appName;
                int appFlags = app.aiFlags;
                int systemFlag = appFlags & ApplicationInfo.FLAG_SYSTEM;
                // The second argument is true for non-system apps and for updated system apps, and
                // the third for any system app; an updated preinstalled app passes true for both.
                titleView.setText(AppInfo.decorateLabel(appName, systemFlag == 0 || (appFlags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0, systemFlag != 0));
                int flags = frame.getHistoryVm().getSizeFlags();
                // Cleared first so a recycled row never keeps another app's sizes when no size
                // record is found.
                viewHolder.sizeView.setText("");
                GroupedItemsIndex sizeData = frame.sizeData;
                if (sizeData != null) {
                    AppSizeHis item = (AppSizeHis) sizeData.firstItemByKey.get(packageName);
                    if (item != null) {
                        long appSize = item.code;
                        long dataSize = item.data;
                        long cacheSize = item.cache;
                        StringBuilder sb = new StringBuilder();
                        // Any of bits 1, 2 or 4 adds the total of code, data and cache, with
                        // negative values counted as 0; code 1000, data -1 and cache 500 give
                        // 1500.
                        if ((flags & 7) != 0) {
                            sb.append(AppUtils4.formatByteSize(2, (appSize > 0L ? appSize : 0L) + ((dataSize > 0L ? dataSize : 0L) + (cacheSize > 0L ? cacheSize : 0L)), false));
                        }
                        // Bits 8, 16 and 32 each append one part with its own prefix, after a
                        // comma if text already exists; flags 40 gives "c:<cache>, a:<code>".
                        if ((flags & 8) != 0) {
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append("c:");
                            sb.append(AppUtils4.formatByteSize(2, cacheSize <= 0L ? 0L : cacheSize, false));
                        }
                        if ((flags & 16) != 0) {
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append("d:");
                            sb.append(AppUtils4.formatByteSize(2, dataSize <= 0L ? 0L : dataSize, false));
                        }
                        if ((flags & 32) != 0) {
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append("a:");
                            sb.append(AppUtils4.formatByteSize(2, appSize <= 0L ? 0L : appSize, false));
                        }
                        viewHolder.sizeView.setText(sb.toString());
                    }
                }
            }
        }

        @Override
        public final AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every created row gets this adapter as its click listener, so onClick has to map the
            // clicked view back to a position.
            View view = this.inflater.inflate(2131494313, viewGroup, false);
            AppViewHolder holder = new AppViewHolder(view);
            view.setOnClickListener(this);
            return holder;
        }

        @Override
        public final void onClick(View vc) {
            SizeHistoryFragment frame = SizeHistoryFragment.this;
            RecyclerView rvApps = frame.getRvApps();
            // Accepts a view anywhere inside a row; a view that isn't inside the list yields null,
            // and the click is ignored.
            View targetView = rvApps.findContainingItemView(vc);
            AppPackageInfo item = null;
            RecyclerView.ViewHolder holder;
            if (targetView == null) {
                holder = null;
            } else {
                holder = rvApps.getChildViewHolder(targetView);
            }
            int index = -1;
            if (holder != null) {
                // Returns NO_POSITION (-1) when the holder has no valid adapter position, which
                // the index check then skips.
                index = holder.getAbsoluteAdapterPosition();
            }
            if (index >= 0) {
                item = this.getItem(index);
            }
            if (item != null) {
                String name = item.packageName;
                // The icon view is looked up inside the clicked row and passed along to the
                // options window.
                View iconView = ViewUtils.findViewSafe(vc, 2131297276);
                AppOptsWnd.Launcher.launch(frame.requireActivity(), name, iconView);
            }
        }

        @Override
        public final int getItemCount() {
            return SizeHistoryFragment.this.items.size();
        }

        @Override
        public final long getItemId(int position) {
            AppPackageInfo app = this.getItem(position);
            // A position outside items gets id 0.
            return app != null ? app.id : 0L;
        }
    }

    public static final class Companion {}

    static {
        Companion = new Companion();
    }
}
