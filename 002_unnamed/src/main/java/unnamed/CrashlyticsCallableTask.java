/*
 * Adapter that passes the stored callable and the incoming source to one of four CrashlyticsWorker
 * helpers chosen by mode. Modes 0, 1 and 2 pick fixed helpers, and any other value goes to the
 * last one.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CrashlyticsCallableTask implements JsonLoader {
	public final byte mode;

	public final Callable<Object> callable;

	public CrashlyticsCallableTask(final Callable<Object> callable, final byte mode) {
		this.mode = mode;
		this.callable = callable;
	}

	@Override
	public final Object loadJson(final JsonSource source) {
		byte mode = this.mode;
		Callable<Object> callable = this.callable;
		switch (mode) {
			case 0:
				return CrashlyticsWorker.闥(callable, source);
			case 1:
				return CrashlyticsWorker.驐(callable, source);
			case 2:
				return CrashlyticsWorker.グ(callable, source);
			default:
				return CrashlyticsWorker.瓘(callable, source);
		}
	}
}
