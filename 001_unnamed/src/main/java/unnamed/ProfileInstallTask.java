package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Installs the ART baseline profile for the given context when this task runs.
 */
public final class ProfileInstallTask implements Runnable {
    public final Context context;

    public ProfileInstallTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Runs on this thread, without diagnostics, and does not force a rewrite.
        ProfileInstaller.writeProfile(context);
    }
}
