/*
 * Holds the executor for a Cronet proxy connect callback, and refuses to construct when the Cronet
 * API level is below 49.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class ProxyCallbackHolder {
    public final Executor executor;

    public ProxyCallbackHolder(Executor executor, Proxy.HttpConnectCallback httpConnectCallback) {
        // The level check comes first, so below level 49 neither argument is checked.
        if (AdSdkInitializer.getApiLevel() < 49) {
            SwitchDispatcher.fail(StringFormatter.concat("This should not have been created: the Cronet API being used has an ApiLevel of ", AdSdkInitializer.getApiLevel(), ", but ProxyCallback was added in ApiLevel 49"));
            throw null;
        }
        // Both arguments must be non-null, yet only the executor is kept.
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(httpConnectCallback);
    }
}
