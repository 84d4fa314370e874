/*
 * Callable over a heartbeat store that does one of two jobs, chosen by kind. Kind 0 returns the
 * payload from buildPayload. Other kinds record a heartbeat dated now under the current name and
 * return null. Both paths lock the store before the cache, so the two locks are never taken in
 * opposite order.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatUploader
  implements Callable
{
  public final byte kind;
  public final NetworkSyncTask heartbeatStore;
  
  // Collects the stored heartbeats into gzipped, Base64-encoded JSON
  private final Object buildPayload()
    throws IOException, JSONException
  {
    NetworkSyncTask store = heartbeatStore;
    synchronized (store)
    {
      // Heartbeats are read before the data store update below runs, so the payload holds what was
      // stored at this point.
      HeartbeatCache cache = (HeartbeatCache)store.store.get();
      ArrayList heartbeats = cache.getHeartbeats();
      synchronized (cache)
      {
        DataStoreHolder2 dataStoreHolder = cache.dataStoreHolder;
        DispatchFunction6 function = new DispatchFunction6(cache, (byte)14);
        FindAppsSetupCoroutine coroutine = new FindAppsSetupCoroutine(dataStoreHolder, function, null, (byte)8);
        ArrangementMeasure.runSuspend(EmptyCoroutineContext.INSTANCE, coroutine);
      }
      JSONArray array = new JSONArray();
      for (int i = 0; i < heartbeats.size(); i++)
      {
        HeartBeatResult heartbeat = (HeartBeatResult)heartbeats.get(i);
        JSONObject entry = new JSONObject();
        entry.put("agent", heartbeat.agent);
        entry.put("dates", new JSONArray(heartbeat.usedDates));
        array.put(entry);
      }
      JSONObject object = new JSONObject();
      // Resulting shape: an object with a heartbeats array of agent and dates entries and version
      // set to "2".
      object.put("heartbeats", array);
      object.put("version", "2");
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // Resources close in reverse order: gzip first, writing its trailer into the Base64 stream,
      // then Base64, flushing its last characters. The buffer is read only after both have closed,
      // so it holds complete output.
      try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
           OutputStream gzipStream = new GZIPOutputStream(base64Stream))
      {
        gzipStream.write(object.toString().getBytes("UTF-8"));
      }
      // Base64 output is ASCII, so decoding it as UTF-8 gives the same text.
      return stream.toString("UTF-8");
    }
  }
  
  @Override
  public final Object call()
    throws IOException, JSONException
  {
    switch (kind)
    {
    case 0: 
      return buildPayload();
    default: 
      NetworkSyncTask store = heartbeatStore;
      synchronized (store)
      {
        HeartbeatCache cache = (HeartbeatCache)store.store.get();
        long currentTimeMillis = System.currentTimeMillis();
        ConfigHolder config = (ConfigHolder)store.callback.get();
        ValueSetHolder valueHolder = config.valueHolder;
        Set values;
        // The set is read under its own lock; if it is empty, the name stays as config.name.
        synchronized ((HashSet)valueHolder.value)
        {
          values = Collections.unmodifiableSet((HashSet)valueHolder.value);
        }
        boolean empty = values.isEmpty();
        String name = config.name;
        if (!empty)
        {
          // For example, name "app" with a non-empty set becomes "app " followed by
          // ConfigHolder.joinEntries of the set.
          StringBuilder builder = new StringBuilder().append(name).append(' ');
          Set valuesCopy;
          synchronized ((HashSet)valueHolder.value)
          {
            valuesCopy = Collections.unmodifiableSet((HashSet)valueHolder.value);
          }
          name = builder.append(ConfigHolder.joinEntries(valuesCopy)).toString();
        }
        synchronized (cache)
        {
          // The formatted date and the final name go to WorkSpecRunner, which runs on the cache's
          // data store through runSuspend while the cache lock is held.
          String date = HeartbeatCache.formatDate(currentTimeMillis);
          StringKey key = new StringKey(name);
          DataStoreHolder2 dataStoreHolder = cache.dataStoreHolder;
          WorkSpecRunner runner = new WorkSpecRunner(cache, date, name, key);
          FindAppsSetupCoroutine coroutine = new FindAppsSetupCoroutine(dataStoreHolder, runner, null, (byte)8);
          ArrangementMeasure.runSuspend(EmptyCoroutineContext.INSTANCE, coroutine);
        }
      }
      return null;
    }
  }
  
  public HeartbeatUploader(NetworkSyncTask heartbeatStore, byte kind)
  {
    this.kind = kind;
    this.heartbeatStore = heartbeatStore;
  }
}
