/*
 * Subclass of the Play Billing zzav type that stores the zzp callback passed in.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzav;
import com.google.android.gms.internal.play_billing.zzp;

public final class BillingCallbackStub extends zzav {

	public final zzp callback;

	public BillingCallbackStub(zzp callback) {
		this.callback = callback;
	}
}
