/*
 * Node that passes each timestamp to listener, wrapped in a Timestamp, only when it differs from
 * the last one delivered. lastTimestamp is updated only after the callback returns.
 */
package unnamed;

public final class TimestampedSink extends Node implements TimeListener {
   public Function1 listener;
   public long lastTimestamp;

   @Override
   public final void accept(long value) {
      boolean unchanged = Timestamp.isEqual(this.lastTimestamp, value);
      if (!unchanged) {
         Function1 callback = this.listener;
         callback.invoke(new Timestamp(value));
         this.lastTimestamp = value;
      }
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }
}
