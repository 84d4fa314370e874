/*
 * Runnable whose kind picks one of three jobs. Kind 0 syncs app-specific locales into the platform
 * on API 33+ unless the AppLocalesMetadataHolderService component is already enabled. It reads the
 * current app locales, writes the stored language tags to the locale service if none are set, then
 * enables the component so later runs skip the work. It always ends by setting
 * AppLocalesStore.localesChecked. Kind 1 runs a kind 2 task on a new background executor, and kind
 * 2 hands a LayoutExecutor to Preconditions6.runOn.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleSyncTask implements Runnable {
    public final Context context;
    public final byte kind;

    @Override
    public final void run() {
        final Context context = this.context;
        switch (kind) {
        case 0:
            final int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                final ComponentName componentName = new ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                );
                final PackageManager packageManager = context.getPackageManager();
                final int componentEnabledSetting = packageManager.getComponentEnabledSetting(
                        componentName
                );
                // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. The component's enabled
                // state works as a persisted flag that this sync has already run.
                if (componentEnabledSetting != 1) {
                    AppLocaleList emptyLocales;
                    if (sdkInt >= 33) {
                        final KeySet activities = AppLocalesStore.activities;
                        activities.getClass();

                        // Locale service of the first live delegate that still has a context
                        Object localeManager = null;
                        final KeyIterator iterator = new KeyIterator(activities);
                        while (iterator.hasNext()) {
                            final AppLocalesStore delegate =
                                    (AppLocalesStore) ((WeakReference) iterator.next()).get();
                            // A cleared WeakReference means that delegate was garbage-collected,
                            // so the loop skips it rather than dereferencing it.
                            if (delegate == null) {
                                continue;
                            }
                            final Context delegateContext = ((WindowDelegate) delegate).context;
                            if (delegateContext == null) {
                                continue;
                            }
                            localeManager = delegateContext.getSystemService("locale");
                            break;
                        }
                        if (localeManager != null) {
                            emptyLocales = AppLocaleList.wrap(AppContextHolder.getLocales(localeManager));
                        }
                        else {
                            // With no usable delegate the list counts as empty, so the stored tags
                            // below are written to the platform.
                            emptyLocales = AppLocaleList.EMPTY;
                        }
                    }
                    else {
                        final AppLocaleList appLocales = AppLocalesStore.appLocales;
                        if (appLocales == null) {
                            emptyLocales = AppLocaleList.EMPTY;
                        }
                        else {
                            emptyLocales = appLocales;
                        }
                    }
                    final AppLocaleList locales = emptyLocales;
                    // Only an empty app locale list is overwritten. Locales already set are left
                    // alone, but the component is enabled below in either case.
                    if (locales.localeList.list.isEmpty()) {
                        final String languageTags = ApiLevelChecker.getLanguageTags(context);
                        final Object systemService = context.getSystemService("locale");
                        if (systemService != null) {
                            AppContextHolder.setLocales(systemService, LocaleList.forLanguageTags(languageTags));
                        }
                    }
                    // Flag 1 is PackageManager.DONT_KILL_APP, so enabling the component does not
                    // restart the app.
                    packageManager.setComponentEnabledSetting(componentName, 1, 1);
                }
            }
            // Set on every API level and on every path through kind 0, so callers see the check as
            // done even when nothing was synced.
            AppLocalesStore.localesChecked = true;
            return;
        case 1:
            // Core size 0, max 1, keep-alive 0 and an unbounded queue run the kind 2 task on one
            // background thread, which ends once it goes idle.
            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new LocaleSyncTask(context, (byte) 2));
            return;
        default:
            Preconditions6.runOn(context, new LayoutExecutor((byte) 2), Preconditions6.executor, false);
            return;
        }
    }

    public LocaleSyncTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

}
