/*
 * ResultFunction that ignores its input and asks the owner's signal provider for an ad. Variant 0
 * calls createAdWithView; any other variant calls createSignalAd. Both calls receive the stored
 * context, key, view and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import dramerex.AdSignalHost;

public final class LaunchFunction implements ResultFunction {
   public final byte variant;
   public final AdSignalHost owner;
   public final Context context;
   public final String key;
   public final View view;
   public final Activity activity;


   public LaunchFunction(AdSignalHost owner, Context context, String key, View view, Activity activity, byte variant) {
      this.variant = variant;
      this.owner = owner;
      this.context = context;
      this.key = key;
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final AsyncResult apply(Object input) {
      switch(this.variant) {
      case 0:
         // The provider is read from the owner's component on each apply call and must be an
         // AdSignalProvider3 for the cast.
         return ((AdSignalProvider3)this.owner.component.signalProvider.get()).createAdWithView(this.context, this.key, this.view, this.activity);
      default:
         return ((AdSignalProvider3)this.owner.component.signalProvider.get()).createSignalAd(this.context, this.key, this.view, this.activity);
      }
   }

}
