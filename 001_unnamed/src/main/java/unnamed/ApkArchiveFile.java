/*
 * Describes an APK file on disk by asking the package manager to parse the archive. When parsing
 * succeeds it keeps the PackageInfo and an AppInfo built from it; otherwise app and pi stay null.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.io.File;
import java.util.Random;

public final class ApkArchiveFile extends MimeFileInfo {
    public String label;

    public AppInfo app;

    public PackageInfo pi;

    public ApkArchiveFile(File file) {
        super(file);
        String path = file.getAbsolutePath();
        Random random = CoreApp.random;
        PackageManager pm = CoreApp.Companion.getInstance().getPackageManager();
        Object[] parsed = null;
        try {
            PackageInfo pi = pm.getPackageArchiveInfo(path, 0);
            if (pi != null) {
                ApplicationInfo app = pi.applicationInfo;
                if (app != null) {
                    // Both source directories point at the archive's own path so that later
                    // lookups through this ApplicationInfo read from this file.
                    app.sourceDir = path;
                    app.publicSourceDir = path;
                    parsed = new Object[]{new AppInfo(pm, app), pi};
                }
            }
        } catch (Throwable th) {
        }
        if (parsed != null) {
            this.app = (AppInfo) parsed[0];
            this.pi = (PackageInfo) parsed[1];
        }
    }
}
