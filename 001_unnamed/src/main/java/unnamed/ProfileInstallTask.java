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
        DirectExecutor3 executor = new DirectExecutor3();
        ProfileInstaller.DiagnosticsCallback callback = ProfileInstaller.鬤;
        ProfileInstaller.驐(context, executor, callback, false);
    }
}
