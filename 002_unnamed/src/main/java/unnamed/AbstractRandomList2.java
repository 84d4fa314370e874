/*
 * Abstract list base marked RandomAccess that passes false to AbstractList3's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList2 extends AbstractList3 implements RandomAccess, RandomAccessMarker {
    protected AbstractRandomList2() {
        super(false);
    }
}
