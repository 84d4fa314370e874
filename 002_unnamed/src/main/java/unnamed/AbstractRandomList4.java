package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList4 extends BaseModifiableList implements RandomAccess {
    protected AbstractRandomList4() {
        super(false);
    }
}
