/*
 * Wraps broadcast sending, service starts and receiver registration so that exceptions are
 * reported through BaseApplication.AppHolder.reportError or RunLogHelper instead of thrown.
 * Callers get a success flag, a component name, the receiver's returned intent or null.
 * startForegroundServiceCompat either starts directly or hands the start to ServiceStartTask on an
 * executor. startForegroundServiceSafe falls back to a plain startService when
 * DeviceChecks.isAtLeastSTargeted holds and the app is not exempt from battery optimizations.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

public final class SafeComponentUtils {
    public static boolean sendBroadcastSafe(Context context, Intent intent) {
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            BaseApplication.AppHolder.reportError("sendBroadcast, " + intent, e);
            return false;
        }
    }

    public static ComponentName startServiceSafe(Context context, Intent intent) {
        ComponentName componentName = null;
        try {
            componentName = context.startService(intent);
        } catch (Exception e) {
            BaseApplication.AppHolder.reportError("startService, " + intent, e);
        }
        // Null when startService threw; startService itself also returns null when no matching
        // service exists.
        return componentName;
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startForegroundServiceSafe(context, intent);
        } else {
            // On API 26 to 30 the start is handed to a background task
            DefaultFlagHolder.DEFAULT_INSTANCE.execute(new ServiceStartTask(context, intent));
            intent.getComponent();
        }
    }

    public static ComponentName startForegroundServiceSafe(Context context, Intent intent) {
        try {
            ContextCompat.startForegroundService(context, intent);
            // This is the intent's explicit component, which is null for an implicit intent, so a
            // null return does not always mean failure.
            return intent.getComponent();
        } catch (Throwable th) {
            String reason;
            String message = "startForegroundService, " + intent;
            boolean retry = false;
            reason = "";
            if (DeviceChecks.isAtLeastSTargeted(context)) {
                boolean ignoringBatteryOptimizations = false;
                // A missing PowerManager or an error from the query leaves the flag false, which
                // turns on the retry.
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager != null) {
                    try {
                        ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable unused) {
                    }
                }
                if (!ignoringBatteryOptimizations) {
                    reason = ", app is not in the doze whitelist";
                    retry = true;
                }
            }
            if (retry) {
                // Fall back to a plain service start
                try {
                    context.startService(intent);
                    RunLogHelper.logError(context, message + reason + ". Success by changing to call startService", th, true);
                    return intent.getComponent();
                } catch (Throwable unused) {
                    RunLogHelper.logError(context, CrashlyticsReportTransformer.concat(message, reason, ". Still fail by changing to call startService"), th, true);
                    return null;
                }
            }
            // Without the retry condition the original throwable is reported and null returned.
            BaseApplication.AppHolder.reportError(message, th);
            return null;
        }
    }

    public static Intent registerReceiverSafe(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            // On Android 14 with target SDK 34 or higher, context-registered receivers must
            // declare an export flag; RECEIVER_NOT_EXPORTED keeps the receiver private to the app.
            if (DeviceChecks.isAtLeastAndroid14() && AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            if (DeviceChecks.isAtLeastOreo()) {
                return context.registerReceiver(broadcastReceiver, intentFilter);
            }
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            BaseApplication.AppHolder.reportError("registerReceiver", e);
            return null;
        }
    }


    public static void unregisterReceiverSafe(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is reported here rather than propagated.
            context.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            BaseApplication.AppHolder.reportError("UnregisterReceiver", e);
        }
    }
}
