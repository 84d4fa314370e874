package unnamed;

import dramerex.z11$a;

public final class AdapterWrapper extends z11$a {
    public AdapterWrapper(dramerex.z11 delegate) {
        super(delegate);
    }
}
