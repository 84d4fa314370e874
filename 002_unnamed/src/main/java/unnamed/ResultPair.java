/*
 * Immutable pair of a coroutine job and a value that goes with it.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ResultPair {
   public final Job first;
   public final Object second;

   public ResultPair(Job first, Object second) {
      this.first = first;
      this.second = second;
   }
}
