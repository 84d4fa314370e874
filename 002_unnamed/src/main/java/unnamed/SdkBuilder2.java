package unnamed;

import dramerex.z11;

public final class SdkBuilder2 extends z11.a {
    public SdkBuilder2(z11 source) {
        super(source);
    }
}
