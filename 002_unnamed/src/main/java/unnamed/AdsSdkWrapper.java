package unnamed;

import dramerex.z11;
import dramerex.z11$a;

public final class AdsSdkWrapper extends z11$a {

    public AdsSdkWrapper(z11 owner) {
        super(owner);
    }

}
