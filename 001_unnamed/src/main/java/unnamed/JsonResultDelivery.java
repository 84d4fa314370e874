package unnamed;

import org.json.JSONObject;

/// Stores the built JSON in the owner and wakes the threads waiting on its monitor.
public final class JsonResultDelivery extends MainThreadDispatcher.Job {
	public final JsonPrefsFile owner;

	public JsonResultDelivery(JsonPrefsFile instance) {
		this.owner = instance;
	}

	@Override
	public final void onHide() {
		JSONObject value = owner.build();
		// Waiters get an empty object rather than null.
		if (value == null) {
			value = new JSONObject();
		}

		synchronized (owner.lock) {
			owner.data = value;
		}

		// The result is stored under lock before notifyAll, so a woken waiter finds it already
		// set.
		synchronized (owner.monitor) {
			owner.monitor.notifyAll();
		}
	}
}
