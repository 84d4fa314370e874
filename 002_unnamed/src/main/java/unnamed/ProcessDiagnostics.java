/*
 * Builds plain-text diagnostic reports from the ActivityManager process history and wraps a few
 * platform calls that exist only on newer API levels. The exit report needs API 30 and the start
 * report needs API 35; each asks for up to 30 records and frames them with a LogFormatter header
 * and an end marker. Both return an empty string on older devices, when the history is empty, or
 * when any Throwable is raised while building the report. The remaining helpers are thin wrappers
 * over single framework setters or getters.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.ApplicationStartInfo;
import android.app.PictureInPictureUiState;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class ProcessDiagnostics {
    /**
     * Returns a fresh PipStateInfo on every path; the version checks keep isStashed on API 31+ and
     * isTransitioningToPip on API 35+, so devices without those methods never call them.
     */
    public static PipStateInfo describePipState(PictureInPictureUiState pictureInPictureUiState) {
        if (Build.VERSION.SDK_INT >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new PipStateInfo();
        } else if (Build.VERSION.SDK_INT >= 31) {
            pictureInPictureUiState.isStashed();
            return new PipStateInfo();
        }
        return new PipStateInfo();
    }

    /**
     * LinkageError covers NoSuchMethodError, so a runtime without setFrameContentVelocity skips
     * the call instead of crashing.
     */
    public static void setScrollVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }

    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static final String dumpProcessExitReasons(BaseApplication baseApplication) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // A pid of 0 asks for records from every process of this package, and 30 caps how
                // many are returned.
                List<ApplicationExitInfo> processExitReasonList = baseApplication.getSystemService(ActivityManager.class)
                        .getHistoricalProcessExitReasons(baseApplication.getPackageName(), 0, 30);
                if (!processExitReasonList.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    LogFormatter.appendHeader("process exit reasons", sb);
                    Iterator<ApplicationExitInfo> it = processExitReasonList.iterator();
                    while (it.hasNext()) {
                        ApplicationExitInfo applicationExitInfo = it.next();
                        // Removes the leading "ApplicationExitInfo(timestamp=" text once, so each
                        // report line begins with the timestamp value.
                        String replaceOnce = StringHelpers.replaceOnce(applicationExitInfo.toString(), "ApplicationExitInfo(timestamp=", "");
                        boolean highlighted;
                        // Only the reason codes listed here can be highlighted, and then only when
                        // the record comes from the default process name; every other record gets
                        // the plain ". " prefix.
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
                                highlighted = PackageUtil.isDefaultProcessName(baseApplication, applicationExitInfo.getProcessName());
                                break;
                            default:
                                highlighted = false;
                                break;
                        }
                        // For example, a listed reason from the default process is printed as "**
                        // " followed by the record, and the same reason from a secondary process
                        // as ". " followed by the record.
                        sb.append(highlighted ? "** " : ". ");
                        sb.append(replaceOnce);
                        sb.append('\n');
                    }
                    sb.append("=== end of process exit reasons ===\n\n");
                    return sb.toString();
                }
            } catch (Throwable unused) {
            }
        }
        return "";
    }

    public static final String dumpProcessStartReasons(BaseApplication baseApplication) {
        if (Build.VERSION.SDK_INT >= 35) {
            try {
                List<ApplicationStartInfo> processStartReasonList = baseApplication.getSystemService(ActivityManager.class)
                        .getHistoricalProcessStartReasons(30);
                if (!processStartReasonList.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    LogFormatter.appendHeader("process start reasons", sb);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS", Locale.US);
                    // Both clocks are read once before the loop, so every entry converts its
                    // timestamps against the same reference pair.
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator<ApplicationStartInfo> it = processStartReasonList.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        i++;
                        ApplicationStartInfo startInfo = it.next();
                        sb.append(i);
                        sb.append(": ");
                        // The header time comes from whichever value the timestamp map yields
                        // first, so which event it shows depends on that map's iteration order.
                        Long l = (Long) CollectionUtils.firstOrNull(startInfo.getStartupTimestamps().values());
                        if (l != null) {
                            // startup timestamps are elapsed-realtime nanos; shift them to wall-clock millis
                            long offsetMillis = (l - elapsedRealtimeNanos) / 1000000L;
                            sb.append(simpleDateFormat.format(new Date(currentTimeMillis + offsetMillis)));
                            sb.append(" ");
                        }
                        // The process name is printed only when it differs from the package name,
                        // which keeps lines for the main process short.
                        if (!Intrinsics.areEqual(startInfo.getProcessName(), baseApplication.getPackageName())) {
                            sb.append("process=");
                            sb.append(startInfo.getProcessName());
                            sb.append(" ");
                        }
                        sb.append("startupState=");
                        int startupState = startInfo.getStartupState();
                        // Values 0, 1 and 2 map to STARTED, ERROR and FIRST_FRAME_DRAWN; anything
                        // else is printed as UNKNOWN(n).
                        sb.append(startupState != 0 ? startupState != 1 ? startupState != 2 ? "UNKNOWN(" + startupState + ')' : "FIRST_FRAME_DRAWN" : "ERROR" : "STARTED");
                        sb.append(" reason=");
                        sb.append(startReasonName(startInfo.getReason()));
                        sb.append(" startType=");
                        int startType = startInfo.getStartType();
                        // Values 0 to 3 map to UNSET, COLD, WARM and HOT, and other values print
                        // as UNKNOWN(n); the launch mode below follows the same pattern with
                        // values 0 to 4.
                        sb.append(startType != 0 ? startType != 1 ? startType != 2 ? startType != 3 ? "UNKNOWN(" + startType + ')' : "HOT" : "WARM" : "COLD" : "UNSET");
                        sb.append(" launchMode=");
                        int launchMode = startInfo.getLaunchMode();
                        sb.append(launchMode != 0 ? launchMode != 1 ? launchMode != 2 ? launchMode != 3 ? launchMode != 4 ? "UNKNOWN(" + launchMode + ')' : "SINGLE_INSTANCE_PER_TASK" : "SINGLE_TASK" : "SINGLE_INSTANCE" : "SINGLE_TOP" : "STANDARD");
                        sb.append(" wasForceStopped=");
                        sb.append(startInfo.wasForceStopped());
                        Intent intent = startInfo.getIntent();
                        if (intent != null) {
                            sb.append("\n   intent=");
                            sb.append(intent.toString());
                        }
                        Map<Integer, Long> startupTimestamps = startInfo.getStartupTimestamps();
                        // An empty map is turned into null so that the timestamps section is left
                        // out entirely instead of printing an empty pair of brackets.
                        if (startupTimestamps.isEmpty()) {
                            startupTimestamps = null;
                        }
                        if (startupTimestamps != null) {
                            sb.append("\n   timestamps=[");
                            int i2 = 0;
                            for (Map.Entry<Integer, Long> entry : startupTimestamps.entrySet()) {
                                // i2 counts the entries already written, so a space separates them
                                // without leaving one before the first entry.
                                if (i2 > 0) {
                                    sb.append(" ");
                                }
                                // This uses the same nanosecond-to-wall-clock shift as the header
                                // time, applied to each event separately.
                                long timeMillis = currentTimeMillis + (entry.getValue() - elapsedRealtimeNanos) / 1000000L;
                                int key = entry.getKey();
                                String name;
                                switch (key) {
                                    case 0:
                                        name = "LAUNCH";
                                        break;
                                    case 1:
                                        name = "FORK";
                                        break;
                                    case 2:
                                        name = "APP_ON_CREATE";
                                        break;
                                    case 3:
                                        name = "BIND_APP";
                                        break;
                                    case 4:
                                        name = "FIRST_FRAME";
                                        break;
                                    case 5:
                                        name = "FULLY_DRAWN";
                                        break;
                                    case 6:
                                        name = "INITIAL_RENDER_THREAD_FRAME";
                                        break;
                                    case 7:
                                        name = "SURFACE_FLINGER_COMPOSITION_COMPLETE";
                                        break;
                                    default:
                                        // Keys outside 0 to 7 are passed to UtilityProvider.concat
                                        // with an "UNKNOWN(" prefix and a ")" suffix.
                                        name = UtilityProvider.concat("UNKNOWN(", key, ")");
                                        break;
                                }
                                sb.append(name);
                                sb.append("=");
                                sb.append(simpleDateFormat.format(new Date(timeMillis)));
                                i2++;
                            }
                            sb.append("]");
                        }
                        sb.append('\n');
                    }
                    sb.append("=== end of process start reasons ===\n\n");
                    return sb.toString();
                }
            } catch (Throwable unused) {
            }
        }
        return "";
    }

    /**
     * Maps reason codes 0 through 11 to fixed names in order; any other code is passed to
     * UtilityProvider.concat between "UNKNOWN(" and ")".
     */
    public static final String startReasonName(int i) {
        if (i == 0) {
            return "ALARM";
        }
        if (i == 1) {
            return "BACKUP";
        }
        if (i == 2) {
            return "BOOT_COMPLETE";
        }
        if (i == 3) {
            return "BROADCAST";
        }
        if (i == 4) {
            return "CONTENT_PROVIDER";
        }
        if (i == 5) {
            return "JOB";
        }
        if (i == 6) {
            return "LAUNCHER";
        }
        if (i == 7) {
            return "LAUNCHER_RECENTS";
        }
        if (i == 8) {
            return "OTHER";
        }
        if (i == 9) {
            return "PUSH";
        }
        return i == 10 ? "SERVICE" : i == 11 ? "START_ACTIVITY" : UtilityProvider.concat("UNKNOWN(", i, ")");
    }

    public static void setStylusEnabled(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
