/*
 * Passes the list to gxl and adds only the RandomAccess marker interface.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListWrapper extends gxl implements RandomAccess {
    public RandomAccessListWrapper(List list) {
        super(list);
    }
}
