package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * A choice in the language list: saves and applies the chosen language (an empty tag is the
 * system's) and closes the list.
 */
public final class LocaleSelectListener implements DialogInterface.OnClickListener {
    public final LocaleHelper helper;
    public final FragmentActivity activity;
    public final Locale[] locales;
    public final String[] tags;

    public LocaleSelectListener(LocaleHelper helper, FragmentActivity activity, Locale[] locales, String[] tags) {
        this.helper = helper;
        this.activity = activity;
        this.locales = locales;
        this.tags = tags;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which >= 0 && which < tags.length) {
            String tag = tags[which];
            helper.applyLocale(activity, tag == null ? "" : tag);
        }
    }
}
