/*
 * Immutable value holding three clock readings taken together: wall-clock epoch, elapsed realtime
 * and uptime. equals, hashCode and toString all cover these three fields.
 */
package unnamed;

public final class StartupTime {
   public final long elapsedRealtime;
   public final long epochMillis;
   public final long uptimeMillis;


   /**
    * The parameter order is epoch, elapsed, uptime, which differs from the order in which the
    * fields are declared.
    */
   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return true;
      } else {
         if(other instanceof StartupTime) {
            StartupTime time = (StartupTime)other;
            // Two instances are equal only when all three readings match.
            if(this.epochMillis != time.epochMillis || this.elapsedRealtime != time.elapsedRealtime || this.uptimeMillis != time.uptimeMillis) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      long value = this.epochMillis;
      // Each long is folded to an int by XORing its high and low halves, then mixed with the
      // multiplier 1000003. For example, epochMillis of 1L << 32 folds to 1. Equal objects always
      // hash alike because only these fields are used.
      int hash = ((int)(value >>> 32 ^ value) ^ 1000003) * 1000003;
      hash = (hash ^ (int)(this.elapsedRealtime >>> 32 ^ this.elapsedRealtime)) * 1000003;
      value = this.uptimeMillis;
      return hash ^ (int)(value >>> 32 ^ value);
   }

   @Override
   public final String toString() {
      long epoch = this.epochMillis;
      long elapsed = this.elapsedRealtime;
      long uptime = this.uptimeMillis;
      // For readings 1, 2 and 3 this produces StartupTime{epochMillis=1, elapsedRealtime=2,
      // uptimeMillis=3}.
      StringBuilder builder = new StringBuilder("StartupTime{epochMillis=");
      builder.append(epoch);
      builder.append(", elapsedRealtime=");
      builder.append(elapsed);
      builder.append(", uptimeMillis=");
      builder.append(uptime);
      builder.append("}");
      return builder.toString();
   }
}
