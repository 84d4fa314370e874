/*
 * Task continuation that, once a fetch succeeds, ignores the incoming result and records the
 * captured config container in the cache client as an already completed task. It then returns
 * another completed task holding the same container.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigFetchContinuation implements SuccessContinuation {

    public final ConfigCacheClient cacheClient;

    public final ConfigContainer container;

    public ConfigFetchContinuation(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        this.cacheClient = configCacheClient;
        this.container = configContainer;
    }

    @Override
    public final Task then(Object obj) {
        ConfigCacheClient configCacheClient = this.cacheClient;
        ConfigContainer configContainer = this.container;
        // The write happens while holding the client's monitor, so it is ordered with other code
        // synchronized on that client.
        synchronized (configCacheClient) {
            configCacheClient.齻 = Tasks.forResult(configContainer);
        }
        return Tasks.forResult(configContainer);
    }
}
