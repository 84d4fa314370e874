/*
 * Sets a view's progress from the evaluated curve value, directly on a MotionLayout or otherwise
 * through a public setProgress(float) method found by reflection.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewProgressUpdater extends MotionCurve {
    public boolean reflectionFailed;

    @Override
    public final void setProperty(View target, float value) {
        if (target instanceof MotionLayout) {
            ((MotionLayout) target).setProgress(this.evaluate(value));
            return;
        }

        // Once any target lacks setProgress, reflection is skipped on every later call to this
        // updater, even for targets of other view classes.
        if (!this.reflectionFailed) {
            Method method;
            try {
                method = target.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException ignored) {
                method = null;
                this.reflectionFailed = true;
            }

            if (method != null) {
                try {
                    // The method is looked up again on each call because it is not cached.
                    method.invoke(target, this.evaluate(value));
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }
    }
}
