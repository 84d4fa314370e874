/*
 * Abstract list base that joins the shared collection base with random-access marking and the list
 * contract.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList3 extends BaseCollection implements RandomAccess, ListContract {
    public AbstractRandomList3() {
    }
}
