/*
 * Tracks an app-chosen locale override and pushes it into Android Configuration objects and
 * Resources. A subclass supplies storage and UI through the abstract methods. The static instance
 * must be set before applyOverride and LocaleContextWrapper.wrap do anything. setLocale is the
 * method that changes locale: it sets the JVM default, updates the application resources and
 * stores overrideLocale, which wrap and getOverrideLocale later read. Locale keys are a language
 * plus an optional underscore and country, and localeEquals treats zh and zh_TW as the same.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.lorsaza.gphone.acc.R;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

public abstract class LocaleHelper {
    public static volatile LocaleHelper instance;

    public abstract String loadSavedLocale(Context ctx);

    public abstract void showLocaleDialog(FragmentActivity ctx);
    public abstract void applyLocale(FragmentActivity ctx, String locale);

    /**
     * Rewrites config in place to the override locale, but only when that locale differs from
     * config's first locale under localeEquals; a null config or an unset instance leaves it
     * untouched. The class lock serializes this with wrap.
     */
    public static void applyOverride(Configuration config) {
        if (config == null) {
            return;
        }
        synchronized (LocaleHelper.class) {
            final LocaleHelper overrideHelper = instance;
            if (overrideHelper == null) {
                return;
            }
            final Locale override = overrideHelper.getOverrideLocale();
            final Locale current = getConfigLocale(config);
            // For example, current zh and override zh_TW are equal under localeEquals, so config
            // is left alone.
            if (override != null && (current == null || !localeEquals(toLocaleKey(current), toLocaleKey(override)))) {
                setLocaleInConfig(config, override);
            }
        }
    }

    /**
     * Reads the first locale of the localized resources and falls back to the JVM default when the
     * configuration reports none.
     */
    public static Locale getCurrentLocale() {
        Configuration config = ResourceUtils2.getLocalizedResources().getConfiguration();
        final Locale locale = getConfigLocale(config);
        return locale != null ? locale : Locale.getDefault();
    }

    public static Locale getAppLocale() {
        Context ctx = BaseApplication.AppHolder.getInstance();
        return getContextLocale(ctx);
    }

    /**
     * Returns a copy, so callers can change it without touching the localized resources' own
     * Configuration.
     */
    public static Configuration createConfiguration() {
        return new Configuration(ResourceUtils2.getLocalizedResources().getConfiguration());
    }

    public static Locale getContextLocale(Context ctx) {
        Configuration config = ctx.getResources().getConfiguration();
        final Locale locale = getConfigLocale(config);
        return locale != null ? locale : Locale.getDefault();
    }

    /**
     * Parallel arrays loaded from resources on first use: displayNames[i] is the label for
     * localeKeys[i].
     */
    public static String[] localeKeys;
    public static String[] displayNames;

    /**
     * Looks up the locale's key (for example pt_BR) in the resource list. When the key is absent,
     * it falls back to the locale's name in its own language, capitalized for that locale.
     */
    public static String getLocaleDisplayName(Locale locale) {
        if (localeKeys == null) {
            final Context ctx = BaseApplication.AppHolder.getInstance();
            localeKeys = ctx.getResources().getStringArray(R.array.pref_locale_entry_values);
            displayNames = ctx.getResources().getStringArray(R.array.pref_locale_entries);
        }
        String displayName = null;
        if (localeKeys != null) {
            final String localeKey = toLocaleKey(locale);
            for (int i = 0; i < localeKeys.length; ++i) {
                if (localeKeys[i].equals(localeKey)) {
                    displayName = displayNames[i];
                    break;
                }
            }
        }

        if (displayName != null) {
            return displayName;
        }
        return LocaleTextUtils.capitalize(locale.getDisplayName(locale), locale);
    }

    /**
     * Opens the system's per-app language screen for this package; if starting it throws, a dialog
     * shows the feat_na string instead.
     */
    public static void openLocaleSettings(FragmentActivity activity) {
        final Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS",
            Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            ConfirmDialogFragment4.show(activity, null, activity.getString(R.string.feat_na));
        }
    }

    /**
     * On API 24 and later it prefers the first entry of the locale list. It falls back to the
     * legacy locale field when that entry is null, as with an empty list.
     */
    public static Locale getConfigLocale(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Locale locale = config.getLocales().get(0);
            if (locale != null) {
                return locale;
            }
        }
        return config.locale;
    }

    /**
     * On API 24 and later it builds a list with locale first, followed by the device's default
     * locales without duplicates, so fallback still reaches the user's other languages. For
     * example, fr with defaults [en_US, fr] gives [fr, en_US].
     */
    public static void setLocaleInConfig(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final ArrayList<Locale> locales = new ArrayList<>();
            locales.add(locale);

            LocaleList currentLocales = LocaleList.getDefault();
            for (int i = 0; i < currentLocales.size(); ++i) {
                final Locale item = currentLocales.get(i);
                if (item != null && !locales.contains(item)) {
                    locales.add(item);
                }
            }
            final Locale[] arr = locales.toArray(new Locale[0]);
            config.setLocales(new LocaleList(arr));
        } else {
            config.setLocale(locale);
        }
    }

    /**
     * Produces keys such as en or en_US; an empty country yields the language alone.
     */
    public static String toLocaleKey(Locale locale) {
        String localeKey = locale.getLanguage();
        final String Country = locale.getCountry();
        if (!TextUtils.isEmpty(Country)) {
            localeKey = localeKey + "_" + Country;
        }
        return localeKey;
    }

    /**
     * Locale last stored by setLocale when a saved locale string exists; null means no override.
     * wrap reads it, as does getOverrideLocale when ConfigCheck reports the feature unsupported.
     */
    public Locale overrideLocale;

    /**
     * When ConfigCheck.isSupported is true, the first entry of the system's adjusted default list
     * is returned instead of the stored field.
     */
    public final Locale getOverrideLocale() {
        final Context ctx = BaseApplication.AppHolder.getInstance();
        if (ConfigCheck.isSupported(ctx)) {
            final LocaleListCompat list = LocaleListCompat.getAdjustedDefault();
            return list.get(0);
        }
        return overrideLocale;
    }

    /**
     * True for an exact match, or for zh paired with zh_TW in either order. zh with zh_CN is
     * false, and distinct keys without zh never match.
     */
    public static boolean localeEquals(String locale1, String locale2) {
        if (locale1.equals(locale2)) {
            return true;
        }

        if (locale1.equals("zh") || locale2.equals("zh")) {
            return locale1.equals("zh_TW") || locale2.equals("zh_TW");
        }

        return false;
    }

    /**
     * Keys of 5 or more characters split into the first two characters and everything after the
     * separator, so pt_BR gives pt and BR. A 2-character tag gets an empty country, and any other
     * length gives two empty strings.
     */
    public static Pair<String, String> splitLocaleTag(String tag) {
        final int len = tag.length();
        if (len >= 5) {
            return new Pair(tag.substring(0, 2), tag.substring(3));
        } else if (len == 2) {
            return new Pair(tag, "");
        }
        return new Pair("", "");
    }

    /**
     * Applies a locale key, where an empty key means the current locale, and returns true only
     * when the configuration was changed. It returns false for an invalid key, for a context with
     * an empty language, or when the context already uses that language and country; in that last
     * case overrideLocale is still refreshed from the saved value.
     */
    public final boolean setLocale(Context ctx, String locale) {
        String normalizedTag;
        String language;
        String country;

        // A bare zh key is handled as zh_TW.
        if (locale.equals("zh")) {
            normalizedTag = "zh_TW";
        } else {
            normalizedTag = locale;
        }

        // contextLocale holds the context's present locale and is compared with the target
        // below.
        final Locale contextLocale = getContextLocale(ctx);

        // An empty key resolves to the locale of the localized resources.
        if (TextUtils.isEmpty(normalizedTag)) {
            final Locale current = getCurrentLocale();
            language = current.getLanguage();
            country = current.getCountry();
        } else {
            final Pair<String, String> localeParts = splitLocaleTag(normalizedTag);
            language = localeParts.first;
            country = localeParts.second;

            // splitLocaleTag returns an empty language for keys of length 1, 3 or 4, which are
            // rejected here.
            if (TextUtils.isEmpty(language)) {
                return false; // invalid locale
            }

            if (TextUtils.isEmpty(contextLocale.getLanguage())) {
                return false;
            }
        }
        // Country is compared exactly, so en requested on a context in en_US still counts as a
        // change.
        if (contextLocale.getLanguage().equals(language)
                && contextLocale.getCountry().equals(country)) {
            String overrideTag = "";
            try {
                overrideTag = loadSavedLocale(ctx);
            } catch (Exception ignored) { /** handled */ }

            // overrideLocale is kept only when a saved locale string exists; an empty result or a
            // failed load clears it.
            overrideLocale = TextUtils.isEmpty(overrideTag) ? null : contextLocale;
            return false;
        }

        // The two-argument Locale is built only when country is non-empty.
        final Locale newLocale = TextUtils.isEmpty(country) ?
            new Locale(language) : new Locale(language, country);
        final Configuration newConfig = new Configuration(
            ctx.getResources().getConfiguration());

        // A failure to change the JVM default is ignored, and the resource update below still
        // runs.
        try {
            Locale.setDefault(newLocale);
        } catch (Throwable ignored) { /** handled */ }

        setLocaleInConfig(newConfig, newLocale);

        String overrideTag = "";
        try {
            overrideTag = loadSavedLocale(ctx);
        } catch (Exception ignored) { /** handled */ }

        overrideLocale = TextUtils.isEmpty(overrideTag) ? null : newLocale;

        // Update the resources
        final Context appCtx = ctx.getApplicationContext();
        // The new configuration is applied only to the application context's resources, and only
        // when both the context and its resources are non-null.
        if (appCtx != null) {
            final Resources appRes = appCtx.getResources();
            if (appRes != null) {
                appRes.updateConfiguration(newConfig, appRes.getDisplayMetrics());
            }
        }
        return true;
    }

    /**
     * Context wrapper around a context created from a configuration that carries the override
     * locale.
     */
    public static final class LocaleContextWrapper extends ContextWrapper {
        /**
         * Returns a wrapped context only above API 24; on API 24 and below it updates res in place
         * and returns null. It also returns null when no helper is set, res is null, the locale
         * list is empty or has a null first entry, or no change is needed.
         */
        public static LocaleContextWrapper wrap(Context ctx) {
            synchronized (LocaleHelper.class) {
                final LocaleHelper overrideHelper = instance;
                if (overrideHelper == null) {
                    return null;
                }
                final Resources res = ctx.getResources();
                if (res == null) {
                    return null;
                }
                final Configuration config = new Configuration(res.getConfiguration());
                final int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.N) {
                    LocaleList locales = config.getLocales();
                    if (locales.isEmpty() || locales.get(0) == null) {
                        return null;
                    }
                }
                Locale locale = overrideHelper.overrideLocale;
                // Without a stored override, the locale of the localized resources is used, and
                // wrapping is skipped when ctx already matches it under localeEquals.
                if (sdkInt > Build.VERSION_CODES.N) {
                    if (locale == null) {
                        locale = LocaleHelper.getCurrentLocale();
                        final Locale current = getConfigLocale(config);
                        if (current == null || localeEquals(toLocaleKey(current), toLocaleKey(locale))) {
                            return null;
                        }
                    }
                    setLocaleInConfig(config, locale);
                    return new LocaleContextWrapper(ctx.createConfigurationContext(config));
                }
                if (locale == null) {
                    return null;
                }
                setLocaleInConfig(config, locale);
                // On API 24 and below the locale is written into ctx's existing Resources rather
                // than into a new context.
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
            return null;
        }

        public LocaleContextWrapper(Context base) {
            super(base);
        }
    }
}
