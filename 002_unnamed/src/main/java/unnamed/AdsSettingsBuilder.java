package unnamed;

import dramerex.z11$a;

public final class AdsSettingsBuilder extends z11$a {
    public AdsSettingsBuilder(dramerex.z11 adRequest) {
        super(adRequest);
    }
}
