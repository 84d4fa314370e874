/*
 * Chooses and applies the app's UI locale from a tag saved in preferences. The tag is applied
 * either through the platform per-app locale service or by rewriting the application's resource
 * configuration, depending on AppContextHolder.supportsAppLocales. The constructor registers the
 * single instance and replays the saved tag. onConfigChanged later reads that instance's
 * currentLocale and puts it back at the front of any configuration that drifted from it.
 * persistLocale stores a new choice and then calls setLocale. Shared static state is guarded by
 * synchronizing on the class.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

public abstract class LocalePicker {
    public final String[] supportedTags;

    public Locale currentLocale;

    public static String[] localeCodes;
    public static String[] localeNames;

    /**
     * Set by the constructor through a cast, so constructing anything other than a
     * StringArrayAdapter throws ClassCastException. It is volatile so that onConfigChanged reads
     * the latest value.
     */
    public static volatile StringArrayAdapter instance;

    public LocalePicker(final Context appContext, String[] locales) {
        currentLocale = null;
        synchronized (LocalePicker.class) {
            instance = (StringArrayAdapter) this;
            supportedTags = locales;
            String saved = getSavedLocale(appContext);
            if (!TextUtils.isEmpty(saved)) {
                setLocale(appContext, saved);
            }
            if (AppContextHolder.supportsAppLocales(appContext)) {
                // One-time migration of the saved locale to the platform's per-app locale setting
                SharedPreferences legacy = null;
                try {
                    legacy = appContext.getSharedPreferences("_bl_locale_picker_migrate", Context.MODE_PRIVATE);
                } catch (Exception ignored) {}
                // The flag is written before the saved tag is checked, so this migration runs at
                // most once even when nothing was saved. If the preferences cannot be opened,
                // migration is skipped.
                if (legacy == null || legacy.getBoolean("tiramisu_migrated", false)) {
                    return;
                }
                SharedPreferences.Editor editor = legacy.edit();
                editor.putBoolean("tiramisu_migrated", true);
                ArrayChecks.applyEditor(editor);
                if (TextUtils.isEmpty(saved)) {
                    return;
                }
                String tag = CollectionArrays.normalizeTag(saved);
                Object svc = appContext.getSystemService(PlatformApiHelper.getLocaleManagerClass());
                LocaleManager mgr = PlatformApiHelper.asLocaleManager(svc);
                if (mgr != null) {
                    mgr.setApplicationLocales(LocaleList.forLanguageTags(tag));
                }
            } else {
                AppCompanion companion = AppCompanion.INSTANCE;
                // Older platforms have no per-app locale service, so the instance is handed to a
                // PickerTask posted on the application instead.
                BaseApplication.getInstance().post(new PickerTask((StringArrayAdapter) this, (byte) 1));
            }
        }
    }

    public static Locale getAppLocale() {
        AppCompanion companion = AppCompanion.INSTANCE;
        Context context = BaseApplication.getInstance();
        // Reads the application context's configuration and falls back to the JVM default locale
        // when none is set.
        return getContextLocale(context);
    }

    public static Locale getContextLocale(Context c) {
        Locale r = getConfigLocale(c.getResources().getConfiguration());
        return r != null ? r : Locale.getDefault();
    }

    public static String getDisplayName(Locale locale) {
        // Both arrays are loaded lazily, once. Names are looked up by the index of the matching
        // code, so the two arrays must be parallel and of equal length.
        if (localeCodes == null) {
            AppCompanion companion = AppCompanion.INSTANCE;
            Context context = BaseApplication.getInstance();
            localeCodes = context.getResources().getStringArray(R.array.language_codes);
            localeNames = context.getResources().getStringArray(R.array.language_names);
        }
        String localeName = null;
        if (localeCodes != null) {
            // Example: Locale("pt","BR") becomes "pt_BR". If no code matches, the locale's own
            // display name is used, capitalized in that same locale.
            String langTag = toLocaleTag(locale);
            for (int i = 0; i < localeCodes.length; i++) {
                if (localeCodes[i].equals(langTag)) {
                    localeName = localeNames[i];
                    break;
                }
            }
        }
        if (localeName != null) return localeName;
        return AppUtils4.capitalize(locale.getDisplayName(locale), locale);
    }

    public static Locale getCurrentLocale() {
        Locale r = getConfigLocale(AppContextHolder.getContext().getConfiguration());
        return r != null ? r : Locale.getDefault();
    }

    /**
     * Edits newConfig in place. If there is no instance, or no locale was saved (expected is
     * null), the configuration is left untouched. Example: expected zh_TW and actual zh-Hant-TW
     * both map to "zh_TW", so nothing is prepended.
     */
    public static void onConfigChanged(Configuration newConfig) {
        if (newConfig == null) return;
        synchronized (LocalePicker.class) {
            LocalePicker picker = instance;
            if (picker == null) return;
            Locale expected = picker.currentLocale;
            Locale actual = getConfigLocale(newConfig);
            if (expected == null) return;
            if (actual == null || !sameLocale(toLocaleTag(actual), toLocaleTag(expected))) {
                prependLocale(newConfig, expected);
            }
        }
    }

    /**
     * Uses the first entry of the locale list and falls back to the legacy single-locale field
     * when the list is empty.
     */
    public static Locale getConfigLocale(Configuration c) {
        LocaleList locales = c.getLocales();
        if (!locales.isEmpty()) {
            Locale l = locales.get(0);
            if (l != null) return l;
        }
        return c.locale;
    }

    /**
     * Returns "" rather than null whenever the preferences are unavailable or unreadable, so
     * callers test the result with isEmpty.
     */
    public static String getSavedLocale(Context context) {
        SharedPreferences prefs = null;
        try {
            prefs = context.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE);
        } catch (Exception ignored) {}
        if (prefs != null) {
            try {
                return prefs.getString("locale", "");
            } catch (Exception ignored) {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns "" for empty input and null when nothing matches. Example: "pt_BR" against
     * {"pt_PT","pt"} has no exact match, so the bare "pt" wins. "zh_HK" against {"zh_CN","zh_TW"}
     * yields "zh_TW" ahead of the prefix match "zh_CN".
     */
    public static String matchLocale(String localeString, String[] supportedLocales) {
        int posUnderscore;
        if (TextUtils.isEmpty(localeString)) return "";
        posUnderscore = localeString.indexOf('_');
        String shortlang = posUnderscore > 0 ? localeString.substring(0, posUnderscore) : localeString;
        String longformprefix = shortlang + '_';
        // An exact match wins; otherwise prefer the bare language, then zh_TW for Chinese,
        // then the first supported regional variant of the language.
        boolean checkTW = shortlang.equals("zh");
        String shortLangEntry = null;
        String twEntry = null;
        String prefixEntry = null;

        for (String langtag : supportedLocales) {
            if (langtag.equals(localeString)) return langtag;
            // Once the bare language is found, other fallbacks are ignored, but scanning continues
            // because a later exact match still returns immediately.
            if (shortLangEntry != null) continue;
            if (langtag.equals(shortlang)) shortLangEntry = langtag;
            else if (checkTW && twEntry == null && langtag.equals("zh_TW")) {
                twEntry = langtag;
            } else if (prefixEntry == null && langtag.startsWith(longformprefix)) prefixEntry = langtag;
        }
        if (shortLangEntry != null) return shortLangEntry;
        return twEntry != null ? twEntry : prefixEntry;
    }

    /**
     * Works on a copy of the current configuration and pushes it into the application context's
     * resources. It does nothing if that context or its resources are null.
     */
    public static void applyLocale(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        prependLocale(config, locale);
        Context other = context.getApplicationContext();
        if (other == null) return;
        Resources resources = other.getResources();
        if (resources == null) return;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Builds "language_COUNTRY", or the language alone when there is no country. Chinese collapses
     * to two forms: zh-Hans-HK gives "zh_CN" because of its script, and zh-HK gives "zh_TW".
     */
    public static String toLocaleTag(Locale locale) {
        String prefix = locale.getLanguage();
        String suffix = locale.getCountry();
        if (TextUtils.isEmpty(suffix)) return prefix;
        if (prefix.equals("zh")) {
            String local = locale.getScript().toLowerCase(Locale.US);

            boolean isHans = local.equals("hans") || suffix.equals("CN") || suffix.equals("SG");
            return prefix.concat(isHans ? "_CN" : "_TW");
        }
        return StringFormatter.join(prefix, "_", suffix);
    }

    /**
     * Treats "zh" and "zh_TW" as equal, which matches setLocale rewriting "zh" to "zh_TW".
     */
    public static boolean sameLocale(String locale1, String locale2) {
        return locale1.equals(locale2)
                || ((locale1.equals("zh") || locale2.equals("zh")) && (locale1.equals("zh_TW") || locale2.equals("zh_TW")));
    }

    /**
     * Puts the chosen locale first, then the system defaults without duplicates. Example: fr with
     * defaults [en_US, fr] gives [fr, en_US].
     */
    public static void prependLocale(Configuration config, Locale locale) {
        ArrayList<Locale> result = new ArrayList<>();
        result.add(locale);
        LocaleList defaultLocales = LocaleList.getDefault();
        for (int x = 0; x < defaultLocales.size(); x++) {
            Locale defaultLocale = defaultLocales.get(x);
            if (defaultLocale != null && !result.contains(defaultLocale))
                result.add(defaultLocale);
        }
        config.setLocales(new LocaleList(result.toArray(new Locale[0])));
    }

    /**
     * The preference is written before setLocale runs, so setLocale's getSavedLocale check sees
     * the new value and keeps currentLocale. Only when a change is applied is the application
     * notified on older platforms and the dashboard started; failures there are ignored.
     */
    public final void persistLocale(final Context context, Locale locale, String localeString) {
        SharedPreferences prefs = null;
        try {
            prefs = context.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE);
        } catch (Exception ignored) {}
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("locale", localeString);
            ArrayChecks.applyEditor(editor);
        }
        if (setLocale(context, localeString)) {
            if (!AppContextHolder.supportsAppLocales(context)) {
                AppCompanion companion = AppCompanion.INSTANCE;
                BaseApplication.getInstance().notifyLocale(locale);
            }
            try {
                String tag = DialogTags.TAG;
                AppUtils.startDashboardDefault(context);
            } catch (Throwable ignored) {}
        }
    }

    /**
     * An empty string means follow the system locale. Returns true when a change was applied or
     * requested. Returns false when the locale already matches or the input cannot be used.
     */
    public final boolean setLocale(final Context context, String locale) {
        if (locale.equals("zh")) locale = "zh_TW";
        Locale currentLocale = getContextLocale(context);

        final boolean languageOnly = TextUtils.isEmpty(locale);
        String lang;
        String country;
        if (languageOnly) {
            // No saved locale: fall back to the system locale
            Locale appLocale = getCurrentLocale();
            lang = appLocale.getLanguage();
            country = appLocale.getCountry();
        } else {
            TagPair pair = CollectionArrays.splitPair(locale, "_");
            lang = (String) pair.first;
            country = (String) pair.second;
            // Gives up when the split yields no language or the context's current locale has no
            // language.
            if (TextUtils.isEmpty(lang) || TextUtils.isEmpty(currentLocale.getLanguage())) return false;
        }
        // Example: current en_US and requested "de" give lang "de" and country "". The countries
        // differ, so new Locale("de") is applied.
        if (!currentLocale.getLanguage().equals(lang)
                || !currentLocale.getCountry().equals(country)) {
            Locale newLocale = TextUtils.isEmpty(country) ? new Locale(lang) : new Locale(lang, country);
            if (!AppContextHolder.supportsAppLocales(context)) {
                try {
                    Locale.setDefault(newLocale);
                } catch (Throwable ignored) {}
                // currentLocale is tracked only while a choice is saved, so onConfigChanged never
                // pins a locale taken from the system.
                if (TextUtils.isEmpty(getSavedLocale(context))) {
                    LocalePicker.this.currentLocale = null;
                } else {
                    LocalePicker.this.currentLocale = newLocale;
                }
                applyLocale(context, newLocale);
                return true;
            } else {
                Locale persistLocale = newLocale;
                try {
                    Locale.setDefault(persistLocale);
                } catch (Throwable ignored) {}
                if (TextUtils.isEmpty(getSavedLocale(context))) {
                    LocalePicker.this.currentLocale = null;
                } else {
                    LocalePicker.this.currentLocale = persistLocale;
                }
                // The old tag uses the underscore form and the new tag uses BCP 47 form. Example:
                // oldTag "de_DE" starts with newTag "de", so the service is not called.
                String oldTag = toLocaleTag(currentLocale);
                String newTag = languageOnly ? null : persistLocale.toLanguageTag();
                // Only Activity contexts reach the locale service. With an empty choice newTag is
                // null, and forLanguageTags(null) gives an empty list, clearing the per-app
                // setting.
                if (context instanceof Activity && (newTag == null
                        || !(oldTag.equals(newTag) || oldTag.startsWith(newTag + "_")))) {
                    Object svc = context.getSystemService(PlatformApiHelper.getLocaleManagerClass());
                    LocaleManager localeMgr = PlatformApiHelper.asLocaleManager(svc);
                    boolean result = localeMgr != null;
                    if (result) {
                        localeMgr.setApplicationLocales(LocaleList.forLanguageTags(newTag));
                    }
                    return result;
                }
                return true;
            }
        }
        // Locale is unchanged. currentLocale is refreshed from the saved state, and the result is
        // false either way.
        if (TextUtils.isEmpty(getSavedLocale(context))) {
            this.currentLocale = null;
            return false;
        }
        this.currentLocale = currentLocale;
        return false;
    }
}
