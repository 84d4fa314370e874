/*
 * Serves preference files from the provider's process to other processes through a content
 * provider, so that all processes read and write one copy. Every request URI has four path
 * segments, type/file/key/dataType. setAuthority, normally called from attachInfo, must record the
 * authority before ensureInitialized can build the URI matcher and base URI. The client-side
 * helpers queryString, queryInt and insertValues reach the provider through an unstable client.
 * The provider's query answers with a one-column cursor, insert writes a batch of values, and
 * delete clears a whole file. String sets travel as UTF-8 bytes of a JSON array, and helper
 * objects are cached per file name.
 */
package com.lorsaza.gphone.acc.main;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;

import unnamed.ActionModeCallback2;
import unnamed.AndroidUtils;
import unnamed.ApiLevelChecker;
import unnamed.ArrayChecks;
import unnamed.CacheWidgetHelper;
import unnamed.HashCombiner;
import unnamed.InsetsListener;
import unnamed.JsonPreferenceStore;
import unnamed.KeySet;
import unnamed.MultiProcessPreferences;
import unnamed.PreferenceEditor;
import unnamed.PreferenceProxy;
import unnamed.Preconditions5;
import unnamed.ReadOnlyCollection2;
import unnamed.WidgetHelper;

public final class MultiProcessPreferencesManager extends ContentProvider {
	/**
	 * Set only once, together with authority, by setAuthority, and stays true until then.
	 */
	public static boolean isMainProcess = true;

	/**
	 * Both stay null until ensureInitialized runs after an authority is known.
	 */
	public static UriMatcher uriMatcher;
	public static Uri baseUri;

	/**
	 * The first non-empty authority is kept for good, and later values are ignored.
	 */
	public static String authority;
	/**
	 * Null means isEnabled has not run yet; after that it holds the answer for the life of the
	 * process.
	 */
	public static Boolean cachedEnabled;

	/**
	 * The only match code, so any four-segment path under the authority maps to it.
	 */
	private static final int JSON_PREFS_CODE = 0x10000;
	/**
	 * Static maps keyed by file name, created lazily under the class lock by the create methods
	 * below.
	 */
	public static ReadOnlyCollection2 sharedPrefsCache;
	public static ReadOnlyCollection2 remotePrefsCache;

	/**
	 * An empty auth is ignored, and once authority is set every later call does nothing. For
	 * example, calls with "a" and then "b" leave authority "a", and isMainProcess keeps the value
	 * from the first call.
	 */
	public static synchronized void setAuthority(String auth, boolean isMainProcess) {
		if (TextUtils.isEmpty(auth)) {
			return;
		}
		if (null != authority && false == auth.equals(authority)) {
			return;
		}
		if (null == authority) {
			authority = auth;
			MultiProcessPreferencesManager.isMainProcess = isMainProcess;
		}
	}

	/**
	 * ensureInitialized must have succeeded first, or uriMatcher is still null and the call
	 * throws.
	 */
	public static synchronized int matchUri(Uri uri) {
		return uriMatcher.match(uri);
	}

	public static synchronized Uri buildUri(String type, String file, String key, String dataType) {
		ensureInitialized();
		return baseUri.buildUpon().appendPath(type).appendPath(file).appendPath(key).appendPath(dataType)
				.build();
	}

	/**
	 * Idempotent. It does nothing until an authority exists, so callers that run too early leave
	 * the fields null and a later call tries again.
	 */
	public static void ensureInitialized() {
		synchronized (MultiProcessPreferencesManager.class) {
			if (null != baseUri) {
				return;
			}

			String auth = null;
			synchronized (MultiProcessPreferencesManager.class) {
				if (null != authority) {
					auth = authority;
				}
			}

			if (null == auth) {
				return;
			}

			uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
			// path segments: type/file/key/dataType
			uriMatcher.addURI(auth, "*/*/*/*", JSON_PREFS_CODE);
			baseUri = Uri.parse("content://" + auth);
		}
	}

	/**
	 * The answer from AndroidUtils.isMainProcessPackage is computed once and reused, even if a
	 * different context is passed later.
	 */
	public static Boolean isEnabled(Context context) {
		synchronized (MultiProcessPreferencesManager.class) {
			if (null == cachedEnabled) {
				cachedEnabled = AndroidUtils.isMainProcessPackage(context);
			}
			return cachedEnabled;
		}
	}

