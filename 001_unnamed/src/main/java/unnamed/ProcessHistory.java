/*
 * Builds two plain-text report sections from the ActivityManager process history: start records on
 * API 35 and later, and exit records of this package on API 30 and later, each capped at 30
 * entries. Each section opens with ReportWriter.writeSection, adds one line per record and ends
 * with a fixed closing line plus a blank line. Both methods return an empty string when the API
 * level is too low, the history is empty, or any Throwable is raised while reading or formatting.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.ApplicationStartInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProcessHistory {

    public static final String getProcessStartReasons(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return "";
        try {
            List historicalProcessStartReasons = context.getSystemService(ActivityManager.class).getHistoricalProcessStartReasons(30);
            // An empty history yields an empty string, not a section with only its heading and
            // closing line.
            if (historicalProcessStartReasons.size() <= 0) return "";
            StringBuilder sb = new StringBuilder();
            ReportWriter.writeSection("process start reasons", sb);
            Iterator it = historicalProcessStartReasons.iterator();
            int i = 0;
            while (it.hasNext()) {
                // Numbering starts at 1 because the counter is raised before it is written, so the
                // first line begins "1:".
                i++;
                ApplicationStartInfo applicationStartInfo = (ApplicationStartInfo) it.next();
                sb.append(i);
                sb.append(':');
                // The process name is written only when CompareUtils.safeEquals finds it differs
                // from the package name, so records of the main process show no process field.
                if (!CompareUtils.safeEquals(applicationStartInfo.getProcessName(), context.getPackageName())) {
                    sb.append(" process=");
                    sb.append(applicationStartInfo.getProcessName());
                }
                sb.append(" startupState=");
                int startupState = applicationStartInfo.getStartupState();
                // Startup states 0, 1 and 2 map to STARTED, ERROR and FIRST_FRAME_DRAWN; any other
                // value prints as UNKNOWN(n), for example UNKNOWN(3).
                sb.append(startupState != 0
                        ? startupState != 1
                        ? startupState != 2 ? "UNKNOWN(" + startupState + ")" : "FIRST_FRAME_DRAWN" : "ERROR"
                        : "STARTED");
                sb.append(" reason=");
                sb.append(startReasonName(applicationStartInfo.getReason()));
                sb.append(" startType=");
                int startType = applicationStartInfo.getStartType();
                // Start types 0 to 3 map to UNSET, COLD, WARM and HOT; a value of 7 would print
                // UNKNOWN(7).
                sb.append(startType != 0
                        ? startType != 1
                        ? startType != 2 ? startType != 3 ? "UNKNOWN(" + startType + ")" : "HOT" : "WARM"
                        : "COLD" : "UNSET");
                sb.append(" launchMode=");
                int launchMode = applicationStartInfo.getLaunchMode();
                // Launch modes 0 to 4 map to STANDARD, SINGLE_TOP, SINGLE_INSTANCE, SINGLE_TASK
                // and SINGLE_INSTANCE_PER_TASK, read from the innermost test outward.
                sb.append(launchMode != 0
                        ? launchMode != 1
                        ? launchMode != 2
                        ? launchMode != 3
                        ? launchMode != 4 ? "UNKNOWN(" + launchMode + ")" : "SINGLE_INSTANCE_PER_TASK"
                        : "SINGLE_TASK" : "SINGLE_INSTANCE" : "SINGLE_TOP" : "STANDARD");
                sb.append(" wasForceStopped=");
                sb.append(applicationStartInfo.wasForceStopped());
                Intent intent = applicationStartInfo.getIntent();
                // The intent, when present, goes on its own line indented by three spaces under
                // the record.
                if (intent != null) {
                    sb.append("\n   intent=");
                    sb.append(intent.toString());
                }
                Map startupTimestamps = applicationStartInfo.getStartupTimestamps();
                // An empty timestamp map is turned into null so no empty timestamps=[] line is
                // written.
                if (startupTimestamps.isEmpty()) {
                    startupTimestamps = null;
                }
                if (startupTimestamps != null) {
                    sb.append("\n   timestamps=[");
                    Iterator it2 = startupTimestamps.entrySet().iterator();
                    int count = 0;
                    while (it2.hasNext()) {
                        int position = count;
                        count = count + 1;
                        Map.Entry entry = (Map.Entry) it2.next();
                        // Entries are separated by one space with none before the first, giving
                        // for example timestamps=[LAUNCH=100 FORK=250].
                        if (position > 0) {
                            sb.append(" ");
                        }
                        int key = ((Number) entry.getKey()).intValue();
                        String timestampName;
                        switch (key) {
                            case 0:
                                timestampName = "LAUNCH";
                                break;
                            case 1:
                                timestampName = "FORK";
                                break;
                            case 2:
                                timestampName = "APP_ON_CREATE";
                                break;
                            case 3:
                                timestampName = "BIND_APP";
                                break;
                            case 4:
                                timestampName = "FIRST_FRAME";
                                break;
                            case 5:
                                timestampName = "FULLY_DRAWN";
                                break;
                            case 6:
                                timestampName = "INITIAL_RENDER_THREAD_FRAME";
                                break;
                            case 7:
                                timestampName = "SURFACE_FLINGER_COMPOSITION_COMPLETE";
                                break;
                            default:
                                timestampName = "UNKNOWN(" + key + ")";
                                break;
                        }
                        sb.append(timestampName);
                        sb.append("=");
                        sb.append(((Number) entry.getValue()).longValue());
                    }
                    sb.append("]");
                }
                // Each record ends with a newline, after its intent and timestamp lines if it has
                // them.
                sb.append('\n');
            }
            sb.append("=== end of process start reasons ===\n\n");
            return sb.toString();
        } catch (Throwable th) {
            return "";
        }
    }

    public static final String getProcessExitReasons(Context context) {
        boolean containsForceStop;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return "";
        try {
            // Asks for exit records of this package with pid 0, which does not narrow them to one
            // process, and at most 30 of them.
            List historicalProcessExitReasons = context.getSystemService(ActivityManager.class).getHistoricalProcessExitReasons(context.getPackageName(), 0, 30);
            if (historicalProcessExitReasons.size() <= 0) return "";
            StringBuilder sb = new StringBuilder();
            ReportWriter.writeSection("process exit reasons", sb);
            Iterator it = historicalProcessExitReasons.iterator();
            while (it.hasNext()) {
                ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) it.next();
                // The summary is the record's own toString with its leading class-and-timestamp
                // prefix removed, so each line starts with the timestamp value.
                String summary = applicationExitInfo.toString().replace("ApplicationExitInfo(timestamp=", "");
                // exits for these reasons are marked when they hit one of the app's own processes
                switch (applicationExitInfo.getReason()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 11:
                    case 13:
                    case 14:
                        containsForceStop = ProcessUtils.isPackageProcess(context, applicationExitInfo.getProcessName());
                        break;
                    default:
                        containsForceStop = false;
                        break;
                }
                // Reasons outside the listed codes, such as 0, 8 and 12, always get the ". "
                // prefix; listed ones get "** " only when ProcessUtils.isPackageProcess returns
                // true.
                sb.append(containsForceStop ? "** " : ". ");
                sb.append(summary);
                sb.append('\n');
            }
            sb.append("=== end of process exit reasons ===\n\n");
            return sb.toString();
        } catch (Throwable th) {
            // As with start records, any Throwable here yields an empty string.
            return "";
        }
    }

    /**
     * Names start reason codes 0 to 11; any other code is rendered as UNKNOWN(code), so 12 gives
     * UNKNOWN(12).
     */
    public static final String startReasonName(int reason) {
        switch (reason) {
            case 0:
                return "ALARM";
            case 1:
                return "BACKUP";
            case 2:
                return "BOOT_COMPLETE";
            case 3:
                return "BROADCAST";
            case 4:
                return "CONTENT_PROVIDER";
            case 5:
                return "JOB";
            case 6:
                return "LAUNCHER";
            case 7:
                return "LAUNCHER_RECENTS";
            case 8:
                return "OTHER";
            case 9:
                return "PUSH";
            case 10:
                return "SERVICE";
            case 11:
                return "START_ACTIVITY";
            default:
                return "UNKNOWN(" + reason + ")";
        }
    }
}
