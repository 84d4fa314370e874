/*
 * Runnable that hands a CrashlyticsCore and SettingsProvider to one of two static CrashlyticsCore
 * methods, picked by the kind byte fixed at construction.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsTask implements Runnable {
    public final CrashlyticsCore core;
    public final SettingsProvider settingsProvider;
    public final byte kind;

    public CrashlyticsSettingsTask(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, byte b) {
        this.kind = b;
        super();
        this.core = crashlyticsCore;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void run() {
        // Kind 0 takes the first call; every other byte value, not just 1, falls to the default
        // branch.
        switch (this.kind) {
            case 0:
                CrashlyticsCore.న(core, settingsProvider);
                break;
            default:
                CrashlyticsCore.鑢(core, settingsProvider);
                break;
        }
    }
}
