package com.lorsaza.gphone.acc.widget.circle;

import com.google.android.material.slider.LabelFormatter;

/**
 * Label formatter shared by the three width sliders.
 */
public final class SliderLabelFormatter implements LabelFormatter {
}
