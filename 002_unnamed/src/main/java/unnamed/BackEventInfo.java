/*
 * Holds an immutable snapshot of a predictive back gesture: touch position, progress, swipe edge
 * and frame time. The values come either straight from the caller or copied from a platform
 * BackEvent.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;
import androidx.activity.BackEventCompat;

public final class BackEventInfo {
   public final long frameTimeMillis;
   public final float progress;
   public final int swipeEdge;
   public final float touchX;
   public final float touchY;

   public BackEventInfo(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
      this.frameTimeMillis = frameTimeMillis;
   }

   public BackEventInfo(BackEvent ev) {
      // Frame time is read only on API 36 and above (through BackEventCompat, which reaches the API 36
      // member); on older releases it is recorded as 0.
      this(ev.getTouchX(), ev.getTouchY(), ev.getProgress(), ev.getSwipeEdge(), Build.VERSION.SDK_INT >= 36 ? new BackEventCompat(ev).getFrameTimeMillis() : (long)0);
      int i = 369955777 - 215023616;
   }

   @Override
   public final String toString() {
      return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
   }
}
