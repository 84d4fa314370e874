/*
 * Application listener that, on a configuration change, reapplies the locale override held by
 * LanguageManager when it differs from the context's current locale. It sets the JVM default
 * locale, writes the locale into a copied configuration and pushes that configuration into the
 * application resources. Whether the override is kept afterwards depends on a saved locale tag
 * being found.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class LocaleApplier extends BaseApplication.AppListener {
    public final LanguageManager languageManager;

    public LocaleApplier(LanguageManager languageManager) {
        super();
        this.languageManager = languageManager;
    }

    @Override
    public final void onConfigurationChanged2() {
        final LanguageManager holder = languageManager;
        final BaseApplication application = BaseApplication.instance;
        final Context context = BaseApplication.AppHolder.getInstance();
        Locale prefLocale = holder.getOverrideLocale();
        // A null override means none is set, and the method does nothing.
        if (prefLocale != null) {
            Locale curLocale = LocaleHelper.getContextLocale(context);
            // Locales are compared through their key form; equal keys leave everything unchanged.
            if (!LocaleHelper.localeEquals(LocaleHelper.toLocaleKey(prefLocale), LocaleHelper.toLocaleKey(curLocale))) {
                // The copy leaves the live resources configuration untouched until
                // updateConfiguration applies it.
                Configuration config = new Configuration(context.getResources().getConfiguration());
                try {
                    Locale.setDefault(prefLocale);
                } catch (Throwable ignore) {
                }
                LocaleHelper.setLocaleInConfig(config, prefLocale);
                String savedTag = "";
                try {
                    // If loading throws, savedTag stays empty, which then clears the override.
                    savedTag = holder.loadSavedLocale(context);
                } catch (Exception ignore) {
                }
                // overrideLocale keeps prefLocale only when a saved locale tag was found. An empty tag
                // or a failed lookup resets it, and resources are updated in both cases.
                if (TextUtils.isEmpty(savedTag)) { // reset
                    holder.overrideLocale = null;
                } else {
                    holder.overrideLocale = prefLocale;
                }
                Context appContext = context.getApplicationContext();
                if (null != appContext) {
                    Resources res = appContext.getResources();
                    if (null != res) {
                        res.updateConfiguration(config, res.getDisplayMetrics());
                    }
                }
            }
        }
    }
}
