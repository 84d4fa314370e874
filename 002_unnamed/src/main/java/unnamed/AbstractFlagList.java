/*
 * Base for random-access list types that pass false to the parent constructor and leave capacity
 * and reversal settings to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFlagList extends AbstractMessageList
        implements RandomAccess, RandomAccessMarker {

    protected AbstractFlagList() {
        super(false);
    }

    public abstract void setCapacity(int dimensions);

    public abstract void setReversed(boolean reversed);
}
