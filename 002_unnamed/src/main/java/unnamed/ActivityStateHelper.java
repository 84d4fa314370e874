/*
 * Static helpers decide whether a Context belongs to an Activity that is gone or resumed. Each
 * check tests the context directly, then tests it again after unwrapActivity peels off
 * ContextWrapper layers, so a wrapped context still resolves to its Activity. Resume status comes
 * from the lifecycle registry when the activity has one, and otherwise from the application-wide
 * activity tracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class ActivityStateHelper extends androidx.fragment.app.FragmentActivity implements ActivityTaskPoster {
    /**
     * Null counts as invalid, and so does an Activity that is finishing, has no window or is
     * destroyed; a context that never reaches an Activity, such as the application context,
     * returns false.
     */
    public static boolean IsWndInvalid(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity activity) {
            if (activity.isFinishing() || activity.getWindow() == null) {
                return true;
            }

            return activity.isDestroyed();
        }

        context = unwrapActivity(context);
        if (context instanceof Activity activity) {
            if (activity.isFinishing() || activity.getWindow() == null) {
                return true;
            }

            return activity.isDestroyed();
        }

        return false;
    }

    public static boolean isActivityResumed(Activity activity) {
        if (activity instanceof LifecycleOwner lifecycleOwner) {
            final var lifecycle = lifecycleOwner.getLifecycle();
            // The cast requires the owner's lifecycle to be a LifecycleRegistry.
            final var registry = (LifecycleRegistry) lifecycle;
            return registry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }

        // Attempt to determine the state from the app-wide tracker.
        final var application = BaseApplication.AppHolder.getInstance();
        final var tracker = application.activityTracker;
        // Without a tracker no resumed activity is known, and the comparison below matches by
        // identity only.
        final var currentResumed = tracker != null ? tracker.getResumedActivity() : null;

        return activity == currentResumed;
    }

    public static boolean isContextResumed(Context context) {
        if (context instanceof Activity activity) {
            return isActivityResumed(activity);
        }

        // A null context stays null here and ends with false.
        context = unwrapActivity(context);
        if (context instanceof Activity activity) {
            return isActivityResumed(activity);
        }

        return false;
    }

    // Walks down the wrapper chain until an Activity or the innermost non-null context is reached.
    public static Context unwrapActivity(Context context) {
        // A non-null input never comes back null, because the walk stops at any wrapper whose base
        // context is null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper wrapper) {
            final var baseContext = wrapper.getBaseContext();
            if (baseContext == null) {
                break;
            }
            context = baseContext;
        }

        return context;
    }

    /**
     * Checks the activity's own class and then every superclass up to Object against the literal
     * name.
     */
    public static boolean hasBlockedSuperclass(Activity activity) {
        Class<?> clazz = activity.getClass();
        while (clazz != null) {
            if (clazz.getName().equals("")) {
                return true;
            }

            clazz = clazz.getSuperclass();
        }

        return false;
    }
}
