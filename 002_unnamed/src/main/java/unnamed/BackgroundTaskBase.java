/*
 * Base for a service that keeps one coroutine job and two receiver registrations. restart launches
 * a HeartbeatWorker on the main-immediate context only when no job is stored or the stored job is
 * no longer active, so repeated calls don't stack active workers. unregisterAndCancel removes both
 * registrations from a shared messenger and then cancels the stored job. Subclasses supply doWork.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTaskBase extends ServiceBase {
	public ErrorSink job;
	public final RandomHolder scope;
	public final AtomicBoolean started;
	public final AppStatsFlow stateFlow;
	public final ReceiverRegistration startReceiver;
	public final ReceiverRegistration stopReceiver;

	public abstract Object doWork(boolean enabled, SuspendCallback callback);

	public BackgroundTaskBase() {
		Random random = RandomHolder.sharedRandom;
		this.scope = SideSheetHelper.obtainDefaultInstance();
		this.started = new AtomicBoolean(false);
		this.stateFlow = new AppStatsFlow(Boolean.FALSE);
		this.startReceiver = new ReceiverRegistration(this, (byte) 0);
		this.stopReceiver = new ReceiverRegistration(this, (byte) 1);
	}

	public final void restart(boolean enabled) {
		ErrorSink currentJob = this.job;
		if (currentJob != null) {
			boolean active = currentJob.isActive();
			if (active) {
				return;
			}
		}
		// The new job replaces the field, so later restart and unregisterAndCancel calls act on
		// this one.
		this.job = CoroutineLaunchers.launchCoroutineDefault(CoroutineScopes.scopeOf(this), CoroutineContexts.mainImmediateContext, 0, new HeartbeatWorker(this, enabled, null, (byte) 0), 2);
	}

	@Override
	public void unregisterAndCancel() {
		DelayedMessenger messenger = BoolValue.FALSE;
		messenger.removeCallbacks2(this.startReceiver);
		messenger.removeCallbacks2(this.stopReceiver);
		ErrorSink currentJob = this.job;
		if (currentJob != null) {
			currentJob.cancel(null);
		}
	}
}
