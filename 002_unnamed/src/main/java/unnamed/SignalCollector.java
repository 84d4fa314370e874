/*
 * Produces a signal string through Callable.call, with kind choosing the path. Kinds 0 and 1 pass
 * an AdSignalTask, tagged with that kind, to the source's h.a, then hand the filled map to the
 * source's a method. The default path collects contributions from the engine's signal set and adds
 * the caller's context, click string, view and activity. It then returns the string that pw1.a
 * makes from the engine's bytes.
 */
package unnamed;

import dramerex.b34;
import dramerex.on3;
import dramerex.ov3;
import dramerex.pw1;
import dramerex.sn3;
import dramerex.y14;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SignalCollector implements Callable {

   public final byte kind;

   public final Context context;

   /**
    * Must be the sn3 type for kinds 0 and 1 and on3 otherwise; a mismatch throws
    * ClassCastException only when call runs.
    */
   public final SignalSource source;

   public final String clickString;

   public final Activity activity;

   public final View view;

   public SignalCollector(SignalSource signalSource, Context context, String str, View view, Activity activity, byte b) {
      this.kind = b;
      this.source = signalSource;
      this.context = context;
      this.clickString = str;
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      int i = -1900025629 - -833159168;
      switch (this.kind) {
         case 0:
            sn3 composeSignalSource = (sn3) this.source;
            Context context = this.context;
            String str = this.clickString;
            View view = this.view;
            Activity activity = this.activity;
            HashMap hashMap = new HashMap();
            composeSignalSource.h.a(dramerex.is0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new AdSignalTask(composeSignalSource, hashMap, context, view, activity, str, (byte) 0));
            String signals = composeSignalSource.a(hashMap);
            // The map is cleared once its string has been produced, so no entries outlive the
            // call.
            hashMap.clear();
            return signals;
         case 1:
            sn3 composeSignalSource2 = (sn3) this.source;
            Context context2 = this.context;
            String str2 = this.clickString;
            View view2 = this.view;
            Activity activity2 = this.activity;
            HashMap hashMap2 = new HashMap();
            composeSignalSource2.h.a(dramerex.is0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new AdSignalTask(composeSignalSource2, hashMap2, context2, view2, activity2, str2, (byte) 1));
            String signals2 = composeSignalSource2.a(hashMap2);
            hashMap2.clear();
            return signals2;
         default:
            on3 dgSignalSource = (on3) this.source;
            Context context3 = this.context;
            String str3 = this.clickString;
            View view3 = this.view;
            Activity activity3 = this.activity;
            pw1 dgEngine = dgSignalSource.a.a();
            String str4;
            // A missing engine is recorded as its own event and yields an empty string rather than
            // null.
            if (dgEngine == null) {
               dgSignalSource.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
               str4 = "";
            } else {
               // Locks the engine so the compose, encode and clear steps don't interleave with
               // other code synchronized on the same engine.
               synchronized (dgEngine) {
                  dramerex.wp0 dgContext = dgEngine.b;
                  b34 timingInfo = dgContext.c;
                  dramerex.is0 eventId = dramerex.is0.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
                  y14 eventTracker = new y14(eventId, timingInfo.b, timingInfo.a);
                  HashMap hashMap3;
                  try {
                     // b() is called before the contributors run and a() in finally, so the second
                     // call happens even if a contributor throws.
                     eventTracker.b();
                     ov3 signalSet = dgContext.b;
                     hashMap3 = new HashMap();
                     for (SignalContributor contributor : (Set<SignalContributor>) signalSet.a) {
                        contributor.contribute(hashMap3);
                     }
                     dgContext.a(hashMap3);
                  } finally {
                     eventTracker.a();
                  }
                  // Fixed keys are put after the contributors, so they replace any contributor
                  // entry with the same key; aid is stored as an explicit null, which HashMap
                  // allows.
                  hashMap3.put("f", "c");
                  hashMap3.put("ctx", context3);
                  hashMap3.put("cs", str3);
                  hashMap3.put("aid", null);
                  hashMap3.put("view", view3);
                  hashMap3.put("act", activity3);
                  byte[] signalBytes = dgEngine.a(hashMap3);
                  // The map is cleared only when the engine's d flag is set; otherwise its entries
                  // stay in place.
                  if (dgEngine.d) {
                     hashMap3.clear();
                  }
                  str4 = pw1.a(signalBytes);
               }
               // A null result is logged as a separate event, so this path never returns null.
               if (str4 == null) {
                  dgSignalSource.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                  str4 = "";
               }
            }
            return str4;
      }
   }
}
