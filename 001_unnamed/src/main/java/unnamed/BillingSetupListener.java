/*
 * Callbacks for billing setup finishing and for a lost service connection.
 */
package unnamed;

public abstract interface BillingSetupListener {
	public abstract void onBillingSetupFinished(com.android.billingclient.api.BillingResult result);

	public abstract void onServiceDisconnected();
}
