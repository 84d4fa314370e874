/*
 * Callback whose single source object is read according to the interface being called. As a Task
 * continuation, it treats the source as a FirebaseRemoteConfig and processes a fetched config. As
 * an activity result callback, it treats the source as an OptionsFrg and launches a follow-up
 * action. then returns TRUE for a successful task and FALSE otherwise. On success it first resets
 * the config cache's task, passes experiment descriptions to A/B testing and notifies rollout
 * subscribers.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Iterator;

public final class ResultHandler implements Continuation, ActivityResultCallback {
    public final Object source;

    public ResultHandler(Object obj) {
        this.source = obj;
    }

    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.source;
        // On failure nothing is changed and FALSE is returned.
        if (task.isSuccessful()) {
            ConfigCacheClient configCacheClient = remoteConfig.鼛;
            synchronized (configCacheClient) {
                // Replaces the cache's stored task with an already-completed null result, while
                // holding the cache's own lock.
                configCacheClient.齻 = Tasks.forResult(null);
            }
            configCacheClient.驐.鬤();
            ConfigContainer configContainer = (ConfigContainer) task.getResult();
            // A null container skips the experiment and rollout steps, but TRUE is still returned.
            if (configContainer != null) {
                JSONArray experimentDescriptions = configContainer.鼛;
                FirebaseABTesting firebaseABTesting = remoteConfig.驐;
                if (firebaseABTesting != null) {
                    // JSON and A/B testing errors are ignored, so rollout notification still runs
                    // afterwards.
                    try {
                        firebaseABTesting.驐(FirebaseRemoteConfig.鐻(experimentDescriptions));
                    } catch (JSONException | AbtException unused) {
                    }
                }
                RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = remoteConfig.齏;
                try {
                    // The rollouts state is parsed once and shared by all subscribers. A parse
                    // error skips every notification.
                    RolloutsState parse = rolloutsStateSubscriptionsHandler.驐.鬤(configContainer);
                    Iterator<RolloutsStateSubscriber> it = rolloutsStateSubscriptionsHandler.鼛.iterator();
                    while (it.hasNext()) {
                        RolloutsStateSubscriber subscriber = it.next();
                        // Each subscriber is notified through the handler's executor, not directly
                        // on the calling thread.
                        rolloutsStateSubscriptionsHandler.齻.execute(() -> subscriber.onRolloutsStateChanged(parse));
                    }
                } catch (FirebaseRemoteConfigException unused2) {
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onActivityResult(Object obj) {
        OptionsFrg fragment = (OptionsFrg) this.source;
        ActivityResult it = (ActivityResult) obj;
        OptionsFrg.Companion companion = OptionsFrg.companion;
        // Hands the activity result and the fragment to the cache-cleaner action, which is
        // launched tied to the RESUMED lifecycle state.
        LifecycleOwnerLaunchKt.launchWhen(fragment, Lifecycle.State.RESUMED, new com.lorsaza.gphone.acc.dash.OpenCacheCleanerAction(it, fragment, null));
    }
}
