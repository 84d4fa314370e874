/*
 * Builds Android platform HttpEngine builders from a context; init does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.http.HttpEngine;

public abstract class HttpEngines {
    // Intentionally empty.
    public static void init() {
    }

    public static HttpEngine.Builder newBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }
}
