package com.lorsaza.gphone.playbilling;

import unnamed.BaseApplication;
import unnamed.BillingCallbacks;
import unnamed.BillingClientWrapper;
import unnamed.BillingUtils;
import unnamed.ConnectionRetry;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineHolder;
import unnamed.CoroutineUtils2;
import unnamed.MainThreadDispatcher;
import unnamed.TaskCompletionHandler;

/**
 * Main-thread task. It runs task at once when connected; otherwise it queues task and starts at
 * most one connection attempt.
 */
public final class StartConnectionTask extends MainThreadDispatcher.Task {

	public final BillingManager manager;

	public final BillingManager.PendingTask task;

	public StartConnectionTask(BillingManager manager, BillingManager.PendingTask task) {
		this.manager = manager;
		this.task = task;
	}

	@Override
	public final void run() {
		BillingManager manager = this.manager;
		BillingManager.PendingTask task = this.task;
		if (manager.setupOk && manager.isReady()) {
			com.android.billingclient.api.BillingResult result;
			if (manager.billingClient == null) {
				result = BillingUtils.newResult(5, manager.context, "billing client is null");
			} else {
				result = manager.okResult();
			}
			// The queue is flushed with the same result before task runs, so earlier queued tasks
			// go first.
			manager.reportResult(result, 12);
			manager.notifyPendingTasks(result);
			task.run(result);
			return;
		}
		// Queued before the checks below, so a missing client or the later connection outcome
		// still reaches it.
		manager.pendingTasks.add(task);
		// While connecting, a non-zero client state leaves the task waiting silently. State 0
		// falls through, but since connecting is still set, it reaches only the ready check or the
		// ignore log.
		if (manager.connecting) {
			BillingClientWrapper client = manager.billingClient;
			if (client == null) {
				return;
			}
			int state;
			synchronized (client.lock) {
				state = client.connectionState;
			}
			if (state != 0) {
				return;
			}
		}
		BillingClientWrapper client = manager.billingClient;
		// Without a client, every queued task, this one included, fails with code 5.
		if (client == null) {
			com.android.billingclient.api.BillingResult result = BillingUtils.newResult(5, manager.context, "billing client is null");
			manager.reportResult(result, 1);
			manager.notifyPendingTasks(result);
			return;
		}
		if (manager.setupOk && manager.isReady()) {
			if (BaseApplication.isLoggingEnabled()) {
				BaseApplication.AppHolder.getInstance().logMessage("IAB: srvc connected and ready, don't start connection");
			}
			manager.handleSetupResult(manager.okResult(), false);
			return;
		}
		if (!manager.connecting) {
			int size = manager.pendingTasks.size();
			if (BaseApplication.isLoggingEnabled()) {
				BaseApplication.AppHolder.getInstance().logMessage("IAB: start connection, ready=" + manager.isReady() + ", pending tasks=" + size);
			}
			// Set before launching, so requests arriving meanwhile only queue and never start a
			// second connection.
			manager.connecting = true;
			long timeout = manager.connectionTimeout;
			BillingCallbacks listener = new BillingCallbacks(manager);
			TaskCompletionHandler completion = new TaskCompletionHandler(manager);
			CoroutineUtils2.launch(CoroutineHolder.scope, CoroutineDispatchers.main, null, new ConnectionRetry(timeout, completion, client, listener, null), 2);
			return;
		}
		if (BaseApplication.isLoggingEnabled()) {
			BaseApplication.AppHolder.getInstance().logMessage("IAB: srvc connecting, ignore the start connection request");
		}
	}
}
