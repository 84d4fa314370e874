/*
 * Defines four shared API descriptors: client notification, throttling, telemetry and location
 * services. Each is built from a name, an ApiClientBuilder with its own code and a ConsentState of
 * kind 26. The client's logTelemetry sends TelemetryData. It builds a request that lists
 * TelemetryFeatures.LOGGING as its feature, sets automatic resolution of missing features and
 * turns retrying off. It then wraps the data in a remote call and runs the request through the
 * inherited executeCall.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends ServiceClient {
   public static final ConfirmCallback LOCATION_SERVICES_API;
   public static final ConfirmCallback CLIENT_THROTTLING_API;
   public static final ConfirmCallback CLIENT_NOTIFICATION_API;
   public static final ConfirmCallback CLIENT_TELEMETRY_API;

   static {
      ConsentState notificationState = new ConsentState((byte)26);
      ApiClientBuilder notificationBuilder = new ApiClientBuilder((byte)2);
      ConfirmCallback notificationApi = new ConfirmCallback("ClientNotification.API",
            notificationBuilder,
            notificationState);
      CLIENT_NOTIFICATION_API = notificationApi;
      ConsentState throttlingState = new ConsentState((byte)26);
      ApiClientBuilder throttlingBuilder = new ApiClientBuilder((byte)3);
      ConfirmCallback throttlingApi = new ConfirmCallback("ClientThrottling.API",
            throttlingBuilder,
            throttlingState);
      CLIENT_THROTTLING_API = throttlingApi;
      ConsentState telemetryState = new ConsentState((byte)26);
      ApiClientBuilder telemetryBuilder = new ApiClientBuilder((byte)4);
      ConfirmCallback telemetryApi = new ConfirmCallback("ClientTelemetry.API",
            telemetryBuilder,
            telemetryState);
      CLIENT_TELEMETRY_API = telemetryApi;
      ConsentState locationState = new ConsentState((byte)26);
      ConfirmCallback locationApi = new ConfirmCallback("LocationServices.API",
            new ApiClientBuilder((byte)5),
            locationState);
      LOCATION_SERVICES_API = locationApi;
   }
   public TelemetryClient(Context context, ConfirmCallback api, ClientOptions options, ClientSettings settings) {
      super(context, api, options, settings);
   }
   public final AsyncCall logTelemetry(TelemetryData data) {
      RequestBuilder builder = FeatureSet.createDefault();
      builder.features = new Feature[]{TelemetryFeatures.LOGGING};
      builder.autoResolveMissingFeatures = true;
      builder.retryOnFailure = false;
      // Lock2 with code 1 wraps the telemetry data and becomes the request's remote call.
      Lock2 call = new Lock2(data, (byte)1);
      builder.remoteCall = call;
      // The built request goes to the inherited executeCall with code 2, and its AsyncCall is
      // returned as it is.
      return this.executeCall(2, builder.build());
   }
}
