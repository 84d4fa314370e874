/*
 * Callback for state changes carrying two flags; reset handling is optional.
 */
package unnamed;

import android.content.Context;

public interface StateChangeListener2 {
    void onStateChanged(Context context, boolean firstFlag, boolean secondFlag);
    default void onReset() {
    }
}
