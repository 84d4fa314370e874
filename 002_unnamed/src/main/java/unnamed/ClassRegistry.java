/*
 * Builds, once at class load, a shared RegistryBuilder2 that maps message classes to their encoder
 * singletons. Each class is put into an encoders map and removed from a second map. Both maps are
 * then copied into fresh HashMaps, handed to the builder, and published through the static
 * registry field.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassRegistry {
    public static final RegistryBuilder2 registry;

    static {
        HashMap encoders = new HashMap();
        HashMap removed = new HashMap();
        encoders.put(ClassRegistry.class, ClientMetricsEncoder.INSTANCE);
        removed.remove(ClassRegistry.class);
        encoders.put(MetricsRecord.class, MetricsRecordEncoder.INSTANCE);
        removed.remove(MetricsRecord.class);
        encoders.put(MetricsWindow.class, MetricsWindowEncoder.INSTANCE);
        removed.remove(MetricsWindow.class);
        encoders.put(SourceMetrics.class, SourceMetricsEncoder.INSTANCE);
        removed.remove(SourceMetrics.class);
        encoders.put(EventsDropped.class, EventsDroppedEncoder.INSTANCE);
        removed.remove(EventsDropped.class);
        encoders.put(ProviderHolder2.class, StorageMetricsEncoder.INSTANCE);
        removed.remove(ProviderHolder2.class);
        encoders.put(MetricsSummary.class, MetricsSummaryEncoder.INSTANCE);
        removed.remove(MetricsSummary.class);
        // Copying means later changes to the local maps cannot reach the builder.
        HashMap map = new HashMap<>(encoders);
        HashMap map2 = new HashMap<>(removed);
        RegistryBuilder2 registryBuilder2 = new RegistryBuilder2();
        registryBuilder2.encoders = map;
        registryBuilder2.removed = map2;
        registry = registryBuilder2;
    }
}
