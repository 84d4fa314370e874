/*
 * Checks connectivity and queues an upload of a serialized batch message to a request URL. upload
 * parses the URL first; if parsing fails, it logs a warning with the sanitized app id and the URL
 * and sends nothing. Otherwise it starts the worker, serializes the message, substitutes an empty
 * header map for null, and hands everything to a runnable on the request state's dispatcher.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploadTask extends UploadTaskBase {
    public final byte flags;

    public NetworkUploadTask(UploadHost uploadHost, byte b) {
        super(uploadHost);
        this.flags = b;
    }

    private final void cancelPending() {
    }

    private final void resetState() {
    }

    @Override
    public final void onStart() {
        byte b = this.flags;
    }

    /**
     * True only when an active network exists and reports connected; a missing ConnectivityManager
     * or a SecurityException from the query counts as offline.
     */
    public final boolean isNetworkAvailable() {
        checkPreconditions();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AdRequestState) this.state).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void upload(String str, HttpRequest httpRequest, RepeatedItemsMessage repeatedItemsMessage, HttpResponseCallback httpResponseCallback) {
        String str2 = httpRequest.url;
        AdRequestState adRequestState = (AdRequestState) this.state;
        checkReady();
        checkPreconditions();
        try {
            // new URI throws URISyntaxException on bad syntax, and toURL throws
            // IllegalArgumentException for a relative URI or MalformedURLException for an unknown
            // scheme; the catch below takes all three.
            URL url = new URI(str2).toURL();
            this.worker.start();
            byte[] byteArray = repeatedItemsMessage.toByteArray();
            BatchDispatcher batchDispatcher = adRequestState.dispatcher;
            AdRequestState.ensure(batchDispatcher);
            Map map = httpRequest.headers;
            if (map == null) {
                map = Collections.EMPTY_MAP;
            }
            batchDispatcher.dispatch(new ErrorRunnable(this, str, url, byteArray, map, httpResponseCallback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            LoggerHolder loggerHolder = adRequestState.loggerHolder;
            AdRequestState.ensure(loggerHolder);
            loggerHolder.logger.warn("Failed to parse URL. Not uploading MeasurementBatch. appId", LoggerHolder.sanitize(str), str2);
        }
    }
}
