package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Loads data from a uri.
 */
public interface UriLoader {
    /**
     * Load data for given Uri.
     *
     * @param uri        Uri to load data from
     * @param bufferSize buffer size
     */
    StreamSource load(Uri uri, int bufferSize) throws IOException;
}
