/*
 * Function reference to isReceiverEnabled that reports whether a broadcast receiver is enabled. An
 * explicit package-manager setting decides at once. The default setting falls back to a shared
 * cache keyed by ComponentName, and that cache is filled from the receiver's manifest info.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ReceiverEnabledFunction extends FunctionReferenceBase implements TwoArgFunction {
   public static final ReceiverEnabledFunction INSTANCE = new ReceiverEnabledFunction(2, ServiceStateHelper.class, "isReceiverEnabled", "isReceiverEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

   @Override
   public final Object invoke(Object o, Object o1) {
      PackageManager manager = (PackageManager) o;
      ComponentName name = (ComponentName) o1;
      HashMap cache = ServiceStateHelper.receiverStates;
      int setting = manager.getComponentEnabledSetting(name);
      boolean enabled = false;
      lookup: {
         // A setting of 1 gives true, any other nonzero setting gives false, and neither touches
         // the cache.
         if (setting != 0) {
            if (setting == 1) {
               enabled = true;
            }
         } else {
            // default state: use the cached value or ask the package manager
            HashMap states = ServiceStateHelper.receiverStates;
            synchronized (states) {
               Boolean cached = (Boolean) states.get(name);
               if (cached != null) {
                  enabled = cached;
                  break lookup;
               }
            }
            // The lock is not held during this query, so concurrent misses may each query and each
            // store a result.
            try {
               ComponentInfo receiverInfo = manager.getReceiverInfo(name, 512);
               if (receiverInfo != null) {
                  enabled = receiverInfo.enabled;
               }
            } catch (PackageManager.NameNotFoundException e) {
               BatteryMonitor monitor = BatteryMonitor.getInstance();
               name.getClassName();
               monitor.getClass();
            }
            HashMap updated = ServiceStateHelper.receiverStates;
            // Every default-state lookup that misses the cache stores its result, so later calls
            // for the same component skip the package manager.
            synchronized (updated) {
               updated.put(name, enabled);
            }
         }
      }
      return enabled;
   }

   public ReceiverEnabledFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
