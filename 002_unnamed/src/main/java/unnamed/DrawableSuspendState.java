/*
 * Holds a suspended call's state for PreferencesSerializer.drawableToBitmap, keeping the drawable,
 * width, bounds and bitmap across suspension, and re-enters that method when resumed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawableSuspendState extends ContinuationBase {

   public DrawableSuspendState(PreferencesSerializer owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Keeps the resumed value, sets the top bit of labelBits and leaves its lower bits as they
      // are, then calls drawableToBitmap again with this object.
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.drawableToBitmap(null, 0, this);
   }

   public final PreferencesSerializer owner;
   public byte state;
   public int labelBits;
   public Object result;
   public Drawable drawable;
   public int width;
   public Rect bounds;
   public Bitmap bitmap;
}
