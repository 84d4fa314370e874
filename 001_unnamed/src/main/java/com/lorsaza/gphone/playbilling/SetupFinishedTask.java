/*
 * Handles the result of the connection started by the BillingManager constructor. It logs the
 * response code, the ready state and the queue size. On OK it asks the listener's gateway to run a
 * ReloadListener once connected; otherwise it tells the listener's callback that setup failed.
 */
package com.lorsaza.gphone.playbilling;

import com.android.billingclient.api.BillingResult;

import unnamed.BaseApplication;
import unnamed.BillingUtils;

public final class SetupFinishedTask implements BillingManager.PendingTask {
    public final BillingManager manager;

    public SetupFinishedTask(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void execute(BillingResult btuVar) {
        int size = this.manager.pendingTasks.size();
        if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: setup finished, response code: " + BillingUtils.responseCodeName(btuVar.getResponseCode()) + ", ready=" + this.manager.isReady() + ", pending tasks=" + size);
        }
        PurchaseFlowHelper purchaseFlowHelper = this.manager.listener;
        // getClass() throws if the listener is null, before either branch runs.
        purchaseFlowHelper.getClass();
        if (BillingUtils.isOk(btuVar)) {
            purchaseFlowHelper.gateway.runWhenConnected(new ReloadListener(purchaseFlowHelper, btuVar));
            return;
        }
        purchaseFlowHelper.callback.onSetupFailed();
    }
}
