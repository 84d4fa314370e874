/*
 * Reads preferences either from a local JsonPreferenceStore or, when none was created, from a
 * content provider queried with a Uri built from the store name and key. The constructor picks the
 * path once, and each getter then either delegates to the local store or goes through
 * MultiProcessPreferencesManager. getBoolean keeps the supplied default whenever the provider
 * gives no row or the query throws.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;

public final class PreferenceProxy {
    public final Context context;
    public final JsonPreferenceStore delegate;
    public final String name;

    public PreferenceProxy(Context context, String name, WidgetHelper widget) {
        boolean isMultiProc = MultiProcessPreferencesManager.isEnabled(context);
        this.context = context;
        this.name = name;
        // Both sides are booleans, so the local store is created when they are equal, including
        // when both are false.
        if (isMultiProc == MultiProcessPreferencesManager.isMainProcess) {
            delegate = ActionModeCallback2.create(context, name);
        } else {
            delegate = null;
        }
    }

    public final boolean getBoolean(String key, boolean defValue) {
        boolean value;
        if (delegate != null) {
            return delegate.getBoolean(key, defValue);
        }
        Uri uri = MultiProcessPreferencesManager.buildUri("", name, key, "");
        Cursor cursor = null;
        ContentProviderClient client = null;
        // The value starts as the default, so a missing client, a null cursor or an empty cursor
        // leaves it unchanged.
        value = defValue;
        try {
            client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (client != null && (cursor = client.query(uri, null, null, null, null)) != null && cursor.moveToFirst()) {
                // The first column of the first row is read as an int, and any non-zero value
                // counts as true.
                value = cursor.getInt(0) != 0;
            }
        } catch (Throwable th) {
            // the default value is kept when the provider cannot be queried
        }
        // Cleanup runs after the try because every Throwable is caught, so the cursor is closed
        // whether the query succeeded or threw.
        if (cursor != null) {
            cursor.close();
        }
        MultiProcessPreferencesManager.releaseClient(client);
        return value;
    }

    /**
     * The default comes first and the key second here, the reverse of getBoolean and getString.
     */
    public final int getInt(int defValue, String key) {
        if (delegate != null) {
            return delegate.getInt(defValue, key);
        }
        Uri uri = MultiProcessPreferencesManager.buildUri("", name, key, "");
        return MultiProcessPreferencesManager.queryInt(context, uri, defValue);
    }

    public final String getString(String key, String defValue) {
        if (delegate != null) {
            return delegate.getString(key, defValue);
        }
        Uri uri = MultiProcessPreferencesManager.buildUri("", name, key, "");
        return MultiProcessPreferencesManager.queryString(context, uri, defValue);
    }
}
