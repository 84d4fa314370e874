/*
 * Lets the user set up one group widget on the home screen: an app group chosen from a spinner, a
 * background color, an icon color and a title. It then stores these settings and starts a widget
 * update. Every view and piece of state comes from a lazy holder built in the constructor, so
 * nothing is read before onCreate runs. The ColorModel in configHolder$delegate is the shared
 * config: saveConfig copies view values into it, and updateViews copies it back into the views and
 * rebinds GroupConfViewHolder. Picked colors arrive through onColorChanged, and onPause saves the
 * config and launches an update for the current widget id.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdapterContext;
import unnamed.AppComponents2;
import unnamed.AppGroupItem;
import unnamed.AppState;
import unnamed.BaseWnd;
import unnamed.ColorModel;
import unnamed.ColorPickerDialogFragment;
import unnamed.ColorPickerListener;
import unnamed.ColorUtils2;
import unnamed.CommonUtils;
import unnamed.ConfigTextWatcher;
import unnamed.CoroutineLauncher;
import unnamed.DefaultConfig;
import unnamed.DispatchFunction5;
import unnamed.Dispatchers;
import unnamed.ExtraSpace;
import unnamed.ExtraSpaceGroup;
import unnamed.ExtraSpaceItem;
import unnamed.GroupConfViewHolder;
import unnamed.GroupSyncManager;
import unnamed.KotlinReflection;
import unnamed.Lazy2;
import unnamed.LicenseChecker;
import unnamed.LazyInitializer;
import unnamed.ObservableCache;
import unnamed.ObserverAdapter;
import unnamed.SynchronizedLazy;
import unnamed.WidgetGroupViewSupplier;
import unnamed.WidgetUpdateCoroutine;

/**
 * Group widget configuration window.
 */
public final class WidgetGroupConfWnd extends BaseWnd implements ColorPickerListener, View.OnClickListener {

	/**
	 * Holds 0, the same value that onCreate rejects and that onPause compares against as the
	 * invalid widget id.
	 */
	public static final int UNSET_ID = 0;

	public final AdapterContext viewModel$delegate;
	public final SynchronizedLazy appWidgetIdHolder$delegate;
	public final SynchronizedLazy configHolder$delegate;
	public final SynchronizedLazy widgetUpdater$delegate;
	public final Lazy2 spinner$delegate;
	public final SynchronizedLazy pendingHolder$delegate;
	public final Lazy2 bgColorButton$delegate;
	public final Lazy2 iconColorButton$delegate;
	public final Lazy2 titleEdit$delegate;
	/**
	 * Re-entrancy guard for updateViews, set while config values are being written back into the
	 * views.
	 */
	public boolean refreshing;

