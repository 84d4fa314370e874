/*
 * Declares, with no implementation here, a contract for reading and writing string-keyed user and
 * conditional user properties, logging events with a Bundle payload, and fetching app and instance
 * identifiers plus a long event id.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementBridge {
    int getMaxUserProperties(String str);

    List getConditionalUserProperties(String str, String str2);

    void setUserProperty(String str, String str2, Bundle bundle);

    String getAppId();

    String getAppInstanceId();

    void setUserId(String str);

    void logEvent(String str, String str2, Bundle bundle);

    String getCurrentScreenName();

    void removeConditionalUserProperty(String str);

    /**
     * The boolean is handed straight to the implementation, which decides its effect.
     */
    Map getUserProperties(String str, String str2, boolean z);

    void setConditionalUserProperty(Bundle bundle);

    String getGmpAppId();

    long generateEventId();
}
