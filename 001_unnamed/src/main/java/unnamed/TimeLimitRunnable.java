/*
 * Runnable holding a WorkManager time limiter and a start-stop token; when run, it passes the
 * token and 3 to a call on the limiter.
 */
package unnamed;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

public final class TimeLimitRunnable implements Runnable {
	public final TimeLimiter timeLimiter;
	public final StartStopToken token;

	public TimeLimitRunnable(TimeLimiter timeLimiter, StartStopToken startStopToken) {
		this.timeLimiter = timeLimiter;
		this.token = startStopToken;
	}

	@Override
	public final void run() {
		this.timeLimiter.驐.驐(this.token, 3);
	}
}
