/*
 * Edits the settings of one circle widget, chosen by the widget id in the launching intent.
 * onCreate loads the config for that id and hands the same object to the preview view. It binds
 * the sliders, colour buttons, spinners and text field to that object and sets an OK result
 * carrying the id. Slider, colour and listener callbacks write straight into widgetConfig and then
 * redraw the preview and labels. onPause saves the config and queues an update task for the widget
 * on a shared executor, so edits are kept each time the screen leaves the foreground.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.appwidget.AppWidgetManager;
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
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AdBaseFragment;
import unnamed.AppExecutors;
import unnamed.BaseGraph;
import unnamed.CircleSpinnerListener;
import unnamed.CircleWidgetConfig;
import unnamed.CircleWidgetUpdateTask;
import unnamed.ColorPickerDialog;
import unnamed.CoroutineUtils2;
import unnamed.DefaultFlagHolder;
import unnamed.InnerTextWatcher;
import unnamed.InterstitialAdManager;
import unnamed.LicenseState;
import unnamed.LocaleHelper;
import unnamed.StyleSpinnerListener;
import unnamed.WidgetCircleItemListener;

public class WidgetCircleConfWnd extends AdBaseFragment implements
        ColorPickerDialog.ColorSelectedListener,
        Slider.OnChangeListener, View.OnClickListener, InterstitialAdManager.AdListener2 {
    /**
     * Equals AppWidgetManager.INVALID_APPWIDGET_ID (0), so a screen that finished early for lack
     * of an id is also skipped by the guard in onPause.
     */
    public static final int NO_ID = 0;

    /**
     * Stays NO_ID when the intent or its extras are missing.
     */
    public int appWidgetId = NO_ID;

    /**
     * Chooses which string array feeds the inner text style spinner.
     */
    public boolean premium;
    /**
     * The same object is given to the preview, so any write here shows in its next draw.
     */
    public CircleWidgetConfig widgetConfig;

    // Preview
    public PreviewView previewView;

    // Unfilled color
    public blColorBtn upperLineColorBtn;
    public TextView firstValueText;
    public Slider firstSlider;

    // Center color
    public blColorBtn centerLineColorBtn;
    public TextView secondValueText;
    public Slider secondSlider;

    // Fill color
    public blColorBtn fillColorBtn;
    public TextView thirdValueText;
    public Slider thirdSlider;

    // Inner text style
    public Spinner styleSpinner;
    public blColorBtn innerBorderColorBtn;
    public blColorBtn innerTextColorBtn;

    /**
     * One formatter instance is shared by all three sliders.
     */
    public final SliderLabelFormatter labelFormatter = new SliderLabelFormatter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bd = intent.getExtras();
            if (bd != null) {
                appWidgetId = bd.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }
        setContentView(R.layout.widget_circle_conf);

        // Returns before widgetConfig is loaded, leaving it null; onPause relies on the id check
        // to avoid touching it.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        final View view = requireView(R.id.root_view);
        // Insets are applied to both frames only when ShowTransparentNavigationBar returns true.
        if (ShowTransparentNavigationBar(view, null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this,
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.padding_frame)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.swipe_refresh)));
        }
        SetSupportActionBar(R.id.base_toolbar);

        LicenseState licenseState = LicenseState.INSTANCE;
        if (licenseState.licensed.get()) {
            LicWnd.resetAppsDb(this);
        }
        // premium is false only when licensed but not purchased, and the next line still turns it
        // true if WidgetMainWnd.isAutoAccessUnavailable returns true.
        if (licenseState.licensed.get() && !licenseState.purchased.get()) {
            premium = false;
        } else {
            premium = true;
        }
        premium = premium || WidgetMainWnd.isAutoAccessUnavailable(this);

        widgetConfig = CircleWidgetConfig.load(this, appWidgetId, 1);

        previewView = requireView(R.id.small);
        // Must come before any redraw request so onDraw finds a config.
        previewView.setConfig(widgetConfig);
        // The storage refresh is handed off with zero delay instead of running inline, and
        // postInvalidate lets the redraw be requested from whatever thread runs it.
        DefaultFlagHolder.DEFAULT_INSTANCE.postDelayed(new BaseGraph() {
            @Override
            public final void execute() {
                widgetConfig.refreshStorageInfo(WidgetCircleConfWnd.this);
                previewView.postInvalidate();
            }
        }, 0L);

        widgetConfig.loadStorageLabels(this);
        ArrayAdapter<String> devLabelAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, widgetConfig.storageLabels);
        devLabelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner s = requireView(R.id.widget_circle_device);
        s.setAdapter(devLabelAdapter);
        // A negative index means the stored storage type has no label; the entry for id 0 is
        // selected instead.
        int positionByType = widgetConfig.indexOfLabelId(this, widgetConfig.storageType);
        if (positionByType < 0) {
            positionByType = widgetConfig.indexOfLabelId(this, 0);
        }
        s.setSelection(positionByType);
        s.setOnItemSelectedListener(new WidgetCircleItemListener(this));

        // Unfilled color
        upperLineColorBtn = requireView(R.id.widget_circle_ulc);
        upperLineColorBtn.setCircle();
        upperLineColorBtn.setOnClickListener(this);
        firstValueText = requireView(R.id.slider_value);
        firstSlider = requireView(R.id.slider);
        // Range 5 to 100 in steps of 1, while the config stores widths as fractions, so a width of
        // 0.35 is shown at about 35 (times 100, truncated).
        firstSlider.setValueFrom(5);
        firstSlider.setValueTo(100);
        firstSlider.setStepSize(1);
        CoroutineUtils2.setSteppedValue(firstSlider, (int) (widgetConfig.unfilledWidth * 100));
        firstSlider.addOnChangeListener(this);
        firstSlider.setLabelFormatter(labelFormatter);

        // Center color
        centerLineColorBtn = requireView(R.id.widget_circle_clc);
        centerLineColorBtn.setCircle();
        centerLineColorBtn.setOnClickListener(this);
        secondValueText = requireView(R.id.slider_value2);
        secondSlider = requireView(R.id.slider2);
        secondSlider.setValueFrom(5);
        secondSlider.setValueTo(100);
        secondSlider.setStepSize(1);
        CoroutineUtils2.setSteppedValue(secondSlider, (int) (widgetConfig.centerLineWidth * 100));
        secondSlider.addOnChangeListener(this);
        secondSlider.setLabelFormatter(labelFormatter);

        // Fill color
        fillColorBtn = requireView(R.id.widget_circle_flc);
        fillColorBtn.setCircle();
        fillColorBtn.setOnClickListener(this);
        thirdValueText = requireView(R.id.slider_value3);
        thirdSlider = requireView(R.id.slider3);
        thirdSlider.setValueFrom(5);
        thirdSlider.setValueTo(100);
        thirdSlider.setStepSize(1);
        CoroutineUtils2.setSteppedValue(thirdSlider, (int) (widgetConfig.fillWidth * 100));
        thirdSlider.addOnChangeListener(this);
        thirdSlider.setLabelFormatter(labelFormatter);

        // Inner text
        innerBorderColorBtn = requireView(R.id.widget_circle_ibc);
        innerBorderColorBtn.setCircle();
        innerBorderColorBtn.setOnClickListener(this);
        innerTextColorBtn = requireView(R.id.widget_circle_itc);
        innerTextColorBtn.setCircle();
        innerTextColorBtn.setOnClickListener(this);
        // The spinner position is used as displayMode directly, so this array order fixes which
        // mode each label selects.
        String[] displayModeLabels = new String[]{
                getResources().getString(R.string.circle_mode_available),
                getResources().getString(R.string.circle_mode_used),
                getResources().getString(R.string.circle_mode_free),
        };
        ArrayAdapter<String> displayModeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, displayModeLabels);
        displayModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner displayModeSpinner = requireView(R.id.widget_circle_display_mode);
        displayModeSpinner.setAdapter(displayModeAdapter);
        displayModeSpinner.setSelection(widgetConfig.displayMode);
        displayModeSpinner.setOnItemSelectedListener(new CircleSpinnerListener(this));

        EditText innerTextInput = requireView(R.id.widget_circle_inner_text);
        innerTextInput.setText(widgetConfig.innerText);
        innerTextInput.addTextChangedListener(new InnerTextWatcher(this));

        // Inner text style
        int resId = R.array.inner_text_styles;
        if (premium) {
            // Premium users get their style names from a different array.
            resId = R.array.inner_text_styles2;
        }

        // Six entries: two fixed strings interleaved with array items 0, 1, 3 and 4. Item 2 is
        // never listed, and the array needs at least five items or indexing throws.
        List<String> styles = new ArrayList<>(6);
        String[] stylesArray = getResources().getStringArray(resId);

        styles.add(getString(R.string.style_no_bg));
        styles.add(stylesArray[0]);
        styles.add(getString(R.string.style_white_bg));
        styles.add(stylesArray[1]);
        styles.add(stylesArray[3]);
        styles.add(stylesArray[4]);

        ArrayAdapter<String> styleAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, styles);
        styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styleSpinner = requireView(R.id.widget_circle_style);
        styleSpinner.setAdapter(styleAdapter);
        // the spinner lists the styles in a different order than their stored values
        int styleValue = 0;
        // textAlign to position: 0→0, 1→1, 5→2, 2→3, 3→4, 4→5; any other value selects position 0.
        switch (widgetConfig.textAlign) {
            case 1:
                styleValue = 1;
                break;

            case 2:
                styleValue = 3;
                break;

            case 3:
                styleValue = 4;
                break;

            case 4:
                styleValue = 5;
                break;

            case 5:
                styleValue = 2;
                break;
        }
        styleSpinner.setSelection(styleValue);
        styleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this));

        // Buttons and percent labels start from the loaded config, since the callbacks refresh
        // them only after later changes.
        updateColorButtons();
        updateValueLabels();

        // The OK result carrying the id is set up front, so it stands however the screen is closed
        // after this point.
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, result);
    }

    @Override
    public final void onPause() {
        // Runs on every pause, so changes are saved and pushed to the widget without an explicit
        // confirm step.
        if (appWidgetId != NO_ID) {
            widgetConfig.save(this);
            final AppWidgetManager wm = AppWidgetManager.getInstance(this);
            // The task runs on the shared executor with the application context, not this activity.
            AppExecutors.INSTANCE.executor.execute(
                    new CircleWidgetUpdateTask(getApplicationContext(), wm, appWidgetId));
        }
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // The ad is requested only on the first call, not on each later resume.
        if (GetResumeFragmentsCalledCount() == 1) requestAd("/Ad/WidgetCircleConf");
    }

    @Override
    public final void onStart() {
        super.onStart();

        ScreenAnalytics.getInstance();
        Analytics.initForActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        Analytics.isAnalyticsEnabled();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while IsWndInvalid reports true.
        if (IsWndInvalid()) {
            return;
        }
        final int viewId = v.getId();
        if (viewId == R.id.widget_circle_ulc) {
            // Each picker opens with the current colour and a tag; onColorSelected routes the
            // result back by that tag, so both sets of strings must match.
            ColorPickerDialog.show(widgetConfig.unfilledColor, this, "ulc_picker");
        } else if (viewId == R.id.widget_circle_clc) {
            ColorPickerDialog.show(widgetConfig.centerColor, this, "clc_picker");
        } else if (viewId == R.id.widget_circle_flc) {
            ColorPickerDialog.show(widgetConfig.fillColor, this, "flc_picker");
        } else if (viewId == R.id.widget_circle_ibc) {
            ColorPickerDialog.show(widgetConfig.innerBgColor, this, "ibc_picker");
        } else if (viewId == R.id.widget_circle_itc) {
            ColorPickerDialog.show(widgetConfig.innerTextColor, this, "itc_picker");
        }
    }

    @Override
    public final void onColorSelected(ColorPickerDialog dialog, int color) {
        // An unrecognised tag returns before the buttons or preview are refreshed.
        String tag = dialog.getTag();
        if ("ulc_picker".equals(tag)) {
            widgetConfig.unfilledColor = color;
        } else if ("clc_picker".equals(tag)) {
            widgetConfig.centerColor = color;
        } else if ("flc_picker".equals(tag)) {
            widgetConfig.fillColor = color;
        } else if ("ibc_picker".equals(tag)) {
            widgetConfig.innerBgColor = color;
        } else if ("itc_picker".equals(tag)) {
            widgetConfig.innerTextColor = color;
        } else {
            return;
        }
        updateColorButtons();
        refreshPreview();
    }

    /**
     * Shows the same truncated percent the sliders use; a width of 0.42 reads "42%".
     */
    public final void updateValueLabels() {
        Locale loc = LocaleHelper.getAppLocale();
        firstValueText.setText(String.format(loc, "%d%%", (int) (widgetConfig.unfilledWidth * 100)));
        secondValueText.setText(String.format(loc, "%d%%", (int) (widgetConfig.centerLineWidth * 100)));
        thirdValueText.setText(String.format(loc, "%d%%", (int) (widgetConfig.fillWidth * 100)));
    }

    @Override
    public final void onAdReady(boolean ok) {
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Slider s = slider;
        // Only user drags change the config; values set in code are ignored.
        if (!fromUser) {
            return;
        }
        // Converts the slider's percent back to the stored fraction, so 42 becomes 0.42.
        value /= 100.0f;
        if (s == firstSlider) {
            widgetConfig.unfilledWidth = value;
        } else if (s == secondSlider) {
            widgetConfig.centerLineWidth = value;
        } else if (s == thirdSlider) {
            widgetConfig.fillWidth = value;
        } else {
            return;
        }
        updateValueLabels();
        refreshPreview();
    }

    public final void refreshPreview() {
        // The preview reads widgetConfig afresh on each draw, so invalidating it is enough to show
        // the change.
        previewView.invalidate();
    }

    /**
     * Pushes the current config colours into all five buttons; called at setup and after each
     * colour pick.
     */
    public final void updateColorButtons() {
        upperLineColorBtn.setColor(widgetConfig.unfilledColor);
        centerLineColorBtn.setColor(widgetConfig.centerColor);
        fillColorBtn.setColor(widgetConfig.fillColor);
        innerBorderColorBtn.setColor(widgetConfig.innerBgColor);
        innerTextColorBtn.setColor(widgetConfig.innerTextColor);
    }

    @Override
    public final void onAdDismissed() {
    }

}
