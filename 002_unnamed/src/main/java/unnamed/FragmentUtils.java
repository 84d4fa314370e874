/*
 * Reports a fragment-ID reuse: it builds a ReuseViolation message, passes it to logDebug, then
 * walks the chain of fragments linked through 襺, which always yields DEFAULT_STATE.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentUtils {
    public static final EmptyHolder DEFAULT_STATE = EmptyHolder.INSTANCE;

    public static EmptyHolder resolveDestroyed(Fragment fragment) {
        // Follows 襺 from fragment to fragment until null, calling 讎 on each one for which 鑝
        // returns true.
        while (fragment != null) {
            if (fragment.鑝()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.襺;
        }
        return DEFAULT_STATE;
    }

    public static void logDebug(Violation warning) {
        if (FragmentManager.钃(3)) {
            warning.currentConfig.getClass();
        }
    }

    public static final void warnReusedFragmentId(Fragment fragment, String previousId) {
        Violation warning = new ReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        logDebug(warning);
        EmptyHolder policy = resolveDestroyed(fragment);
        policy.getClass();
    }
}
