/*
 * Holds a suspended MyAppsDbLoader.loadApps call: the list, database, label and flags survive
 * between suspensions in this object.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb;

import java.util.ArrayList;

public final class AppsDbContinuation extends ContinuationBase {
   public ArrayList items;

   public MyAppsDb db;
   public int label;

   public int continuationFlags;
   public Object result;
   public final MyAppsDbLoader owner;

   public AppsDbContinuation(MyAppsDbLoader owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The resumed value is stored and the top flag bit set before loadApps is re-entered with
      // this same frame, passing null as its first argument.
      this.continuationFlags |= 0x80000000;
      return this.owner.loadApps(null, this);
   }
}
