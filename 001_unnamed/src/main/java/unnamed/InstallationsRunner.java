/*
 * Runnable that invokes a single operation on the captured FirebaseInstallations instance, on
 * whatever thread runs it.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunner implements Runnable {

    public final FirebaseInstallations installations;

    public InstallationsRunner(FirebaseInstallations firebaseInstallations) {
        this.installations = firebaseInstallations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object lock = FirebaseInstallations.籗;
        this.installations.齻();
    }
}
