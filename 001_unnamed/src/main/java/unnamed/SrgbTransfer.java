/*
 * Double function whose invoke evaluates a ColorSpaces helper with a fixed TransferParameters set
 * for the input x. A static factory on the class also pairs a child selector with a LayoutInfo
 * built from a layout id.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.glance.appwidget.LayoutInfo;
import androidx.glance.appwidget.RowColumnChildSelector;

public final class SrgbTransfer implements DoubleFunction {

    public static LayoutEntry createLayoutEntry(int layoutId, RowColumnChildSelector selector) {
        LayoutInfo info = new LayoutInfo(layoutId);
        return new LayoutEntry(selector, info);
    }

    @Override
    public double invoke(double x) {
        ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
        TransferParameters transferParameters = ColorSpaces.鐻;
        colorSpaces.getClass();
        return ColorSpaces.齻(transferParameters, x);
    }
}
