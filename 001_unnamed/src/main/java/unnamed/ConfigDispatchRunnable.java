/*
 * Defers a remote-config callback. It captures a consumer, a parameter key and the config
 * container, and when run hands the key and container to the consumer on whatever thread runs it.
 */
package unnamed;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public final class ConfigDispatchRunnable implements Runnable {
    public final BiConsumer consumer;
    public final String key;
    public final ConfigContainer container;

    public ConfigDispatchRunnable(BiConsumer biConsumer, String str, ConfigContainer p3) {
        this.consumer = biConsumer;
        this.key = str;
        this.container = p3;
    }

    @Override
    public final void run() {
        int i = ConfigGetParameterHandler.鐻;
        this.consumer.accept(this.key, this.container);
    }
}
