/*
 * Shows a chart of storage-size history, with an options menu that picks which size categories are
 * drawn. onViewCreated resets the ChartView, observes the view model's sizeHistory, loading,
 * hasData and maskDismissed states, and submits a query for the full history only when it differs
 * from the current one. Each menu choice flips one bit in a flags int held by the view model,
 * saves it to shared preferences and pushes it into the chart renderer. onPrepareMenu reads the
 * same bits back to set the check marks. updateHideProOnlyMask uses chart visibility, chart height
 * and view-model state to show or hide a mask button over the chart.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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
import kotlin.reflect.KClass;

public final class SizeHistoryFragment extends BaseWrapper {
   /**
    * Property descriptors passed to resolveView, in the same order as the view fields below; code
    * elsewhere indexes them by position (7 chart, 8 empty text, 10 mask button), so reordering
    * entries breaks those lookups.
    */
   public static final FieldSlot[] viewProperties = {
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvFreeSize", "getM_tvFreeSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvUsedSize", "getM_tvUsedSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/acc/SizeHistory/ChartView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0),
         new PropertyReference1Impl(SizeHistoryFragment.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;", 0)};
   public static final CleanerSettings sHolder = new CleanerSettings((byte) 3);
   public static final String TAG = SizeHistoryFragment.class.getName();
   /**
    * Cleared each time the view is rebuilt; onMenuItemSelected pushes new flags into it only when
    * it is non-null.
    */
   public SizeChartRenderer chartRenderer;
   /**
    * Resolves a PrefsViewModel through AdapterContext; the three ViewModelParamProvider instances
    * differ only by selector byte, and the factory producer is passed before the extras producer.
    */
   public final AdapterContext viewModel;
   public final LazyViewProvider m_tvDate;
   public final LazyViewProvider m_tvTotalSize;
   public final LazyViewProvider m_tvFreeSize;
   public final LazyViewProvider m_tvUsedSize;
   public final LazyViewProvider m_tvCacheSize;
   public final LazyViewProvider m_tvDataSize;
   public final LazyViewProvider m_tvCodeSize;
   public final LazyViewProvider m_vChart;
   public final LazyViewProvider m_tvEmpty;
   public final LazyViewProvider m_vProgress;
   public final LazyViewProvider m_btnHideProOnlyMask;

   public SizeHistoryFragment() {
      KClass modelClass = KClassFactory.create(PrefsViewModel.class);
      ViewModelParamProvider storeProducer = new ViewModelParamProvider(this, (byte) 0);
      ViewModelParamProvider extrasProducer = new ViewModelParamProvider(this, (byte) 1);
      ViewModelParamProvider factoryProducer = new ViewModelParamProvider(this, (byte) 2);
      viewModel = new AdapterContext(modelClass, storeProducer, factoryProducer, extrasProducer);
      // Each field is bound to a layout id here, and the view itself is fetched through
      // resolveView with its matching viewProperties entry.
      m_tvDate = ViewBinder.bind(this, 2131296629);
      m_tvTotalSize = ViewBinder.bind(this, 2131297697);
      m_tvFreeSize = ViewBinder.bind(this, 2131297696);
      m_tvUsedSize = ViewBinder.bind(this, 2131297698);
      m_tvCacheSize = ViewBinder.bind(this, 2131297693);
      m_tvDataSize = ViewBinder.bind(this, 2131297695);
      m_tvCodeSize = ViewBinder.bind(this, 2131297694);
      m_vChart = ViewBinder.bind(this, 2131296486);
      m_tvEmpty = ViewBinder.bind(this, 2131296684);
      m_vProgress = ViewBinder.bind(this, 2131297609);
      m_btnHideProOnlyMask = ViewBinder.bind(this, 2131297288);
   }

   /**
    * Clears the bit if the item is currently checked and sets it otherwise, writing the result
    * into holder.value; e.g. flags 9 with flag 8 checked gives 1, flags 9 with flag 2 unchecked
    * gives 11.
    */
   public static final void toggleSizeFlag(CounterHolder holder, MenuItem item, int flags, int flag) {
      holder.value = item.isChecked() ? flags & ~flag : flags | flag;
   }

   /**
    * The label string and the bold formatted size are each bidi-isolated, passed as the two format
    * arguments, and the result is parsed with Html.fromHtml in legacy mode (0).
    */
   public static final Spanned formatSizeHtml(Context context, int resId, long bytes) {
      Object[] args = new Object[2];
      String size = Strings.concat("<b>", AppUtils4.wrapBidiIsolate(AppUtils4.formatByteSize(2, bytes, false)), "</b>");
      args[0] = AppUtils4.wrapBidiIsolate(context.getString(resId));
      args[1] = size;
      return Html.fromHtml(context.getString(2131886946, args), 0);
   }

   // The mask is shown to non-pro users only when the chart has data and is at least as tall as the button.
   public final void updateHideProOnlyMask() {
      Random random = Randoms.shared;
      boolean isPro = AppBase.getInstance().isProUser();
      FieldSlot[] properties = viewProperties;
      LazyViewProvider maskProvider = m_btnHideProOnlyMask;
      boolean showMask;
      if (!isPro && getM_vChart().getVisibility() == 0 && (Boolean) getViewModel().hasData.getValue()
            && !(Boolean) getViewModel().maskDismissed.getValue()) {
         float chartHeight = getM_vChart().getContentHeight();
         int height = ((Button) maskProvider.resolveView(this, properties[10])).getHeight();
         // Both heights must be positive, so a chart or button that has not been laid out yet
         // (height 0) keeps the mask hidden.
         showMask = chartHeight > 0.0F && height > 0 && chartHeight >= height;
      } else {
         showMask = false;
      }

      ((Button) maskProvider.resolveView(this, properties[10])).setVisibility(showMask ? 0 : 4);
   }

   public final ChartView getM_vChart() {
      return (ChartView) m_vChart.resolveView(this, viewProperties[7]);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without attaching; the fragment host adds the returned view to the container.
      return inflater.inflate(2131494314, container, false);
   }

   public final PrefsViewModel getViewModel() {
      return (PrefsViewModel) viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Marks the fragment as supplying a menu, which the menu callbacks below depend on.
      hasMenu = true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = requireContext();
      // Orientation 2 is landscape; only then is a task launched on the view lifecycle that pads
      // the root view for window insets.
      if (context.getResources().getConfiguration().orientation == 2) {
         View rootView = contentView;
         InsetPaddingTarget insetsTarget = new InsetPaddingTarget(rootView, 3, false);
         LifecycleLaunch.launch(getViewLifecycleOwner(), new ViewCoroutineTask(this, insetsTarget, null, (byte) 10));
      }

      // The chart starts invisible and the empty text gone (8) until the observers report loading
      // and data state.
      getM_vChart().setVisibility(4);
      FieldSlot[] properties = viewProperties;
      ((TextView) m_tvEmpty.resolveView(this, properties[8])).setVisibility(8);
      ChartView chart = getM_vChart();
      chart.listener = new AccessibilityProvider(this);
      chart.touchEnabled = true;
      chart.lineWidth = DisplayPermissionUtils.dpToPx(4.0F);
      chart.drawPoints = false;
      chart.yAxisRenderer = new ChartLineHelper(chart);
      chart.invalidate();
      // Extents are reset to opposite sentinels (min to Long.MAX_VALUE, max to Long.MIN_VALUE) so
      // the first added point replaces both; offsets return to zero and hasData to false.
      chart.series.clear();
      chart.minTime = Long.MAX_VALUE;
      chart.maxTime = Long.MIN_VALUE;
      chart.minValue = Long.MAX_VALUE;
      chart.maxValue = Long.MIN_VALUE;
      chart.valueOffset = 0L;
      chart.timeOffset = 0L;
      chart.scrollOffset = 0L;
      chart.hasData = false;
      UiHandler handler = UiHandlers.main;
      // Cancels redraw and scroll runnables still queued on the main handler so they do not run
      // against the freshly reset chart.
      handler.cancel(chart.redrawRunnable);
      handler.cancel(chart.scrollRunnable);
      chart.needsLayout = true;
      chartRenderer = null;
      ((Button) m_btnHideProOnlyMask.resolveView(this, properties[10])).setOnClickListener(new ClickDelegate(this, (byte) 2));
      // Observers are bound to the view lifecycle, so they stop with the view and are registered
      // again on each onViewCreated.
      LifecycleSource owner = getViewLifecycleOwner();
      ItemStorage historyState = getViewModel().sizeHistory;
      ContextCallback historyCallback = new ContextCallback(this, context, (byte) 21);
      historyState.observe(owner, new KeyedDelegate(historyCallback, (byte) 4));
      ItemStorage loadingState = getViewModel().loading;
      SizeHistoryCallback loadingCallback = new SizeHistoryCallback(this, (byte) 0);
      loadingState.observe(owner, new KeyedDelegate(loadingCallback, (byte) 4));
      ItemStorage hasDataState = getViewModel().hasData;
      SizeHistoryCallback hasDataCallback = new SizeHistoryCallback(this, (byte) 1);
      hasDataState.observe(owner, new KeyedDelegate(hasDataCallback, (byte) 4));
      ItemStorage maskState = getViewModel().maskDismissed;
      SizeHistoryCallback maskCallback = new SizeHistoryCallback(this, (byte) 2);
      maskState.observe(owner, new KeyedDelegate(maskCallback, (byte) 4));
      PrefsViewModel model = getViewModel();
      // Requests types 0 and 1 with Long.MAX_VALUE as the bound; if an equal query is already set,
      // such as after the view is recreated, it returns without reloading.
      List types = ListUtils.listOf(new Integer[]{0, 1});
      ItemStorage queryState = model.query;
      SizeQuery currentQuery = (SizeQuery) queryState.getValue();
      SizeQuery query = new SizeQuery(Long.MAX_VALUE, types);
      if (Intrinsics.areEqual(currentQuery, query)) {
         return;
      }
      // loading is set to true before the query changes, so the loading observer shows the busy
      // state before any new history arrives.
      model.loading.update(Boolean.TRUE, true);
      queryState.setValue(query);
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(2131623954, menu);
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem item) {
      // currentIndex() returns the current category flags bitmask, not a position.
      int flags = getViewModel().currentIndex();
      CounterHolder newFlags = new CounterHolder();
      int itemId = item.getItemId();
      int defaultFlags = 8;
      if (itemId == 2131297467) {
         toggleSizeFlag(newFlags, item, flags, 1);
      } else if (itemId == 2131297466) {
         toggleSizeFlag(newFlags, item, flags, 2);
      } else if (itemId == 2131297468) {
         toggleSizeFlag(newFlags, item, flags, 4);
      } else if (itemId == 2131297463) {
         toggleSizeFlag(newFlags, item, flags, 8);
      } else if (itemId == 2131297465) {
         toggleSizeFlag(newFlags, item, flags, 16);
      } else {
         if (itemId != 2131297464) {
            // Items not handled here return false so other menu handlers can take them.
            return false;
         }
         toggleSizeFlag(newFlags, item, flags, 32);
      }

      int selected = newFlags.value;
      // Clearing the last bit falls back to 8 so one category always stays selected; e.g. flags 8
      // with the flag-8 item unchecked gives 0, becomes 8, equals the old flags, and nothing is
      // saved.
      if (selected == 0) {
         newFlags.value = 8;
         selected = 8;
      }

      // Only a real change is saved, applied to the renderer and followed by a menu refresh.
      if (selected != flags) {
         PrefsViewModel model = getViewModel();
         int value = newFlags.value;
         String key = PrefsWnd.PREF_SIZE_HIST_SIZE_FLAGS_CFG_KEY;
         int storedFlags = value != 0 ? value : defaultFlags;
         NativeSharedPreferencesHandler handler = ExperimentalPrefs.handler;
         // The value is committed under the literal key "size_hist_size_flags"; it is never 0 here
         // because of the fallback above.
         ExperimentalPrefs.writeCommit(storedFlags, "size_hist_size_flags");
         model.indexState.update(value, true);
         SizeChartRenderer renderer = chartRenderer;
         if (renderer != null) {
            // Marks the renderer dirty with the new flags, forces a relayout at the chart's
            // current size, then has the renderer verify its state.
            renderer.dirty = true;
            renderer.sizeFlags = newFlags.value;
            ChartView chart = getM_vChart();
            chart.relayout(chart.getWidth(), true, chart.getHeight());
            renderer.verify();
         }

         // Invalidating the menu makes onPrepareMenu run again, so the check marks follow the new
         // flags.
         requireActivity().invalidateMenu();
         return true;
      }
      return false;
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
      Context context = requireContext();
      // Each item is looked up by id and skipped if absent from the menu; its check mark mirrors
      // one bit of the flags, and four of them take their titles from entries 4, 1, 2 and 3 of one
      // string array.
      int flags = getViewModel().currentIndex();
      MenuItem item = menu.findItem(2131297466);
      if (item != null) {
         item.setChecked((flags & 2) != 0);
      }

      MenuItem item1 = menu.findItem(2131297468);
      if (item1 != null) {
         item1.setChecked((flags & 4) != 0);
      }

      MenuItem item2 = menu.findItem(2131297467);
      if (item2 != null) {
         item2.setTitle(context.getResources().getStringArray(2130903056)[4]);
         item2.setChecked((flags & 1) != 0);
      }

      MenuItem item3 = menu.findItem(2131297463);
      if (item3 != null) {
         item3.setTitle(context.getResources().getStringArray(2130903056)[1]);
         item3.setChecked((flags & 8) != 0);
      }

      MenuItem item4 = menu.findItem(2131297465);
      if (item4 != null) {
         item4.setTitle(context.getResources().getStringArray(2130903056)[2]);
         item4.setChecked((flags & 16) != 0);
      }

      MenuItem item5 = menu.findItem(2131297464);
      if (item5 != null) {
         item5.setTitle(context.getResources().getStringArray(2130903056)[3]);
         item5.setChecked((flags & 32) != 0);
      }
   }
}
