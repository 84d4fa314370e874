/*
 * Contract of two boolean checks, blocked and eligible, on one sz2 item.
 */
package unnamed;

import dramerex.sz2;

public interface AdItemFilter {
   boolean isBlocked(sz2 item);

   boolean isEligible(sz2 item);
}
