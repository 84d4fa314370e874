/*
 * Small helpers: putPair stores two key-value pairs in one map, concat3 joins three strings in
 * order, and invoke, as a colour-space double function, returns its input unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import java.util.HashMap;

public final class MapUtils2 implements DoubleFunction {
   public static void putPair(int cls2, HashMap map, String cls1, int location, java.lang.String arg) {
      map.put(cls1, cls2);
      map.put(arg, location);
   }

   public static java.lang.StringBuilder concat3(String cls, String dim2, String location) {
      return new StringBuilder(cls).append(dim2).append(location);
   }

   @Override
   public double invoke(double some_int) {
      Rgb.Companion companion = Rgb.Companion;
      return some_int;
   }
}
