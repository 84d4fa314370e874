/*
 * An exception that can be built from a message alone or from a message and a cause.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigException extends FirebaseRemoteConfigException {
    public RemoteConfigException(String str, Throwable exc) {
        super(str, exc);
    }

    public RemoteConfigException(String str) {
        super(str);
    }
}
