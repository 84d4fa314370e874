/*
 * Holds one home-screen widget's settings and writes them to, or removes them from, the
 * "widget_clear_cache" preferences, keyed per widget id. Each of the nine values gets its own key,
 * built by GlanceWidgetUtils.buildKeyString from the id and a short suffix, so save and clear must
 * keep the same suffix list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.Set;

public final class WidgetSettings {
    /**
     * Serves only as a shared monitor, so that editor calls from different threads do not
     * interleave; the buffer's text is not read here.
     */
    public static final StringBuffer LOCK = new StringBuffer(32);
    /**
     * Taken from the PackageSelection singleton when the object is built and saved as that set.
     */
    public final Set packageNames = PackageSelection.getInstance().getPackageNames();

    public int widgetId = 0;
    public int width = 0;
    public int height = 0;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public long groupId = -1L;
    public boolean launchOnClick = true;
    public String title;

    public WidgetSettings() {
        // Reading the field makes sure the shared random source is initialised.
        Random random = RandomSource.RANDOM;
        title = AppContext.get().getString(R.string.pref_widget_title_default_value);
    }

    public final void save(Context context) {
        // The id is read once, so every key in this batch is built from the same widget id.
        int id = widgetId;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", 0).edit();
        synchronized (LOCK) {
            editor.putInt(GlanceWidgetUtils.buildKeyString(id, "id"), id);
            editor.putInt(GlanceWidgetUtils.buildKeyString(id, "nw"), width);
            editor.putInt(GlanceWidgetUtils.buildKeyString(id, "nh"), height);
            editor.putInt(GlanceWidgetUtils.buildKeyString(id, "xw"), maxWidth);
            editor.putInt(GlanceWidgetUtils.buildKeyString(id, "xh"), maxHeight);
            editor.putLong(GlanceWidgetUtils.buildKeyString(id, "gid"), groupId);
            editor.putBoolean(GlanceWidgetUtils.buildKeyString(id, "lc"), launchOnClick);
            editor.putString(GlanceWidgetUtils.buildKeyString(id, "tt"), title);
            editor.putStringSet(GlanceWidgetUtils.buildKeyString(id, "pn"), packageNames);
        }
        // commit blocks until the write finishes and runs outside the lock, so other writers are
        // not held during the disk write.
        editor.commit();
    }

    public final void clear(Context context) {
        int id = widgetId;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", 0).edit();
        synchronized (LOCK) {
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "id"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "nw"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "nh"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "xw"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "xh"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "gid"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "lc"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "tt"));
            editor.remove(GlanceWidgetUtils.buildKeyString(id, "pn"));
        }
        editor.commit();
    }
}
