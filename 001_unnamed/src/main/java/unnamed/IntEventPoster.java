package unnamed;

/// Posts an int, as text, on the event bus, reusing pooled instances.
public final class IntEventPoster {
	public static ObjectPool<IntEventPoster> pool;

	public String text;

	public static void post(int value) {
		if (pool == null) {
			pool = new ObjectPool<>();
		}

		IntEventPoster instance = pool.acquire();
		// When the pool gives null, a new instance is made.
		if (instance == null) {
			instance = new IntEventPoster();
		}

		instance.text = Integer.toString(value);
		EventBusHolder.bus.post(instance);
	}
}
