/*
 * Each invoke returns what CrashlyticsWorkers.Companion.鬤() gives, without changing it.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

public final class CrashlyticsExecutorProvider implements Supplier {
	@Override
	public final Object invoke() {
		return CrashlyticsWorkers.Companion.鬤();
	}
}
