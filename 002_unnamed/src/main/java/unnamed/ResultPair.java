/*
 * Immutable pair of a coroutine job and a value that goes with it.
 */
package unnamed;

public final class ResultPair {
   public final CoroutineJob first;
   public final Object second;

   public ResultPair(CoroutineJob first, Object second) {
      this.first = first;
      this.second = second;
   }
}
