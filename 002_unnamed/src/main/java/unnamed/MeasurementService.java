/*
 * Declares the remote calls of a measurement service as a Binder interface, so an implementation
 * must also provide asBinder from IInterface. All but two methods take a zzt argument. The two
 * exceptions are logTimedEvent, which takes a timestamp and three strings, and getEventPayload,
 * which takes a zzba event and an origin. Results come back as lists of properties, a zzam, a
 * string or a byte array; the other calls return nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getUserProperties(String origin, String prefix, boolean includeInternal, zzt appInfo);

    void logEvent(zzah entry, zzt appInfo);

    void setUserAttribute(zzok property, zzt appInfo);

    void logTimedEvent(long timestamp, String name, String label, String origin);

    void setDefaultParams(Bundle params, zzt appInfo);

    void disconnect(zzt appInfo);

    void pingApp(zzt appInfo);

    zzam getSessionInfo(zzt appInfo);

    void uploadBatch(zzt appInfo, zznm batch, zzgv callback);

    String getAppInstanceId(zzt appInfo);

    void initialize(zzt appInfo);

    void onAppStart(zzt appInfo);

    void registerEventListener(zzt appInfo, zzaf listener);

    /**
     * This is the only method here that returns a byte array.
     */
    byte[] getEventPayload(zzba event, String origin);

    void startEventTrace(zzba event, zzt appInfo);

    void setUserPropertyList(zzt appInfo, List properties);

    List getConditionalUserProperties(String origin, String prefix, zzt appInfo);

    void beginSession(zzt appInfo);

    void endSession(zzt appInfo);

    void resetAnalytics(zzt appInfo);

    void resetData(zzt appInfo);
}
