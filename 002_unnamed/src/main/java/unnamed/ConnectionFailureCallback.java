/*
 * Abstract cancel listener whose subclasses supply the host Activity and handle a ConnectionResult
 * failure with an int argument.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionFailureCallback implements DialogInterface.OnCancelListener {
    public abstract void onConnectionFailed(ConnectionResult result, int i);

    public abstract Activity getActivity();
}
