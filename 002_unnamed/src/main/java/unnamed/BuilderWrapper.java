package unnamed;

import dramerex.z11$a;

public final class BuilderWrapper extends z11$a {
    public BuilderWrapper(dramerex.z11 owner) {
        super(owner);
    }
}
