/*
 * Resource helpers: safe identifier lookup, the disabled alpha as an 8-bit-scale integer, and
 * system resources localized to the system locale list, built once and shared.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceUtils2 {

    public static final Object lock = new Object();

    public static volatile Resources cachedResources;

    /**
     * Returns null instead of throwing when the lookup fails. A missing name gives 0 from
     * getIdentifier, not null.
     */
    public static Integer getResourceId(final Resources resources, final String name,
            final String defType, final String defPackage) {
        try {
            return resources.getIdentifier(name, defType, defPackage);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Starts from the AppCompat disabled-alpha dimension and overrides it with the theme's
     * disabledAlpha when that attribute can be read. The typed array is recycled in finally even
     * if reading fails.
     */
    public static int getAlphaValue(final Context context) {
        float outValue = ResourcesCompat.getFloat(context.getResources(), androidx.appcompat.R.dimen.abc_disabled_alpha_material_light);

        final TintTypedArray a = ThemeAttrReader.obtainTypedArray(context, android.R.attr.disabledAlpha);
        if (a != null) {
            try {
                outValue = a.getWrappedTypeArray().getFloat(0, outValue);
            } catch (Exception e) {
            } finally {
                a.recycle();
            }
        }
        // Scales a 0–1 fraction to the 256 scale, rounded half up. For example, 0.38 gives 97.28 +
        // 0.5 = 97.78, which truncates to 97.
        final float alpha = outValue * 256F + 0.5F;
        final int alphaValue = (int) alpha;

        return alphaValue;
    }


    // System resources, using the system locales from LocaleManager when supported; cached once built.
    public static Resources getLocalizedResources() {
        final Resources resDefault = Resources.getSystem();

        // With no application yet, or no new-locale support, plain system resources are returned
        // without being cached.
        final Context app = BaseApplication.AppHolder.getInstance();
        if (app == null) {
            return resDefault;
        }

        boolean newLocaleSupport = ConfigCheck.isSupported(app);

        if (!newLocaleSupport) {
            return resDefault;
        }
        // Double-checked locking: the volatile field makes the built object visible to other
        // threads, and the lock ensures only one thread builds it.
        if (cachedResources == null) {
            synchronized (lock) {
                if (cachedResources == null) {
                    Resources localized = null;

                    Class localeManagerClass = TransportComponentFactory.localeManagerClass();
                    LocaleManager manager = (LocaleManager) app.getSystemService(localeManagerClass);
                    if (manager != null) {
                        // Copies the system configuration so that only the locales change and the
                        // shared system configuration stays untouched.
                        Configuration appConfig = new Configuration(resDefault.getConfiguration());
                        appConfig.setLocales(manager.getSystemLocales());
                        localized = new Resources(resDefault.getAssets(), resDefault.getDisplayMetrics(), appConfig);
                    }
                    // When no LocaleManager is available, the default is cached. From then on the
                    // cache is never rebuilt, even if the system locales change.
                    cachedResources = localized != null ? localized : resDefault;
                }
            }
        }

        return cachedResources;
    }
}
