/*
 * Builds a ReportInfo describing the running app, and holds CONFIG, a strict registry mapping six
 * report types to their adapters. createReportInfo reads package and version data from the
 * environment's Context, the app id from its session, and process details, calling
 * environment.prepare() before each of these reads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class ReportInfoFactory {
    public static final ReportInfoFactory INSTANCE = new ReportInfoFactory();
    public static final TargetWrapper CONFIG;

    static {
        RegistryBuilder builder = new RegistryBuilder();
        builder.register(ExceptionInfo.class, ExceptionInfoAdapter.INSTANCE);
        builder.register(SessionInfo.class, SessionInfoAdapter.INSTANCE);
        builder.register(CrashInfo.class, CrashInfoAdapter.INSTANCE);
        builder.register(ReportInfo.class, ReportInfoAdapter.INSTANCE);
        builder.register(AppDetails.class, AppDetailsAdapter.INSTANCE);
        builder.register(ProcessDetails.class, ProcessDetailsAdapter.INSTANCE);
        builder.strictMode = true;
        CONFIG = new TargetWrapper(builder);
    }

    public static ReportInfo createReportInfo(AppEnvironment environment) {
        try {
            environment.prepare();
            Context context = environment.context;
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // API 28 and later expose the full long version code; older releases only have the int
            // versionCode field.
            String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                    : String.valueOf(packageInfo.versionCode);
            environment.prepare();
            String appId = environment.session.appId;
            String model = Build.MODEL;
            String release = Build.VERSION.RELEASE;
            String versionName = packageInfo.versionName;
            // The display version falls back to the numeric code when versionName is null, e.g.
            // "42".
            String displayVersion = versionName == null ? versionCode : versionName;
            String manufacturer = Build.MANUFACTURER;
            environment.prepare();
            ProcessDetails processDetails = LocaleCompat.getProcessDetails(context);
            environment.prepare();
            ArrayList processes = LocaleCompat.getRunningProcesses(context);
            AppDetails appDetails = new AppDetails(packageName, displayVersion, versionCode, processDetails, processes);
            return new ReportInfo(appId, appDetails);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
