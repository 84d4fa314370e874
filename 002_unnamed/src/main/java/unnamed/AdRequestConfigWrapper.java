package unnamed;

import dramerex.z11$a;

public final class AdRequestConfigWrapper extends z11$a {

    public AdRequestConfigWrapper(dramerex.z11 adLoaderOwner) {
        super(adLoaderOwner);
    }
}
