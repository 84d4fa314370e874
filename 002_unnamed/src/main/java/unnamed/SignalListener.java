/*
 * Callback with one required method, onFinished, and default methods for a count, a per-index
 * delay, state changes and values; these return zero or do nothing.
 */
package unnamed;

public interface SignalListener {
   void onFinished();

   default int getCount() {
      return 0;
   }

   default long getDelay(int index) {
      return 0L;
   }

   default void onStateChanged(IntervalCollector collector) {
   }

   default void setValue(int index, long value) {
   }
}
