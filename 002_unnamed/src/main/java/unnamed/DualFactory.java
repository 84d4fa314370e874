/*
 * A provider whose constructor argument order picks what get builds. With the holder first, it
 * builds a Logger2 from the held Context and the provider's LogSink. With the provider first, it
 * builds a SettingsUrlBuilder from the provider's ApplicationInfo2 and the held CancellableJob.
 */
package unnamed;

import android.content.Context;

public final class DualFactory implements SubscriptionMarkerInterface {
   public final byte switchId;
   public final WrapperHolder arg;
   public final SubscriptionMarkerInterface provider;

   public DualFactory(WrapperHolder arg, SubscriptionMarkerInterface provider) {
      this.switchId = 0;
      this.arg = arg;
      this.provider = provider;
   }

   public DualFactory(SubscriptionMarkerInterface provider, WrapperHolder arg) {
      this.switchId = 1;
      this.provider = provider;
      this.arg = arg;
   }

   @Override
   public final Object get() {
      byte id = this.switchId;
      WrapperHolder holder = this.arg;
      ObjectProvider source = this.provider;
      // Each call asks the provider again and constructs a new result. The casts throw
      // ClassCastException if the held value or the provided object has another type.
      switch(id) {
      case 0:
         Context context = (Context)holder.value;
         LogSink sink = (LogSink)source.get();
         return new Logger2(context, sink);
      default:
         ApplicationInfo2 appInfo = (ApplicationInfo2)source.get();
         CancellableJob job = (CancellableJob)holder.value;
         return new SettingsUrlBuilder(appInfo, job);
      }
   }
}
