/*
 * When invoked with a service, asks the wrapped billing client to reconnect, using a runnable
 * bound to that service and the stored int, and returns the label "reconnectIfNeeded".
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;

public final class ReconnectTask implements zzr {
	public final BillingClientWrapper client;
	public final int endTimeMillis;

	public ReconnectTask(final BillingClientWrapper b, final int i) {
		client = b;
		endTimeMillis = i;
	}

	@Override
	public final String 鬤(final zzp service) {
		final BillingClientWrapper b = client;
		b.reconnect(new ReconnectRunnable(b, service), endTimeMillis);
		return "reconnectIfNeeded";
	}
}
