/*
 * Combines the results of the installation-ID task and the auth-token task into one fetch through
 * ConfigFetchController. If either task did not succeed, it returns a failed task at once.
 * Otherwise it fetches using the stored last fetch time and custom headers and returns a task that
 * holds the outcome.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConfigFetchTask implements JsonLoader {
    public final ConfigFetchController httpClient;
    public final AsyncCall installationIdTask;
    public final AsyncCall authTokenTask;
    public final Date lastFetchTime;
    public final HashMap customHeaders;

    public ConfigFetchTask(ConfigFetchController configFetchController, AsyncCall task, AsyncCall authTokenTask, Date lastFetchTime, HashMap customHeaders) {
        this.httpClient = configFetchController;
        this.installationIdTask = task;
        this.authTokenTask = authTokenTask;
        this.lastFetchTime = lastFetchTime;
        this.customHeaders = customHeaders;
    }

    @Override
    public final Object loadJson(JsonSource jsonSource) {
        ConfigFetchController configFetchController = this.httpClient;
        Date date = this.lastFetchTime;
        HashMap customHeaders = this.customHeaders;
        AsyncCall installationIdTask = this.installationIdTask;
        // The ID check runs before the token check, so when both failed only the ID error is
        // reported. The error wraps that task's exception.
        if (!installationIdTask.isSuccessful()) {
            return Preconditions6.failedTask(new RemoteConfigException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        AsyncCall authTokenTask = this.authTokenTask;
        if (!authTokenTask.isSuccessful()) {
            return Preconditions6.failedTask(new RemoteConfigException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }
        String id2 = (String) installationIdTask.getResult();
        String token = ((InstallationToken) authTokenTask.getResult()).token;
        AsyncCall result;
        try {
            TypedEntry fetchResponse = configFetchController.fetchWithValidation(id2, token, date, customHeaders);
            // A non-zero entries count returns a task built from the response itself. Zero chains
            // work on payload through actionExecutor and completes it on executor with a
            // TaskDispatcher of kind 3.
            if (fetchResponse.entries != 0) {
                result = Preconditions6.fromEntry(fetchResponse);
            } else {
                result = ((TaskRunner2) configFetchController.actionExecutor).chainTask(fetchResponse.payload).continueWith((Executor) configFetchController.executor, new TaskDispatcher(fetchResponse, (byte) 3));
            }
        } catch (BaseException e) {
            result = Preconditions6.failedTask(e);
        }
        return result;
    }
}
