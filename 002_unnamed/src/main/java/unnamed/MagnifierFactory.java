/*
 * Builds platform Magnifier instances for a view and wraps each one in a MagnifierImpl. With
 * useDefault set, it uses the plain constructor. Otherwise it converts size, corner radius and
 * elevation to pixels through the density scope, then sets on the builder only those values that
 * are present.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierStyle {
   public static final MagnifierFactory instance = new MagnifierFactory();

   @Override
   public final boolean shouldUseMagnifier() {
      // Always true, so callers never need a fallback for this style.
      return true;
   }

   @Override
   public final MagnifierHandle createMagnifier(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, DensityScope density, float initialZoom) {
      // This early return ignores every other argument.
      if (useDefault) {
         return new MagnifierImpl(new Magnifier(view));
      }
      long sizePx = density.toSize(size);
      float cornerRadiusPx = density.toPx(cornerRadius);
      float elevationPx = density.toPx(elevation);
      Magnifier.Builder builder = new Magnifier.Builder(view);
      // width and height are packed as two float bit patterns; this value marks an unspecified size
      if (sizePx != 9205357640488583168L) {
         // The high 32 bits hold the width and the low 32 bits the height; each is rounded to
         // whole pixels.
         builder.setSize(WidgetActionUtils.roundToInt(Float.intBitsToFloat((int)(sizePx >> 32))),
               WidgetActionUtils.roundToInt(Float.intBitsToFloat((int)(sizePx & 0xffffffffL))));
      }
      // A NaN value means "not given", so the builder keeps its own default for that setting.
      if (!Float.isNaN(cornerRadiusPx)) {
         builder.setCornerRadius(cornerRadiusPx);
      }
      if (!Float.isNaN(elevationPx)) {
         builder.setElevation(elevationPx);
      }
      if (!Float.isNaN(initialZoom)) {
         builder.setInitialZoom(initialZoom);
      }
      // Clipping is the one option applied unconditionally.
      builder.setClippingEnabled(clippingEnabled);
      Magnifier magnifier = builder.build();
      return new MagnifierImpl(magnifier);
   }
}
