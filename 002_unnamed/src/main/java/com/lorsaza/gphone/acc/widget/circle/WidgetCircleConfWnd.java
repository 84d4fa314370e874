/*
 * Activity that edits one circle widget's settings, identified by the widget id in the launching
 * intent, and shows the result live in a PreviewView. onCreate loads the WidgetCircleConfig and
 * hands that same object to the preview. It then binds color buttons, size sliders, spinners and a
 * label field, whose listeners write back into the config. A color choice round-trips through a
 * picker dialog, keyed by a tag string that onClick sets and onColorChanged reads. onPause saves
 * the config and schedules a widget redraw, so edits reach the home screen once the screen is
 * left.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsHelper;
import unnamed.AppComponents2;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.BaseWnd;
import unnamed.BillingResults;
import unnamed.ColorChangeListener;
import unnamed.ColorPickerDialogFragment;
import unnamed.ConfigTextWatcher;
import unnamed.DispatchTask4;
import unnamed.ExtraSpace;
import unnamed.ExtraSpaceGroup;
import unnamed.GlobalWorker;
import unnamed.LicenseChecker;
import unnamed.LocalePicker;
import unnamed.SchedulerHolder;
import unnamed.SpinnerSelectListener;
import unnamed.StateListener;
import unnamed.ViewExtraSpace;
import unnamed.WidgetCircleConfig;
import unnamed.WidgetUpdateTask;

/**
 * The activity to provide widget configuration UI.
 */
