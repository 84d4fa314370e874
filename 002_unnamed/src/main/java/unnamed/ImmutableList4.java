/*
 * Abstract random-access list base that passes false to MutableListMarker's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableList4 extends MutableListMarker implements RandomAccess {
    protected ImmutableList4() {
        super(false);
    }
}
