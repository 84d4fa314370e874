/*
 * One Runnable type for two targets, chosen by kind: kind 0 tells a CarouselLayoutManager its item
 * size changed, and any other kind calls 齻 on a FirebaseInstallations instance.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.installations.FirebaseInstallations;

public final class SwitchRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((CarouselLayoutManager)target).notifyItemSizeChanged();
         break;
      default:
         ((FirebaseInstallations)target).齻();
      }

   }
}
