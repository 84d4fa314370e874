/*
 * Applies an animated float as progress on a view. MotionLayout views get setProgress directly;
 * other views go through a reflective lookup of a public setProgress(float).
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressMethodAdapter
extends PropertySpline {
    public boolean unsupported;

    @Override
    public final void setProperty(View view, float f) {
        if (view instanceof MotionLayout) {
            MotionLayout motionLayout = (MotionLayout)view;
            motionLayout.setProgress(accessFlags(f));
            return;
        }
        // Once a lookup fails the flag stays set, so later calls skip reflection for every view
        // given to this adapter, not only the class that failed.
        if (this.unsupported) {
            return;
        }
        Method method;
        try {
            method = view.getClass().getMethod("setProgress", float.class);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // remember that the view has no setProgress(float)
            this.unsupported = true;
            method = null;
        }
        if (method != null) {
            try {
                // Access and invocation errors are ignored without setting unsupported, so the
                // next call tries the method again.
                method.invoke(view, accessFlags(f));
            }
            catch (IllegalAccessException illegalAccessException) {}
            catch (InvocationTargetException invocationTargetException) {}
        }
    }
}
