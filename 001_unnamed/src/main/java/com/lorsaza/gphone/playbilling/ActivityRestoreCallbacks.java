/*
 * Refreshes the license state each time an activity resumes, provided billing is ready and setup
 * succeeded. It queues a purchases query through the gateway. On an ok result with a list, it
 * hands that list to MyAppsDb.updateLicenseState together with the app from the setup callback.
 * Every other lifecycle event is ignored.
 */
package com.lorsaza.gphone.playbilling;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.List;

import unnamed.BillingUtils;
import unnamed.LicenseState;
import unnamed.SetupCallback;
import unnamed.StoredPurchase;

public final class ActivityRestoreCallbacks implements Application.ActivityLifecycleCallbacks {

	public final BillingGateway gateway;

	public final SetupCallback callback;

	public ActivityRestoreCallbacks(BillingGateway gateway, SetupCallback callback) { this.gateway = gateway; this.callback = callback; }

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		BillingGateway gateway = this.gateway;
		// If the client isn't ready or setup failed, no query is queued, so the license state
		// stays as it is until a later resume.
		if (gateway.isBillingReady() && gateway.billingManager.setupOk) {
			Class activityClass = activity.getClass();
			gateway.runWhenConnected(new BillingManager.PurchasesCallback() {
				@Override
				public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
					// A failed query or a null list leaves the stored license state untouched.
					if (list != null && BillingUtils.isOk(result)) {
						SetupCallback callback = ActivityRestoreCallbacks.this.callback;
						LicenseState licenseState = callback.licenseState;
						licenseState.licensed.get();
						CoreApp app = callback.app;
						MyAppsDb.Companion.updateLicenseState(app, list);
						licenseState.licensed.get();
					}
				}
			});
		}

	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}
}
