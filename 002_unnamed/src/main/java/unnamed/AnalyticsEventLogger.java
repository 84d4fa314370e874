/*
 * Sends analytics events to an AppMeasurementSdk only after they pass the EventFilters checks, and
 * keeps one listener handler per origin. logEventSafely drops events from excluded origins or
 * failing either filter, and forwards the rest. registerListener builds a handler only for "fiam"
 * or the empty origin and stores it in the shared concurrent map.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements AnalyticsEventSink {
   public final AppMeasurementSdk sdk;
   public static volatile AnalyticsEventLogger instance;
   public final ConcurrentHashMap interopListeners;

   public AnalyticsEventLogger(AppMeasurementSdk sdk) {
      BaseJsCallback.checkNotNull(sdk);
      this.sdk = sdk;
      this.interopListeners = new ConcurrentHashMap();
   }

   public void logEventSafely(String origin, String name, Bundle params) {
      // A null Bundle becomes an empty one, so the filters and the SDK always receive non-null
      // params.
      if (params == null) {
         params = new Bundle();
      }

      // Events that fail any of the three checks are dropped without a log or error.
      if (EventFilters.excludedOrigins.contains(origin)) {
      }

      else if (!EventFilters.isAllowedEvent(name, params)) {
      }

      else if (!EventFilters.isAllowedForOrigin(origin, name, params)) {
      }

      else {
         if ("".equals(origin) && "".equals(name)) {
            params.putLong("", 1L);
         }

         this.sdk.logEvent(origin, name, params);
      }
   }

   public ValuePolicy registerListener(String origin, ConnectorListener listener) {
      BaseJsCallback.checkNotNull(listener);
      if (EventFilters.excludedOrigins.contains(origin)) {
         return null;
      } else if (!origin.isEmpty() && this.interopListeners.containsKey(origin) && this.interopListeners.get(origin) != null) {
         return null;
      } else {
         Object handler = null;
         if ("fiam".equals(origin)) {
            handler = new ConfigHolder5(this.sdk, listener);
         } else if ("".equals(origin)) {
            handler = new DefaultOriginHandler(this.sdk, listener);
         }

         // Any other origin gets no handler and a null result, as excluded and already-registered
         // origins do.
         if (handler == null) {
            return null;
         } else {
            this.interopListeners.put(origin, handler);
            return new ValuePolicy((byte) 25);
         }
      }
   }
}
