/*
 * Abstract list base that marks itself random-access and passes false to the mutable-list
 * superclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessAbstractList extends MutableListMarker implements RandomAccess {
    protected RandomAccessAbstractList() {
        super(false);
    }
}
