/*
 * Single-method callback interface that receives an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void onContextAvailable(Context context);
}
