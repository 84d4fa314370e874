package unnamed;

import dramerex.z11$a;

public final class ClearBuilderTaskBase extends z11$a {

    public ClearBuilderTaskBase(dramerex.z11 lifecycleOwner) {
        super(lifecycleOwner);
    }
}
