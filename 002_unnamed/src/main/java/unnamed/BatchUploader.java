package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * Analytics component that checks connectivity and submits measurement batch uploads. uploadBatch
 * builds a URL from the request and serializes the batch to bytes. It then hands the bytes, the
 * request headers and a callback to the analytics client as an ErrorRunnable.
 */
public final class BatchUploader extends InitializableComponent {
    public final byte type;

    public BatchUploader(pm1 appMeasurement, byte type) {
        super(appMeasurement);
        this.type = type;
    }

    @Override
    public final void onInitialize() {
        switch (this.type) {
            default:
        }
    }

    /**
     * Returns false when there is no ConnectivityManager, when reading the active network throws a
     * SecurityException, or when no network is connected.
     */
    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AnalyticsImpl) this.owner).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void uploadBatch(String appId, UploadRequest request, TaskListProto data, ErrorListener3 callback) {
        AnalyticsImpl appMeasurementAnalytics = (AnalyticsImpl) this.owner;
        // ensureSetup and checkInitialized both run before the URL is parsed or any data is read.
        ensureSetup();
        checkInitialized();
        try {
            // Parsing through URI first makes a malformed address fail with URISyntaxException or
            // IllegalArgumentException before anything is submitted.
            URL url = new URI(request.url).toURL();
            this.service.reset();
            byte[] bytes = data.getBytes();
            AnalyticsImpl.checkNotNull(appMeasurementAnalytics.analyticsClient);
            Map headers = request.headers;
            // Null headers are replaced by an empty map, so ErrorRunnable always receives a map.
            appMeasurementAnalytics.analyticsClient.execute(new ErrorRunnable(this, appId, url, bytes, headers == null ? Collections.EMPTY_MAP : headers, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            // An address that cannot be parsed only logs a warning with the sanitized app id and
            // the raw URL; no upload is submitted and callback is not invoked.
            AnalyticsImpl.checkNotNull(appMeasurementAnalytics.loggers);
            appMeasurementAnalytics.loggers.logger.warn("Failed to parse URL. Not uploading MeasurementBatch. appId", Loggers.sanitizeAppId(appId), request.url);
        }
    }
}
