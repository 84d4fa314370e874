/*
 * Wraps transfer parameters as a DoubleFunction: invoke passes them and the input value to a
 * ColorSpaces helper and returns its result unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double d) {
        ColorSpaces.INSTANCE.getClass();
        return ColorSpaces.驐(this.parameters, d);
    }
}
