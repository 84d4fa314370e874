package unnamed;

import android.content.SharedPreferences;

/**
 * Saves an editor's changes: they are visible to readers at once and written to disk in the
 * background.
 */
public final class PrefsCommit {
    private PrefsCommit() {
    }

    public static void commit(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
