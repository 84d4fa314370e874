/*
 * Chooses between two bound-service contracts by variant: 0 selects the ad request service and any
 * other value selects the measurement service. Each override returns the matching descriptor,
 * start action and minimum version. createServiceInterface turns a binder into that contract.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ServiceClient2 extends ServiceClientBase {
    public final byte variant;

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // queryLocalInterface returns the local object when the binder lives in this process;
        // otherwise a proxy is built around the binder.
        switch (this.variant) {
            case 0:
                // This branch does not test for null, so the binder must be non-null here.
                IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
                if (!(queryLocalInterface2 instanceof AdRequestService)) {
                    return new BinderInterfaceProxy(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService", (byte) 1);
                }
                return (AdRequestService) queryLocalInterface2;
            default:
                // In this branch a null binder gives a null interface.
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
                if (!(queryLocalInterface instanceof MeasurementServiceBinder)) {
                    return new MeasurementServiceProxy(iBinder);
                }
                return (MeasurementServiceBinder) queryLocalInterface;
        }
    }

    @Override
    public final String getStartServiceAction() {
        switch (this.variant) {
            case 0:
                return "com.google.android.gms.ads.service.START";
            default:
                return "com.google.android.gms.measurement.START";
        }
    }

    @Override
    public final int getMinApkVersion() {
        // Variant 0 has its own value; every other variant shares the second one.
        switch (this.variant) {
            case 0:
                return 243300000;
            default:
                return 12451000;
        }
    }

    @Override
    public final String getServiceDescriptor() {
        switch (this.variant) {
            case 0:
                return "com.google.android.gms.ads.internal.request.IAdRequestService";
            default:
                return "com.google.android.gms.measurement.internal.IMeasurementService";
        }
    }

    public ServiceClient2(Context context, Looper looper, int i, ConnectionHandler connectionHandler, ConnectionFailureHandler failureHandler, byte b) {
        // variant is set before the parent constructor runs, so any override called from the
        // parent constructor already sees it.
        this.variant = b;
        super(i, connectionHandler, failureHandler, context, looper);
    }
}