	/**
	 * Records the manifest authority before the superclass attaches. isMainProcess is true when
	 * the provider's process name equals the package name. With a null context or info, the
	 * provider is not attached at all.
	 */
	@Override
	public final void attachInfo(Context context, ProviderInfo info) {
		if (context != null && info != null) {
			if (null == authority) {
				MultiProcessPreferencesManager.setAuthority(info.authority,
						info.processName.equals(context.getPackageName()));
			}
			super.attachInfo(context, info);
		}
	}

	@Override
	public final boolean onCreate() {
		// Nothing is loaded here, because each request opens its preference file through
		// resolveTarget.
		return true;
	}

	/**
	 * Returns column 0 of the first row. A missing client, a null or empty cursor, or any
	 * exception gives defVal. The cursor is closed before the client is released.
	 */
	public static String queryString(Context context, Uri uri, String defVal) {
		ContentProviderClient client = null;
		Cursor cursor = null;
		try {
			client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
			if (client != null && null != (cursor = client.query(uri, null, null, null, null))
					&& cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Throwable ignored) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			releaseClient(client);
		}
		return defVal;
	}

	/**
	 * Same flow as queryString. The provider's "b" and "c" answers arrive here as 1 or 0.
	 */
	public static int queryInt(Context context, Uri uri, int defVal) {
		ContentProviderClient client = null;
		Cursor cursor = null;
		try {
			client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
			if (client != null && null != (cursor = client.query(uri, null, null, null, null))
					&& cursor.moveToFirst()) {
				return cursor.getInt(0);
			}
		} catch (Throwable ignored) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			releaseClient(client);
		}
		return defVal;
	}

	/**
	 * Exceptions are swallowed, and the client is released after the try on every path. The client
	 * is wrapped in an InsetsListener because insertInChunks reads it back from that wrapper's
	 * target field.
	 */
	public static void insertValues(Context context, Uri uri, ContentValues cv) {
		ContentProviderClient client = null;
		try {
			client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
			if (client != null) {
				insertInChunks(uri, cv, new InsetsListener(client));
			}
		} catch (Throwable ignored) {
		}
		releaseClient(client);
	}

	/**
	 * Uses close where ApiLevelChecker reports it is supported, and release otherwise.
	 */
	public static void releaseClient(ContentProviderClient client) {
		if (null != client) {
			if (ApiLevelChecker.isCloseSupported()) {
				client.close();
			} else {
				client.release();
			}
		}
	}

	/**
	 * The MIME type is built by HashCombiner.buildString from the item prefix, the current
	 * authority and ".item".
	 */
	@Override
	public final String getType(Uri uri) {
		StringBuilder builder = new StringBuilder("vnd.android.cursor.item/vnd.");
		String auth;
		synchronized (MultiProcessPreferencesManager.class) {
			auth = MultiProcessPreferencesManager.authority;
		}
		return HashCombiner.buildString(builder, auth, ".item");
	}

	/**
	 * Maps each entry by its Java type, and a null value removes the key. This method always
	 * returns null. An entry of an unsupported type ends the call before apply, so no entry from
	 * that call is written.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		ensureInitialized();

		int code = matchUri(uri);
		switch (code) {
			case JSON_PREFS_CODE : {
				Object pref = resolveTarget(uri);
				if (pref != null) {
					if (pref instanceof SharedPreferences) {
						SharedPreferences prefs = (SharedPreferences) pref;
						Editor edit = prefs.edit();
						if (values != null) {
							Set<Entry<String, Object>> entries = values.valueSet();
							for (Entry<String, Object> entry : entries) {
								String key = entry.getKey();
								Object value = entry.getValue();
								if (value == null) {
									edit.remove(key);
									continue;
								}
								if (value instanceof String) {
									edit.putString(key, (String) value);
									continue;
								}
								if (value instanceof byte[]) {
									// A byte[] value is taken to be a string set encoded by
									// encodeStringSet.
									KeySet set = decodeStringSet((byte[]) value);
									edit.putStringSet(key, set);
									continue;
								}
								if (value instanceof Boolean) {
									edit.putBoolean(key, (Boolean) value);
									continue;
								}
								if (value instanceof Long) {
									edit.putLong(key, (Long) value);
									continue;
								}
								if (value instanceof Integer) {
									edit.putInt(key, (Integer) value);
									continue;
								}
								if (value instanceof Float) {
									edit.putFloat(key, (Float) value);
									continue;
								}
								return null;
							}
						}
						// Changes are applied only after the whole batch has been accepted.
						ArrayChecks.applyEditor(edit);
						return null;
					}
					// The JSON store takes Double where SharedPreferences takes Float. Boolean,
					// Long, Integer and Double all go through putNumber, and a byte[] becomes a
					// JSONArray.
					if (pref instanceof JsonPreferenceStore) {
						JsonPreferenceStore prefs = (JsonPreferenceStore) pref;
						PreferenceEditor edit = new PreferenceEditor(prefs);
						if (values != null) {
							Set<Entry<String, Object>> entries = values.valueSet();
							for (Entry<String, Object> entry : entries) {
								String key = entry.getKey();
								Object value = entry.getValue();
								if (value == null) {
									// A null value is written straight into the editor's pending
									// change map under the editor's lock.
									synchronized (edit.lock) {
										((ReadOnlyCollection2) edit.changes).put(key, null);
									}
									continue;
								}
								if (value instanceof String) {
									// PreferenceEditor puts take the value first and the key
									// second, the reverse of SharedPreferences.Editor.
									edit.putString((String) value, key);
									continue;
								}
								if (value instanceof Boolean) {
									edit.putNumber(value, key);
									continue;
								}
								if (value instanceof Long) {
									edit.putNumber(value, key);
									continue;
								}
								if (value instanceof Integer) {
									edit.putNumber(value, key);
									continue;
								}
								if (value instanceof Double) {
									edit.putNumber(value, key);
									continue;
								}
								if (value instanceof byte[]) {
									KeySet set = decodeStringSet((byte[]) value);
									edit.putJSONArray(new JSONArray(set), key);
									continue;
								}
								return null;
							}
						}
						edit.apply();
					}
				}
			} break;
		}
		return null;
	}

	/**
	 * Always reports 0 rows, because writes go through insert.
	 */
	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * Clears the whole file and ignores the key segment and selection. It returns 1 when a store
	 * was resolved and 0 otherwise, including for an unmatched URI.
	 */
	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		ensureInitialized();

		int code = matchUri(uri);
		switch (code) {
			case JSON_PREFS_CODE : {
				Object pref = resolveTarget(uri);
				if (pref != null) {
					if (pref instanceof SharedPreferences) {
						SharedPreferences prefs = (SharedPreferences) pref;
						Editor edit = prefs.edit();
						edit.clear();
						ArrayChecks.applyEditor(edit);
						return 1;
					}
					if (pref instanceof JsonPreferenceStore) {
						JsonPreferenceStore prefs = (JsonPreferenceStore) pref;
						PreferenceEditor edit = new PreferenceEditor(prefs);
						synchronized (edit.lock) {
							// The JSON store is cleared by setting removeBeforeCommit under the
							// editor's lock before apply, without naming any key.
							edit.removeBeforeCommit = true;
						}
						edit.apply();
						return 1;
					}
				}
			} break;
		}
		return 0;
	}

	/**
	 * Needs exactly four segments and a non-empty file segment. Type "j" picks the JSON store from
	 * ActionModeCallback2.obtainPrefs, and any other type picks private SharedPreferences. For
	 * example, /j/cfg/x/s opens JSON store "cfg", and /p/cfg/x/s opens SharedPreferences "cfg".
	 */
	public final Object resolveTarget(Uri uri) {
		if (null == uri) {
			return null;
		}
		List<String> segs = uri.getPathSegments();
		if (null == segs || segs.size() != 4) {
			return null;
		}

		String file = segs.get(1);
		if (TextUtils.isEmpty(file)) {
			return null;
		}
		if ("j".equals(segs.get(0))) {
			return ActionModeCallback2.obtainPrefs(getContext(), file);
		}
		return getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * An unmatched URI gives null, and a matched one always gives a cursor. dataType "c" answers 1
	 * or 0 for whether the key exists, and "k" returns all keys as an encoded set. Other types
	 * return the key's value, or zero rows when the key is absent or the type is unknown, so the
	 * client helpers fall back to their defaults.
	 */
	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {

		ensureInitialized();

		int code = matchUri(uri);
		switch (code) {
			case JSON_PREFS_CODE : {
				List<String> segs = uri.getPathSegments();
				if (null == segs || segs.size() < 4) {
					return null;
				}

				String tag = segs.get(2);
				String type = segs.get(3);
				// The single column is named after the requested key, and callers read it by index
				// 0.
				MatrixCursor cursor = new MatrixCursor(new String[] { tag });
				Object pref = resolveTarget(uri);
				if (pref != null) {
					if (pref instanceof SharedPreferences) {
						SharedPreferences prefs = (SharedPreferences) pref;
						if ("c".equals(type)) {
							cursor.newRow().add(prefs.contains(tag) ? 1 : 0);
							return cursor;
						}
						if ("k".equals(type)) {
							Set<String> keys = prefs.getAll().keySet();
							byte[] value = encodeStringSet(keys);
							cursor.newRow().add(value);
							return cursor;
						}

						// Checking first means a missing key yields zero rows rather than a type
						// default such as 0 or false.
						if (false == prefs.contains(tag)) {
							return cursor;
						}

						Object value = null;
						if ("s".equals(type)) {
							value = prefs.getString(tag, null);
						} else if ("e".equals(type)) {
							Set<String> set = prefs.getStringSet(tag, null);
							value = encodeStringSet(set);
						} else if ("b".equals(type)) {
							// Booleans are sent as the integers 1 and 0.
							value = prefs.getBoolean(tag, false) ? 1 : 0;
						} else if ("l".equals(type)) {
							value = prefs.getLong(tag, 0);
						} else if ("i".equals(type)) {
							value = prefs.getInt(tag, 0);
						} else if ("f".equals(type)) {
							// "f" exists only for SharedPreferences, and the JSON branch uses "d"
							// for doubles instead.
							value = prefs.getFloat(tag, 0);
						} else {
							return cursor;
						}
						cursor.newRow().add(value);
						return cursor;
					}
					if (pref instanceof JsonPreferenceStore) {
						JsonPreferenceStore prefs = (JsonPreferenceStore) pref;
						if ("c".equals(type)) {
							cursor.newRow().add(prefs.contains(tag) ? 1 : 0);
							return cursor;
						}
						if ("k".equals(type)) {
							Set<String> keys = prefs.keys();
							byte[] value = encodeStringSet(keys);
							cursor.newRow().add(value);
							return cursor;
						}

						if (false == prefs.contains(tag)) {
							return cursor;
						}

						Object value = null;
						if ("s".equals(type)) {
							value = prefs.getString(tag, null);
						} else if ("e".equals(type)) {
							// The set is gathered by Preconditions5.collectKey from the loaded
							// cache, read under cacheLock after ensureLoaded.
							KeySet set = new KeySet(0);
							prefs.ensureLoaded();
							synchronized (prefs.cacheLock) {
								Preconditions5.collectKey(prefs.cache, tag, set);
							}
							value = encodeStringSet(set);
						} else if ("b".equals(type)) {
							value = prefs.getBoolean(tag, false) ? 1 : 0;
						} else if ("l".equals(type)) {
							// On the JSON store, getLong and getInt take the default first and the
							// key second.
							value = prefs.getLong(0L, tag);
						} else if ("i".equals(type)) {
							value = prefs.getInt(0, tag);
						} else if ("d".equals(type)) {
							prefs.ensureLoaded();
							synchronized (prefs.cacheLock) {
								value = prefs.cache.optDouble(tag, 0.0);
							}
						} else {
							return cursor;
						}
						cursor.newRow().add(value);
						return cursor;
					}
				}
				return cursor;
			}
		}
		return null;
	}

	/**
	 * Puts each element into a JSON array and returns its UTF-8 text. For example, a set of "a"
	 * and "b" gives the bytes of ["a","b"], in the set's iteration order. Null input or an
	 * encoding failure gives null.
	 */
	public static byte[] encodeStringSet(Set set) {
		if (null == set) {
			return null;
		}
		JSONArray array = new JSONArray();
		for (Object item : set) {
			array.put(item);
		}
		try {
			byte[] value = array.toString().getBytes("UTF-8");
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reverses encodeStringSet, reading each element with optString. Null gives null. Malformed
	 * bytes never throw and yield the entries read so far, which may be none.
	 */
	public static KeySet decodeStringSet(byte[] value) {
		if (null == value) {
			return null;
		}

		KeySet set = new KeySet(0);
		try {
			String json = new String(value, "UTF-8");
			JSONArray array = new JSONArray(json);
			int len = array.length();
			for (int k = 0; k < len; ++k) {
				set.add(array.optString(k));
			}
		} catch (Exception ignored) {
		}
		return set;
	}

	/**
	 * Sends up to 50 entries in one insert. With more, String and byte[] entries are moved into
	 * chunks and sent whenever their summed length reaches 100000. For example, three 60000-char
	 * strings plus 60 booleans give one insert after the second string (sum 120000), one for the
	 * leftover chunk, and a last one with the 60 booleans. Each insert is a separate provider
	 * call.
	 */
	public static void insertInChunks(Uri uri, ContentValues values, InsetsListener header) throws RemoteException {

		ContentProviderClient client = (ContentProviderClient) header.target;
		if (values.size() <= 50) {
			client.insert(uri, values);
			return;
		}

		int sum = 0;
		ContentValues chunk = new ContentValues(100);

		// string and byte[] values are moved into chunks of about 100000 units each
		Iterator<Entry<String, Object>> iter = values.valueSet().iterator();
		while (iter.hasNext()) {
			Entry<String, Object> entry = iter.next();
			if (null == entry) {
				continue;
			}

			int len = 0;
			Object value = entry.getValue();
			if (value instanceof String) {
				String str = (String) value;
				len = str.length();
				chunk.put(entry.getKey(), str);
			} else if (value instanceof byte[]) {
				byte[] bytes = (byte[]) value;
				len = bytes.length;
				chunk.put(entry.getKey(), bytes);
			} else {
				continue;
			}

			if (len >= 100000) {
				String key = entry.getKey();
			}

			sum += len;
			// Removing the entry from the caller's values means the final insert sends only the
			// entries that were not chunked.
			iter.remove();

			if (sum >= 100000) {
				client.insert(uri, chunk);
				chunk.clear();
				sum = 0;
			}
		}

		// Flushes the last chunk that stayed below the threshold.
		if (chunk.size() > 0) {
			client.insert(uri, chunk);
			chunk.clear();
		}

		// Whatever is left here is only values of other types, such as numbers, booleans and
		// nulls.
		if (values.size() > 0) {
			client.insert(uri, values);
		}
	}

	/**
	 * Both getters take the class lock, which the create methods take again, and that is allowed
	 * because the lock is reentrant.
	 */
	public static MultiProcessPreferences getSharedPrefsHelper(Context context, String file) {
		synchronized (MultiProcessPreferencesManager.class) {
			return createSharedPrefsHelper(context, file);
		}
	}

	public static PreferenceProxy getRemotePrefs(Context context, String file) {
		synchronized (MultiProcessPreferencesManager.class) {
			return createRemotePrefs(context, file);
		}
	}

	/**
	 * Returns one shared MultiProcessPreferences per file name, and an empty name gives null. The
	 * application context is stored because the instance lives on in a static map.
	 */
	public static MultiProcessPreferences createSharedPrefsHelper(Context context, String file) {
		synchronized (MultiProcessPreferencesManager.class) {
			if (TextUtils.isEmpty(file)) {
				return null;
			}

			ReadOnlyCollection2 list = MultiProcessPreferencesManager.sharedPrefsCache;
			if (null == list) {
				MultiProcessPreferencesManager.sharedPrefsCache = list = new ReadOnlyCollection2(null);
			} else {
				MultiProcessPreferences inst = (MultiProcessPreferences) list.get(file);
				if (null != inst) {
					return inst;
				}
			}

			MultiProcessPreferences inst = new MultiProcessPreferences(context.getApplicationContext(),
					file, new CacheWidgetHelper((byte) 25));
			list.put(file, inst);
			return inst;
		}
	}

	/**
	 * Same caching as createSharedPrefsHelper, but each file name gets one PreferenceProxy.
	 */
	public static PreferenceProxy createRemotePrefs(Context context, String file) {
		synchronized (MultiProcessPreferencesManager.class) {
			if (TextUtils.isEmpty(file)) {
				return null;
			}

			ReadOnlyCollection2 list = MultiProcessPreferencesManager.remotePrefsCache;
			if (null == list) {
				MultiProcessPreferencesManager.remotePrefsCache = list = new ReadOnlyCollection2(null);
			} else {
				PreferenceProxy inst = (PreferenceProxy) list.get(file);
				if (null != inst) {
					return inst;
				}
			}

			PreferenceProxy inst = new PreferenceProxy(context.getApplicationContext(), file,
					new WidgetHelper());
			list.put(file, inst);
			return inst;
		}
	}
}
