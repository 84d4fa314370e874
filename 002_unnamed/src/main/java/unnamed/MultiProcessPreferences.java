/*
 * Reads shared preferences either directly or through a content provider, chosen once in the
 * constructor. When prefs is non-null, every getter reads it directly. When prefs is null, the
 * getter builds a provider URI from prefsName and the key and queries it, falling back to the
 * given default. Change callbacks forward notices only in the direct mode.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;

/**
 * Reads preferences directly when possible, otherwise through a content provider.
 */
public final class MultiProcessPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final Context context;
	public final SharedPreferences prefs;
	public final String prefsName;
	public final Object lock = new Object();

	public MultiProcessPreferences(Context context, String prefsName, blICallbackEx cb) {
		boolean enable = MultiProcessPreferencesManager.isEnabled(context);
		this.context = context;
		this.prefsName = prefsName;
		// Direct access is chosen only when the isEnabled result equals isMainProcess. For
		// example, enabled and main process means direct; enabled and not main process means prefs
		// is null.
		prefs = enable == MultiProcessPreferencesManager.isMainProcess ? context.getSharedPreferences(prefsName, 0) : null;
	}

	public boolean getBoolean(String key, boolean defValue){
		if(null != prefs)
			return prefs.getBoolean(key, defValue);

		Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
		boolean value = defValue;
		ContentProviderClient client = null;
		Cursor c = null;
		try {
			client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
			// The value is read from column 0 of the first row, and any nonzero int counts as
			// true; no client, no cursor or no rows keep defValue.
			if(null != client && null != (c = client.query(uri, null, null, null, null)) && c.moveToFirst()){
				value = (0 != c.getInt(0));
			}
		} catch (Throwable e) {
		} finally {
			if (null != c) {
				c.close();
			}
		}
		// Runs after the cursor is closed in finally, and is called even when client is null.
		MultiProcessPreferencesManager.releaseClient(client);
		return value;
	}

	public int getInt(String key, int defValue){
		if(null != prefs)
			return prefs.getInt(key, defValue);

		Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
		// Provider mode delegates the query and the default fallback to
		// MultiProcessPreferencesManager.
		return MultiProcessPreferencesManager.queryInt(context, uri, defValue);
	}

	public String getString(String key){
		if(null != prefs)
			return prefs.getString(key, null);

		Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, key, "");
		return MultiProcessPreferencesManager.queryString(context, uri, null);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (null != this.prefs) {
			// Only the direct process forwards changes, using prefsName and the key.
			TaskHolder2.notifyPreferenceChange(context.getContentResolver(), prefsName, key);
		}
		synchronized (lock) {

		}
	}
}
