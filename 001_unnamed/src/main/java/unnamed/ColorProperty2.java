/*
 * Animatable int property named color that reads and sets an AnimatedBackground's paint color,
 * invalidating it after each set so the new color is drawn.
 */
package unnamed;

import android.util.IntProperty;

public final class ColorProperty2 extends IntProperty {
   public ColorProperty2(AnimatedBackground.Companion companion) {
      super("color");
   }

   @Override
   public final Object get(Object target) {
      return ((AnimatedBackground)target).paint.getColor();
   }

   public final void setValue(Object target, int color) {
      AnimatedBackground background = (AnimatedBackground)target;
      background.paint.setColor(color);
      background.invalidateSelf();
   }
}
