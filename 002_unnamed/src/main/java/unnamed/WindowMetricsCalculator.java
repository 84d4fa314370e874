/*
 * Computes window bounds and display density for an Activity or a Context. The Activity-based
 * layouts take bounds from BoundsProvider.get() and density from the given DensityProvider, while
 * the Context-based one reads both from the system WindowManager and the context's resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsCalculator implements ReflectionLogger, LayoutComputer {
    public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator OTHER_INSTANCE = new WindowMetricsCalculator();

    @Override
    public final WindowLayoutInfo computeMaximumLayout(Activity activity, DensityProvider densityProvider) {
        ReflectionLogger.COMPANION.getClass();
        Rect bounds = BoundsProvider.get().getMaximumBounds(activity);
        return new WindowLayoutInfo(new WindowBounds(bounds), densityProvider.getDensity(activity));
    }

    @Override
    public final WindowLayoutInfo computeContextLayout(Context context, DensityProvider densityProvider) {
        // densityProvider is not used here; density comes from the context's display metrics, and
        // a null WindowManager would throw NullPointerException.
        WindowManager wintab = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        // The raw Rect is passed here instead of being wrapped in WindowBounds as in the Activity
        // methods.
        return new WindowLayoutInfo(wintab.getCurrentWindowMetrics().getBounds(), density);
    }

    @Override
    public final WindowLayoutInfo computeCurrentLayout(Activity activity, DensityProvider densityProvider) {
        ReflectionLogger.COMPANION.getClass();
        Rect bounds = BoundsProvider.get().getWindowBounds(activity);
        return new WindowLayoutInfo(new WindowBounds(bounds), densityProvider.getDensity(activity));
    }

    @Override
    public final Rect getMaximumBounds(Activity activity) {
        // Maximum metrics give the largest bounds the window could take; getWindowBounds below
        // returns the current ones.
        return activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
    }

    @Override
    public final Rect getWindowBounds(Activity activity) {
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    }
}
