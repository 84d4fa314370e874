/*
 * Single-method factory that builds an ApiClient from a Context, a name and ClientOptions.
 */
package unnamed;

import android.content.Context;

public interface ClientFactory {
    ApiClient createClient(Context context, String name, ClientOptions options);
}
