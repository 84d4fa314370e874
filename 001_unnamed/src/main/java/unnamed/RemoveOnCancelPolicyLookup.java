/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection at
 * class load. If the lookup throws anything, including errors, the field stays null, so callers
 * must check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelPolicyLookup {

    public static final Method removeOnCancelPolicyMethod;

    static {
        Method method = null;

        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable ignored) {
        }
        removeOnCancelPolicyMethod = method;
    }
}
