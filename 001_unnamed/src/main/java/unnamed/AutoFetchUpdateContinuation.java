/*
 * Runs after a fetch task and an activated-config task have finished, and turns their results into
 * a config update for listeners. If either task failed, it returns a failed task wrapping a
 * FirebaseRemoteConfigClientException. If the fetched response is not current, it calls
 * configAutoFetch.鬤 with the saved time and attempt. Otherwise it compares the fetched container
 * key by key with the activated one and collects every added, removed or changed key. A non-empty
 * set is wrapped in a ConfigUpdate and sent to each listener. The task argument of then is never
 * read.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AutoFetchUpdateContinuation implements Continuation {
    public final ConfigAutoFetch configAutoFetch;
    public final Task fetchTask;
    public final Task activateTask;
    public final long lastFetchTime;
    public final int fetchAttempt;

    public AutoFetchUpdateContinuation(ConfigAutoFetch configAutoFetch, Task task, Task task2, long j, int i) {
        this.configAutoFetch = configAutoFetch;
        this.fetchTask = task;
        this.activateTask = task2;
        this.lastFetchTime = j;
        this.fetchAttempt = i;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws JSONException {
        ConfigAutoFetch configAutoFetch = this.configAutoFetch;
        Task task2 = this.fetchTask;
        Task task3 = this.activateTask;
        long j = this.lastFetchTime;
        int i = this.fetchAttempt;
        if (!task2.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.", task2.getException()));
        }
        if (!task3.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch", task3.getException()));
        }
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) task2.getResult();
        ConfigContainer configContainer = (ConfigContainer) task3.getResult();
        ConfigContainer configContainer2 = fetchResponse.驐;
        // With a fetched container, the response counts as current when the container's ػ value is
        // at least lastFetchTime. With no container, it counts only when the response's 鬤 field
        // equals 1. Example: lastFetchTime 500 with ػ 400 fails the test, so 鬤(500, fetchAttempt)
        // runs and the task ends with a null result.
        if (!(configContainer2 != null ? configContainer2.ػ >= j : fetchResponse.鬤 == 1)) {
            configAutoFetch.鬤(j, i);
            return Tasks.forResult(null);
        } else if (fetchResponse.驐 == null) {
            return Tasks.forResult(null);
        } else {
            // With no activated config, a container from ConfigContainer.Builder(0) is used in its
            // place, so the comparison below always has a non-null side.
            if (configContainer == null) {
                Date date = ConfigContainer.鱮;
                configContainer = new ConfigContainer.Builder(0).鬤();
            }
            JSONObject jSONObject = configContainer.鐻;
            ConfigContainer configContainer3 = fetchResponse.驐;
            JSONObject jSONObject2 = configContainer3.鬤;
            JSONObject jSONObject3 = configContainer3.驐;
            JSONObject jSONObject4 = configContainer3.鐻;
            // jSONObject5 starts as a copy derived from the fetched container's JSON. The loop
            // removes each key it finds unchanged, so the keys left afterwards are the fetched
            // keys never matched by an activated key.
            JSONObject jSONObject5 = ConfigContainer.鬤(new JSONObject(jSONObject2.toString())).驐;
            HashMap map = configContainer.驐();
            HashMap map2 = configContainer3.驐();
            HashSet hashSet = new HashSet();
            JSONObject jSONObject6 = configContainer.驐;
            // An activated key counts as changed when any of these holds: the fetch lacks it; its
            // value differs; only one side has an entry in the 鐻 object; the text of those entries
            // differs; or the two 驐() maps disagree on holding it or on its value. Only a key that
            // passes every test is removed from jSONObject5. For example, a key with value 1 in
            // both containers and no 鐻 or map entry on either side is removed and not reported.
            Iterator<String> keys = jSONObject6.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!jSONObject3.has(next)) {
                    hashSet.add(next);
                } else if (!jSONObject6.get(next).equals(jSONObject3.get(next))) {
                    hashSet.add(next);
                } else if ((jSONObject.has(next) && !jSONObject4.has(next)) || (!jSONObject.has(next) && jSONObject4.has(next))) {
                    hashSet.add(next);
                } else if (jSONObject.has(next) && jSONObject4.has(next) && !jSONObject.getJSONObject(next).toString().equals(jSONObject4.getJSONObject(next).toString())) {
                    hashSet.add(next);
                } else if (map.containsKey(next) != map2.containsKey(next)) {
                    hashSet.add(next);
                } else if (!map.containsKey(next) || !map2.containsKey(next) || map.get(next).equals(map2.get(next))) {
                    jSONObject5.remove(next);
                } else {
                    hashSet.add(next);
                }
            }
            // Keys still left here exist only in the fetch, so they are reported as added.
            Iterator<String> keys2 = jSONObject5.keys();
            while (keys2.hasNext()) {
                hashSet.add(keys2.next());
            }
            // With no differences, no ConfigUpdate is built and no listener is called.
            if (hashSet.isEmpty()) {
                return Tasks.forResult(null);
            }
            ConfigUpdate configUpdate = ConfigUpdate.鬤(hashSet);
            // The cast inside the loop shows that configAutoFetch.鬤 holds ConfigUpdateListeners.
            // It is iterated while holding configAutoFetch's monitor, so each onUpdate call runs
            // under that lock.
            synchronized (configAutoFetch) {
                Iterator it = configAutoFetch.鬤.iterator();
                while (it.hasNext()) {
                    ((ConfigUpdateListener) it.next()).onUpdate(configUpdate);
                }
            }
            return Tasks.forResult(null);
        }
    }
}