	public WidgetGroupConfWnd() {
		// View model
		WidgetGroupViewSupplier factorySupplier = new WidgetGroupViewSupplier(this, (byte)4);
		// The view model is resolved lazily for GroupSyncManager; its cache holds the group list
		// that saveConfig indexes by the spinner position.
		this.viewModel$delegate = new AdapterContext(KotlinReflection.createKClass(GroupSyncManager.class), new WidgetGroupViewSupplier(this, (byte)5), factorySupplier, new WidgetGroupViewSupplier(this, (byte)6));
		// App widget ID
		LazyInitializer appWidgetIdInit = new LazyInitializer(this, (byte)0);
		// Lazily produced widget id, unboxed by getAppWidgetId; 0 means there is no widget to
		// configure.
		this.appWidgetIdHolder$delegate = new SynchronizedLazy(appWidgetIdInit);

		// Config
		LazyInitializer configInit = new LazyInitializer(this, (byte)1);
		// Lazily produced ColorModel; saveConfig writes into the object returned by getConfig, and
		// updateViews and the buttons read it back through this same holder.
		this.configHolder$delegate = new SynchronizedLazy(configInit);
		LazyInitializer widgetUpdaterInit = new LazyInitializer(this, (byte)2);
		this.widgetUpdater$delegate = new SynchronizedLazy(widgetUpdaterInit);

		this.spinner$delegate = ColorUtils2.createDecoder(3, new WidgetGroupViewSupplier(this, (byte)0));
		LazyInitializer pendingInit = new LazyInitializer(this, (byte)3);
		this.pendingHolder$delegate = new SynchronizedLazy(pendingInit);
		this.bgColorButton$delegate = ColorUtils2.createDecoder(3, new WidgetGroupViewSupplier(this, (byte)1));
		this.iconColorButton$delegate = ColorUtils2.createDecoder(3, new WidgetGroupViewSupplier(this, (byte)2));
		this.titleEdit$delegate = ColorUtils2.createDecoder(3, new WidgetGroupViewSupplier(this, (byte)3));
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped once IsWndInvalid reports true, so no picker opens on a window in
		// that state.
		if (IsWndInvalid()) {
			return;
		}
		switch(v.getId()) {
		case 2131296422:
			// The picker opens on the stored color, and its tag is the only way onColorChanged
			// tells the two pickers apart: "bc_picker" here, "ic_picker" below.
			ColorPickerDialogFragment.showDialog(((ColorModel)configHolder$delegate.getValue()).bgColor, this, "bc_picker");
			break;
		case 2131297297:
			ColorPickerDialogFragment.showDialog(((ColorModel)configHolder$delegate.getValue()).iconColor, this, "ic_picker");
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131494343);
		// No valid widget id
		if (getAppWidgetId() == 0) {
			// With no widget id there is nothing to configure, so the window closes before any
			// view is wired up.
			finish();
			return;
		}
		// The content and footer only get extra space when the navigation bar is transparent;
		// their ExtraSpaceItem entries differ in the final flag, false for content and true for
		// footer.
		boolean transparentNavBar = ShowTransparentNavigationBar(this.requireView(2131297820), null);
		if (transparentNavBar) {
			View contentView = this.requireView(2131296338);
			ExtraSpaceItem contentSpace = new ExtraSpaceItem(contentView, 3, false);
			View footerView = this.requireView(2131297683);
			ExtraSpace[] footerSpaces = new ExtraSpace[]{new ExtraSpaceItem(footerView, 3, true)};
			// Looks for an ExtraSpaceGroup that is already in the list; a new group is added only
			// when none is found, so this code never adds a second one.
			Iterator iterator = m_oAddExtraSpaces.iterator();
			ExtraSpaceGroup group = null;
			while (iterator.hasNext()) {
				ExtraSpace space = (ExtraSpace)iterator.next();
				if (space instanceof ExtraSpaceGroup) {
					group = (ExtraSpaceGroup)space;
					break;
				}
			}

			if (group == null) {
				ExtraSpaceGroup newGroup = new ExtraSpaceGroup(
					contentSpace,
					new ExtraSpace[]{footerSpaces[0]}
				);
				m_oAddExtraSpaces.add(newGroup);
			}
		}

		SetSupportActionBar(2131297821);
		if (AppState.state.proUnlocked.get()) {
			String licPrefKey = LicWnd.prefKey;
			LicenseChecker.verifyAndShowAd(this, null);
		}

		Spinner spinnerView = (Spinner)this.spinner$delegate.getValue();
		// The adapter starts with an empty list, so the spinner shows no group until items are
		// supplied later.
		ArrayAdapter<AppGroupItem> map = new ArrayAdapter(this, 17367048, new ArrayList());
		map.setDropDownViewResource(17367049);
		spinnerView.setAdapter(map);
		final ObservableCache cache = (ObservableCache)((GroupSyncManager)viewModel$delegate.getValue()).cache;
		DispatchFunction5 dispatcher = new DispatchFunction5(this, (byte)9);
		cache.observe(this, new ObserverAdapter(dispatcher, (byte)8));
		blColorBtn bgButton = (blColorBtn)this.bgColorButton$delegate.getValue();
		// Both buttons start from the stored colors and send clicks to onClick, which opens the
		// matching picker.
		bgButton.setColor(((ColorModel)configHolder$delegate.getValue()).bgColor);
		bgButton.setCircle();
		bgButton.setOnClickListener((View.OnClickListener)this);
		blColorBtn iconButton = (blColorBtn)this.iconColorButton$delegate.getValue();
		iconButton.setColor(((ColorModel)configHolder$delegate.getValue()).iconColor);
		iconButton.setCircle();
		iconButton.setOnClickListener(this);
		EditText titleView = (EditText)titleEdit$delegate.getValue();
		titleView.setText(((ColorModel)configHolder$delegate.getValue()).title);
		titleView.addTextChangedListener(new ConfigTextWatcher(this, (byte)6));
		((GroupConfViewHolder)widgetUpdater$delegate.getValue()).bind();
		AppComponents2.trackScreen(this, "/WidgetGroupConf");
		// Widget setup contract: the host expects RESULT_OK with the "appWidgetId" extra. Because
		// the result is set here, leaving with Back still confirms the widget.
		Intent resultValue = new Intent();
		resultValue.putExtra("appWidgetId", getAppWidgetId());
	    setResult(RESULT_OK, resultValue);
	}

