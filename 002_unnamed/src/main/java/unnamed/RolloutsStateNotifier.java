/*
 * Runnable that hands a stored RolloutsSnapshot to a Crashlytics remote-config listener through
 * onRolloutsStateChanged when run. Packing listener and snapshot into one object lets the
 * notification be given to an executor and run later.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

public final class RolloutsStateNotifier implements Runnable {
    public final CrashlyticsRemoteConfigListener listener;
    public final RolloutsSnapshot rolloutsState;
    public final byte type;

    public RolloutsStateNotifier(CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener, RolloutsSnapshot rolloutsSnapshot, byte b) {
        this.type = b;
        this.listener = crashlyticsRemoteConfigListener;
        this.rolloutsState = rolloutsSnapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RolloutsSnapshot rolloutsSnapshot;
        int i = this.type;
        CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = this.listener;
        // Both branches pick the same stored snapshot, so type has no effect on what the listener
        // receives.
        switch (i) {
            case 0:
                rolloutsSnapshot = this.rolloutsState;
                break;
            default:
                rolloutsSnapshot = this.rolloutsState;
                break;
        }
        crashlyticsRemoteConfigListener.onRolloutsStateChanged(rolloutsSnapshot);
    }
}
