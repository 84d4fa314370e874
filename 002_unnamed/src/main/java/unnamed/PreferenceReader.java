/*
 * Reads boolean, string and int preferences from one named store. Reads go either through a local
 * CacheEntryStore or, when none was created, through a content provider URI built by
 * MultiProcessPreferencesManager. The constructor picks the path once, and every getter follows
 * it.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;

public final class PreferenceReader {
    public final Context context;
    public final String prefsName;
    public final CacheEntryStore remote;

    public PreferenceReader(Context context, final String prefsName, AdsHelper helper) {
        boolean supported = MultiProcessPreferencesManager.isSupported(context);
        this.context = context;
        this.prefsName = prefsName;

        // The local store is created when isSupported equals isMainProcess, whether both are true
        // or both are false. Otherwise remote stays null and every read goes through the provider.
        if (supported == MultiProcessPreferencesManager.isMainProcess) {
            remote = MultiTypeHolder3.create(context, prefsName);
        } else {
            remote = null;
        }
    }

    public final boolean getBoolean(String key, boolean defValue) {
        if (remote != null) {
            return remote.getBoolean(key, defValue);
        } else {
            final Context context = this.context;
            final Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
            Cursor cursor = null;
            ContentProviderClient client = null;
            boolean ret = defValue;
            try {
                // An unstable client is acquired for each read. Any exception, or a missing
                // client, cursor or row, leaves the default. A nonzero int in column 0 reads as
                // true, so 1 gives true and 0 gives false.
                client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                if (client != null && (cursor = client.query(uri, null, null, null, null)) != null &&
                        cursor.moveToFirst()) {
                    ret = cursor.getInt(0) != 0;
                }
            } catch (Throwable ignored) { }

            // The cursor and the client are released after the try, whether or not the query
            // succeeded.
            if (cursor != null) {
                cursor.close();
            }

            MultiProcessPreferencesManager.releaseClient(client);
            return ret;
        }
    }

    public final String getString(final String key, final String defValue) {
        if (remote != null) {
            return remote.getString(key, defValue);
        } else {
            final Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
            return MultiProcessPreferencesManager.queryString(context, uri, defValue);
        }
    }

    /**
     * Takes the default before the key, the reverse of the other getters; the store's getInt uses
     * the same order.
     */
    public final int getInt(int defValue, String key) {
        if (remote != null) {
            return remote.getInt(defValue, key);
        } else {
            final Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
            return MultiProcessPreferencesManager.queryInt(context, uri, defValue);
        }
    }
}
