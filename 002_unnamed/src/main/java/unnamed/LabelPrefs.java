/*
 * Persists one instance's label and size fields to shared preferences and removes them again.
 * saveToPrefs writes eight values and clearPrefs removes the same eight keys, each built from id
 * and a fixed suffix. Both stage their edits while holding a static monitor shared by all
 * instances and then commit outside it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LabelPrefs {
    /**
     * Serves only as a monitor for the editor calls. Its contents are never read or written here.
     */
    public static final StringBuffer lock = new StringBuffer(32);
    public int id;
    public boolean labelEnabled;
    public int labelStart;
    public String labelText;
    public int maxHeight;
    public int maxWidth;
    public int newHeight;
    public int newWidth;

    public final void saveToPrefs(Context context) {
        // Reading id once means every key in this call uses the same id, even if the field changes
        // meanwhile.
        int i = this.id;
        SharedPreferences preferences = SdkChecks.prefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        StringBuffer stringBuffer = lock;
        synchronized (stringBuffer) {
            editor.putInt(SdkChecks.buildKey(i, "id"), i);
            editor.putBoolean(SdkChecks.buildKey(i, "lb_e"), this.labelEnabled);
            editor.putInt(SdkChecks.buildKey(i, "lb_s"), this.labelStart);
            editor.putString(SdkChecks.buildKey(i, "lb_l"), this.labelText);
            editor.putInt(SdkChecks.buildKey(i, "nw"), this.newWidth);
            editor.putInt(SdkChecks.buildKey(i, "nh"), this.newHeight);
            editor.putInt(SdkChecks.buildKey(i, "xw"), this.maxWidth);
            editor.putInt(SdkChecks.buildKey(i, "xh"), this.maxHeight);
        }
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    /**
     * Must list the same suffixes as saveToPrefs, or a saved value would survive clearing. A new
     * field needs a line in both methods.
     */
    public final void clearPrefs(Context context) {
        int i = this.id;
        SharedPreferences preferences = SdkChecks.prefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        StringBuffer stringBuffer = lock;
        synchronized (stringBuffer) {
            editor.remove(SdkChecks.buildKey(i, "id"));
            editor.remove(SdkChecks.buildKey(i, "lb_e"));
            editor.remove(SdkChecks.buildKey(i, "lb_s"));
            editor.remove(SdkChecks.buildKey(i, "lb_l"));
            editor.remove(SdkChecks.buildKey(i, "nw"));
            editor.remove(SdkChecks.buildKey(i, "nh"));
            editor.remove(SdkChecks.buildKey(i, "xw"));
            editor.remove(SdkChecks.buildKey(i, "xh"));
        }
        editor.commit();
    }
}
