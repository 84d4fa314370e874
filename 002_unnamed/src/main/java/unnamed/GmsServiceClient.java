/*
 * One client class that binds to either of two Google Play services interfaces, chosen by the type
 * byte given to the constructor. A type of 0 selects the ad request service, and any other value
 * selects the measurement service. Every override switches on that same byte. As a result, the
 * descriptor, start action, minimum APK version and binder conversion always refer to the same
 * service.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GmsServiceClient extends GmsClientBase {
    public final byte type;

    public GmsServiceClient(Context context, Looper looper, int serviceType, ClientConfig baseGmsServiceBuilder, ConnectionListener listener, byte classType) {
        this.type = classType;
        super(serviceType, baseGmsServiceBuilder, listener, context, looper);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        IInterface o;
        switch (type) {
            case 0:
                int i = AdRequestServiceStub.DEFAULT_MODE;
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
                if (queryLocalInterface instanceof AdRequestService) {
                    o = (AdRequestService) queryLocalInterface;
                } else {
                    o = new BinderInterfaceProxy(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService", (byte) 1);
                }
                return o;
            default:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
                if (queryLocalInterface2 instanceof MeasurementService) {
                    return (MeasurementService) queryLocalInterface2;
                }
                return new MeasurementServiceProxy(iBinder);
        }
    }

    @Override
    public final int getMinApkVersion() {
        // The required minimum APK version depends on which service the type selects.
        switch (type) {
            case 0:
                return 243300000;
            default:
                return 12451000;
        }
    }

    @Override
    public final String getServiceDescriptor() {
        // The descriptor must match the one used in createServiceInterface for the same type, or
        // the local-interface lookup would not find the in-process implementation.
        switch (type) {
            case 0:
                return "com.google.android.gms.ads.internal.request.IAdRequestService";
            default:
                return "com.google.android.gms.measurement.internal.IMeasurementService";
        }
    }

    @Override
    public final String getStartServiceAction() {
        switch (type) {
            case 0:
                return "com.google.android.gms.ads.service.START";
            default:
                return "com.google.android.gms.measurement.START";
        }
    }

}
