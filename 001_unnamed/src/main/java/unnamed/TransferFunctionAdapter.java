/*
 * A DoubleFunction that passes its argument, together with the TransferParameters in
 * ColorSpaces.鼛, to ColorSpaces.驐 and returns that value; two static helpers sit alongside it.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.glance.layout.Alignment;

public final class TransferFunctionAdapter implements DoubleFunction {
  /**
   * Returns the whole builder text, not just the appended part; e.g. an empty builder with "item"
   * and 3 gives "item3".
   */
  public static String appendIndex(int i, String str, StringBuilder sb) {
    sb.append(str).append(i);
    return sb.toString();
  }

  /**
   * Builds a new Horizontal alignment from the constant Alignment.Horizontal.鼛.
   */
  public static Alignment.Horizontal horizontalAlignment() {
    Alignment.Vertical.Companion companion = Alignment.Vertical.驐;
    return new Alignment.Horizontal(Alignment.Horizontal.鼛);
  }

  @Override
  public double invoke(double d) {
    ColorSpaces colorSpaces = ColorSpaces.鬤;
    TransferParameters transferParameters = ColorSpaces.鼛;
    // The getClass call acts only as a null check on the ColorSpaces instance.
    colorSpaces.getClass();
    return ColorSpaces.驐(transferParameters, d);
  }
}
