/*
 * Binder IInterface through which a listener receives a result Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultListener6 extends IInterface {
    void onResultReceived(Bundle result);
}
