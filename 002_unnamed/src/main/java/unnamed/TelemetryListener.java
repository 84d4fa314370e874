/*
 * Records one API method invocation for telemetry when a task completes. onComplete first checks
 * that the hub records telemetry, that the root configuration, if present, allows it, and that the
 * client for clientKey is a ServiceClientBase. It then derives a status code, a connection result
 * code and optional timing. Finally it posts a MethodInvocationRecord to the hub's handler with
 * message code 18. findTelemetryConfig narrows this per connection using two method key lists and
 * a sample count limit.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryListener
implements CompletionListener {
    public final long durationMillis;
    public final ClientHub client;
    public final short apiId;
    public final long startElapsedRealtime;
    public final ClientKey clientKey;

    /**
     * Returns null, which suppresses the record, when the connection has no configuration or its
     * for__2 flag is false. If the first int list is present, the key must appear in it; otherwise
     * the second list, if present, must not contain it. Last, the listener's sampleCount must be
     * below the configured limit; for example, a limit of 3 accepts counts 0 to 2.
     */
    public static ConnectionTelemetryConfiguration findTelemetryConfig(BundleListener bundleListener, ServiceClientBase serviceClientBase, int n) {
        ConnectionTelemetryConfiguration configuration = serviceClientBase.getTelemetryConfiguration();
        if (configuration == null || !configuration.for__2) {
            return null;
        }
        int[] allowList = configuration.鑝;
        if (allowList != null) {
            // an allow list must contain the method key
            boolean found = false;
            int n2 = 0;
            while (n2 < allowList.length) {
                if (allowList[n2] == n) {
                    found = true;
                    break;
                }
                ++n2;
            }
            if (!found) {
                return null;
            }
        } else {
            int[] denyList = configuration.ة;
            if (denyList != null) {
                int n3 = 0;
                while (n3 < denyList.length) {
                    if (denyList[n3] == n) {
                        return null;
                    }
                    ++n3;
                }
            }
        }
        if (bundleListener.sampleCount < configuration.鬺) {
            return configuration;
        }
        return null;
    }

    public TelemetryListener(ClientHub clientHub, int n, ClientKey clientKey, long l, long l2) {
        this.client = clientHub;
        // The method key is cast to short, so only its low 16 bits are kept.
        this.apiId = (short)n;
        this.clientKey = clientKey;
        this.durationMillis = l;
        this.startElapsedRealtime = l2;
    }

    @Override
    public final void onComplete(JsonSource jsonSource) {
        ClientHub clientHub = this.client;
        if (!clientHub.shouldRecordTelemetry()) return;
        RootTelemetryConfiguration rootConfig = (RootTelemetryConfiguration) TaggedHolder3.getInstance().payload;
        if (rootConfig != null && !rootConfig.for__2) {
            return;
        }
        BundleListener bundleListener = (BundleListener) clientHub.apiMap.get(this.clientKey);
        if (bundleListener == null) {
            return;
        }
        ApiClient apiClient = bundleListener.serviceClient;
        if (!(apiClient instanceof ServiceClientBase)) {
            return;
        }
        ServiceClientBase serviceClientBase = (ServiceClientBase) apiClient;
        long l = this.durationMillis;
        // Timing is reported only for a positive duration and, when configurations exist, only if
        // they enable it.
        boolean bl2 = l > 0L;
        int n7 = serviceClientBase.getGCoreServiceId();
        int n3;
        int n4;
        int n6;
        // With a root configuration, its values are used, and the per-connection configuration of
        // a connected client can cancel the record or replace the timing gate and the third value.
        // Without a root configuration, the fixed values 0, 100 and 5000 are used.
        if (rootConfig != null) {
            bl2 &= rootConfig.驒;
            n6 = rootConfig.鑝;
            n3 = rootConfig.鬺;
            n4 = rootConfig.ギ;
            if (serviceClientBase.hasConnectionInfo() && !serviceClientBase.isConnecting()) {
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = findTelemetryConfig(bundleListener, serviceClientBase, this.apiId);
                if (connectionTelemetryConfiguration == null) {
                    return;
                }
                bl2 = connectionTelemetryConfiguration.驒 && l > 0L;
                n3 = connectionTelemetryConfiguration.鬺;
            }
        } else {
            n4 = 0;
            n3 = 100;
            n6 = 5000;
        }
        int n;
        int n2;
        // Success gives 0 and 0; cancellation gives 100 with -1; a StatusException gives its
        // status code and its connection result code, or -1 if there is none; any other failure
        // gives 101 with -1.
        if (jsonSource.isSuccessful()) {
            n = 0;
            n2 = 0;
        } else if (((AsyncCall) jsonSource).canceled) {
            n2 = -1;
            n = 100;
        } else {
            Exception exception = jsonSource.getException();
            if (exception instanceof StatusException) {
                Status status = ((StatusException) exception).status;
                n = status.ギ;
                ConnectionResult connectionResult = status.鑝;
                if (connectionResult != null) {
                    n2 = connectionResult.for__2;
                } else {
                    n2 = -1;
                }
            } else {
                n = 101;
                n2 = -1;
            }
        }
        int n8;
        long l3;
        if (bl2) {
            long l4 = this.startElapsedRealtime;
            l3 = System.currentTimeMillis();
            // Latency is the elapsed realtime since start, cast to int. With timing off, the
            // duration, wall time and latency become 0, 0 and -1.
            n8 = (int)(SystemClock.elapsedRealtime() - l4);
        } else {
            l = 0L;
            l3 = 0L;
            n8 = -1;
        }
        short s = this.apiId;
        MethodInvocation methodInvocation = new MethodInvocation(s, n, n2, l, l3, null, null, n7, n8);
        MethodInvocationRecord record = new MethodInvocationRecord(methodInvocation, n4, n6, n3);
        Handler handler = clientHub.handler;
        // The record is handed to the hub's handler instead of being processed on the completing
        // thread.
        handler.sendMessage(handler.obtainMessage(18, record));
    }
}
