/*
 * Abstract Comparator base whose marker-taking constructor ignores its argument and delegates.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {

   public AbstractComparator() {}

   public AbstractComparator(int marker) {
      this();
   }
}