	@Override
	public final void onPause() {
		// INVALID_APPWIDGET_ID is 0, the same value onCreate rejects, so a window that closed
		// early saves nothing.
		int wid = getAppWidgetId();
	    if (wid != AppWidgetManager.INVALID_APPWIDGET_ID) {
			// saveConfig must run before save so that what is stored matches what is on screen
			// now, not what it was at the last refresh.
			saveConfig();
	        this.getConfig().save(this);
	        AppWidgetManager manager = AppWidgetManager.getInstance(this);
	        Context context = getApplicationContext();
	        // The coroutine gets only the application context, the manager and the id, not this
	        // window.
	        CoroutineLauncher.launch(Dispatchers.scope, null, 0, new WidgetUpdateCoroutine(context, manager, wid, null, (byte)1), 3);
	    }
	    super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// The ad is requested only when GetResumeFragmentsCalledCount reports the first call.
		if (GetResumeFragmentsCalledCount() == 1) {
			showAd("/Ad/WidgetGroupConf");
        }
	}

	public final void saveConfig() {
		Spinner spin = (Spinner)spinner$delegate.getValue();
		int _index = spin.getSelectedItemPosition();
		// With nothing selected, the position is INVALID_POSITION (-1), and the fallback to 0
		// takes the first group.
		if (_index == AdapterView.INVALID_POSITION) {
			_index = 0;
		}
		List groups = (List)((ObservableCache)((GroupSyncManager)viewModel$delegate.getValue()).cache).getValue();
		if (groups == null) {
			groups = DefaultConfig.EMPTY_LIST;
		}
		AppGroupItem groupItem = _index < groups.size() ? (AppGroupItem)groups.get(_index) : null;
		ColorModel config = getConfig();
		long groupId = groupItem != null ? groupItem.id : config.groupId;
		// Colors are read from the buttons, not from the config, because onColorChanged sets a
		// button's color before calling updateViews.
		int bgColor = ((blColorBtn)bgColorButton$delegate.getValue()).color;
		int iconColor = ((blColorBtn)iconColorButton$delegate.getValue()).color;
		String title = ((EditText)titleEdit$delegate.getValue()).getText().toString();
		// Only the in-memory config is changed here; it is written to storage in onPause through
		// save.
		config.groupId = groupId;
		config.bgColor = bgColor;
		config.iconColor = iconColor;
		config.title = title;
	}

	public final void updateViews() {
		// Saving runs first, even during a refresh, so the config holds the latest view values
		// before they are pushed back.
		saveConfig();
		// A nested call made while the views are being set returns here after saving, so writing
		// the views cannot start a second refresh.
		if (refreshing) {
			return;
		}
		// The flag is raised before any view changes. setTextKeepState below replaces the title
		// while keeping its cursor and selection.
		refreshing = true;
		((blColorBtn)bgColorButton$delegate.getValue())
				.setColor(((ColorModel)configHolder$delegate.getValue()).bgColor);
		((blColorBtn)iconColorButton$delegate.getValue())
				.setColor(((ColorModel)configHolder$delegate.getValue()).iconColor);
		((EditText)titleEdit$delegate.getValue())
				.setTextKeepState(((ColorModel)configHolder$delegate.getValue()).title);
		((GroupConfViewHolder)widgetUpdater$delegate.getValue()).bind();
		refreshing = false;
	}

	public final ColorModel getConfig() {
		return (ColorModel)configHolder$delegate.getValue();
	}

	@Override
	public final void onColorChanged(ColorPickerDialogFragment dialog, int color) {
		// Routes by tag, and unknown tags are ignored. For example, "bc_picker" with a chosen
		// color first sets the background button; updateViews then copies that color into
		// config.bgColor and redraws the views from it.
		String tag = dialog.pickerTag;
		if (CommonUtils.equalsNullSafe(tag, "bc_picker")) {
			((blColorBtn)bgColorButton$delegate.getValue()).setColor(color);
			updateViews();
        } else if (CommonUtils.equalsNullSafe(tag, "ic_picker")) {
			((blColorBtn)iconColorButton$delegate.getValue()).setColor(color);
			updateViews();
        }
	}

	public final int getAppWidgetId() {
		return ((Number)appWidgetIdHolder$delegate.getValue()).intValue();
	}

}
