/*
 * Stores one widget group's fields in the private widget_group SharedPreferences file. Each field
 * uses a key built from the group's index and a one-letter suffix, so several groups can share the
 * file. clear removes the same five keys, which means index must not change between save and
 * clear, or clear will target another group's keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class WidgetGroupPrefs {
    public String title;
    public int index;
    public int flags;
    public int count;
    public long timestamp;

    public final void save(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("widget_group", 0).edit();
        edit.putInt(key("i"), this.index);
        edit.putLong(key("g"), this.timestamp);
        edit.putInt(key("b"), this.flags);
        edit.putInt(key("n"), this.count);
        edit.putString(key("t"), this.title);
        PrefsUtil.applyEditor(edit);
    }

    public final String key(String str) {
        // Each key depends on index, so changing index moves all five fields to a different set of
        // keys.
        return UtilityProvider.formatKey(this.index, str);
    }

    public final void clear(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("widget_group", 0).edit();
        edit.remove(key("i"));
        edit.remove(key("g"));
        edit.remove(key("b"));
        edit.remove(key("n"));
        edit.remove(key("t"));
        PrefsUtil.applyEditor(edit);
    }
}
