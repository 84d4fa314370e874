/*
 * Drives a screen that charts app size history: it inflates the layout, resets the chart view to
 * an empty state, and hooks four observers tied to the view's lifecycle to a view model shared
 * through the hosting activity, covering history info, loading, refreshing and error state. After
 * the observers are attached it publishes a fixed query to the model, and skips the reload when an
 * equal query is already set. The options menu edits a bit mask of chart series kept in shared
 * preferences under "size_hist_size_flags". onPrepareOptionsMenu mirrors the mask into check
 * marks, while a selection saves the new mask, animates the chart task when one exists and
 * invalidates the menu.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.List;

import unnamed.ViewInsetApplier;
import unnamed.BaseItem;
import unnamed.AppSizeHistoryClickListener;
import unnamed.CompareUtils;
import unnamed.DefaultFlagHolder;
import unnamed.ScreenUtils;
import unnamed.HistoryInfoCallback;
import unnamed.HistoryRefreshHandler;
import unnamed.HistoryTimeline;
import unnamed.IntValue;
import unnamed.LazyFragmentView;
import kotlin.collections.CollectionsKt;
import unnamed.MainHandler;
import unnamed.MultiFunction;
import unnamed.PrefsCommit;
import unnamed.ProgressToggle;
import unnamed.ShareTargets;
import unnamed.AppUtils4;
import unnamed.AppSizeHistoryViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import unnamed.Supplier;
import unnamed.TextUtils2;
import unnamed.ViewUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment showing the size history chart.
 */
public final class AppSizeHistoryFragment extends BaseItem {
    public static final String className;
    /**
     * Property references handed to each LazyFragmentView.getValue call; the index used at a call
     * site (5 for the chart, 6 for the empty label, 8 for the button) must match the order filled
     * in by the static block.
     */
    public static final KProperty<Object>[] viewDelegates;
    /**
     * Cleared to null in onViewCreated; onOptionsItemSelected animates only when it is non-null,
     * and otherwise the new series mask is just saved to preferences.
     */
    public HistoryTimeline chartTask;
    public static final Companion Companion;
    /**
     * Resolved through the activity's ViewModelStore, so the model outlives this fragment's view
     * and is shared with anything else scoped to the same activity.
     */
    public final ViewModelLazy viewModel;
    /**
     * Each view field is a lazy lookup bound to a view id in the constructor and resolved with
     * getValue against this fragment.
     */
    public final LazyFragmentView tvDate;
    public final LazyFragmentView tvTotalSize;
    public final LazyFragmentView tvCacheSize;
    public final LazyFragmentView tvDataSize;
    public final LazyFragmentView tvCodeSize;
    public final LazyFragmentView chartView;
    public final LazyFragmentView tvEmpty;
    public final LazyFragmentView vProgress;
    public final LazyFragmentView btnHideProOnlyMask;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(2131494314, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = requireContext();
        blBaseGgFrgWnd.InsetHelper.apply((blBaseGgFrgWnd) requireActivity(), new ViewInsetApplier(requireView(), 3, false));
        // The chart starts invisible, and updateButtonVisibility requires it to be VISIBLE, so the
        // button cannot appear until the chart is shown.
        getChartView().setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) this.tvEmpty.getValue(this, viewDelegates[6]);
        tvEmpty.setVisibility(View.GONE);
        // findViewSafe may return null, so each optional label is hidden only when the layout
        // contains it.
        View tvCacheSize = ViewUtils.findViewSafe(requireView(), 2131297675);
        if (tvCacheSize != null) {
            tvCacheSize.setVisibility(View.GONE);
        }
        View tvDataSize = ViewUtils.findViewSafe(requireView(), 2131297677);
        if (tvDataSize != null) {
            tvDataSize.setVisibility(View.GONE);
        }
        ChartView chart = getChartView();
        chart.rangeListener = new ChartSelectionListener(this);
        chart.showToday = true;
        chart.topPad = ScreenUtils.dpToPx(4);
        chart.showCursor = false;
        chart.scale = new ChartView.DefaultHourScale(chart, 32);
        chart.invalidate();
        // Clear the chart data and its ranges
        chart.layers.clear();
        // Min bounds start at Long.MAX_VALUE and max bounds at Long.MIN_VALUE, an inverted range
        // that marks the chart as holding no data; the view window and focus time drop to zero.
        chart.minDataTime = Long.MAX_VALUE;
        chart.maxDataTime = Long.MIN_VALUE;
        chart.dataStart = Long.MAX_VALUE;
        chart.dataEnd = Long.MIN_VALUE;
        chart.viewStart = 0L;
        chart.viewEnd = 0L;
        chart.focusTime = 0L;
        chart.touchState = 0;
        MainHandler mainHandler = DefaultFlagHolder.DEFAULT_INSTANCE;
        // Drops pending scroll and layout callbacks so none of them runs against the cleared
        // data.
        mainHandler.removeCallbacks(chart.scrollTask);
        mainHandler.removeCallbacks(chart.layoutTask);
        chart.needsRelayout = true;
        // A fresh view has no chart task, so menu changes cannot animate one left over from an
        // earlier view.
        chartTask = null;
        ((Button) btnHideProOnlyMask.getValue(this, viewDelegates[8])).setOnClickListener(new AppSizeHistoryClickListener(this));

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // callbacks never touch views of an old layout.
        LifecycleOwner lifeCycleOwner = getViewLifecycleOwner();
        LiveData sizeHistoryInfo = getHistoryModel().getM_oSizeHistoryInfo();
        HistoryInfoCallback chartDataRefreshCb = new HistoryInfoCallback(0, this, ctx);
        Observer observer = new ObserverAdapter(chartDataRefreshCb);
        sizeHistoryInfo.observe(lifeCycleOwner, observer);

