/*
 * Shows a storage-size history chart for the device, with size labels, an empty message, a
 * progress bar and a mask button, and lets the user pick which size series to plot from the
 * options menu. The view model is shared with the host activity, so its LiveData and query state
 * outlive this fragment's view. onViewCreated resets the chart, observes four view-model LiveData
 * fields against the view lifecycle, then publishes a Query that triggers loading unless an equal
 * query is already set. Each menu item maps to one bit of an integer flag set. Selecting an item
 * toggles its bit, saves the result to preferences, pushes it to the view model and, when
 * pendingUpdate holds a layer, animates that layer to the new series mask.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.content.Context;
import android.content.res.Configuration;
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.List;

import unnamed.ViewInsetApplier;
import unnamed.BaseItem;
import unnamed.BackPressHandler;
import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;
import kotlin.reflect.KClass;
import unnamed.CompareUtils;
import unnamed.ContinuationDispatcher;
import unnamed.DeviceSizeHistoryViewModel;
import unnamed.ScreenUtils;
import unnamed.IntValue;
import unnamed.LazyFragmentView;
import kotlin.collections.CollectionsKt;
import unnamed.MainHandler;
import unnamed.PrefsCommit;
import unnamed.ProgressUpdater;
import kotlin.reflect.KProperty;
import unnamed.ShareTargets;
import unnamed.AppUtils4;
import unnamed.SizeHistoryClickListener;
import unnamed.Supplier;
import unnamed.TaskRunner;
import unnamed.DefaultFlagHolder;

import unnamed.TextUtils2;
import unnamed.Transform;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class DeviceSizeHistoryFragment extends BaseItem {

	public static final String TAG = DeviceSizeHistoryFragment.class.getName();
	/**
	 * Property references passed to LazyFragmentView.getView; index 7 is used for the chart, 8 for
	 * the empty text and 10 for the mask button, so the array order must stay in step with those
	 * lookups.
	 */
	public static final KProperty<Object>[] viewProperties;
	public static final Companion Companion;

	/**
	 * Resolved on the first getValue call using the activity's store, factory and extras, so
	 * fragments of the same activity get the same view-model instance.
	 */
	public final ViewModelLazy viewModel;
	public final LazyFragmentView dateText;
	public final LazyFragmentView totalSizeText;
	public final LazyFragmentView freeSizeText;
	public final LazyFragmentView usedSizeText;
	public final LazyFragmentView cacheSizeText;
	public final LazyFragmentView dataSizeText;
	public final LazyFragmentView codeSizeText;
	public final LazyFragmentView chartHolder;
	public final LazyFragmentView emptyText;
	public final LazyFragmentView progressBar;
	public final LazyFragmentView hideProOnlyButton;
	/**
	 * Chart layer whose series mask is rewritten and animated when the flags change; it is cleared
	 * in onViewCreated so a layer from an earlier view is never touched.
	 */
	public ChartGridLayer pendingUpdate;

	public static final class Companion {}

	static {
		KProperty[] props = new KProperty[11];
		props[0] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;", 0);
		props[1] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;", 0);
		props[2] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvFreeSize", "getM_tvFreeSize()Landroid/widget/TextView;", 0);
		props[3] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvUsedSize", "getM_tvUsedSize()Landroid/widget/TextView;", 0);
		props[4] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;", 0);
		props[5] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;", 0);
		props[6] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;", 0);
		props[7] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/acc/SizeHistory/ChartView;", 0);
		props[8] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;", 0);
		props[9] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;", 0);
		props[10] = new PropertyReference1Impl(DeviceSizeHistoryFragment.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;", 0);
		viewProperties = props;
		Companion = new Companion();
	}

	public DeviceSizeHistoryFragment() {
		KClass viewModelClass = Reflection.getOrCreateKotlinClass(DeviceSizeHistoryViewModel.class);
		final class StoreProducer extends Lambda implements Supplier {
			StoreProducer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				// Each producer calls requireActivity, which throws when the fragment is not
				// attached; they run only when the view model is first read.
				return DeviceSizeHistoryFragment.this.requireActivity().getViewModelStore();
			}
		}
		Supplier storeProducer = new StoreProducer();
		final class ExtrasProducer extends Lambda implements Supplier {
			ExtrasProducer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				return DeviceSizeHistoryFragment.this.requireActivity().getDefaultViewModelCreationExtras();
			}
		}
		Supplier extrasProducer = new ExtrasProducer();
		final class FactoryProducer extends Lambda implements Supplier {
			FactoryProducer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				return DeviceSizeHistoryFragment.this.requireActivity().getDefaultViewModelProviderFactory();
			}
		}
		Supplier factoryProducer = new FactoryProducer();
		this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
		// Each holder keeps only a view id; the view itself is looked up later through getView
		// with the matching property reference.
		this.dateText = ShareTargets.conflatedFlow(2131296617);
		this.totalSizeText = ShareTargets.conflatedFlow(2131297676);
		this.freeSizeText = ShareTargets.conflatedFlow(2131297675);
		this.usedSizeText = ShareTargets.conflatedFlow(2131297677);
		this.cacheSizeText = ShareTargets.conflatedFlow(2131297672);
		this.dataSizeText = ShareTargets.conflatedFlow(2131297674);
		this.codeSizeText = ShareTargets.conflatedFlow(2131297673);
		this.chartHolder = ShareTargets.conflatedFlow(2131296472);
		this.emptyText = ShareTargets.conflatedFlow(2131296672);
		this.progressBar = ShareTargets.conflatedFlow(2131297589);
		this.hideProOnlyButton = ShareTargets.conflatedFlow(2131297269);
	}

	/**
	 * Formats the size with two decimals via formatByteSize, wraps it in bold tags, passes it with
	 * the label string into a format string, and parses the result as legacy-mode HTML into a
	 * Spanned.
	 */
	public static final Spanned formatSizeLabel(Context context, int labelRes, long size) {
		return HtmlCompat.fromHtml(context.getString(2131886914,
				context.getString(labelRes),
				TextUtils2.appendBoth((new StringBuilder()).append("<b>"),
						AppUtils4.formatByteSize(2, size, false),
						"</b>")), HtmlCompat.FROM_HTML_MODE_LEGACY);
	}

	/**
	 * Clears the bit when the item is currently checked and sets it otherwise; e.g. flags 9 with
	 * checked bit 8 gives 1, and flags 9 with unchecked bit 2 gives 11.
	 */
	public static final void setSizeFlag(IntValue flags, MenuItem item, int curSizeFlags, int flag) {
		flags.value = item.isChecked() ? ~flag & curSizeFlags : curSizeFlags | flag;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(2131494314, container, false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the framework does not invoke onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Context c = requireContext();
		// Window insets are applied to the root view only in landscape orientation.
		if (c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			blBaseGgFrgWnd.InsetHelper.apply((blBaseGgFrgWnd) requireActivity(), new ViewInsetApplier(requireView(), 3, false));
		}
		ChartView chart = this.getChartView();
		// The chart is hidden and the empty text removed until the observers below decide what to
		// show.
		chart.setVisibility(View.INVISIBLE);
		KProperty<Object> prop = viewProperties[8];
		((TextView)this.emptyText.getView(this, prop)).setVisibility(View.GONE);
		chart = this.getChartView();
		// Reconfigures the chart and resets its data range to sentinel extremes and its view
		// window, focus and touch state to zero, clearing any layers from an earlier view.
		chart.rangeListener = new RangeListener(this);
		chart.showToday = true;
		chart.topPad = ScreenUtils.dpToPx(4);
		chart.showCursor = false;
		chart.scale = new ChartView.DefaultHourScale(chart, 32);
		chart.invalidate();
		chart.layers.clear();
		chart.minDataTime = Long.MAX_VALUE;
		chart.maxDataTime = Long.MIN_VALUE;
		chart.dataStart = Long.MAX_VALUE;
		chart.dataEnd = Long.MIN_VALUE;
		chart.viewEnd = 0L;
		chart.viewStart = 0L;
		chart.focusTime = 0L;
		chart.touchState = 0;
		MainHandler scheduler = DefaultFlagHolder.DEFAULT_INSTANCE;
		// Cancel layout and scroll tasks still queued from an earlier view, so they cannot act on
		// reset state.
		scheduler.removeCallbacks(chart.layoutTask);
		scheduler.removeCallbacks(chart.scrollTask);
		// Marks the chart for a fresh layout after its state was reset.
		chart.needsRelayout = true;
		this.pendingUpdate = null;
		prop = viewProperties[10];
		((Button)this.hideProOnlyButton.getView(this, prop)).setOnClickListener(new SizeHistoryClickListener(this));
		// Observers are bound to the view lifecycle, so they stop when the view is destroyed and
		// are not stacked up when the view is recreated.
		LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
		LiveData liveData = this.getViewModel().sizeHistory;
		Transform observer = new TaskRunner(1, this, c);
		liveData.observe(lifecycleOwner, new FunctionObserver(observer));
		liveData = this.getViewModel().loadingFlag;
		observer = new ProgressUpdater(1, this);
		liveData.observe(lifecycleOwner, new FunctionObserver(observer));
		liveData = this.getViewModel().errorFlag;
		observer = new BackPressHandler(0, this);
		liveData.observe(lifecycleOwner, new FunctionObserver(observer));
		liveData = this.getViewModel().emptyFlag;
		observer = new ContinuationDispatcher(1, this);
		liveData.observe(lifecycleOwner, new FunctionObserver(observer));
		DeviceSizeHistoryViewModel model = this.getViewModel();
		// Query values differ from the current one only when this fragment first runs against the
		// shared view model or the query was changed elsewhere.
		List list = CollectionsKt.listOf(new Integer[]{0, 1});
		MutableLiveData queryData = model.queryParams;
		DeviceSizeHistoryViewModel.Query current = (DeviceSizeHistoryViewModel.Query)queryData.getValue();
		DeviceSizeHistoryViewModel.Query next = new DeviceSizeHistoryViewModel.Query(Long.MAX_VALUE, list);
		// skip reloading when the same query is already set
		if (CompareUtils.safeEquals(current, next)) {
			return;
		}
		// Loading is flagged true before the new query is published.
		model.loadingFlag.setValue(Boolean.TRUE);
		queryData.setValue(next);
	}

	// Shows the pro-only mask button only when the chart area it covers is tall enough.
	public final void updateHideProOnlyButton() {
		boolean isPro = CoreApp.Companion.getInstance().isDebugMode();
		KProperty<Object>[] props = viewProperties;
		LazyFragmentView button = this.hideProOnlyButton;
		boolean show;
		// The mask can show only when the chart is visible, errorFlag is true, emptyFlag is false
		// and isDebugMode is false.
		if (!isPro && this.getChartView().getVisibility() == 0 && this.getViewModel().errorFlag.getValue().booleanValue() && !this.getViewModel().emptyFlag.getValue().booleanValue()) {
			float maskHeight = this.getChartView().getPlotHeight();
			int height = ((Button)button.getView(this, props[10])).getHeight();
			// Example: plot height 300 and button height 120 shows it, while plot height 100 hides
			// it; a button not yet measured (height 0) is always hidden.
			show = maskHeight > 0.0F && height > 0 && maskHeight >= height;
		} else {
			show = false;
		}
		((Button)button.getView(this, props[10])).setVisibility(show ? 0 : 4);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(2131623955, menu);
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		Context c = requireContext();
		// Each item's checked state comes from one bit: 2, 4, 1, 8, 16 and 32, the same bits
		// onOptionsItemSelected toggles.
		int sizeFlags = this.getViewModel().getSizeFlags();
		MenuItem item = menu.findItem(2131297447);
		boolean check;
		if (item != null) {
			check = (sizeFlags & 2) != 0;
			item.setChecked(check);
		}
		item = menu.findItem(2131297449);
		if (item != null) {
			check = (sizeFlags & 4) != 0;
			item.setChecked(check);
		}
		item = menu.findItem(2131297448);
		if (item != null) {
			// Titles for four items come from one string array at indices 4, 1, 2 and 3.
			item.setTitle(c.getResources().getStringArray(2130903056)[4]);
			check = (sizeFlags & 1) != 0;
			item.setChecked(check);
		}
		item = menu.findItem(2131297444);
		if (item != null) {
			item.setTitle(c.getResources().getStringArray(2130903056)[1]);
			check = (sizeFlags & 8) != 0;
			item.setChecked(check);
		}
		item = menu.findItem(2131297446);
		if (item != null) {
			item.setTitle(c.getResources().getStringArray(2130903056)[2]);
			check = (sizeFlags & 16) != 0;
			item.setChecked(check);
		}
		item = menu.findItem(2131297445);
		if (item != null) {
			item.setTitle(c.getResources().getStringArray(2130903056)[3]);
			check = (sizeFlags & 32) != 0;
			item.setChecked(check);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// flags starts at zero and is filled by setSizeFlag for the recognised items.
		int curSizeFlags = this.getViewModel().getSizeFlags();
		IntValue flags = new IntValue();
		boolean handled;
		switch (item.getItemId()) {
			case 2131297444: {
				setSizeFlag(flags, item, curSizeFlags, 8);
				break;
			}
			case 2131297445: {
				setSizeFlag(flags, item, curSizeFlags, 32);
				break;
			}
			case 2131297446: {
				setSizeFlag(flags, item, curSizeFlags, 16);
				break;
			}
			case 2131297447: {
				setSizeFlag(flags, item, curSizeFlags, 2);
				break;
			}
			case 2131297448: {
				setSizeFlag(flags, item, curSizeFlags, 1);
				break;
			}
			case 2131297449: {
				setSizeFlag(flags, item, curSizeFlags, 4);
				break;
			}
			default:
				// Unrecognised items return false so other handlers can process them.
				handled = false;
				return handled;
		}
		// An empty selection falls back to bit 8; e.g. with flags 8, unchecking that item gives 0,
		// becomes 8 again, equals the current flags, and nothing changes.
		if (flags.value == 0) {
			flags.value = 8;
		}
		if (flags.value != curSizeFlags) {
			DeviceSizeHistoryViewModel viewModel = this.getViewModel();
			int newFlags = flags.value;
			int flagsToSave;
			if (newFlags != 0) {
				flagsToSave = newFlags;
			} else {
				flagsToSave = 8;
			}

			CoreApp app = viewModel.app;
			// The flags are saved under size_hist_size_flags before the LiveData update.
			PrefsCommit.commit(PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("size_hist_size_flags", flagsToSave));
			viewModel.sizeFlags.setValue(newFlags);
			ChartGridLayer pendingUpdate = this.pendingUpdate;
			if (pendingUpdate != null) {
				// The layer is given the new mask, the chart is laid out again at its current
				// size, and then the layer animates to the new target.
				pendingUpdate.animating = true;
				pendingUpdate.seriesMask = flags.value;
				ChartView view = this.getChartView();
				view.updateLayout(view.getWidth(), true, view.getHeight());
				pendingUpdate.animateToTarget();
			}

			// Invalidating the menu makes onPrepareOptionsMenu run again so checked states match
			// the new flags.
			this.requireActivity().invalidateMenu();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	public final DeviceSizeHistoryViewModel getViewModel() {
		// The first call creates or fetches the activity-scoped view model.
		return (DeviceSizeHistoryViewModel)this.viewModel.getValue();
	}

	public final ChartView getChartView() {
		return (ChartView)this.chartHolder.getView(this, viewProperties[7]);
	}
}
