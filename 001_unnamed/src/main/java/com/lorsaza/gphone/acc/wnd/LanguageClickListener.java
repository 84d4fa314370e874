/*
 * Shows a language picker when its preference is clicked, or hands off to the system locale
 * settings when ConfigCheck reports support. Otherwise it builds a display name and a Locale for
 * each LanguageManager tag and works out which row matches the saved or current locale. It then
 * shows a single-choice dialog whose LocaleSelectListener receives the manager, the activity, the
 * locales and the tags to apply a choice.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Locale;

import unnamed.ConfigCheck;
import unnamed.AlertDialogBuilder;
import unnamed.LocaleHelper;
import unnamed.LocaleSelectListener;
import unnamed.LanguageManager;

public final class LanguageClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment host;

    public LanguageClickListener(PrefWnd.SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        LanguageManager rp = CoreApp.Companion.getInstance().languageManager;
        FragmentActivity a = host.getActivity();
        if (ConfigCheck.isSupported(a)) {
            LocaleHelper.openLocaleSettings(a);
            return true;
        }
        String optName = a.getString(2131886271);
        String currentTag = LocaleHelper.toLocaleKey(LocaleHelper.getContextLocale(a));
        String title = a.getString(2131886272);
        if (ConfigCheck.isSupported(a)) {
            LocaleHelper.openLocaleSettings(a);
            return true;
        }
        // Both arrays are sized 35 and both loops read tags[0..34], so languageTags must hold at
        // least 35 entries.
        String[] names = new String[35];
        Locale[] locales = new Locale[35];
        String selected = "";
        // A failure to load the saved locale is handled the same way as having no saved locale.
        try {
            selected = rp.loadSavedLocale(a);
        } catch (Exception e) {
        }
        boolean empty = TextUtils.isEmpty(selected);
        String[] tags = LanguageManager.languageTags;
        int checked = -1;
        // When nothing is saved, the preselected row is the first entry with an empty tag, which
        // is a system-language row.
        if (empty) {
            for (int i = 0; i < 35; i++) {
                if (TextUtils.isEmpty(tags[i])) {
                    checked = i;
                    break;
                }
            }
        }
        int systemIndex = -1;
        // An entry with an empty tag stands for the system language.
        for (int i = 0; i < 35; i++) {
            String tag = tags[i];
            Locale locale;
            if (!TextUtils.isEmpty(tag)) {
                // A plain zh tag becomes zh_TW before splitting, and the remapped tag is also the
                // one compared with currentTag below.
                if (tag.equals("zh")) {
                    tag = "zh_TW";
                }
                Pair pair = LocaleHelper.splitLocaleTag(tag);
                String language = (String) pair.first;
                // For example, a tag that splits into (pt, BR) gives Locale(pt, BR), and one with
                // an empty region gives Locale(pt). An empty language leaves the locale null, and
                // the row then becomes a system row.
                if (!language.isEmpty() && !((String) pair.second).isEmpty()) {
                    locale = new Locale(language, (String) pair.second);
                } else if (!language.isEmpty()) {
                    locale = new Locale(language);
                } else {
                    locale = null;
                }
            } else {
                locale = null;
            }
            if (locale != null) {
                names[i] = LocaleHelper.getLocaleDisplayName(locale);
                locales[i] = locale;
            } else {
                names[i] = optName;
                // System rows show optName and carry the device's system configuration locale;
                // systemIndex ends on the last such row.
                locales[i] = LocaleHelper.getConfigLocale(Resources.getSystem().getConfiguration());
                systemIndex = i;
            }
            // Only the first matching row is chosen, and a row already picked because nothing was
            // saved is kept.
            if (checked == -1 && LocaleHelper.localeEquals(tag, currentTag)) {
                checked = i;
            }
        }
        // If no tag matched, the system row is checked when its locale's key equals the current
        // one; otherwise checked stays -1.
        if (checked == -1 && systemIndex >= 0
                && LocaleHelper.localeEquals(LocaleHelper.toLocaleKey(locales[systemIndex]), currentTag)) {
            checked = systemIndex;
        }
        AlertDialogBuilder.create(a)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new LocaleSelectListener(rp, a, locales, tags))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
