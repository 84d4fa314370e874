/*
 * Holds one static int constant, set to 0 when the class loads.
 */
package unnamed;

public abstract class AppConstants {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      AppConstants.class.getClassLoader();
   }
}
