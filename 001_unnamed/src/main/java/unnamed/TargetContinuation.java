/*
 * Serves two roles, each needing a specific target type. As a Tasks continuation, target must be a
 * Runnable and is passed with the finished task to CrashlyticsWorker. As a DoubleFunction, target
 * must be an Rgb.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class TargetContinuation implements Continuation, DoubleFunction {

    public final Object target;

    public TargetContinuation(Object target) {
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        // A target that is not a Runnable throws ClassCastException here.
        return CrashlyticsWorker.鼛((Runnable) this.target, task);
    }

    @Override
    public double 齻(double d) {
        Rgb rgb = (Rgb)this.target;
        double d2 = rgb.ఔ.齻(d);
        // The value from the Rgb's function is clamped between two of that Rgb's fields before it
        // is returned.
        return ColorTransform.clamp(d2, rgb.鐻, rgb.ػ);
    }
}
