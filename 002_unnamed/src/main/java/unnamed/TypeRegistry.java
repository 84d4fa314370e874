/*
 * At class load, builds a static registry that maps seven classes, including TypeRegistry itself,
 * to their serializer singletons.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
	public static final Registry REGISTRY;

	static
	 {
		HashMap hashMap = new HashMap();
		// The second map only ever has removals, so it stays empty; each class is removed from it
		// after being put into the first.
		HashMap hashMap2 = new HashMap();
		hashMap.put(TypeRegistry.class, TypeRegistrySerializer.INSTANCE);
		hashMap2.remove(TypeRegistry.class);
		hashMap.put(ReportMessage.class, ReportMessageSerializer.INSTANCE);
		hashMap2.remove(ReportMessage.class);
		hashMap.put(LogMessage.class, LogMessageSerializer.INSTANCE);
		hashMap2.remove(LogMessage.class);
		hashMap.put(EventMessage.class, EventMessageSerializer.INSTANCE);
		hashMap2.remove(EventMessage.class);
		hashMap.put(TimedValue.class, TimedValueSerializer.INSTANCE);
		hashMap2.remove(TimedValue.class);
		hashMap.put(BatchMessage.class, BatchMessageSerializer.INSTANCE);
		hashMap2.remove(BatchMessage.class);
		hashMap.put(MetricMessage.class, MetricMessageSerializer.INSTANCE);
		hashMap2.remove(MetricMessage.class);
		// Both maps are copied into fresh HashMaps before the Registry receives them.
		REGISTRY = new Registry(new HashMap(hashMap), new HashMap(hashMap2));
	}
}
