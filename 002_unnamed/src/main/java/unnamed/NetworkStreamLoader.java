/*
 * Loads http and https requests through a UriLoader and wraps the response stream in a ByteOutput
 * tagged 2 or 3. A response flagged availableLength is tagged 2 and must not report a zero length.
 * Other responses are tagged 3, and any positive length is sent to the StatsCollector handler as
 * message 4. Checked exceptions pass through unwrapped via rethrow.
 */
package unnamed;

import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public final class NetworkStreamLoader
extends NetworkLoaderBase {
    public final UriLoader opener;
    public final StatsCollector stats;

    public NetworkStreamLoader(UriLoader statsDataSource, StatsCollector statsCollector) {
        this.opener = statsDataSource;
        this.stats = statsCollector;
    }

    @Override
    public final ByteOutput open(DataRequest networkRequest) {
        try {
            Uri uri = networkRequest.uri;
            int policy = networkRequest.policy;
            StreamSource response = this.opener.load(uri, policy);
            long contentLength = response.timestamp;
            int loadedFrom;
            if (response.availableLength) {
                loadedFrom = 2;
            } else {
                loadedFrom = 3;
            }
            InputStream stream = (InputStream)response.source;
            // A response without a stream yields null rather than an error.
            if (stream == null) {
                return null;
            }
            // The stream is closed before failing so an empty tagged-2 response does not leave it
            // open; close errors are ignored.
            if (loadedFrom == 2 && contentLength == 0L) {
                try {
                    stream.close();
                }
                catch (IOException e) {
                }
                throw new ZeroLengthException("Received response with 0 content-length header.");
            }
            if (loadedFrom == 3 && contentLength > 0L) {
                Handler handler = this.stats.handler;
                handler.sendMessage(handler.obtainMessage(4, Long.valueOf(contentLength)));
            }
            return new ByteOutput(null, stream, loadedFrom, 0);
        }
        catch (Throwable thrown) {
            // Every failure, ZeroLengthException included, leaves as the original throwable.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isNetworkAvailable(NetworkInfo networkInfo) {
        // An unknown network state is treated as available.
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return true;
    }

    @Override
    public final boolean canHandle(DataRequest networkRequest) {
        String scheme = networkRequest.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public final int getNetworkPolicy() {
        return 2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
