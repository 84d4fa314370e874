/*
 * Checks at class load whether libcore.io.Memory and org.robolectric.Robolectric can be loaded.
 * isLibcoreOnly is true only when the first is found and the second is not.
 */
package unnamed;

public abstract class TestEnvironment {
   public static final Class memoryClass;
   public static final boolean robolectricPresent;

   static {
      Class none = null;

      Class found;
      try {
         // Any Throwable is caught, not just ClassNotFoundException, so a class that fails to load
         // or initialize also counts as absent.
         found = Class.forName("libcore.io.Memory");
      } catch (Throwable e) {
         found = none;
      }

      memoryClass = found;

      // found is reused, and only this second lookup decides robolectricPresent.
      try {
         found = Class.forName("org.robolectric.Robolectric");
      } catch (Throwable e) {
         found = none;
      }

      boolean present;
      if (found != null) {
         present = true;
      } else {
         present = false;
      }

      robolectricPresent = present;
   }

   public static boolean isLibcoreOnly() {
      return memoryClass != null && !robolectricPresent;
   }
}
