/*
 * Holds two unrelated groups of helpers. toDurationLong and toDurationInt pack a duration into one
 * long whose low bit tags the unit: nanoseconds when the value fits, otherwise clamped
 * milliseconds. opModeName names app-op mode values. checkOpMode calls the hidden checkOpNoThrow
 * method through reflection, looking it up once and caching it in static fields.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

import java.lang.reflect.Method;

public final class AppOpsUtil {
    public static Method checkOpNoThrowMethod;
    public static boolean reflectionInitialized;

    public final static long toDurationLong(long value, TimeUnit2 unit) {
        // largest nanosecond count that still fits, expressed in the source unit
        long maxValue = unit.unit.convert(4611686018426999999L, TimeUnit2.NANOSECONDS.unit);

        // Example: 5 SECONDS gives maxValue 4611686018, so 5 is in range and becomes 5000000000
        // ns, stored as 10000000000.
        long lowerBound = -maxValue;
        long upperBound = maxValue;
        long result;
        if (lowerBound <= value && value <= upperBound) {
            result = nanosToRaw(TimeUnit2.NANOSECONDS.unit.convert(value, unit.unit));
        } else {
            // The clamp bound is 2^62 - 1, so the shift and added tag bit cannot overflow; the top
            // bound encodes to Long.MAX_VALUE.
            result = millisToRaw(ColorTransform.clamp(TimeUnit2.MILLISECONDS.unit.convert(value, unit.unit), -4611686018427387903L, 4611686018427387903L));
        }

        return result;
    }

    public final static long toDurationInt(int value, TimeUnit2 unit) {
        // Units ordered at or before SECONDS convert straight to nanoseconds; coarser units go
        // through the range check in toDurationLong.
        return (unit.compareTo(TimeUnit2.SECONDS) <= 0)
                ? nanosToRaw(TimeUnit2.NANOSECONDS.unit.convert(value, unit.unit))
                : toDurationLong(value, unit);
    }

    public static String opModeName(int op) {
        String name;
        switch (op) {
            case 0:
                name = "MODE_ALLOWED";
                break;
            case 1:
                name = "MODE_IGNORED";
                break;
            case 2:
                name = "MODE_ERRORED";
                break;
            case 3:
                name = "MODE_DEFAULT";
                break;
            default:
                name = ClearCacheFilter.joinParts(op, "UNKNOWN(", ")");
                break;
        }
        return name;
    }

    public static int checkOpMode(int op, int uid, Context context, String packageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
        if (appOps == null) {
            // With no AppOpsManager service, MODE_IGNORED is returned without any reflection.
            return AppOpsManager.MODE_IGNORED;
        }

        // The flag is set before the lookup, so a failed lookup leaves checkOpNoThrowMethod null
        // for the rest of the process and is not retried.
        synchronized (AppOpsUtil.class) {
        if (!reflectionInitialized) {
            reflectionInitialized = true;
            if (!HiddenApiAccess.canUseHiddenApis()) {
                checkOpNoThrowMethod = null;
            } else {
                try {
                    HiddenApiAccess.exemptHiddenApis();
                    AppOpsManager.class.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                } catch (NoSuchMethodException ignore) {
                }
                try {
                    HiddenApiAccess.exemptHiddenApis();
                    checkOpNoThrowMethod = AppOpsManager.class.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                } catch (NoSuchMethodException e) {
                    checkOpNoThrowMethod = null;
                }
            }
        }
        }

        if (checkOpNoThrowMethod != null) {
            try {
                Integer result = (Integer) checkOpNoThrowMethod.invoke(appOps, op, uid, packageName);
                if (null != result) {
                    return result;
                }
            } catch (Exception ignore) {
            }
        }
        // Reached when the method is unavailable, its call throws, or it returns null.
        return AppOpsManager.MODE_ERRORED;
    }

    // low bit 0 marks a nanosecond value
    public static final long nanosToRaw(long value) {
        return value << 1;
    }

    // low bit 1 marks a millisecond value
    public static final long millisToRaw(long value) {
        return (value << 1) + 1L;
    }
}
