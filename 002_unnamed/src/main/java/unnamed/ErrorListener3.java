/*
 * Callback receiving a failed request's URL, status code, exception, response body and headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ErrorListener3 {
    void onError(String url, int statusCode, IOException exception, byte[] responseBody, Map headers);
}
