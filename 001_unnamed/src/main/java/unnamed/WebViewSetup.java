/*
 * Checks that a usable Context is available before WebView setup and records the outcome in
 * consentGiven under the class lock. On success it configures WebView for the current process. On
 * API 28 and later, processes that ProcessUtils.isAllowedProcess rejects get WebView disabled, and
 * others get a data directory suffix from ProcessUtils.processSuffix after initProcessNames. On
 * failure it can end the process through ProcessUtils.killProcess instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import kotlin.Unit;

import com.lorsaza.gphone.acc.R;

public final class WebViewSetup {
    /**
     * Null until checkConsent first runs, then the result of its latest call.
     */
    public static Boolean consentGiven;

    public static final class WebViewInit {

        public static void applyDataDirectorySuffix(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!ProcessUtils.isAllowedProcess(context)) {
                    // Failures from these WebView calls are swallowed, so a refusal by the
                    // platform leaves setup as it was instead of throwing out of this method.
                    try {
                        android.webkit.WebView.disableWebView();
                    } catch (Throwable th) {
                    }
                    return;
                }
                ProcessUtils.initProcessNames(context);
                String processName;
                // The unlocked read is used when the field is already set; otherwise it is read
                // again under the ProcessUtils class lock.
                if (ProcessUtils.processSuffix != null) {
                    processName = ProcessUtils.processSuffix;
                } else {
                    synchronized (ProcessUtils.class) {
                        processName = ProcessUtils.processSuffix;
                    }
                }
                try {
                    android.webkit.WebView.setDataDirectorySuffix(processName);
                } catch (Throwable th) {
                }
            }
        }

        public static boolean checkConsent(Context context, boolean terminateOnMissingConsent) {
            boolean hasValidContext = true;
            if (context == null ||
                    context.getResources() == null ||
                    context.getResources().getConfiguration() == null) {
                hasValidContext = false;
            }
            try {
                // An empty string and any exception from the lookup both count as an unusable
                // context, since the thrown Exception lands in the same catch.
                if (hasValidContext && context.getString(R.string.bl_disagree).isEmpty()) {
                    throw new Exception("get an empty text from R.string.bl_disagree!");
                }
            } catch (Exception e) {
                hasValidContext = false;
            }
            boolean shouldProceed;
            if (hasValidContext) {
                shouldProceed = true;
            } else {
                shouldProceed = false;
                if (terminateOnMissingConsent) {
                    ProcessUtils.killProcess();
                }
            }
            synchronized (WebViewSetup.class) {
                consentGiven = shouldProceed;
                Unit unitValue = Unit.INSTANCE;
            }
            if (shouldProceed) {
                applyDataDirectorySuffix(context);
            }
            return shouldProceed;
        }
    }
}
