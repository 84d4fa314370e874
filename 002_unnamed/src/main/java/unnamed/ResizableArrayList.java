/*
 * Abstract random-access list base that passes false to its parent and leaves the weight and count
 * setters to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ResizableArrayList
        extends AbstractMessageList
        implements RandomAccess,
        ModifiableList {
    protected ResizableArrayList() {
        super(false);
    }

    public abstract void setWeight(float value);
    public abstract void setCount(int count);
}
