/*
 * Keeps named BatchTask objects, each stored as a JSON string in the bg_batch_tasker preference
 * file, and caches the parsed objects in taskCache. getTask fills the cache on demand. getTasks
 * reads the stored key set from a remote store or a content provider and loads each name through
 * getTask. persistTasks writes every cached task back through a StatsEditor. Every cache read and
 * write happens while synchronized on taskCache.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;

import java.util.Collection;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchTaskStore
{
    public final RandomHolder appContext;
    /**
     * Maps task names to parsed BatchTask objects, and doubles as the lock for every access to
     * that map.
     */
    public final akx taskCache;

    public BatchTaskStore(RandomHolder context)
    {
        appContext = context;
        akx map = ry.齴();
        taskCache = map;
    }

    public final PreferenceReader getBatchPrefs()
    {
        return MultiProcessPreferencesManager.getSettings(appContext, "bg_batch_tasker");
    }

    public final BatchTask getTask(String taskName)
    {
        BatchTask batchTask;

        synchronized (taskCache)
        {
            // A cached entry is returned without touching preferences.
            BatchTask cached = (BatchTask) taskCache.曮(taskName);
            if (cached == null)
            {
                String taskJson = getBatchPrefs().getString(taskName, "");
                // A missing or empty entry gives null and is not cached, so a later call reads
                // preferences again.
                if (taskJson == null || taskJson.length() == 0)
                {
                    cached = null;
                }
                else
                {
                    try
                    {
                        BatchTask parsed = new BatchTask(new JSONObject(taskJson), taskName);
                        taskCache.籦(taskName, parsed);
                        cached = parsed;
                    }
                    catch (JSONException ex)
                    {
                        // Malformed JSON also gives null without caching, so the same string is
                        // parsed again on the next lookup.
                        cached = null;
                    }
                }
            }
            batchTask = cached;
        }
        return batchTask;
    }

    public final void persistTasks()
    {
        if (getBatchPrefs().getBoolean("", true))
        {
            return;
        }

        PreferenceReader settings = getBatchPrefs();
        StatsEditor editor = new StatsEditor(settings);

        synchronized (taskCache)
        {
            akx cache = taskCache;
            Object[] entries = cache.齴;
            Object[] values = cache.鷒;
            // Each long packs eight one-byte slot markers, the lowest byte for the first slot. A
            // byte below 128 marks a slot that holds a key and value.
            long[] groups = cache.鰤;

            // Walk the occupied slots of the cache's hash table
            int lastGroup = groups.length - 2;
            if (lastGroup >= 0)
            {
                int groupIndex = 0;
                while (true)
                {
                    long group = groups[groupIndex];
                    // The group is skipped when every marker byte has its top bit set and its
                    // lowest bit clear, since none of its eight slots can then be occupied.
                    if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L)
                    {
                        // Eight slots per group, but seven on the last one. With lastGroup 3,
                        // groupIndex 3 gives ~0 >>> 31 = 1 and a limit of 7, while groupIndex 1
                        // gives ~(-2) >>> 31 = 0 and a limit of 8.
                        int limit = 8 - (~(groupIndex - lastGroup) >>> 31);
                        for (int i = 0; i < limit; i++)
                        {
                            long flags = group & 255L;
                            // Shifting group right by 8 after each slot brings the next slot's
                            // marker into the low byte.
                            if (flags < 128L)
                            {
                                // Slot i of group g is entry g*8+i; for example, group 2 slot 3 is
                                // index 19.
                                int entryIndex = (groupIndex << 3) + i;
                                String key = (String) entries[entryIndex];
                                BatchTask task = (BatchTask) values[entryIndex];
                                editor.putString(key, task.toJson().toString());
                            }
                            group >>= 8;
                        }
                        // Only the last group has a shortened limit, so the walk ends here.
                        if (limit != 8)
                        {
                            break;
                        }
                    }
                    if (groupIndex == lastGroup)
                    {
                        break;
                    }
                    groupIndex++;
                }
            }
        }

        editor.putInt(2, "");
        editor.putBoolean("", true);
        editor.putLong(System.currentTimeMillis(), "");
        editor.apply();
    }

    public final Set loadTaskMap()
    {
        PreferenceReader prefs = getBatchPrefs();
        // A remote CacheEntryStore, when present, supplies the key set directly. Otherwise the set
        // comes from a content provider query.
        CacheEntryStore remoteStore = prefs.remote;
        ivy taskNames;

        if (remoteStore != null)
        {
            taskNames = remoteStore.readAll();
        }
        else
        {
            Context context = prefs.context;
            String prefsName = prefs.prefsName;
            Uri uri = MultiProcessPreferencesManager.buildUri("", prefsName, null, "");
            Cursor cursor = null;
            ContentProviderClient client = null;
            taskNames = null;
            try
            {
                // The provider call sits inside a catch of Throwable, so a failing provider leaves
                // taskNames null instead of throwing.
                client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                if (client != null)
                {
                    Cursor resultCursor = client.query(uri, null, null, null, null);
                    cursor = resultCursor;
                    if (cursor != null && cursor.moveToFirst())
                    {
                        // Only the first column of the first row is read, as a blob decoded into
                        // the key set.
                        taskNames = MultiProcessPreferencesManager.bytesToList(cursor.getBlob(0));
                    }
                }
            }
            catch (Throwable ex)
            {
                // A failed provider query falls back to an empty set below
            }
            finally
            {
                // The cursor and client are released on every path, including after a caught
                // failure.
                if (cursor != null)
                {
                    cursor.close();
                }
                MultiProcessPreferencesManager.releaseClient(client);
            }

            if (taskNames == null)
            {
                // An unreachable provider or an empty result gives an empty set instead of null.
                taskNames = new ivy(0);
            }
        }

        taskNames.remove("");
        taskNames.remove("");
        taskNames.remove("");
        taskNames.remove("");
        taskNames.remove("");
        return taskNames;
    }

    public final Collection getTasks(boolean sorted)
    {
        // getTask takes this same lock again; Java monitors are reentrant, so the nested call does
        // not block, and other threads wait until the names are returned.
        synchronized (taskCache)
        {
            taskCache.齴();
            Collection taskNames = loadTaskMap();
            // Load every stored task into the cache
            deo iterator = new deo((ivy) taskNames);
            while (iterator.hasNext())
            {
                String taskName = (String) iterator.next();
                // The return value is ignored. The call only fills taskCache, and names whose JSON
                // is missing or invalid stay uncached.
                getTask(taskName);
            }

            if (sorted)
            {
                // When sorted is true, the result is whatever cfc.鑋 returns for the names and a
                // ComparatorWrapper bound to this store. Otherwise the loaded set is returned as
                // is.
                taskNames = (Collection) cfc.鑋(taskNames, new ComparatorWrapper(this, (byte) 1));
            }
            return taskNames;
        }
    }
}
