/*
 * Shared constants for layout code: boxed Float sizes from 0 to 18 plus 12.1, several blank PointF
 * objects and a FloatSize, an empty ColorFilter and an empty Integer array, the default typeface,
 * and a 1x1 bitmap. Interface fields are implicitly static and final, so each object is created
 * once, when the interface initializes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface LayoutConstants2 {
   /**
    * PointF fields are public and mutable, so any write to one of these shared points is seen by
    * every user.
    */
   PointF emptyPointA = new PointF();
   PointF emptyPointB = new PointF();
   Float size15 = 15.0F;
   Float size16 = 16.0F;
   Float size17 = 17.0F;
   PointF emptyPointC = new PointF();
   PointF emptyPointD = new PointF();
   Float zero = 0.0F;
   PointF emptyPointE = new PointF();
   FloatSize emptyPath = new FloatSize();
   Float one = 1.0F;
   /**
    * The aliases refer to the same boxed objects as the fields they copy, not to new values.
    */
   Float zeroAlias = zero;
   Float zeroAlias2 = zeroAlias;
   Float two = 2.0F;
   Float three = 3.0F;
   Float four = 4.0F;
   Float five = 5.0F;
   Float six = 6.0F;
   Float seven = 7.0F;
   Float eight = 8.0F;
   Float nine = 9.0F;
   Float ten = 10.0F;
   Float eleven = 11.0F;
   Float twelve = 12.0F;
   Float twelvePointOne = 12.1F;
   Float thirteen = 13.0F;
   Float fourteen = 14.0F;
   Float fifteenAlias = size15;
   Float sixteenAlias = size16;
   Float seventeenAlias = size17;
   Float eighteen = 18.0F;
   ColorFilter emptyColorFilter = new ColorFilter();
   Integer[] emptyIntegerArray = new Integer[0];
   Typeface defaultTypeface = Typeface.DEFAULT;
   /**
    * ALPHA_8 stores only an alpha channel, at one byte per pixel.
    */
   Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
