/*
 * Passes a change downstream only when the source's version differs from the last one forwarded.
 * lastValue starts at -1, so the first change passes unless the version is -1.
 */
package unnamed;

public final class DistinctObserver implements Observer {
   public final AppStatsFlow valueSource;
   public final Observer downstream;
   public int lastValue;

   public DistinctObserver(AppStatsFlow valueSource, Observer downstream) {
      this.lastValue = -1;
      this.valueSource = valueSource;
      this.downstream = downstream;
   }

   @Override
   public final void onChanged(Object value) {
      int last = this.lastValue;
      int curr = this.valueSource.version;
      if (last != curr) {
         this.lastValue = curr;
         this.downstream.onChanged(value);
      }

   }
}
