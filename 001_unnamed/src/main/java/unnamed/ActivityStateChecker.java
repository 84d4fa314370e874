/*
 * Reads scaled floats from JSON, and decides whether an activity's state can still be changed
 * safely. isSafeToCommit returns true for a null activity. Otherwise it returns true only when the
 * saved-state flag is clear and isWindowInvalid reports a valid window. Any activity not
 * recognized as a BaseFragmentWnd, and any failure during the reflective calls, counts as unsafe.
 */
package unnamed;

import android.app.Activity;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.IOException;
import java.lang.reflect.Method;

public final class ActivityStateChecker implements Scaler {
    public static final ActivityStateChecker INSTANCE = new ActivityStateChecker();

    @Override
    public Object scale(JsonReader reader, float f) throws IOException {
        // Reads one float and multiplies it by f, so 2.5 read with f = 4 yields 10.0, boxed as a
        // Float.
        return Float.valueOf(JsonParsers.parseFloat(reader) * f);
    }

    public static boolean isSafeToCommit(Activity activity) {
        boolean stateSaved;
        if (activity == null) {
            return true;
        }
        if (activity instanceof BaseFragmentWnd) {
            stateSaved = ((BaseFragmentWnd) activity).isSaving;
        } else if (BaseFragmentWnd.isBaseFrgWndSubclass(activity)) {
            // A subclass reached only through isBaseFrgWndSubclass is queried reflectively; any
            // failure counts as saved, so the method returns false.
            try {
                Method method = blBaseGgFrgWnd.class.getMethod("IsInstanceStateSaved", new Class[0]);
                stateSaved = ((Boolean) method.invoke(activity, new Object[0])).booleanValue();
            } catch (Throwable unused) {
                stateSaved = true;
            }
        } else {
            stateSaved = true;
        }
        if (stateSaved || isWindowInvalid(activity)) {
            return false;
        }
        return true;
    }

    public static boolean isWindowInvalid(Activity activity) {
        if (activity instanceof BaseFragmentWnd) {
            return BaseFragmentWnd.IsWndInvalid((BaseFragmentWnd) activity);
        }
        if (BaseFragmentWnd.isBaseFrgWndSubclass(activity)) {
            try {
                // Same reflective route as above; a failed lookup or invoke reports the window as
                // invalid.
                Method method = blBaseGgFrgWnd.class.getMethod("IsWndInvalid", new Class[0]);
                return ((Boolean) method.invoke(activity, new Object[0])).booleanValue();
            } catch (Throwable unused) {
                return true;
            }
        }
        return true;
    }
}
