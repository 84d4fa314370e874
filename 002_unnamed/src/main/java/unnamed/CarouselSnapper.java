/*
 * Holds an enabled flag and, when built with a layout manager, an offset source chosen by a type
 * byte.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapper {
   public final boolean enabled;
   public byte type;
   public CarouselLayoutManager layoutManager;

   public CarouselSnapper(int flag) {
      this.enabled = flag != 0;
   }

   public CarouselSnapper(CarouselLayoutManager layoutManager, byte type) {

       // Type 1 gives enabled false; any other type gives true.
       this(type == 1 ? 0 : 1);

      this.type = type;
      this.layoutManager = layoutManager;
   }

   public final int getOffset() {
      int offset = 0;
      // Type 0 returns 0 without touching the layout manager; this covers every instance from the
      // int constructor, where layoutManager stays null.
      switch (this.type) {
         case 0:
            break;
         default:
            CarouselLayoutManager layoutManager = this.layoutManager;
            if (layoutManager.ب()) {
               offset = layoutManager.蠵;
            }
            break;
      }

      return offset;
   }
}
