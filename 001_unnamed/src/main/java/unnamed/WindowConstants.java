package unnamed;

import androidx.window.layout.WindowMetricsCalculator;

public final class WindowConstants {
    /**
     * Always 0. The static block also forces the companion read.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // reading the companion makes sure WindowMetricsCalculator is initialized
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }
}
