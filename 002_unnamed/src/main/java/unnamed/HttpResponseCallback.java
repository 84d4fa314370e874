/*
 * Receives the outcome of a request: its status, body and headers, or an IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface HttpResponseCallback
{
    void onResponse(String requestId, int statusCode, IOException error, byte[] responseBody, Map responseHeaders);
}
