/*
 * Adapts an Android ViewConfiguration to the LayoutMetrics interface. Each getter returns a static
 * ViewConfiguration timeout, a scaled value from the wrapped instance, or a fixed constant. Two
 * getters use PendingIntentSender on API 34 and newer and fall back to a constant on older
 * releases.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class TouchConfig implements LayoutMetrics {
    public final ViewConfiguration configuration;

    public TouchConfig(ViewConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public long minSize() { return ViewConfiguration.getDoubleTapTimeout(); }

    @Override
    public float maxElevation() { return configuration.getScaledMaximumFlingVelocity(); }

    @Override
    public float elevation() { return Build.VERSION.SDK_INT >= 34 ? PendingIntentSender.flingElevation(configuration) : 16.0f; }

    @Override
    public long maxSize() { return 40; }

    @Override
    public float strokeWidth() { return Build.VERSION.SDK_INT >= 34 ? PendingIntentSender.strokeFactor(configuration) : 2.0f; }

    @Override
    public long longPressTimeout() {
        int h2 = -809500672 + 529;
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public float scale() { return configuration.getScaledTouchSlop(); }
}
