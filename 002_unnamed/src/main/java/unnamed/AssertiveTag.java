/*
 * Stateless marker value: every AssertiveTag equals every other one, so all share hash 1 and print
 * as Assertive.
 */
package unnamed;

public final class AssertiveTag {
    public final boolean equals(Object other) {
        boolean result;
        if (!(other instanceof AssertiveTag)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public final int hashCode() {
        return Integer.hashCode(1);
    }

   public final String toString() {
      return "Assertive";
   }
}
