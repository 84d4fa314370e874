/*
 * Declares the operations of a measurement service on Android's IInterface binder contract:
 * logging events, setting user properties, conditional user properties and default event
 * parameters, session and app status calls, and reads such as app info, user properties and the
 * app instance id. Nearly every call carries a zzt app argument, and results come back either as
 * return values or through a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.List;

public interface IMeasurementService extends IInterface {

    void resetSession(zzt app);

    /**
     * Returns nothing directly; any outcome reaches the caller through measurementCallback.
     */
    void fetchResults(zzt app, zznm request, MeasurementCallback measurementCallback);

    void registerListener(zzt app, zzaf value);

    void setUserProperty(zzok property, zzt app);

    void setAppStatus(zzt app);

    zzam getAppInfo(zzt app);

    void onAppUninstalled(zzt app);

    void onAppStarted(zzt app);

    List getConditionalUserProperties(String str, String str2, zzt app);

    void logEvent(zzba event, zzt app);

    void unregisterApp(zzt app);

    void removeApp(zzt app);

    void logSessionInfo(long j, String str, String str2, String str3);

    List getUserProperties(String str, String str2, boolean z, zzt app);

    byte[] getEventBytes(zzba event, String str);

    void resetAnalytics(zzt app);

    void setDefaultEventParameters(Bundle bundle, zzt app);

    void performAction(zzt app);

    void setConditionalUserProperty(zzah property, zzt app);

    void setUserPropertyList(zzt app, List list);

    String getAppInstanceId(zzt app);
}
