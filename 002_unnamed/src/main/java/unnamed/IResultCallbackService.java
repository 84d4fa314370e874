/*
 * Remote interface offering two report calls that each send a string and a Bundle, differing only
 * in whether a ResultCallback or a ResultListener receives the outcome.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallbackService extends IInterface {
    void reportWithCallback(String str, Bundle bundle, ResultCallback callback) throws RemoteException;

    void reportWithListener(String str, Bundle bundle, ResultListener listener) throws RemoteException;
}
