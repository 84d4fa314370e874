/*
 * A ResultProducer picked by kind: 0 builds a NetworkSyncTask, and every other value hands typeKey
 * and the container to RemoteConfigRegistrar.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements ResultProducer {
    public final byte kind;
    public final TypeKey typeKey;

    public ComponentRegistrarFactory(TypeKey typeKey, byte b) {
        this.kind = b;
        this.typeKey = typeKey;
    }

    @Override // unnamed.ResultProducer
    public final Object produce(ChannelHolder2 channelHolder2) {
        byte b = this.kind;
        TypeKey typeKey = this.typeKey;
        switch (b) {
            case 0:
                // Each dependency is looked up in channelHolder2 on every call: the context, the
                // cache instance, a provider of MutationPolicies, a lazy StatusReporter and the
                // executor stored under typeKey.
                return new NetworkSyncTask((Context) channelHolder2.get(Context.class), ((CacheRegistry) channelHolder2.get(CacheRegistry.class)).getInstance(), channelHolder2.getProvider(TypeKey.of(MutationPolicies.class)), channelHolder2.getLazy(StatusReporter.class), (Executor) channelHolder2.getValue(typeKey));
            default:
                return RemoteConfigRegistrar.グ(typeKey, channelHolder2);
        }
    }
}
