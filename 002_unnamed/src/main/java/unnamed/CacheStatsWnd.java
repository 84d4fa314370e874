/*
 * Fragment screen that charts stored app size history and lets the user choose which size kinds
 * the chart shows. Views bind lazily by id through LazyViewProvider, and each is resolved with its
 * entry in $$delegatedProperties, while SizeHistoryViewModel comes from the AppLauncher delegate.
 * onViewCreated resets the chart and observes the view model's history, loading, chartReady and
 * isEmpty streams for the view lifecycle, then posts the first HistoryQuery. The options menu
 * reads and writes a bit set under "size_hist_size_flags": code 1, total 8, external 16, media 32.
 * A change reaches the chart only while chartState is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.List;
import java.util.Random;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class CacheStatsWnd extends BaseFragment {

    public static final String TAG = CacheStatsWnd.class.getName();

    /**
     * Property references used as keys when resolving the lazy views. Position matters:
     * getChartView uses [5], the empty text [6] and the mask button [8], so reordering entries
     * breaks those lookups.
     */
    public static final AppOptionKey[] $$delegatedProperties = {
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/acc/SizeHistory/ChartView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0),
            new PropertyReference1Impl(CacheStatsWnd.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;", 0)
    };
    public static final PreferencesSerializer REQUEST_CODE = new PreferencesSerializer((byte) 0x1a);
    /**
     * Lazy holder for SizeHistoryViewModel built from three ViewModelStoreSupplier variants of
     * this fragment; getViewModel casts its getValue result.
     */
    public final AppLauncher viewModel;
    public final LazyViewProvider m_tvDate;
    public final LazyViewProvider m_tvTotalSize;
    public final LazyViewProvider m_tvCacheSize;
    public final LazyViewProvider m_tvDataSize;
    public final LazyViewProvider m_tvCodeSize;
    public final LazyViewProvider m_vChart;
    public final LazyViewProvider m_tvEmpty;
    public final LazyViewProvider m_vProgress;
    public final LazyViewProvider m_btnHideProOnlyMask;
    /**
     * Series state that onOptionsItemSelected marks dirty and updates with new flags;
     * onViewCreated sets it to null each time a view is created.
     */
    public ChartSeries2 chartState;

    public CacheStatsWnd() {
        super();
        this.viewModel = new AppLauncher(
                Reflection.getOrCreateKotlinClass(SizeHistoryViewModel.class),
                new ViewModelStoreSupplier(this, (byte) 0),
                new ViewModelStoreSupplier(this, (byte) 2),
                new ViewModelStoreSupplier(this, (byte) 1));
        // Binds each view id to a lazy provider; each id is resolved later through resolveView
        // with the property reference at the same position in $$delegatedProperties.
        this.m_tvDate = ResultUtils.bindView(this, 2131296628);
        this.m_tvTotalSize = ResultUtils.bindView(this, 2131297696);
        this.m_tvCacheSize = ResultUtils.bindView(this, 2131297692);
        this.m_tvDataSize = ResultUtils.bindView(this, 2131297694);
        this.m_tvCodeSize = ResultUtils.bindView(this, 2131297693);
        this.m_vChart = ResultUtils.bindView(this, 2131296485);
        this.m_tvEmpty = ResultUtils.bindView(this, 2131296683);
        this.m_vProgress = ResultUtils.bindView(this, 2131297608);
        this.m_btnHideProOnlyMask = ResultUtils.bindView(this, 2131297287);
    }

    /**
     * Formats desktop_item_size_prefix with two arguments. The first is the string resource whose
     * id is size. The second is labelRes formatted by formatByteSize and wrapped in <b> tags. Both
     * pass through wrapBidiIsolate, and fromHtml turns the tags into styled spans.
     */
    public static final Spanned buildSizeSummary(Context ctx, int size, long labelRes) {
        return Html.fromHtml(ctx.getString(R.string.desktop_item_size_prefix, new Object[]{AppUtils4.wrapBidiIsolate(ctx.getString(size)), LangUtils.concat("<b>", AppUtils4.wrapBidiIsolate(AppUtils4.formatByteSize(2, labelRes, false)), "</b>")}), (int) 0);
    }

    /**
     * Items inflated here get their checks and titles in onPrepareOptionsMenu.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.size_hist_menu, menu);
    }

    public final SizeHistoryViewModel getViewModel() {
        return (SizeHistoryViewModel) viewModel.getValue();
    }

    /**
     * Resolves entry [5], whose signature names the same ChartView type used in the cast.
     */
    public final com.lorsaza.gphone.acc.SizeHistory.ChartView getChartView() {
        return (com.lorsaza.gphone.acc.SizeHistory.ChartView) m_vChart.resolveView(this, $$delegatedProperties[5]);
    }

    /**
     * Shows the mask button only when isUnlocked is false, the chart is VISIBLE, chartReady is
     * true and isEmpty is false. The chart's selection width must also be positive and at least
     * the button's height. Width 120 with height 48 shows it; width 40 hides it, and so does a
     * height of 0. Hiding uses INVISIBLE, so the button keeps its layout space.
     */
    public final void updateHideButton() {
        Random random = RandomHolder.RANDOM;
        boolean hasSpace;
        if (!SideSheetHelper.obtainDefaultInstance().isUnlocked() && getChartView().getVisibility() == View.VISIBLE && ((Boolean) getViewModel().chartReady.getValue()) && !((Boolean) getViewModel().isEmpty.getValue())) {
            float width = getChartView().getSelectionWidth();
            int height = ((Button) m_btnHideProOnlyMask.resolveView(this, $$delegatedProperties[8])).getHeight();
            boolean flag2;
            if (width > 0 && height > 0 && width >= height) {
                flag2 = true;
            } else {
                flag2 = false;
            }
            hasSpace = flag2;
        } else {
            hasSpace = false;
        }
        ((Button) m_btnHideProOnlyMask.resolveView(this, $$delegatedProperties[8])).setVisibility(hasSpace ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Toggles one bit of the stored flags for the chosen item: a checked item has its bit cleared
     * and an unchecked one has it set. Other item ids return false without saving anything.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        requireContext();
        String componentKey = PrefsWnd.componentExtraKey;
        int sizeFlags = SettingsHelper.getSizeHistSizeFlags();
        int newFlags;
        int id = item.getItemId();
        if (id == R.id.menuItemCodeSize) {
            if (!item.isChecked()) {
                newFlags = sizeFlags | 1;
            } else {
                newFlags = sizeFlags & (~1);
            }
        } else if (id == R.id.menuItemTotalSize) {
            if (!item.isChecked()) {
                newFlags = sizeFlags | 8;
            } else {
                newFlags = sizeFlags & (~8);
            }
        } else if (id == R.id.menuItemExternalSize) {
            if (!item.isChecked()) {
                newFlags = sizeFlags | 16;
            } else {
                newFlags = sizeFlags & (~16);
            }
        } else if (id == R.id.menuItemMediaSize) {
            if (!item.isChecked()) {
                newFlags = sizeFlags | 32;
            } else {
                newFlags = sizeFlags & (~32);
            }
        } else {
            return false;
        }
        // Falls back to the total size when no size is selected.
        if (newFlags == 0) {
            newFlags = 8;
        }
        // Example: with only total selected (8), unchecking total gives 0, which falls back to 8.
        // That equals the old value, so nothing is saved and false is returned.
        if (newFlags == sizeFlags) {
            return false;
        }
        if (newFlags == 0) {
            newFlags = 8;
        }
        NativeSharedPreferencesHandler handler = PrefWriter.handler;
        PrefWriter.putInt(newFlags, "size_hist_size_flags");
        ChartSeries2 asSeries = this.chartState;
        // Only an existing series is updated: it is marked dirty and given the flags, the chart is
        // resized to its own current width and height, then the series refreshes.
        if (asSeries != null) {
            asSeries.dirty = true;
            asSeries.sizeFlags = newFlags;
            com.lorsaza.gphone.acc.SizeHistory.ChartView chart = getChartView();
            chart.updateSize(chart.getWidth(), true, chart.getHeight());
            asSeries.refresh();
        }
        // Makes the menu be prepared again, where every check is recomputed from
        // SettingsHelper.getSizeHistSizeFlags.
        requireActivity().invalidateMenu();
        return true;
    }

    /**
     * Steps run in this order: hide views, reset the chart, clear chartState, wire the mask
     * button, attach observers, and finally request data. The chart is emptied before any observer
     * is attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean z = false;
        Context ctx = requireContext();
        View contentView = rootView;
        ViewInsetApplier listener = new ViewInsetApplier(contentView, 3, z);
        // The coroutine is launched against getViewLifecycleOwner(), the owner of the current view
        // rather than of the fragment.
        Launcher.launch(getViewLifecycleOwner(), new BackgroundCoroutine(this, listener, null, (byte) 0xb));
        // INVISIBLE keeps the chart's layout space, while the empty text gets GONE (8) and takes
        // none.
        getChartView().setVisibility(View.INVISIBLE);
        AppOptionKey property = $$delegatedProperties[6];
        ((TextView) m_tvEmpty.resolveView(this, property)).setVisibility(8);
        // Either clock view may be absent, and findViewByIdOrNull then yields null, so each lookup
        // is checked before hiding.
        for (int id : new Integer[]{R.id.vClock1, R.id.vClock2}) {
            View clock = ViewCompatUtils.findViewByIdOrNull(rootView, id);
            if (clock != null) {
                clock.setVisibility(8);
            }
        }
        // Resets the chart to an empty state.
        com.lorsaza.gphone.acc.SizeHistory.ChartView chart = getChartView();
        chart.listener = new ChartEventHandler(this, (byte) 5);
        chart.showSelection = true;
        chart.scrollY = ScreenUtils.toPixels(4.0f);
        chart.showCursor = false;
        TimeScale captured = new TimeScale(chart);
        chart.scale = captured;
        chart.invalidate();
        chart.series.clear();
        // Min starts at Long.MAX_VALUE and max at Long.MIN_VALUE, an inverted and therefore empty
        // range; the visible range gets the same pair.
        chart.dataMin = Long.MAX_VALUE;
        chart.dataMax = Long.MIN_VALUE;
        chart.visibleStart = Long.MAX_VALUE;
        chart.visibleEnd = Long.MIN_VALUE;
        chart.viewEnd = 0;
        chart.viewStart = 0;
        chart.cursorTime = 0;
        chart.dragging = false;
        DelayedMessenger delayedMessenger = BoolValue.FALSE;
        // Removes any queued refreshTask and relayoutTask before needsLayout is set.
        delayedMessenger.removeCallbacks2(chart.refreshTask);
        delayedMessenger.removeCallbacks2(chart.relayoutTask);
        chart.needsLayout = true;
        // While this is null, onOptionsItemSelected still saves the flags but leaves the chart
        // alone.
        this.chartState = null;
        ((Button) m_btnHideProOnlyMask.resolveView(this, $$delegatedProperties[8])).setOnClickListener(new ActionClickListener(this, (byte) 0));
        ActivityHost host = getViewLifecycleOwner();
        AppStatsFlow stateListener = getViewModel().history;
        // All four observers use the view lifecycle owner. History gets ctx, while loading,
        // chartReady and isEmpty share StateObserver with kinds 0, 1 and 2.
        stateListener.observe(host, new ObserverAdapter(new DispatchLambda(this, ctx, (byte) 7), (byte) 1));
        stateListener = getViewModel().loading;
        stateListener.observe(host, new ObserverAdapter(new StateObserver(this, (byte) 0), (byte) 1));
        stateListener = getViewModel().chartReady;
        stateListener.observe(host, new ObserverAdapter(new StateObserver(this, (byte) 1), (byte) 1));
        stateListener = getViewModel().isEmpty;
        stateListener.observe(host, new ObserverAdapter(new StateObserver(this, (byte) 2), (byte) 1));
        // The first query asks for Long.MAX_VALUE with the list [0, 1, 32]. If the view model
        // already holds an equal query, the method returns and loading is not raised again.
        // Otherwise loading becomes true before the new query is set.
        SizeHistoryViewModel viewModel = getViewModel();
        Integer[] dataKey = new Integer[]{0, 1, 32};
        List entity = EncoderBase.asList(dataKey);
        AppStatsFlow flow = viewModel.query;
        HistoryQuery oldValue = (HistoryQuery) flow.getValue();
        long newValue = Long.MAX_VALUE;
        List newEntity = entity;
        HistoryQuery params = new HistoryQuery(newValue, newEntity);
        Object value = oldValue;
        boolean equals = AppUtils4.equalsNullable(value, params);
        if (equals) {
            return;
        }
        viewModel.loading.emit(Boolean.TRUE, true);
        flow.setValue(params);
    }

    /**
     * Sets each item's check from its bit in the stored flags and skips items missing from the
     * menu. Code, external and media titles come from system_prop_sub_item entries 4, 2 and 3, so
     * that array needs at least five entries; total keeps its menu title.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Context ctx = requireContext();
        String componentKey = PrefsWnd.componentExtraKey;
        int sizeFlags = SettingsHelper.getSizeHistSizeFlags();
        MenuItem item = menu.findItem(R.id.menuItemTotalSize);
        boolean z = true;
        if (item != null) {
            item.setChecked((sizeFlags & 8) != 0);
        }

        item = menu.findItem(R.id.menuItemCodeSize);
        if (item != null) {
            String[] sizeTypeArray = ctx.getResources().getStringArray(R.array.system_prop_sub_item);
            item.setTitle(sizeTypeArray[4]);
            item.setChecked((sizeFlags & 1) != 0);
        }

        item = menu.findItem(R.id.menuItemExternalSize);
        boolean hasExtMem = false;
        if (item != null) {
            String[] sizeTypeArray = ctx.getResources().getStringArray(R.array.system_prop_sub_item);
            item.setTitle(sizeTypeArray[2]);
            int bit = 16;
            boolean hasExtMemFlag = ((bit & sizeFlags) != 0) ? z : hasExtMem;
            item.setChecked(hasExtMemFlag);
        }

        item = menu.findItem(R.id.menuItemMediaSize);
        if (item != null) {
            String[] sizeTypeArray = ctx.getResources().getStringArray(R.array.system_prop_sub_item);
            item.setTitle(sizeTypeArray[3]);
            int bit = 32;
            boolean hasMediaFlag = ((bit & sizeFlags) != 0) ? z : false;
            item.setChecked(hasMediaFlag);
        }
    }

    /**
     * Sets the hasMenu flag inherited from BaseFragment; the menu content comes from
     * onCreateOptionsMenu and onPrepareOptionsMenu.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasMenu = true;
    }

    /**
     * attachToRoot is false: the inflated view is returned, and adding it to container is left to
     * the caller.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cache_stats, container, false);
    }
}
