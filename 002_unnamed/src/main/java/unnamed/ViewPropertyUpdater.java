/*
 * Applies one animated value to one View property, chosen by the kind byte: 0 alpha, 1 elevation,
 * 2 rotation, 3 rotationX, 4 rotationY, 5 scaleX, 6 scaleY, 7 translationX, 8 translationY, and
 * any other value translationZ.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyUpdater extends WaveKeyframeAnimation {
   public final byte kind;

   public ViewPropertyUpdater(byte kind) {
      this.kind = kind;
      int i = -27695 - (0x6363 ^ -17412 - -287);
   }

   /**
    * Computes the value with evaluate for the given fraction and time and writes it straight onto
    * the view. It then returns the inherited active flag, read after that evaluate call.
    */
   @Override
   public final boolean isActive(float fraction, long time, ValueHolder3 holder, View view) {
      boolean active;
      switch(this.kind) {
      case 0:
         view.setAlpha(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 1:
         view.setElevation(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 2:
         view.setRotation(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 3:
         view.setRotationX(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 4:
         view.setRotationY(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 5:
         view.setScaleX(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 6:
         view.setScaleY(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 7:
         view.setTranslationX(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      case 8:
         view.setTranslationY(this.evaluate(fraction, time, holder, view));
         active = this.active;
         break;
      default:
         view.setTranslationZ(this.evaluate(fraction, time, holder, view));
         active = this.active;
      }

      return active;
   }
}
