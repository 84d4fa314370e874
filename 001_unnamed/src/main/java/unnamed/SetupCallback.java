package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.main.CoreApp;

/**
 * What the billing gateway reports back to the application: the licence flags are recomputed
 * from the purchases once they have been reloaded after setup, or from the cached ones when
 * setup failed.
 */
public final class SetupCallback {
    public final CoreApp app;
    public final LicenseState licenseState;

    public SetupCallback(CoreApp app, LicenseState licenseState) {
        this.app = app;
        this.licenseState = licenseState;
    }

    public final void onReload() {
        MyAppsDb.Companion.updateLicenseState(app, null);
    }

    public final void onSetupFailed() {
        MyAppsDb.Companion.updateLicenseState(app, null);
    }
}