public class WidgetCircleConfWnd extends BaseWnd implements
		ColorChangeListener, View.OnClickListener, StateListener {
	public static final int NO_FLAGS = 0;

	/**
	 * Stays INVALID_APPWIDGET_ID unless the intent carries an id. In that case onCreate finishes
	 * and onPause skips saving, which matters because config is never loaded.
	 */
	public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	public WidgetCircleConfig config;
	public final AppUtils labelFormatter = new AppUtils((byte) 0x15);
	public PreviewView preview;
	public blColorBtn outerColorBtn, centerColorBtn, fillColorBtn, innerBgColorBtn, textColorBtn;
	public Slider outerSizeSlider, centerSizeSlider,
			innerSizeSlider;
	public TextView outerValueText, centerValueText,
			innerValueText;
	public Spinner styleSpinner;
	/**
	 * True when the app is unlicensed, has ads enabled, or WidgetMainWnd reports it unlocked. It
	 * selects which label array fills the text style spinner.
	 */
	public boolean autoLayout;

	@Override
	public void onClick(final View v) {
		// Once IsWndInvalid reports true, clicks open no picker.
		if (IsWndInvalid()) {
			return;
		}

		final int id = v.getId();
		final int color;
		final String tag;
		// Each button opens the picker on its current config color. The tag is the only way
		// onColorChanged knows which field to set, so the strings here and there must match.
		if (id == R.id.circle_bg) {
			color = config.fillColor;
			tag = "ulc_picker";
		} else if (id == R.id.circle_color) {
			color = config.ringColor;
			tag = "clc_picker";
		} else if (id == R.id.fill_color) {
			color = config.accentColor;
			tag = "flc_picker";
		} else if (id == R.id.inner_bg_color) {
			color = config.backgroundColor;
			tag = "ibc_picker";
		} else if (id == R.id.inner_text_color) {
			color = config.trackColor;
			tag = "itc_picker";
		} else {
			return;
		}

		ColorPickerDialogFragment.showDialog(color, this, tag);
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		if (null != intent) {
			final Bundle extras = intent.getExtras();
			if (null != extras) {
				appWidgetId = extras.getInt(
						AppWidgetManager.EXTRA_APPWIDGET_ID,
						AppWidgetManager.INVALID_APPWIDGET_ID);
			}
		}
		setContentView(R.layout.widget_circle_conf_wnd);
		// Without a widget id there is nothing to configure, and returning here leaves config
		// null.
		if (AppWidgetManager.INVALID_APPWIDGET_ID == appWidgetId) {
			finish();
			return;
		}

		if (ShowTransparentNavigationBar(requireView(R.id.nav_content), null)) {
			// Set leading space on toolbar and bottom content
			final ViewExtraSpace toolbarSpace = new ViewExtraSpace(requireView(R.id.toolbar), 3, false);
			final ExtraSpace[] invs = {new ViewExtraSpace(
					requireView(R.id.ad_leading_spacer), 3, true)
			};
			// Add the spaces only if no group has been added yet
			ExtraSpaceGroup group = null;
			// The scan stops at the first ExtraSpaceGroup found, and finding one suppresses adding
			// another.
			final Iterator iterator = m_oAddExtraSpaces.iterator();
			while (iterator.hasNext()) {
				final ExtraSpace space = (ExtraSpace) iterator.next();
				if (space instanceof ExtraSpaceGroup) {
					group = (ExtraSpaceGroup) space;
					break;
				}
			}
			if (null == group) {
				final List list = m_oAddExtraSpaces;
				list.add(new ExtraSpaceGroup(toolbarSpace, Arrays.copyOf(invs, 1)));
			}
		}
		SetSupportActionBar(R.id.wgt_circle_conf_wnd_toolbar);

		final AppState appState = AppState.instance;
		if(appState.licensed.get()) {
			final String licKey = LicWnd.prefKey;
			LicenseChecker.verifyAndShowAd(this, null);
		}
		// For example, a licensed app with ads off gets false here, and only
		// WidgetMainWnd.isUnlocked can then turn it true.
		autoLayout = !appState.licensed.get() || appState.adsEnabled.get();
		autoLayout = autoLayout || WidgetMainWnd.isUnlocked(this);

		// The preview receives this same object, so later edits to config show on its next redraw.
		config = WidgetCircleConfig.load(this, appWidgetId, 1);
		preview = (PreviewView) requireView(R.id.bg_preview);
		preview.setConfig(config);
		GlobalWorker.INSTANCE.post(new DispatchTask4(this, (byte) 2));

		// Storage spinner
		config.loadVolumes(this);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, config.volumeLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		final Spinner spinner = (Spinner) requireView(R.id.storage_spinner);
		spinner.setAdapter(adapter);
		// When the saved storage mode is not among the loaded volume options, the index is
		// negative and the spinner falls back to the entry for option 0.
		final int idx = config.indexOfOption(this, config.storageMode);
		spinner.setSelection(idx < 0 ? config.indexOfOption(this, 0) : idx);
		spinner.setOnItemSelectedListener(new SpinnerSelectListener(
				this, (byte) 0x01));

		// Outer circle
		outerColorBtn = (blColorBtn) requireView(R.id.circle_bg);
		outerColorBtn.setCircle();
		outerColorBtn.setOnClickListener(this);
		outerValueText = (TextView) requireView(R.id.circle_width_value);
		outerSizeSlider = (Slider) requireView(R.id.outer_width_slider);
		// Each slider spans 5 to 100 in steps of 1 and holds the config fraction times 100,
		// truncated, so a borderWidth of 0.357 sets 35.
		outerSizeSlider.setValueFrom(5);
		outerSizeSlider.setValueTo(100);
		outerSizeSlider.setStepSize(1);
		BillingResults.setSliderValue(outerSizeSlider, (int) (100 * config.borderWidth));
		outerSizeSlider.艬.add(this);
		outerSizeSlider.setLabelFormatter(labelFormatter);

		// Center circle
		centerColorBtn = (blColorBtn) requireView(R.id.circle_color);
		centerColorBtn.setCircle();
		centerColorBtn.setOnClickListener(this);
		centerValueText = (TextView) requireView(R.id.circle_size_value);
		centerSizeSlider = (Slider) requireView(R.id.size_slider);
		centerSizeSlider.setValueFrom(5);
		centerSizeSlider.setValueTo(100);
		centerSizeSlider.setStepSize(1);
		BillingResults.setSliderValue(centerSizeSlider, (int) (100 * config.scale));
		centerSizeSlider.艬.add(this);
		centerSizeSlider.setLabelFormatter(labelFormatter);

		// Inner circle
		fillColorBtn = (blColorBtn) requireView(R.id.fill_color);
		fillColorBtn.setCircle();
		fillColorBtn.setOnClickListener(this);
		innerValueText = (TextView) requireView(R.id.fill_alpha_value);
		innerSizeSlider = (Slider) requireView(R.id.fill_alpha_slider);
		innerSizeSlider.setValueFrom(5);
		innerSizeSlider.setValueTo(100);
		innerSizeSlider.setStepSize(1);
		BillingResults.setSliderValue(innerSizeSlider, (int) (100 * config.alpha));
		innerSizeSlider.艬.add(this);
		innerSizeSlider.setLabelFormatter(labelFormatter);

		// Inner texts
		innerBgColorBtn = (blColorBtn) requireView(R.id.inner_bg_color);
		innerBgColorBtn.setCircle();
		innerBgColorBtn.setOnClickListener(this);
		textColorBtn = (blColorBtn) requireView(R.id.inner_text_color);
		textColorBtn.setCircle();
		textColorBtn.setOnClickListener(this);
		// Item positions are the displayMode values, so setSelection below passes displayMode
		// straight through; reordering these strings would change what each stored mode shows.
		final String[] items = new String[]{
				getResources().getString(R.string.cfg_text_mode_used_free),
				getResources().getString(R.string.cfg_text_mode_avail_free),
				getResources().getString(R.string.cfg_text_mode_used_avail)};
		final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, items);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		final Spinner modeSpinner = (Spinner) requireView(R.id.inner_text_mode_spinner);
		modeSpinner.setAdapter(adapter1);
		modeSpinner.setSelection(config.displayMode);
		modeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(
				this, (byte) 0x00));
		final EditText te = (EditText) requireView(R.id.inner_user_label);
		te.setText(config.label);
		te.addTextChangedListener(new ConfigTextWatcher(
				this, (byte) 0x05));

		// styles interleaves the two fixed layout strings with entries 0, 1, 3 and 4 of the chosen
		// array. Entry 2 is never offered, and the array must hold at least five items.
		final String[] labels = getResources().getStringArray(
				autoLayout ? R.array.cfg_text_style_ids2 : R.array.cfg_text_style_ids);
		final String[] styles = new String[6];
		styles[0] = getString(R.string.cfg_layout_manual);
		styles[1] = labels[0];
		styles[2] = getString(R.string.cfg_layout_auto);
		styles[3] = labels[1];
		styles[4] = labels[3];
		styles[5] = labels[4];
		final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, styles);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleSpinner = (Spinner) requireView(R.id.text_style_spinner);
		styleSpinner.setAdapter(adapter2);
		// Map the stored style to its position in the spinner
		final int styleIndex;
		// Stored textStyle values are not spinner positions: 5 maps to position 2 (the auto layout
		// entry), 2 to 3, 3 to 4, 4 to 5, and 1 stays 1. Any other value, including 0, selects the
		// manual entry at 0.
		switch (config.textStyle) {
		case 1:
			styleIndex = 1;
			break;
		case 2:
			styleIndex = 3;
			break;
		case 3:
			styleIndex = 4;
			break;
		case 4:
			styleIndex = 5;
			break;
		case 5:
			styleIndex = 2;
			break;
		default:
			styleIndex = 0;
			break;
		}
		styleSpinner.setSelection(styleIndex);
		styleSpinner.setOnItemSelectedListener(new SpinnerSelectListener(
				this, (byte) 0x02));

		// Buttons and percent labels are filled only after every view above is looked up, because
		// both methods dereference those fields.
		updateColorButtons();
		updateValueLabels();

		final Intent resultValue = new Intent();
		resultValue.putExtra(
				AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(RESULT_OK, resultValue);
	}

	@Override
	public final void onPause() {
		// Saving happens on every pause, not only when finishing. The update task gets the
		// application context rather than this activity.
		if (AppWidgetManager.INVALID_APPWIDGET_ID != appWidgetId) {
			config.savePrefs(this);

			final AppWidgetManager manager = AppWidgetManager.getInstance(this);
			final int appId = appWidgetId;
			final int flag = WidgetCircleProvider.NO_FLAGS;
			final Context ctx = getApplicationContext();
			SchedulerHolder.scheduler.post(new WidgetUpdateTask(
					ctx, manager, appId));
		}
		super.onPause();
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void setEnabled2(final boolean enabled) {
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// The ad is requested only on the first resume of fragments, not when the user returns to
		// this screen later.
		if (1 == GetResumeFragmentsCalledCount()) {
			loadAd("/Ad/WidgetCircleConf");
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		AppComponents2.getInstance().getClass();
		// Tracking starts here and stops in onStop, so each visible period is paired.
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AppComponents2.getInstance().getClass();
		AnalyticsHelper.stopTracking();
	}

	/**
	 * Uses the same field-to-button mapping as onClick and onColorChanged: outer shows fillColor,
	 * center ringColor, fill accentColor, inner background backgroundColor and text trackColor.
	 */
	public final void updateColorButtons() {
		outerColorBtn.setColor(config.fillColor);
		centerColorBtn.setColor(config.ringColor);
		fillColorBtn.setColor(config.accentColor);
		innerBgColorBtn.setColor(config.backgroundColor);
		textColorBtn.setColor(config.trackColor);
	}

	/**
	 * Percentages use the app locale and truncate, so a scale of 0.5 shows "50%" and an alpha of
	 * 0.999 shows "99%".
	 */
	public final void updateValueLabels() {
		final Locale locale = LocalePicker.getAppLocale();
		outerValueText.setText(String.format(locale, "%d%%", (int) (100 * config.borderWidth)));
		centerValueText.setText(String.format(locale, "%d%%", (int)(100 * config.scale)));
		innerValueText.setText(String.format(locale, "%d%%", (int)(100 * config.alpha)));
	}

	@Override
	public final void onColorChanged(final ColorPickerDialogFragment dialog,
									 final int color) {
		final String tag = dialog.tag;
		// An unrecognised tag returns before the buttons or the preview are touched.
		if ("ulc_picker".equals(tag)) {
			config.fillColor = color;
		} else if ("clc_picker".equals(tag)) {
			config.ringColor = color;
		} else if ("flc_picker".equals(tag)) {
			config.accentColor = color;
		} else if ("ibc_picker".equals(tag)) {
			config.backgroundColor = color;
		} else if ("itc_picker".equals(tag)) {
			config.trackColor = color;
		} else {
			return;
		}

		updateColorButtons();
		// The preview holds this same config object, so redrawing it picks up the new color.
		preview.invalidate();
	}

}
