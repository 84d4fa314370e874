/*
 * Contract for components configured with a context and two flags.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void configure(Context context, boolean primary, boolean secondary);

    default void onReset() { }
}
