/*
 * Caches task records that are kept as JSON strings in the "bg_batch_tasker" process preferences,
 * beside five flag entries. getTask fills the cache lazily. listTaskKeys rebuilds the cache from
 * every stored key and can order the keys newest first. saveToDatabase writes the whole cache
 * back, with the flag values, in one editor. The cache map is also the lock for all three methods,
 * so cache reads and the write-back walk never interleave.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.Context;
import android.database.Cursor;

import androidx.collection.ArraySet;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMap;
import androidx.collection.ScatterMapKt;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import unnamed.PreferencesProvider;

import com.lorsaza.gphone.acc.main.CoreApp;

// Таск детали
public final class TaskRecordStore {
    public final Context context;
    public final MutableScatterMap<String, TaskRecord> cache;

    /**
     * These flag keys share the storage with the records; readKeySet strips them so they are never
     * taken as task keys.
     */
    private static final String FLAG_EDITING = "_e_";
    private static final String FLAG_ASYNC = "_a_";
    private static final String FLAG_BUSY = "_b_";
    private static final String FLAG_CHANGED = "_f_";
    private static final String FLAG_STOP = "_s_";

    public TaskRecordStore(CoreApp context) {
        this.context = context;
        cache = ScatterMapKt.mutableScatterMapOf();
    }

    public final PreferencesProvider.ProcessPreferences getStorage() {
        return PreferencesProvider.getProcessPreferences(context, "bg_batch_tasker");
    }

    public final TaskRecord getTask(String key) {
        synchronized (cache) {
            var task = cache.get(key);
            if (task != null) {
                return task;
            }

            String jsonStr = getStorage().getString(key, "");
            // A missing key and an empty string both return null and leave the cache unchanged, so
            // the next call reads storage again; malformed JSON does the same.
            if (jsonStr == null || jsonStr.length() == 0) {
                return null;
            }

            try {
                task = new TaskRecord(new JSONObject(jsonStr), key);

                cache.set(key, task);

                return task;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public final Collection<String> listTaskKeys(boolean sort) {
        synchronized (cache) {
            // Clearing first drops records whose keys were removed from storage; the loop then
            // reloads each remaining key so the comparator mostly hits the cache.
            cache.clear();

            var keys = readKeySet();
            for (var key : keys) {
                getTask(key);
            }

            // новые записи первыми
            return sort ? CollectionsKt.sortedWith(keys, (first, second) -> {
                // A key whose record cannot be loaded compares as createdAt 0 and sorts last.
                // Example: createdAt 200, createdAt 100 and a broken key give the order 200, 100,
                // broken.
                Comparable noDate = 0L;

                var task2 = getTask(second);
                Comparable s2Date = task2 != null ? Long.valueOf(task2.createdAt) : noDate;

                var task1 = getTask(first);
                Comparable s1Date = task1 != null ? Long.valueOf(task1.createdAt) : noDate;

                // Comparing second against first reverses the natural order, which gives
                // descending createdAt.
                return ComparisonsKt.compareValues(s2Date, s1Date);
            }) : keys;
        }
    }

    // Загрузить набор ключей
    public final ArraySet<String> readKeySet() {
        var storage = getStorage();
        var store = storage.store;
        ArraySet<String> set;
        if (store != null) {
            set = new ArraySet<>(store.getAll());
        } else {
            // хранилище в другом процессе: читаем ключи через провайдер
            set = null;
            try {
                Cursor cursor = storage.context.getContentResolver()
                        .query(PreferencesProvider.buildUri("j", storage.name, null, "k"), null, null, null, null);
                if (cursor != null) {
                    ArraySet<String> loaded = cursor.moveToFirst() ? PreferencesProvider.bytesToStringSet(cursor.getBlob(0)) : null;
                    cursor.close();
                    set = loaded;
                }
            } catch (Throwable e) {
            }
            // An exception from the query is swallowed; with it, a null cursor or a result with no
            // first row ends here as an empty set, never null.
            if (set == null) {
                set = new ArraySet<>();
            }
        }

        // удаляем служебные ключи
        set.remove(FLAG_ASYNC);
        set.remove(FLAG_CHANGED);
        set.remove(FLAG_BUSY);
        set.remove(FLAG_EDITING);
        set.remove(FLAG_STOP);

        return set;
    }

    public final void saveToDatabase() {
        // The write-back runs only when FLAG_CHANGED is stored as false; when the flag is absent,
        // the default true makes this return without writing.
        if (getStorage().getBoolean(FLAG_CHANGED, true)) {
            return;
        }

        var storage = getStorage();
        var editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(storage);

        synchronized (cache) {
            // обходим заполненные слоты ScatterMap
            ScatterMap map = cache;
            Object[] keys = map.keys;
            Object[] values = map.values;
            long[] metadata = map.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    long slot = metadata[i];
                    // Each long of metadata holds eight one-byte slot controls, and a word whose
                    // eight slots are all empty or deleted is skipped whole.
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // count is 8 for every word before the last and 7 for the last: with i
                        // below lastIndex the shift yields 0, and with i equal to lastIndex, ~0
                        // >>> 31 yields 1.
                        int count = 8 - (~(i - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                            // A control byte under 128 marks a full slot, and its entry index is
                            // i*8+j.
                            if ((slot & 0xffL) < 128L) {
                                int index = (i << 3) + j;
                                Object key = keys[index];
                                var task = (TaskRecord) values[index];
                                editor.putString((String) key, task.toJson().toString());
                            }
                            slot >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }

        // The flags go into the same editor as the records, so one apply stores them together;
        // FLAG_CHANGED becomes true, which makes later calls return early until it is stored as
        // false again.
        editor.putInt(2, FLAG_ASYNC);
        editor.putBoolean(FLAG_CHANGED, true);
        editor.putLong(System.currentTimeMillis(), FLAG_EDITING);
        editor.apply();
    }

    public static final class TaskRecord {
        public final String key;
        public String error;
        public final long createdAt;
        public long startedAt;
        public long finishedAt;

        /**
         * Missing fields give an empty error and zero times, because optString returns an empty
         * string when "e" is absent.
         */
        public TaskRecord(JSONObject object, String key) {
            this.key = key;
            error = "";
            error = object.optString("e");
            createdAt = object.optLong("c", 0L);
            startedAt = object.optLong("s", 0L);
            finishedAt = object.optLong("f", 0L);
        }

        /**
         * Writes the same four keys the constructor reads, so a saved record reads back with the
         * same fields.
         */
        public final JSONObject toJson() {
            try {
                JSONObject object = new JSONObject();
                object.put("e", error);
                object.put("c", createdAt);
                object.put("s", startedAt);
                object.put("f", finishedAt);
                return object;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Throws the caught Throwable as it is, checked or not, through an unchecked cast; the
         * RuntimeException return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
