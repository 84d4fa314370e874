package unnamed;

/**
 * Callbacks for when billing setup finishes with a result, and for losing the service.
 */
public abstract interface BillingSetupListener {
	public abstract void onBillingSetupFinished(com.android.billingclient.api.btu result);

	public abstract void onServiceDisconnected();
}
