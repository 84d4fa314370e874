/*
 * Service connection that, once bound, sends a result stub to the remote service in a one-way
 * transaction and reports 0 to callback if the call fails. The answer comes back later through the
 * stub, which holds this connection. callback must be set before a failure can happen, since the
 * catch path calls it directly.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class PermissionServiceConnection implements ServiceConnection {
	public final Context context;

	public boolean bound;

	public UnreachableErrorHandler callback;

	public PermissionServiceConnection(final Context context) {
		super();
		this.bound = false;
		this.context = context;
	}

	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
		BinderInterface service;
		if (iBinder == null) {
			service = null;
		} else {
			// A binder from the same process returns its local interface; otherwise a ServiceProxy
			// wraps the raw binder for transact calls.
			IInterface local = iBinder.queryLocalInterface(BinderInterface.DESCRIPTOR);
			if (local != null && local instanceof BinderInterface) {
				service = (BinderInterface) local;
			} else {
				ServiceProxy proxy = new ServiceProxy();
				service = proxy;
				proxy.remote = iBinder;
			}
		}
		try {
			PermissionResultStub resultStub = new PermissionResultStub(this);
			ServiceProxy proxy = (ServiceProxy) service;
			Parcel parcel = Parcel.obtain();
			try {
				parcel.writeInterfaceToken(BinderInterface.DESCRIPTOR);
				parcel.writeStrongInterface(resultStub);
				// one-way call; the result arrives through the stub
				if (!proxy.remote.transact(1, parcel, null, 1)) {
					throw new RemoteException("Method isPermissionRevocationEnabledForApp is unimplemented.");
				}
			} finally {
				// Recycled in finally so the obtained parcel goes back to the pool even when
				// transact throws.
				parcel.recycle();
			}
		} catch (RemoteException e) {
			callback.complete(0);
		}
	}

	@Override
	public final void onServiceDisconnected(final ComponentName componentName) {
	}
}
