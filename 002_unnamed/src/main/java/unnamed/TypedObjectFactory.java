/*
 * Returns the object picked by the type code fixed at construction. Most codes build a new object
 * on every get call. Code 1 returns the device's Build.HOST string after a not-null check, 6
 * builds a shared-flow buffer with arguments 0, 2, 2, and 9 returns a static field. Any code
 * outside 0–9 falls to a new wa3.
 */
package unnamed;

import dramerex.c54;
import dramerex.wa3;

import android.os.Build;

/** Provides the object selected by the type given at construction. */
public final class TypedObjectFactory implements ProtoMarker {

    public final byte type;

    public TypedObjectFactory(byte b) {
        this.type = b;
    }

    @Override
    public Object get() {
        // The code is a byte, so negative values also reach default.
        switch (type) {
            case 0: return new DefaultLogger();
            case 1: {
                String host = Build.HOST;
                CommonUtils.checkProvidesNotNull(host);
                return host;
            }
            case 2: return new ClockSource();
            case 3: return new HashSource();
            case 4: return new LogMessageHandler();
            case 5: return new dramerex.uf1();
            case 6: return CompatUtils.createSharedFlowBuffer(0, 2, 2);
            case 7: return new NullSink();
            case 8: return new dramerex.w4();
            case 9: return c54.a;
            default: return new wa3();
        }
    }
}
