package unnamed;

import dramerex.z11$a;

public final class AdViewBuilder extends z11$a {
    public AdViewBuilder(dramerex.z11 owner) {
        super(owner);
    }
}
