/*
 * Base for binder stubs, holding a static version constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlBinderBase extends Binder implements BinderInterface2 {
   public static final int VERSION;

   static {
      VERSION = 0;
   }
}
