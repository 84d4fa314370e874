package unnamed;

import dramerex.z11$a;

public final class WrapperBuilder extends z11$a {
    public WrapperBuilder(dramerex.z11 owner) {
        super(owner);
    }
}
