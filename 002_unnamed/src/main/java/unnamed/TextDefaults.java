/*
 * Holds a zero flags constant, and loading the class also looks up the UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class TextDefaults {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      Charset.forName("UTF-8");
   }
}
