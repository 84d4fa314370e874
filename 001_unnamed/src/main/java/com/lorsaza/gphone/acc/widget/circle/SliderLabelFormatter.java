package com.lorsaza.gphone.acc.widget.circle;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

import unnamed.LocaleHelper;

/**
 * Label formatter shared by the three width sliders.
 */
public final class SliderLabelFormatter implements LabelFormatter {
    /** Shows a slider value as a whole percent, the way the labels beside the sliders do. */
    @Override
    public String getFormattedValue(float value) {
        Locale loc = LocaleHelper.getAppLocale();
        return String.format(loc, "%d%%", (int) value);
    }
}
