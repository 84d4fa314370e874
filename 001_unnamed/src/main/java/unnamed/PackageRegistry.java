package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The installed packages by package name, read once from the package manager.
 */
public final class PackageRegistry {
    public static volatile PackageRegistry instance;
    public final Map<String, PackageInfo> packages = new HashMap<>();

    public static synchronized void load() {
        PackageRegistry registry = new PackageRegistry();
        PackageManager pm = CoreApp.Companion.getInstance().getPackageManager();
        List<PackageInfo> installed = PackageUtils.listInstalledPackages(pm);
        if (installed != null) {
            for (PackageInfo info : installed) {
                registry.packages.put(info.packageName, info);
            }
        }
        instance = registry;
    }

    public Map<String, PackageInfo> getPackages() {
        return packages;
    }
}
