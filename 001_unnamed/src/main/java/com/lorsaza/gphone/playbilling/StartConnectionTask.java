/*
 * Main-thread job that either runs a billing task at once or queues it and, if needed, starts a
 * connection. When setup succeeded and the client is ready, it builds an ok result, or code 5 if
 * the client is null, and runs earlier queued tasks with it before its own task. Otherwise the
 * task joins the manager's pendingTasks. A ConnectionRetry coroutine is launched only while the
 * manager's ready flag is still false.
 */
package com.lorsaza.gphone.playbilling;

import com.android.billingclient.api.BillingClient;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.BaseApplication;
import unnamed.BillingCallbacks;
import unnamed.BillingUtils;
import unnamed.ConnectionRetry;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineHolder;
import unnamed.MainThreadDispatcher;
import unnamed.TaskCompletionHandler;

public final class StartConnectionTask extends MainThreadDispatcher.Job {

	public final BillingManager manager;

	public final BillingManager.PendingTask task;

	public StartConnectionTask(BillingManager manager, BillingManager.PendingTask task) {
		this.manager = manager;
		this.task = task;
	}

	@Override
	public final void onHide() {
		BillingManager manager = this.manager;
		BillingManager.PendingTask task = this.task;
		if (manager.setupOk && manager.isReady()) {
			com.android.billingclient.api.BillingResult result;
			if (manager.billingClient == null) {
				result = BillingUtils.buildResult(5, manager.context, "billing client is null");
			} else {
				result = manager.createOkResult();
			}
			manager.logBillingResult(result, 12);
			// Queued tasks run before this one, so earlier requests are answered first.
			manager.runPendingTasks(result);
			task.execute(result);
			return;
		}
		manager.pendingTasks.add(task);
		// Once a connection has been started, this job only queues its task. A client state other
		// than 0 returns quietly, and state 0 falls through to the "ignore" log line at the end.
		if (manager.ready) {
			BillingClient client = manager.billingClient;
			if (client == null) {
				return;
			}
			int state = client.getConnectionState();
			if (state != 0) {
				return;
			}
		}
		BillingClient client = manager.billingClient;
		if (client == null) {
			com.android.billingclient.api.BillingResult result = BillingUtils.buildResult(5, manager.context, "billing client is null");
			manager.logBillingResult(result, 1);
			// With no client, every queued task, this one included, receives code 5.
			manager.runPendingTasks(result);
			return;
		}
		if (manager.setupOk && manager.isReady()) {
			if (BaseApplication.Companion.isInitialized()) {
				BaseApplication.AppHolder.getInstance().logMessage("IAB: srvc connected and ready, don't start connection");
			}
			manager.onSetupFinished(manager.createOkResult(), false);
			return;
		}
		if (!manager.ready) {
			int size = manager.pendingTasks.size();
			if (BaseApplication.Companion.isInitialized()) {
				BaseApplication.AppHolder.getInstance().logMessage("IAB: start connection, ready=" + manager.isReady() + ", pending tasks=" + size);
			}
			// The flag is set before the launch, so a second job arriving meanwhile only queues
			// its task.
			manager.ready = true;
			long timeout = manager.lastCheckMillis;
			BillingCallbacks listener = new BillingCallbacks(manager);
			TaskCompletionHandler completion = new TaskCompletionHandler(manager);
			BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, new ConnectionRetry(timeout, completion, client, listener));
			return;
		}
		if (BaseApplication.Companion.isInitialized()) {
			BaseApplication.AppHolder.getInstance().logMessage("IAB: srvc connecting, ignore the start connection request");
		}
	}
}
