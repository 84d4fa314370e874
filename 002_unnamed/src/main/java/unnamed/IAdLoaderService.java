/*
 * Binder interface with two remote calls. Each call takes a string and a bundle and reports back
 * through its own callback type.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAdLoaderService extends IInterface {

    void showAd(String str, Bundle bundle, ErrorCodeCallback callback) throws RemoteException;

    void loadAd(String str, Bundle bundle, AdLoadCallback callback) throws RemoteException;
}
