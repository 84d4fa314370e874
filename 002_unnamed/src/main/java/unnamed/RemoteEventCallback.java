/*
 * Declares a one-method binder interface that delivers a single onEvent call.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteEventCallback extends IInterface {
   void onEvent();
}
