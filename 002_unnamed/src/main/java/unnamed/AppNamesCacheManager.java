/*
 * Tracks, in a store under the app's private "misc" directory, when the app names cache was last
 * refreshed (key "t") and for which locale tag (key "l"). refresh decides whether a new refresh is
 * due. If one is, it records the current locale on a lazily created editor, then either schedules
 * the refresh task one second later or writes the timestamp and applies at once. saveTimestamp
 * applies pending changes and drops the editor, so the next refresh starts a new one.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Keeps track of when the app names cache was last refreshed and for which locale.
 * <p/>
 * A refresh is started when the locale has changed or the last refresh is more than 30 days old.
 */
public final class AppNamesCacheManager {

    public AppNamesCacheManager(Context context) {
        store = TaggedHolder2.lookupCached(context.getDir(
                "misc", Context.MODE_PRIVATE).getAbsolutePath(), "AppNamesCache");
        editor = null;
        refresh(context, true);
    }

    public final PrefixedStore store;

    public final ConfirmCallback refreshTask =
            new ConfirmCallback(this);

    public PreferenceEditor editor;

    public final void refresh(Context context, boolean forceLoad) {
        long lastModified = store.getLong("t");
        String lastModifiedLocale = store.getString("l");
        String currentLocale = LocalePicker.toLocaleTag(LocalePicker.getContextLocale(context));
        boolean shouldRefresh = (lastModifiedLocale == null)
                || !lastModifiedLocale.equals(currentLocale);
        // The cache is stale when older than 30 days: a value written 31 days ago is below now
        // minus 30 days.
        shouldRefresh = shouldRefresh || (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 30 > lastModified);
        if (shouldRefresh) {
            PreferenceEditor editor = this.editor;
            if (editor == null) {
                editor = new PreferenceEditor(store);
                this.editor = editor;
            }
            editor.markDirty();
            // The value comes first and the key second, here and in putLong below.
            editor.putRaw(currentLocale, "l");
            if (forceLoad) {
                scheduleRefresh();
            } else {
                saveTimestamp();
            }
        }
    }

    public final void scheduleRefresh() {
        synchronized (refreshTask) {
            HandlerPoster handler = GlobalWorker.INSTANCE;
            // Removing any pending post first means repeated calls within the second collapse into
            // one run.
            handler.removeCallbacks2((TaskRunnable) refreshTask.runnable);
            handler.postDelayed2((TaskRunnable) refreshTask.runnable, 1000L);
        }
    }

    public final void saveTimestamp() {
        synchronized (this) {
            PreferenceEditor editor = this.editor;
            if (editor != null) {
                editor.putLong(System.currentTimeMillis(), "t");
                editor.applyChanges(true);
                // Cleared after applying, so a later call without a new refresh writes nothing.
                this.editor = null;
            }
        }
    }

    public static volatile AppNamesCacheManager instance;

}
