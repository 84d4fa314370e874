package unnamed;

import dramerex.z11$a;

public final class SdkBuilder extends z11$a {

    public SdkBuilder(
            final dramerex.z11 request) {
        super(request);
    }

}
