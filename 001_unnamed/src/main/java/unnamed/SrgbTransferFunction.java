/*
 * Hosts the sRGB decode as a DoubleFunction, plus defaultAlignment, which builds a new
 * Alignment.Horizontal on every call.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.glance.layout.Alignment;

public final class SrgbTransferFunction implements DoubleFunction {
    public static Alignment.Horizontal defaultAlignment() {
		Alignment.Horizontal horizontal = new Alignment.Horizontal(Alignment.Horizontal.齻);
		Alignment.Vertical.Companion companion = Alignment.Vertical.Companion;
        return horizontal;
    }

    // sRGB electro-optical transfer: encoded value to linear, sign kept
    @Override
    public double invoke(double d) {
		ColorSpaces spaces = ColorSpaces.INSTANCE;
		boolean negative = d < 0.0d;
		double f2 = negative ? -d : d;
		// Example: 0.5 takes the power branch and gives about 0.214; 0.02 falls below the
		// threshold and gives about 0.00155.
		double f5 = f2 >= 0.04045d ? Math.pow((0.9478672985781991d * f2) + 0.05213270142180095d, 2.4d) : f2 * 0.07739938080495357d;
		// So -0.5 gives about -0.214.
		return Math.copySign(f5, d);
	}
}
