/*
 * Holds three unrelated helpers: building a ContainerManager from a layout id and selector, a
 * double transfer function that delegates to ColorSpaces, and a stream of code points.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.glance.appwidget.ContainerInfo;
import androidx.glance.appwidget.ContainerSelector;

import java.util.stream.IntStream;

public final class TransferFunction2 implements DoubleFunction {
    public static ContainerManager createContainer(int layoutId, ContainerSelector selector) {
        // A new ContainerInfo, holding only the layout id, is created on each call.
        final ContainerInfo cm = new ContainerInfo(layoutId);
        return new ContainerManager<>(selector, cm);
    }

    @Override
    public double invoke(double x) {
        return ColorSpaces.鬤(ColorSpaces.鼛, x);
    }

    public static IntStream codePointStream(CharSequence string) {
        // The string's code points as an IntStream. A surrogate pair yields
        // one value.
        return string.codePoints();
    }

}
