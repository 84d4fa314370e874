/*
 * Performs one of two cancellations, chosen by kind. Kind 0 removes a posted runnable from a
 * request's handler. Any other kind detaches a file listener from the shared registry of
 * observers, which is keyed by path.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CancelAction implements CancelableTask {
	public final byte kind;
	public final Object target;
	public final Object token;

	public CancelAction(Object target, Object token, byte kind) {
		this.kind = kind;
		this.target = target;
		this.token = token;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0: {
			((Request) target).handler.removeCallbacks((Runnable) token);
			return;
		}
		default:
			// Under the registry lock, a path with no observer or a listener that is not present
			// changes nothing. When the last listener leaves, the observer is removed from the map
			// and stopped.
			synchronized (FileChangeObserver.lock) {
				LinkedHashMap instances = FileChangeObserver.instances;
				FileChangeObserver entry = (FileChangeObserver) instances.get((String) target);
				if (entry != null) {
					entry.listeners.remove((FileListener) token);
					if (entry.listeners.isEmpty()) {
						instances.remove((String) target);
						entry.stopWatching();
					}
				}
			}
			return;
		}
	}
}
