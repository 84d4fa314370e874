/*
 * Abstract base for an operation that carries a byte status code and is run against a
 * BundleListener, with subclasses supplying execution, feature checks, result delivery and failure
 * handling.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class StatusCodeBase {
    public final byte statusCode;

    public StatusCodeBase(int i) {
        this.statusCode = (byte) i;
    }

    /**
     * Builds a Status with code 19 whose message is the exception's simple class name, a colon and
     * its localized message, giving for example "DeadObjectException: null" when the message is
     * null.
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        return new Status(19, sb.toString(), null, null);
    }

    public abstract void execute(BundleListener bundleListener) throws DeadObjectException;

    public abstract void fail(Status status);

    public abstract Feature[] getFeatures(BundleListener bundleListener);

    public abstract int getFeatureVersion(BundleListener bundleListener);

    public abstract boolean hasFeature(BundleListener bundleListener);

    public abstract void deliverResult(ListHolder listHolder, boolean z);

    public abstract void onRuntimeException(RuntimeException runtimeException);
}
