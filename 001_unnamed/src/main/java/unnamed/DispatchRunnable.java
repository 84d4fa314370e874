/*
 * Runs one of two static calls chosen by kind. Kind 0 passes target as a ComponentActivity to
 * ComponentActivity.鑝, and any other value passes it as a UserMetadata to UserMetadata.鬤.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target's type must match kind; otherwise the cast throws ClassCastException when
        // run.
        switch (this.kind) {
            case 0:
                ComponentActivity.鑝((ComponentActivity) this.target);
                return;
            default:
                UserMetadata.鬤((UserMetadata) this.target);
                return;
        }
    }
}
