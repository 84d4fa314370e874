package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Writes the lines of the send-log report: one "key:value$" line per entry, sections under a
 * "=== name ===" heading, and the header, environment and system blocks about the app and device.
 */
public final class ReportWriter {

    /** App name, version and the text built before the report (window modes), then a blank line. */
    public static void writeHeader(Context ctx, String versionName, String versionCode,
                                   StringBuilder sb, String header) {
        sb.append(ctx.getPackageName()).append(' ').append(versionName)
                .append(" (").append(versionCode).append(")$\n");
        if (header != null) {
            sb.append(header);
        }
        sb.append('\n');
    }

    public static void writeSection(String name, StringBuilder sb) {
        sb.append("\n=== ").append(name).append(" ===\n");
    }

    public static void writeField(StringBuilder sb, String key, Object value) {
        sb.append(key).append(':').append(value).append("$\n");
    }

    /** The value, quoted when asked, and a suffix (e.g. a unit) when given. */
    public static void writeValue(StringBuilder sb, String key, Object value, boolean quoted,
                                  String suffix) {
        sb.append(key).append(':');
        if (quoted) {
            sb.append('"').append(value).append('"');
        } else {
            sb.append(value);
        }
        if (suffix != null) {
            sb.append(suffix);
        }
        sb.append("$\n");
    }

    /** The parts joined without separators after the key; a key alone makes a line of its own. */
    public static void writeFormatted(StringBuilder sb, String key, Object... parts) {
        sb.append(key);
        if (parts.length > 0) {
            sb.append(':');
            for (Object part : parts) {
                sb.append(part);
            }
        }
        sb.append("$\n");
    }

    public static void writeStatus(StringBuilder sb, String key, boolean ok) {
        writeField(sb, key, ok ? "yes" : "no");
    }

    public static void writeFlag(StringBuilder sb, String key, boolean on) {
        writeField(sb, key, on ? "true" : "false");
    }

    public static void writeCount(StringBuilder sb, String key, int count) {
        writeField(sb, key, Integer.toString(count));
    }

    /** Device, Android version, locale, screen and memory class. */
    public static void writeEnvironment(Context ctx, StringBuilder sb) {
        writeSection("environment", sb);
        writeField(sb, "device", Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ")");
        writeField(sb, "android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        writeField(sb, "locale", Locale.getDefault().toString());
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        Configuration config = ctx.getResources().getConfiguration();
        writeFormatted(sb, "screen", dm.widthPixels, 'x', dm.heightPixels, ", ", dm.densityDpi,
                "dpi, ", config.screenWidthDp, 'x', config.screenHeightDp, "dp");
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            writeFormatted(sb, "memory class", am.getMemoryClass(), "MB");
            writeFlag(sb, "low ram", am.isLowRamDevice());
        }
    }

    /** Free and total bytes of the data and external storage, and the runtime's heap. */
    public static void writeSystemInfo(Context ctx, StringBuilder sb) {
        writeSection("system", sb);
        try {
            StatFs data = new StatFs(Environment.getDataDirectory().getPath());
            writeFormatted(sb, "data", data.getAvailableBytes(), " / ", data.getTotalBytes());
        } catch (Exception e) {
            writeField(sb, "data", "n/a");
        }
        try {
            StatFs ext = new StatFs(Environment.getExternalStorageDirectory().getPath());
            writeFormatted(sb, "external", ext.getAvailableBytes(), " / ", ext.getTotalBytes());
        } catch (Exception e) {
            writeField(sb, "external", "n/a");
        }
        Runtime rt = Runtime.getRuntime();
        writeFormatted(sb, "heap", rt.totalMemory() - rt.freeMemory(), " / ", rt.maxMemory());
    }

    /** The closing block of the log file: build fingerprint and when the report was written. */
    public static String buildReportTail(Context ctx) {
        StringBuilder sb = new StringBuilder();
        writeSection("build", sb);
        writeField(sb, "fingerprint", Build.FINGERPRINT);
        writeField(sb, "package", ctx.getPackageName());
        writeValue(sb, "time", System.currentTimeMillis(), false, null);
        return sb.toString();
    }
}
