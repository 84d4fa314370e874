package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

/**
 * Sends one request built from params. Each entry becomes a query parameter, so keys and values
 * must be Strings or the casts throw.
 */
public final class UrlPingTask extends Thread {
    public final HashMap params;

    public UrlPingTask(HashMap params) {
        super();
        this.params = params;
    }

    @Override
    public final void run() {
        Uri.Builder uriBuilder = Uri.parse("http://127.0.0.1/source_code=@CawcaFr/").buildUpon();
        // HashMap order applies, so the order of parameters in the URL is not fixed.
        for (String key : (Set<String>) params.keySet()) {
            uriBuilder.appendQueryParameter(key, (String) params.get(key));
        }
        String urlStr = uriBuilder.build().toString();
        // IO and runtime exceptions stop here and never reach the thread's uncaught-exception
        // handler.
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                int responseCode = connection.getResponseCode();
                if (responseCode < 200 || responseCode >= 300) {
                    StringBuilder sb = new StringBuilder(65 + String.valueOf(urlStr).length());
                }
            } finally {
                // Runs whatever the response code, and also when reading it throws.
                connection.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            StringBuilder sb = new StringBuilder(32 + String.valueOf(urlStr).length() + String.valueOf(e.getMessage()).length());
        } catch (IOException | RuntimeException e) {
            StringBuilder sb = new StringBuilder(27 + String.valueOf(urlStr).length() + String.valueOf(e.getMessage()).length());
        }
    }
}
