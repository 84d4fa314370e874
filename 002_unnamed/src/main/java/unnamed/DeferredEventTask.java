/*
 * Runnable that captures every argument of one event dispatch and replays it later on whatever
 * thread runs it. The constructor only stores the values. run passes them unchanged, in
 * constructor order after the service, to SgtmEvents.dispatchEvent. Nothing is checked or copied,
 * so the Bundle reference is shared with the caller.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
   public final String name;
   public final String origin;
   public final long timestamp;
   public final long duration;
   public final Bundle params;
   public final boolean isInternal;
   public final boolean isRealtime;
   public final boolean isUserProperty;
   public final SgtmEvents service;

   public DeferredEventTask(SgtmEvents sgtmEvents, String name, String origin, long timestamp, long duration, Bundle params, boolean isInternal, boolean isRealtime, boolean isUserProperty) {
      this.name = name;
      this.origin = origin;
      this.timestamp = timestamp;
      this.duration = duration;
      this.params = params;
      this.isInternal = isInternal;
      this.isRealtime = isRealtime;
      this.isUserProperty = isUserProperty;
      this.service = sgtmEvents;
   }

   /**
    * The params Bundle is the caller's own object, so changes made to it after construction and
    * before run reach dispatchEvent.
    */
   @Override
   public final void run() {
      this.service.dispatchEvent(this.name, this.origin, this.timestamp, this.duration, this.params, this.isInternal, this.isRealtime, this.isUserProperty);
   }
}
