/*
 * Provider that builds a new IidStore for the captured FirebaseApp every time get is called, so
 * callers never share one instance.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.IidStore;

public final class IidStoreProvider implements Provider {
    public final FirebaseApp app;

    public IidStoreProvider(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public final Object get() {
        Object lock = FirebaseInstallations.籗;
        return new IidStore(this.app);
    }
}
