/*
 * Keeps one process-wide log text buffer and a few theme helpers. createLogFile empties the buffer
 * and then looks up a timestamped child under the configured I/O directory. If that fails, it
 * writes an error message into the buffer and returns null. getLogText later hands that text to
 * callers such as ImportProgressObserver, or null when nothing was written.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.color.MaterialColors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class LogHelper {

    /**
     * Every access to this buffer in this class holds the LogHelper.class lock: the static
     * synchronized methods and the synchronized blocks all lock the class.
     */
    public static final StringBuilder logBuffer = new StringBuilder(512);
    public static final BracketedText noOwner = new BracketedText("NO_OWNER");

    public static Mutex newLogger() {
        return MutexKt.Mutex(false);
    }

    public static synchronized void clearLog() {
        logBuffer.setLength(0);
    }

    /**
     * Prefers the action bar's themed context when there is one. Otherwise it reads a theme color
     * attribute and calls the theme dark when that color is not light. A zero color, whether the
     * attribute is missing or the lookup throws, falls back to ThemeUtil on the activity.
     */
    public static final boolean isDarkTheme(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actBar != null) {
                Context themed = actBar.getThemedContext();
                if (themed != null) {
                    return ThemeUtil.isDarkTheme(themed);
                }
            }
        }
        int bgcolor = 0;
        try {
            int[] arr = ThemeAttrReader.attrBuffer;
            bgcolor = MaterialColors.getColor(activity, 2130969245, 0);
        } catch (Exception err) {
        }
        if (bgcolor == 0) {
            return ThemeUtil.isDarkTheme(activity);
        }
        return !MaterialColors.isColorLight(bgcolor);
    }

    public static DrawerItem createLogFile(Context ctx, String prefix) {
        // Emptying first means a failure below leaves this call's error message in the buffer
        // instead of adding it to earlier text.
        clearLog();

        synchronized (LogHelper.class) {
            SafFile sd = PrefWnd.getIoPathFile(ctx);
            if (sd == null) {
                logBuffer.append(ctx.getResources().getString(2131886109, "SD"));
                return null;
            }

            Date dt = new Date(System.currentTimeMillis());
            // The name is the prefix plus a timestamp such as "2024-01-31_09-05-07" appended to
            // "log_", formatted in the default time zone with English digits.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getDefault());
            SafFile file = sd.getChildByPath(prefix + df.format(dt));
            // A missing child and a child whose document does not exist both count as failure, and
            // the message names the I/O directory's path.
            if (file == null || !file.document.exists()) {
                logBuffer.append(ctx.getResources().getString(2131886109, sd.getPath2()));
                return null;
            }

            return file;
        }
    }

    public static synchronized void appendLog(String text) {
        logBuffer.append(text);
    }

    /**
     * Tries the first color attribute; if it is absent it falls back to the second one, and then
     * to gray. Any exception also gives gray.
     */
    public static final int getThemeColor(blBaseGgFrgWnd themeable) {
        try {
            int[] arr = ThemeAttrReader.attrBuffer;
            return MaterialColors.getColor(themeable, 2130969252, MaterialColors.getColor(themeable, 2130968922, Color.GRAY));
        } catch (Exception err) {
            return Color.GRAY;
        }
    }

    /**
     * Returns null rather than an empty string when nothing has been logged.
     */
    public static String getLogText() {
        synchronized (LogHelper.class) {
            if (logBuffer.length() != 0) {
                return logBuffer.toString();
            }
        }
        return null;
    }
}
