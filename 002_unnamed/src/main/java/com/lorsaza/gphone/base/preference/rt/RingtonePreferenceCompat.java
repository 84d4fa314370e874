/*
 * Declares a dialog preference that reads its summary text from the XML attributes. The first call
 * to getSummary inside the constructor captures the summary that was set in XML. Later calls
 * return the text from the summary provider when one is installed, and otherwise that captured
 * text. The constructor also builds a framework RingtonePreference from the same attributes and
 * style. It then loads two custom attributes: a summary text and a flag that installs a shared
 * summary provider.
 */
package com.lorsaza.gphone.base.preference.rt;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import unnamed.CleanerSettings;
import androidx.core.content.res.TypedArrayUtils;
import unnamed.DialogPreferenceFragment;
import unnamed.RingtonePickerFragment;
import unnamed.ResourceIds;

public class RingtonePreferenceCompat extends DialogPreference {

    static {
        // Runs once when the class loads, before any instance exists, and maps this class to
        // RingtonePickerFragment in the shared registry.
        DialogPreferenceFragment.dialogFragments.put(RingtonePreferenceCompat.class, RingtonePickerFragment.class);
    }

    public final CharSequence summaryText;
    public final CharSequence defaultTitle;

    public RingtonePreferenceCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet,
                TypedArrayUtils.getAttr(context, 2130969047,
                        android.R.attr.dialogPreferenceStyle));
        // No summary provider is installed yet at this point, so this captures the plain summary
        // that was set from XML.
        defaultTitle = super.getSummary();

        // the framework preference is only built and queried, its results are not used
        android.preference.RingtonePreference frameworkPreference = new android.preference.RingtonePreference(context, attributeSet,
                TypedArrayUtils.getAttr(context, 2130969047,
                        android.R.attr.dialogPreferenceStyle), 0);
        frameworkPreference.getRingtoneType();
        frameworkPreference.getShowDefault();
        frameworkPreference.getShowSilent();

        // load custom attributes here
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.attrIds,
                TypedArrayUtils.getAttr(context, 2130969047,
                        android.R.attr.dialogPreferenceStyle), 0);
        // Indexes 0 and 1 are positions in ResourceIds.attrIds, not attribute ids, so they must
        // follow that array's order.
        summaryText = typedArray.getText(0);
        boolean useSimpleSummaryProvider = typedArray.getBoolean(1, false);
        if (useSimpleSummaryProvider) {
            // The provider is created once and then shared by every preference that sets the flag.
            CleanerSettings summaryProvider = CleanerSettings.instance;
            if (summaryProvider == null) {
                summaryProvider = new CleanerSettings((byte) 15);
                CleanerSettings.instance = summaryProvider;
            }
            setSummaryProvider(summaryProvider);
        }
        // The array is recycled only after both values are read; reading from it after recycle is
        // not allowed.
        typedArray.recycle();
    }

    @Override
    public final Object onGetDefaultValue(TypedArray array, int index) {
        // The default value is kept as a raw string, or null when the attribute is not a string.
        return array.getString(index);
    }

    @Override
    public final boolean shouldDisableDependents() {
        String value = getPersistedString(null);
        return super.shouldDisableDependents() || (!TextUtils.isEmpty(value) ? Uri.parse(value) : null) == null;
    }

    @Override
    public final CharSequence getSummary() {
        // An installed provider always wins; defaultTitle is returned only when no provider is
        // set.
        SummaryProvider summaryProvider = getSummaryProvider();
        if (summaryProvider != null) {
            return summaryProvider.provideSummary(this);
        }
        return defaultTitle;
    }

    public final String resolveRingtone() {
        getContext().getContentResolver();
        return null;
    }

}
