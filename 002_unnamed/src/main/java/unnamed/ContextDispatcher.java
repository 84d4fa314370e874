/*
 * Routes a context-available callback to one of three target types, chosen by a byte kind fixed at
 * construction. When the context is not an Activity, the selected target's field gets a g() call.
 */
package unnamed;

import dramerex.ac3;
import dramerex.dz1;

import android.app.Activity;
import android.content.Context;

public final class ContextDispatcher implements ContextCallback {
  public final byte kind;
  public final ContextTarget target;

  public ContextDispatcher(dz1 contextOwner, ContextTarget target, byte b) {
    this.kind = b;
    this.target = target;
  }

  @Override
  public void onContextAvailable(Context obj) {
    int i = this.kind;
    ContextTarget current = this.target;
    // Kind 0 casts the target to ac3 and kind 1 casts it to rr1. Any other value casts it to sl,
    // so a target of the wrong type throws ClassCastException.
    switch (i) {
      case 0: {
        ac3 bannerTarget = (ac3) current;
        // A null context also fails instanceof, so it takes the same g() branch as a non-Activity
        // context.
        if ((obj instanceof Activity ? (Activity) obj : null) == null) {
          bannerTarget.e.g();
        }
        throw null;
      }
      case 1: {
        dramerex.rr1 interstitialTarget = (dramerex.rr1) current;
        if ((obj instanceof Activity ? (Activity) obj : null) == null) {
          interstitialTarget.d.g();
        }
        throw null;
      }
      default: {
        dramerex.sl rewardTarget = (dramerex.sl) current;
        if ((obj instanceof Activity ? (Activity) obj : null) == null) {
          rewardTarget.d.g();
        }
        throw null;
      }
    }
  }
}