        // The loading, refreshing and error flows are turned into LiveData so they go through the
        // same lifecycle-bound observer path as the history info.
        LiveData isLoading = FlowLiveDataConversions.asLiveData(getHistoryModel().getM_isLoading());
        ProgressToggle progressToggleCb = new ProgressToggle(this);
        Observer observer2 = new ObserverAdapter(progressToggleCb);
        isLoading.observe(lifeCycleOwner, observer2);

        LiveData isRefreshing = FlowLiveDataConversions.asLiveData(getHistoryModel().getM_isRefreshing());
        HistoryRefreshHandler updateButtonCb = new HistoryRefreshHandler(this);
        Observer observer3 = new ObserverAdapter(updateButtonCb);
        isRefreshing.observe(lifeCycleOwner, observer3);

        LiveData hasError = FlowLiveDataConversions.asLiveData(getHistoryModel().getM_hasError());
        MultiFunction errorToggleCb = new MultiFunction(0, this);
        Observer observer4 = new ObserverAdapter(errorToggleCb);
        hasError.observe(lifeCycleOwner, observer4);

        AppSizeHistoryViewModel model = getHistoryModel();
        // Fixed query: the list 0, 1, 32 paired with Long.MAX_VALUE.
        List list = CollectionsKt.listOf(new Integer[]{0, 1, 32});
        MutableLiveData queryParams = model.getM_qp();
        AppSizeHistoryViewModel.QueryParams currentQuery = (AppSizeHistoryViewModel.QueryParams) queryParams.getValue();
        AppSizeHistoryViewModel.QueryParams newQuery = new AppSizeHistoryViewModel.QueryParams(list, Long.MAX_VALUE);
        // Reload only when the query changes
        if (CompareUtils.safeEquals(currentQuery, newQuery)) {
            // When the view is recreated while the activity-scoped model still holds this same
            // query, nothing is reloaded and the loading flag is left as it is.
            return;
        }
        // The loading flag is raised before the new query is published, so loading is already true
        // by the time the query changes.
        model.getM_isLoading().setValue(Boolean.TRUE);
        queryParams.setValue(newQuery);
    }

    /**
     * Builds the label by passing the label string and the formatted size, wrapped in <b> tags,
     * into a format string, then parses the result as legacy-mode HTML so the size renders bold.
     */
    public static final Spanned formatSizeLabel(Context context, int labelRes, long size) {
        return HtmlCompat.fromHtml(context.getString(2131886914, context.getString(labelRes),
                TextUtils2.appendBoth(new StringBuilder("<b>"), AppUtils4.formatByteSize(2, size, false), "</b>")), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Shows the button only when isDebugMode is false, the chart is visible, refreshing is true
     * and there is no error. It then also needs the chart's today width and the button height to
     * be positive, with the width at least the height. Example: width 60 and height 48 shows it,
     * while width 40 and height 48 hides it. Hidden means INVISIBLE, so the button keeps its
     * layout space.
     */
    public final void updateButtonVisibility() {
        boolean isPro = CoreApp.Companion.getInstance().isDebugMode();
        boolean shouldHide = !isPro
                && getChartView().getVisibility() == View.VISIBLE
                && getHistoryModel().getM_isRefreshing().getValue().booleanValue()
                && !getHistoryModel().getM_hasError().getValue().booleanValue();
        if (shouldHide) {
            float todayWidth = getChartView().getTodayWidth();
            int btnHeight = ((Button) btnHideProOnlyMask.getValue(this, viewDelegates[8])).getHeight();
            shouldHide = todayWidth > 0.0f && btnHeight > 0 && todayWidth >= btnHeight;
        }
        ((Button) btnHideProOnlyMask.getValue(this, viewDelegates[8])).setVisibility(
                shouldHide ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623943, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Context ctx = requireContext();
        SharedPreferences preferences = PrefWnd.SettingsFragment.getPrefs(ctx);
        int defaultMask = 8;
        // Bits are 1 total, 8 cache, 16 data and 32 code, matching the checks in
        // onPrepareOptionsMenu; 8 is used when nothing has been saved.
        int seriesMask = preferences.getInt("size_hist_size_flags", 8);
        IntValue newMask = new IntValue();
        int itemId = menuItem.getItemId();
        if (itemId == 2131297448) {
            toggleFlag(newMask, menuItem, seriesMask, 1);
        } else if (itemId == 2131297444) {
            toggleFlag(newMask, menuItem, seriesMask, 8);
        } else if (itemId == 2131297446) {
            toggleFlag(newMask, menuItem, seriesMask, 16);
        } else {
            // Unknown items return false so that other handlers can process them.
            if (itemId != 2131297445) {
                return false;
            }
            toggleFlag(newMask, menuItem, seriesMask, 32);
        }
        // At least one series stays selected
        if (newMask.value == 0) {
            // Example: mask 8 with the cache item unchecked gives 0, which is reset to 8; it then
            // equals the saved mask, and the method returns false without saving.
            newMask.value = 8;
        }
        if (newMask.value == seriesMask) {
            return false;
        }
        int flagToSave = newMask.value != 0 ? newMask.value : defaultMask;
        PrefsCommit.commit(
                PrefWnd.SettingsFragment.getPrefs(ctx).edit()
                        .putInt("size_hist_size_flags", flagToSave));
        // The chart task gets the new mask and is flagged as animating, then the view recomputes
        // its layout at its current size before the animation starts toward the new target.
        ChartGridLayer task = chartTask;
        if (task != null) {
            task.animating = true;
            task.seriesMask = newMask.value;
            ChartView view = getChartView();
            view.updateLayout(view.getWidth(), true, view.getHeight());
            task.animateToTarget();
        }
        // Rebuilding the menu calls onPrepareOptionsMenu, which reads the saved mask back to
        // refresh the check marks.
        requireActivity().invalidateMenu();
        return true;
    }

    /**
     * Reads the item's check state before any change, since Android does not toggle checkable
     * items itself: checked clears the flag, unchecked sets it. Example: mask 9 with flag 8
     * checked gives 1, and mask 9 with flag 16 unchecked gives 25.
     */
    public static final void toggleFlag(IntValue newMask, MenuItem item, int currentMask, int flag) {
        boolean isChecked = item.isChecked();
        newMask.value = isChecked ? (~flag & currentMask) : (flag | currentMask);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Context ctx = requireContext();
        int seriesMask = PrefWnd.SettingsFragment.getPrefs(ctx).getInt("size_hist_size_flags", 8);
        // Each check mark mirrors one mask bit; the three other items also take their titles from
        // entries of one string array, while the cache item keeps its own.
        MenuItem cacheItem = menu.findItem(2131297444);
        if (cacheItem != null) {
            cacheItem.setChecked((seriesMask & 8) != 0);
        }
        MenuItem totalItem = menu.findItem(2131297448);
        if (totalItem != null) {
            totalItem.setTitle(ctx.getResources().getStringArray(2130903056)[4]);
            totalItem.setChecked((seriesMask & 1) != 0);
        }
        MenuItem dataItem = menu.findItem(2131297446);
        if (dataItem != null) {
            dataItem.setTitle(ctx.getResources().getStringArray(2130903056)[2]);
            dataItem.setChecked((seriesMask & 0x10) != 0);
        }
        MenuItem codeItem = menu.findItem(2131297445);
        if (codeItem != null) {
            codeItem.setTitle(ctx.getResources().getStringArray(2130903056)[3]);
            codeItem.setChecked((seriesMask & 0x20) != 0);
        }
    }

    /**
     * Lazily resolves the chart from the inflated view, so it is valid only while that view
     * exists.
     */
    public final ChartView getChartView() {
        return (ChartView) this.chartView.getValue(this, viewDelegates[5]);
    }

    /**
     * The first call creates or fetches the model from the activity's store, so the fragment must
     * be attached.
     */
    public final AppSizeHistoryViewModel getHistoryModel() {
        return (AppSizeHistoryViewModel) viewModel.getValue();
    }

    public static final class Companion {
    }

    static {
        KProperty tvDateProperty = new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;", 0);
        viewDelegates = new KProperty[]{tvDateProperty,
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/acc/SizeHistory/ChartView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0),
                new PropertyReference1Impl(AppSizeHistoryFragment.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;", 0)};
        Companion = new Companion();
        className = AppSizeHistoryFragment.class.getName();
    }

    /**
     * Sets up only lazy holders: no activity or view is touched until the model or a view field is
     * first read.
     */
    public AppSizeHistoryFragment() {
        super();

        Class<AppSizeHistoryViewModel> SizeHistoryViewModelClass = AppSizeHistoryViewModel.class;
        KClass KotlinClassForSizeHistoryViewModel =
                Reflection.getOrCreateKotlinClass(SizeHistoryViewModelClass);

        // Each supplier reads from requireActivity() only when invoked, which ViewModelLazy does
        // on first access after attachment.
        final class ViewModelStoreSupplier extends Lambda implements Supplier {
            public ViewModelStoreSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppSizeHistoryFragment.this.requireActivity().getViewModelStore();
            }
        }
        ViewModelStoreSupplier viewModelStoreSupplier =
                new ViewModelStoreSupplier();

        final class ExtrasSupplier extends Lambda implements Supplier {
            public ExtrasSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppSizeHistoryFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasSupplier extrasSupplier =
                new ExtrasSupplier();

        final class DefaultViewModelProviderFactorySupplier extends Lambda implements Supplier {
            public DefaultViewModelProviderFactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppSizeHistoryFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        DefaultViewModelProviderFactorySupplier defaultViewModelProviderFactorySupplier =
                new DefaultViewModelProviderFactorySupplier();

        this.viewModel = new ViewModelLazy
                (KotlinClassForSizeHistoryViewModel,
                        viewModelStoreSupplier,
                        defaultViewModelProviderFactorySupplier,
                        extrasSupplier);
        this.tvDate = ShareTargets.conflatedFlow(2131296617);
        this.tvTotalSize = ShareTargets.conflatedFlow(2131297676);
        this.tvCacheSize = ShareTargets.conflatedFlow(2131297672);
        this.tvDataSize = ShareTargets.conflatedFlow(2131297674);
        this.tvCodeSize = ShareTargets.conflatedFlow(2131297673);
        this.chartView = ShareTargets.conflatedFlow(2131296472);
        this.tvEmpty = ShareTargets.conflatedFlow(2131296672);
        this.vProgress = ShareTargets.conflatedFlow(2131297589);
        this.btnHideProOnlyMask = ShareTargets.conflatedFlow(2131297269);

    }

}
