/*
 * Collects intents and launches them as a single back stack. `addParentStack` inserts a
 * component's resolved chain of parent intents, and iteration walks the stored list.
 * `startActivities` launches a copy of that list in which the first intent starts a new, cleared
 * task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {
  public final ArrayList intents = new ArrayList();

  public final LifecycleState2 context;

  public TaskStackBuilder(LifecycleState2 context) {
    this.context = context;
  }

  public final void startActivities() {
    if (!intents.isEmpty()) {
      Intent[] intentCopy = (Intent[]) intents.toArray(new Intent[0]);
      // Replacing the array slot with a new Intent leaves the stored intent unflagged; adding the
      // two distinct flag bits gives the same value as OR-ing them.
      intentCopy[0] = new Intent(intentCopy[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivities(intentCopy, null);
   } else {
      // An empty list is never launched and goes to `KeyDispatcher.throwState` instead.
      KeyDispatcher.throwState("No intents added to TaskStackBuilder; cannot startActivities");
    }
  }

  @Override
  public final Iterator iterator() {
    return intents.iterator();
  }

  public final void addParentStack(ComponentName sourceActivityName) {

    LifecycleState2 c = context;
    final ArrayList intents = this.intents;

    // Every parent is inserted at this same index, so each further ancestor lands ahead of the
    // previous one: parent P with grandparent G ends up as [..., G, P].
    final int insertAt = intents.size();
    try {
      Intent parent = IntentResolver.resolveParentIntent(c, sourceActivityName);
      while (parent != null) {
        intents.add(insertAt, parent);
        parent = IntentResolver.resolveParentIntent(c, parent.getComponent());
      }
    } catch (PackageManager.NameNotFoundException e) {
      // A missing component is rethrown as an unchecked `IllegalArgumentException` that wraps the
      // original.
      throw new IllegalArgumentException(e);
    }
  }
}
